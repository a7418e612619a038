/*
 * Lets the user record the measured front count, exhibition and warehouse stock for one product
 * promotion in the current visit, plus up to five photos, each tagged with a space type. onCreate
 * loads the promotion row, its product and its stored photos into lsimgs, fills the spinner and
 * wires the buttons. The add button starts CameraActivity with request code 1, and
 * onActivityResult adds the returned picture tagged with the spinner's current space type. Gallery
 * clicks set btmSelected, which delete removes. GuardarPromocion validates the fields, rewrites
 * the stored photos and updates the row, then returns to MenuPromoActivity.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_PromotionalLocation;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tipo_Espacio;
import com.quatevan.paxiaitgoretail_12.Entities.Local.PictureSpaceType;
import com.quatevan.paxiaitgoretail_12.Entities.Local.PromotionalLocation;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Camara.CameraActivity;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CapturePromoDataActivity extends Activity {

	private Products produc;
	/**
	 * Visit state copied from the current visit at creation; the value 10 hides the save button.
	 */
	int estadoVisita;
	/**
	 * Promotion row being edited; onCreate fetches it by the id in the launching intent, and save
	 * writes the edited values back into it before updating.
	 */
	private ProductPromotionVisit prodMomVis;

	EditText txtPromotionNumFrentes;
	EditText txtPromotionExistence;
	EditText PromotionBodega;
	TextView lblTitlePromotionEdit;

	/**
	 * Alias of the activity used as the Context inside the anonymous listeners.
	 */
	CapturePromoDataActivity obj = this;
	// selector de galeria
	Gallery gallery;

	private static final String NamePhoto = "temp.jpg";

	// visualizacion de imagen seleccionada
	ImageView imsSwitcher;
	Spinner spinner = null;

	//visualizacion de fotos de galeria
	Bitmap resizedBitmap;
	/**
	 * Photo currently shown in the large view, set by a gallery click or a fresh capture;
	 * DeletePicture removes the list entry holding this bitmap.
	 */
	Bitmap btmSelected;
	Matrix matrix;
	int width;
	int height;
	float scaleWidth;
	float scaleHeight;
	ImageButton btnAddPicturePromotion;

	/**
	 * Space types in the same order as the spinner entries, so a spinner position indexes this
	 * list directly.
	 */
	List<SpaceType> lsSpaceType;

	int newWidth = 480;
	int newHeight = 854;

	/**
	 * Photos with their space type id; the gallery adapter reads this list live, and save turns
	 * each entry into one stored location.
	 */
	List<PictureSpaceType> lsimgs = new ArrayList<PictureSpaceType>();

	ByteArrayOutputStream outputStream;

	/**
	 * Left empty so the back key does nothing; leaving the screen goes through the cancel or save
	 * buttons.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// On a recreated instance the activity does not rebuild its state: it opens the splash
		// screen, finishes and ends the process with System.exit(0), so the setup below never
		// runs.
		if (savedInstanceState != null) {
			Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
			this.startActivity(mainIntent);
			this.finish();
			System.exit(0);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture_promo_data);
		try {
			// A missing extra gives -1, which is passed to the lookup as is; the product and
			// stored locations are looked up only when a row is found.
			prodMomVis = Facade_ProductPromotionVisit.GetById(obj, (int) getIntent()
					.getIntExtra("ProductoPromocionVisitaId", -1));
			estadoVisita = Configuration.get_currentVisit().get_estadoVisitaId();
			produc = prodMomVis == null ? null : Facade_Productos.GetById(obj, prodMomVis.get_ProductoId());
			List<PromotionalLocation> lsPromoLoc = prodMomVis == null ? new ArrayList<PromotionalLocation>() : Facade_PromotionalLocation
					.GetListByProductoPromocionVisitaId(this, prodMomVis.get_ProductoPromocionVisitaId());
			PromotionalLocation primerespacio = null;
			if (!lsPromoLoc.isEmpty()) {
				primerespacio = lsPromoLoc.get(0);
			}
			// Stored evidence images are converted back to bitmaps so previously saved photos
			// appear in the gallery and are rewritten on the next save.
			for (PromotionalLocation item : lsPromoLoc) {
				lsimgs.add(new PictureSpaceType(item.get_tipoEspacioId(), Tools.GetImage(item
						.get_imagenEvidencia())));
			}

			// Without a promotion row the screen shows a toast and goes back to the promotion
			// menu.
			if (prodMomVis == null) {
				Toast.makeText(getBaseContext(), "No se pudo obtener los datos de la promoción.",
						Toast.LENGTH_SHORT).show();
				startActivity(new Intent().setClass(this, MenuPromoActivity.class));
				finish();
			} else {
				spinner = (Spinner) findViewById(R.id.spinner);
				gallery = (Gallery) findViewById(R.id.galGalery);
				imsSwitcher = (ImageView) findViewById(R.id.imsSwitcher);
				txtPromotionNumFrentes = (EditText) findViewById(R.id.txtPromotionNumFrentes);
				txtPromotionExistence = (EditText) findViewById(R.id.txtPromotionExistence);
				lblTitlePromotionEdit = (TextView) findViewById(R.id.lblTitlePromotionEdit);
				PromotionBodega = (EditText) findViewById(R.id.PromotionBodega);
				// Spinner labels are the space type descriptions in list order, which keeps
				// spinner positions aligned with lsSpaceType.
				lsSpaceType = Facade_Tipo_Espacio.GetAll(this);
				lblTitlePromotionEdit.setText(produc.get_Clave() + " - " + produc.get_Descripcion());

				List<String> list = new ArrayList<String>();
				for (SpaceType st : lsSpaceType) {
					list.add(st.get_Descripcion());
				}
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, list);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(dataAdapter);
				// A promotion already captured (flag 1) has its three numbers copied into the
				// fields and its first stored space type preselected; selection runs without
				// animation.
				if (prodMomVis.get_Capturado() == 1) {
					txtPromotionNumFrentes.setText(String.valueOf(prodMomVis
							.get_NumeroFrentesReal()));
					txtPromotionExistence.setText(String.valueOf(prodMomVis.get_ExhibicionReal()));
					PromotionBodega.setText(String.valueOf(prodMomVis.get_ExistenciasBodegaReal()));
					int index = -1;
					// index ends at the entry whose space type matches the first stored location.
					// With no match it stays at the last entry; with no stored location it is the
					// first entry; with no space types it stays at -1.
					for (SpaceType space : lsSpaceType) {
						index++;
						if (primerespacio == null || space.get_tipoespacioId() == primerespacio.get_tipoEspacioId()) {
							break;
						}
					}
					spinner.setSelection(index,false);

				}

				btnAddPicturePromotion = (ImageButton) findViewById(R.id.btnAddPicturePromotion);
				ImageButton btnDeletePicturePromotion = (ImageButton) findViewById(R.id.btnDeletePicturePromotion);
				Button btnProductSave = (Button) findViewById(R.id.btnProductSave);
				Button btnProductCancel = (Button) findViewById(R.id.btnProductCancel);

				btnAddPicturePromotion.setEnabled(true);

				// Cancel shows a progress dialog and returns to the menu with the promotion id
				// under the key productoPromocionVisitaId, saving nothing.
				btnProductCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						obj.runOnUiThread(new Runnable() {
							public void run() {
								MessageCreator.MakeProgress(CapturePromoDataActivity.this,
										"Espere por favor...", false).show();
							}
						});
						Intent mainIntent = new Intent().setClass(CapturePromoDataActivity.this,
								MenuPromoActivity.class);
						mainIntent.putExtra("productoPromocionVisitaId",
								prodMomVis.get_ProductoPromocionVisitaId());
						CapturePromoDataActivity.this.startActivity(mainIntent);
						CapturePromoDataActivity.this.finish();
					}
				});

				// visita finalizada: no se permite guardar
				if (estadoVisita == 10) {
					btnProductSave.setVisibility(View.GONE);
				}

				btnAddPicturePromotion.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The check runs before a photo is added, so sizes 0 through 4 may take
						// one more and the list tops out at five; at five the dialog is shown.
						if (lsimgs.size() <= 4) {
							TakePicture();
						} else {
							MessageCreator
									.MakeDialog(
											obj,
											"Alerta",
											"El número máximo de fotos permitidas es de cinco por promoción.\n\n",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {

												}
											}, false).show();
						}
					}
				});

				// metodo para guardar
				btnProductSave.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GuardarPromocion();
					}
				});

				// eliminar foto
				btnDeletePicturePromotion.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With an empty list only an alert appears; otherwise the user must
						// confirm before DeletePicture receives the currently shown bitmap.
						if (lsimgs.size() < 1) {
							obj.runOnUiThread(new Runnable() {
								public void run() {
									MessageCreator.MakeAlert(obj, "No existen fotos", null, false)
											.show();
								}
							});
						} else {
							obj.runOnUiThread(new Runnable() {
								public void run() {
									MessageCreator
											.MakeConfirm(
													obj,
													"¿Confirma que desea eliminar la foto? \n\nLas fotos eliminadas ya no se podrán recuperar.",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog,
																int id) {
															DeletePicture(btmSelected);
														}
													}, null, false).show();
								}
							});
						}
					}
				});

				/**
				 * On Click event for single gallery image It captures event on
				 * gallery image clicked
				 * */
				gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						try {
							// The click position indexes lsimgs directly because the adapter
							// builds one view per list entry in list order.
							if (lsimgs.size() == 0) {
								imsSwitcher.setImageDrawable(null);
							} else {
								btmSelected = lsimgs.get(position).get_Photo();
								imsSwitcher.setImageBitmap(btmSelected);
							}
						} catch (Exception e) {
							Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

				// costumom adapter
				gallery.setAdapter(new ImageAdapter(obj));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/*------------------------------------Adapter imagenes-------------------------------*/
	public class ImageAdapter extends BaseAdapter {
		/**
		 * Adapter that shows lsimgs as 100x100 thumbnails; callers set a new instance after each
		 * list change to refresh the gallery.
		 */
		private Context context;

		public ImageAdapter(Context c) {
			context = c;
		}

		// ---returns the number of images---

		public int getCount() {
			return lsimgs.size();
		}

		// ---returns the position as the item---
		public Object getItem(int position) {
			// The item is the position itself; callers look up lsimgs by position instead.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		// ---returns an ImageView view---
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built for every call; convertView is not reused.
			ImageView imageView = new ImageView(context);
			imageView.setImageBitmap(lsimgs.get(position).get_Photo());
			imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
			return imageView;
		}
	}

	/**
	 * Handles the CameraActivity result started by TakePicture. The add button is re-enabled first
	 * because TakePicture disables it before launching.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		btnAddPicturePromotion.setEnabled(true);

		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				try {
					// The camera returns the file path of the picture in the Address extra, and
					// Tools.GetBitmapEvidence loads it.
					Bitmap resizedBitmap = Tools.GetBitmapEvidence(data.getStringExtra("Address"));
					ImageView im = (ImageView) findViewById(R.id.imsSwitcher);
					// The new photo takes the space type selected in the spinner when the result
					// arrives, so choose the type before or while capturing.
					lsimgs.add(new PictureSpaceType(lsSpaceType.get(
							spinner.getSelectedItemPosition()).get_tipoespacioId(), resizedBitmap));
					// A fresh adapter refreshes the gallery, and the new photo becomes both the
					// displayed and the selected image.
					gallery.setAdapter(new ImageAdapter(obj));
					im.setImageBitmap(resizedBitmap);
					btmSelected = resizedBitmap;

				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(
									getBaseContext(),
									"Error al obtener la foto, por favor intentelo nuevamente",
									Toast.LENGTH_LONG).show();
						}
					});
				}
			} else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(obj, "Toma de evidencia cancelada.", Toast.LENGTH_LONG).show();
			} else {
				MessageCreator.MakeAlert(obj,
						"Ha ocurrido un error al procesar la foto. Por favor intente nuevamente.",
						null, false).show();
			}
		} else {
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getBaseContext(),
							"Hubo un error con la camara, por favor intentelo nuevamente",
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Checks free external storage, then opens the camera with request code 1. The button is
	 * disabled before the check and is re-enabled only in onActivityResult, so after the low-space
	 * dialog it stays disabled.
	 */
	private void TakePicture() {
		try {
			System.gc();
			// deshabilita el boton de tomar fotos
			btnAddPicturePromotion.setEnabled(false);
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// Free space is block size times available blocks in bytes, divided by 1048576 for
			// megabytes: 4096-byte blocks times 25600 free gives 104857600 bytes, which is 100 MB
			// and passes; one block fewer gives 99 and shows the dialog.
			long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
			long megAvailable = (long) bytesAvailable / (1048576);
			if (megAvailable < 100) {

				MessageCreator.MakeDialog(
						obj,
						"Alerta",
						"Insuficiente espacio en memoria. \n\n"
								+ "Por favor libere memoria para continuar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						}, false).show();
			} else {
				Intent intent = new Intent(this, CameraActivity.class);
				startActivityForResult(intent, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Removes the first entry whose photo equals img, then clears the large view and refreshes the
	 * gallery.
	 */
	private void DeletePicture(Bitmap img) {

		try {
			if (img != null) {
				// The loop breaks right after removing, so the list is not changed while it is
				// still being iterated.
				for (PictureSpaceType pst : lsimgs) {
					if (pst.get_Photo().equals(img)) {
						lsimgs.remove(pst);
						break;
					}
				}
				imsSwitcher.setImageDrawable(null);
				gallery.setAdapter(new ImageAdapter(obj));
				Toast.makeText(getBaseContext(), "Foto eliminada", Toast.LENGTH_SHORT).show();
			} else {
				// A null img means no photo is selected, for example when stored photos were
				// loaded but none was clicked; in that case every photo is removed.
				Toast.makeText(
						getBaseContext(),
						"Hay un problema con las imagenes al cargarlas, se elimino el catalogo completo",
						Toast.LENGTH_SHORT).show();
				lsimgs.clear();
				imsSwitcher.setImageDrawable(null);
				gallery.setAdapter(new ImageAdapter(obj));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Saves the capture only when all three fields are filled and at least one photo exists;
	 * otherwise a toast names the missing part and nothing is written.
	 */
	private void GuardarPromocion() {
		try {
			String promoNumFrentes = String.valueOf(txtPromotionNumFrentes.getText());
			String promoExist = String.valueOf(txtPromotionExistence.getText());
			String promoBodega = String.valueOf(PromotionBodega.getText());

			if (!promoNumFrentes.equals("") && !promoExist.equals("") && !promoBodega.equals("")) {
				if (lsimgs.size() == 0) {
					Toast.makeText(getBaseContext(),
							"debe tomar al menos una foto como evidencia", Toast.LENGTH_SHORT)
							.show();
				} else {
					// Non-numeric text makes parseInt throw before anything is stored; the outer
					// catch shows the message as a toast.
					prodMomVis.set_NumeroFrentesReal(Integer.parseInt(promoNumFrentes));
					prodMomVis.set_ExhibicionReal(Integer.parseInt(promoExist));
					prodMomVis.set_ExistenciasBodegaReal(Integer.parseInt(promoBodega));
					// Marks the promotion as captured, which makes onCreate prefill these values
					// the next time it is opened.
					prodMomVis.set_Capturado(1);
					List<PromotionalLocation> lsPromoLoc = new ArrayList<PromotionalLocation>(); 
					// One location is built per photo, with the bitmap converted to bytes by
					// Tools.GetByteArray and tagged with its space type.
					for (PictureSpaceType item : lsimgs) {
						PromotionalLocation pl = new PromotionalLocation();
						pl.set_productoPromocionVistaId(prodMomVis
								.get_ProductoPromocionVisitaId());
						pl.set_tipoEspacioId(item.get_SpaceTypeId());
						pl.set_imagenEvidencia(Tools.GetByteArray(item.get_Photo()));
						lsPromoLoc.add(pl);
					}
					// Stored locations for this visit are removed and rewritten from lsimgs, so
					// saving replaces earlier evidence instead of adding to it. The visit row is
					// updated only after the photos are inserted; if they fail, the stored ones are put
					// back.
					List<PromotionalLocation> stored = Facade_PromotionalLocation.GetListByProductoPromocionVisitaId(obj, prodMomVis.get_ProductoPromocionVisitaId());
					Facade_PromotionalLocation.RemoveAllByProductoPromocionVisitaId(obj, prodMomVis.get_ProductoPromocionVisitaId());
					if (Facade_PromotionalLocation.InsertAll(obj, lsPromoLoc)) {
						if (Facade_ProductPromotionVisit.update(obj, prodMomVis)) {
							Toast.makeText(getBaseContext(), "Se guardo la promoción",
									Toast.LENGTH_SHORT).show();
							obj.runOnUiThread(new Runnable() {
								public void run() {
									MessageCreator.MakeProgress(CapturePromoDataActivity.this,
											"Guardando información...", false).show();
								}
							});

							// After a successful save the screen returns to the menu with the
							// promotion id, the same way cancel does.
							Intent mainIntent = new Intent().setClass(this,
									MenuPromoActivity.class);
							mainIntent.putExtra("productoPromocionVisitaId",
									prodMomVis.get_ProductoPromocionVisitaId());
							startActivity(mainIntent);
							finish();
						} else {
							Toast.makeText(getBaseContext(), "No se pudo actualizar la promoción",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Facade_PromotionalLocation.RemoveAllByProductoPromocionVisitaId(obj, prodMomVis.get_ProductoPromocionVisitaId());
						Facade_PromotionalLocation.InsertAll(obj, stored);
						Toast.makeText(getBaseContext(),
								"No se pudieron guardar las fotos evidencias de la promoción",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(getBaseContext(), "faltan campos por llenar", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

}
