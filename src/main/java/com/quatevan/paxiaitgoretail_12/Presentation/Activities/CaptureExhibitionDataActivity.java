/*
 * Lets the user record, for one exhibition space of the current visit, which products it holds,
 * how many fronts each one shows, and one evidence photo, then writes all of it through the SQLite
 * facades. The intent extra isContracted chooses between a contracted space and a negotiated
 * space, and parentId names that space; every handler branches on that flag to pick the matching
 * list, adapter and facade. onCreate wires the views, loads the catalogues and the stored rows
 * into in-memory lists, then attaches handlers. Rows are added and edited only in those lists,
 * with new rows tracked by temporary ids in listNewSpace, until ProductSave inserts the new ones
 * and updates the rest. The photo moves as bytes through Configuration's image evidence: the
 * camera result or a stored evidence sets it, and save or cancel clears it.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosContratadosVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosNegociadosVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EvidenciaEspaciosContratados;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_ProductSpaceNegotiated;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_ProductoPorEspacioVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tipo_Espacio;
import com.quatevan.paxiaitgoretail_12.Entities.Local.EvidenceContractedSpace;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SpaceNegotiatedProduct;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceNegotiatedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.ContractedProductsExhibitionAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.NegotiatedProductsExhibitionAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.Camara.CameraActivity;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CaptureExhibitionDataActivity extends Activity {
    private Spinner sprExibitionSpinner;
    private ImageButton btnAddProduct, btnAddProductImage, btnViewPicture;
    private AutoCompleteTextView txtAddProduct;
    /**
     * Working copy of the negotiated rows shown in the list. Edits change these objects in place,
     * and nothing reaches the database until ProductSave runs.
     */
    private ArrayList<SpaceNegotiatedProduct> arrayProductNegotiated;
    /**
     * Working copy of the contracted rows. The list adapter is built over this same list, so a
     * list position indexes straight into it.
     */
    private ArrayList<SpaceProductsVisit> arrayProductContract;
    private Button btnProductSave, btnProductCancel;
    private ListView lstProducts;
    /**
     * Chooses the mode for the whole screen. It decides which of the two row lists, adapters,
     * facades and "Exhibicion" extras every method uses.
     */
    private boolean isContracted;
    /**
     * Shared by the fronts popups because their OK listener reads the text after the dialog was
     * built. Each popup replaces it with a fresh EditText.
     */
    private EditText input;
    /**
     * Reference to this activity for use inside the anonymous listeners, runnables and AsyncTask
     * inner classes.
     */
    private CaptureExhibitionDataActivity obj;
    /**
     * Carries the validation or save exception from the background thread to the UI runnable that
     * shows its message.
     */
    private RuntimeException ax;
    /**
     * parentId is the id of the space being captured. For a negotiated space, 0 makes
     * SaveNegotiated create the space first and then overwrite parentId with the new id.
     * estadoVisita comes from the current visit.
     */
    private int parentId, estadoVisita;
    private String titleProduct;

    private String pathPicture;
    private static final String NamePhoto = "temp.jpg";
    private Products selectedProduct;
    /**
     * Id of the row whose fronts popup is open. Both popups find their row again by this id
     * instead of by list position, so the lookup still works after the list has been rebuilt.
     */
    private int IdSelected;
    /**
     * Temporary ids of the rows added on this screen. Saving inserts the rows whose ids appear
     * here and updates every other row.
     */
    private List<Integer> listNewSpace;
    private List<Products> itemsProductAll;
    private List<SpaceType> spaceTypes;
    /**
     * Set from the stored space or from the first space type. The save methods read the spinner
     * position instead of this field.
     */
    private int selectedSpaceType;
    private List<Tuple<Integer, String>> products;

    /**
     * The back key does nothing, so the screen is left only through save or cancel. Both of those
     * clear the shared image and reopen ExhibitionActivity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A recreated instance is not rebuilt. It starts the splash screen, finishes, and ends the
        // whole process with System.exit before the layout is ever set.
        if (savedInstanceState != null) {
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_exhibition_data);
        obj = this;
        Intent extras = getIntent();
        // Without extras the screen defaults to contracted mode with parentId 0.
        isContracted = extras.getBooleanExtra("isContracted", true);
        parentId = extras.getIntExtra("parentId", 0);
        // Requires Configuration to already hold a current visit. Its state id is checked in
        // setControls.
        estadoVisita = Configuration.get_currentVisit().get_estadoVisitaId();
        if (isContracted)
            this.setTitle(getString(R.string.title_ExhibitionTaskContracted));
        else
            this.setTitle(getString(R.string.title_ExhibitionTaskNegotiated));

        // The order matters: views must be found before loadControls fills their adapters, and
        // handlers are attached only after the lists they read exist.
        setControls();
        loadControls();
        setEvents();
    }

    private void setControls() {
        txtAddProduct = (AutoCompleteTextView) findViewById(R.id.txt_add_product);
        sprExibitionSpinner = (Spinner) findViewById(R.id.exhibition_spinner);
        btnAddProduct = (ImageButton) findViewById(R.id.btnAddProduct);
        btnAddProductImage = (ImageButton) findViewById(R.id.btnAddProductImage);
        btnViewPicture = (ImageButton) findViewById(R.id.btnViewPicture);
        btnProductSave = (Button) findViewById(R.id.btnProductSave);
        btnProductCancel = (Button) findViewById(R.id.btnProductCancel);
        lstProducts = (ListView) findViewById(R.id.list_products);
        // The add-image button starts enabled. It is disabled while the camera or the viewer is
        // being launched and re-enabled on return.
        btnAddProductImage.setEnabled(true);
        // When the visit state id equals 10 the save button is removed, so only cancel leaves the
        // screen.
        if (estadoVisita == 10)
            btnProductSave.setVisibility(View.GONE);
    }

    private void loadControls() {
        try {
            // Fresh per screen, so temporary ids from an earlier capture never reach the save.
            listNewSpace = new ArrayList<>();
            List<String> listDescripcion = new ArrayList<>();
            List<String> listTypesString = new ArrayList<>();
            btnViewPicture.setVisibility(View.INVISIBLE);
            // The descriptions are added in catalogue order. The first autocomplete listener maps
            // a clicked position back into itemsProductAll by that order.
            itemsProductAll = Facade_Productos.GetAll(this);
            for (Products p : itemsProductAll)
                listDescripcion.add(p.get_Descripcion());

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listDescripcion);
            // Suggestions appear from the first typed character.
            txtAddProduct.setThreshold(1);
            txtAddProduct.setAdapter(dataAdapter);

            spaceTypes = Facade_Tipo_Espacio.GetAll(this);
            for (SpaceType st : spaceTypes)
                listTypesString.add(st.get_Descripcion());

            // The spinner entries follow the order of spaceTypes, which is why the save code can
            // use getSelectedItemPosition as an index into spaceTypes.
            ArrayAdapter<String> dataAdapterSpaceTypes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listTypesString);
            dataAdapterSpaceTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sprExibitionSpinner.setAdapter(dataAdapterSpaceTypes);

            if (isContracted) {
                SpaceContractedVisit spaceContracted = Facade_EspaciosContratadosVisita.GetById(this, parentId);
                // A contracted space has a fixed type, so the spinner is set to that type and then
                // disabled.
                selectedSpaceType = spaceContracted.get_tipoEspacioId();
                // The index starts at -1 and is raised before each test, so it stops on the
                // matching position. For type ids [3, 5, 9] and a selected type of 5 it ends at 1.
                // Without a match it ends on the last position.
                int index = -1;
                for (SpaceType space : spaceTypes) {
                    index++;
                    if (space.get_tipoespacioId() == selectedSpaceType)
                        break;
                }
                // Passing false sets the selection without animating the change.
                sprExibitionSpinner.setSelection(index, false);
                sprExibitionSpinner.setEnabled(false);

                // The first stored evidence becomes the current image. This lets Validate pass
                // without a new photo and shows the view button.
                List<EvidenceContractedSpace> evidencias = Facade_EvidenciaEspaciosContratados.GetBySpaceContractedId(this, parentId);
                if (evidencias.size() > 0) {
                    btnViewPicture.setVisibility(View.VISIBLE);
                    Configuration.set_ImageEvidence(evidencias.get(0).get_imagen());
                }
            } else {
                // A negotiated space defaults to the first space type. The stored type replaces it
                // only when the stored space exists and has an image, and the spinner stays
                // enabled so the user can change it.
                selectedSpaceType = spaceTypes.get(0).get_tipoespacioId();
                SpaceNegotiatedVisit negotiatedSpace = Facade_EspaciosNegociadosVisita.GetById(this, parentId);
                if (negotiatedSpace != null && negotiatedSpace.get_imagenEvidencia() != null) {
                    btnViewPicture.setVisibility(View.VISIBLE);
                    Configuration.set_ImageEvidence(negotiatedSpace.get_imagenEvidencia());
                    selectedSpaceType = negotiatedSpace.get_tipoEspacioId();
                    int index = -1;
                    for (SpaceType space : spaceTypes) {
                        index++;
                        if (space.get_tipoespacioId() == selectedSpaceType)
                            break;
                    }
                    sprExibitionSpinner.setSelection(index, false);
                }
            }

            List<SpaceNegotiatedVisit> items2 = Facade_EspaciosNegociadosVisita.GetAll(this);
            List<SpaceNegotiatedProduct> items3 = Facade_ProductSpaceNegotiated.GetAll(this);

            LoadProductsInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills both row lists from the database. Only the list for the current mode is loaded and
     * bound, and its adapter also receives the product catalogue. Any failure is only logged,
     * which leaves an empty list.
     */
    private void LoadProductsInit() {
        try {
            arrayProductNegotiated = new ArrayList<>();
            arrayProductContract = new ArrayList<>();
            if (isContracted) {
                List<SpaceProductsVisit> contractedProducts = new ArrayList<>();
                List<SpaceProductsVisit> listSpaceProducts = Facade_ProductoPorEspacioVisita.GetBySpaceContractedId(this, parentId);
                for (SpaceProductsVisit spaceProduct : listSpaceProducts) {
                    arrayProductContract.add(spaceProduct);
                }
                ContractedProductsExhibitionAdapter cAdapter = new ContractedProductsExhibitionAdapter(this, R.layout.layout_productexhibition, arrayProductContract, itemsProductAll);
                lstProducts.setAdapter(cAdapter);
            } else {
                List<SpaceNegotiatedProduct> listNegotiatedSpace = new ArrayList<>();
                List<SpaceNegotiatedProduct> listSpaceProducts = Facade_ProductSpaceNegotiated.GetBySpaceNegotitedId(this, parentId);
                for (SpaceNegotiatedProduct spaceProduct : listSpaceProducts) {
                    arrayProductNegotiated.add(spaceProduct);
                }
                NegotiatedProductsExhibitionAdapter nAdapter = new NegotiatedProductsExhibitionAdapter(this, R.layout.layout_productexhibition, arrayProductNegotiated, itemsProductAll);
                lstProducts.setAdapter(nAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setEvents() {
        // Remembers the suggestion the user tapped. AddProduct falls back to it when the typed
        // text matches no description exactly.
        txtAddProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedProduct = itemsProductAll.get(position);
            }
        });

        btnAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddProduct addProduct = new AddProduct();
                addProduct.execute();
            }
        });

        btnAddProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops a second camera launch. onResume, onActivityResult
                // and the failure paths of TakePicture enable it again.
                btnAddProductImage.setEnabled(false);
                AddProductImage addProductImage = new AddProductImage();
                addProductImage.execute();
            }
        });

        btnViewPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-image button is also disabled while the viewer opens. onResume enables
                // it again when this screen returns.
                btnAddProductImage.setEnabled(false);
                ViewPicture viewPicture = new ViewPicture();
                viewPicture.execute();
            }
        });

        btnProductSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSave productSave = new ProductSave();
                productSave.execute();
            }
        });

        btnProductCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductCancel productCancel = new ProductCancel();
                productCancel.execute();
            }
        });

        // Opens a numeric popup to edit the fronts count of the tapped row, prefilled with its
        // current count.
        lstProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                try {
                    input = new EditText(obj);
                    if (isContracted) {
                        final SpaceProductsVisit itemSelected = arrayProductContract.get(position);
                        // Only the row id is kept. The OK handler searches the list for it again.
                        IdSelected = itemSelected.get_productoEspacioContratadoVisitaId();
                        input.setText(String.valueOf(itemSelected.get_nFrentes()));
                        // The popup title is the catalogue description whose ProductoId matches
                        // the row. If none matches, titleProduct keeps its previous value.
                        for (Products product : itemsProductAll) {
                            if (product.get_ProductoId() == itemSelected.get_productoId()) {
                                titleProduct = product.get_Descripcion();
                                break;
                            }
                        }
                    } else {
                        final SpaceNegotiatedProduct itemSelected = arrayProductNegotiated.get(position);
                        IdSelected = itemSelected.get_productoEspacioNegociadoId();
                        input.setText(String.valueOf(itemSelected.get_nFrentes()));
                        for (Products product : itemsProductAll) {
                            if (product.get_ProductoId() == itemSelected.get_productoId()) {
                                titleProduct = product.get_Descripcion();
                                break;
                            }
                        }
                    }
                    // Digits only and at most 5 characters, so the value ranges from 0 to 99999
                    // and always fits an int.
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(5);
                    input.setFilters(filterArray);
                    input.setHint(R.string.Fronts);

                    MessageCreator.MakePopup(obj, input, titleProduct, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // An empty entry makes Integer.valueOf throw before anything
                                // changes. The empty catch then leaves the row as it was.
                                int num = Integer.valueOf(input.getText().toString());
                                // index counts the rows before the match, so a match in the third
                                // row gives 2. The remove and add that follow put the edited
                                // object back at that same position.
                                int index = 0;
                                if (isContracted) {
                                    SpaceProductsVisit itemSearch = null;
                                    for (SpaceProductsVisit item : arrayProductContract) {
                                        if (item.get_productoEspacioContratadoVisitaId() == IdSelected) {
                                            itemSearch = item;
                                            break;
                                        }
                                        index++;
                                    }
                                    if (itemSearch != null) {
                                        itemSearch.set_nFrentes(num);
                                        // Marking the row captured records that its count was
                                        // entered by hand.
                                        itemSearch.set_capturado(true);
                                    }
                                    arrayProductContract.remove(index);
                                    arrayProductContract.add(index, itemSearch);
                                } else {
                                    SpaceNegotiatedProduct itemSearch = null;
                                    for (SpaceNegotiatedProduct item : arrayProductNegotiated) {
                                        if (item.get_productoEspacioNegociadoId() == IdSelected) {
                                            itemSearch = item;
                                            break;
                                        }
                                        index++;
                                    }
                                    if (itemSearch != null){
                                        itemSearch.set_nFrentes(num);
                                        itemSearch.set_capturado(true);
                                    }
                                    arrayProductNegotiated.remove(index);
                                    arrayProductNegotiated.add(index, itemSearch);
                                }
                                // Rebuilds the adapter so the new count shows in the list.
                                LoadProducts();
                            } catch (Exception ex) {
                            }
                        }
                    }, null, false).show();

                } catch (Exception ex) {
                }
            }
        });

        txtAddProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            }
        });
    }

    /**
     * Runs validation and the save off the UI thread. Validation messages and wrapped save
     * failures (IllegalStateException) are shown in an alert, while any other exception is only
     * logged. It returns true on success and null otherwise, and nothing reads the result.
     */
    class ProductSave extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                Validate();
                if (isContracted)
                    SaveContracted();
                else
                    SaveNegotiated();
                // Clearing the shared image means the next capture screen starts without a photo
                // unless loadControls finds a stored evidence.
                Configuration.set_ImageEvidence(null);
                return true;
            } catch (IllegalArgumentException | IllegalStateException e) {
                ax = e;
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeAlert(obj, ax.getMessage(), null, false).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Requires at least one row in the active list and an image in Configuration, whether from
         * the camera or from stored evidence. It throws IllegalArgumentException, which the caller
         * turns into an alert.
         */
        private void Validate() {
            if (isContracted) {
                if (arrayProductContract.size() == 0)
                    throw new IllegalArgumentException("Debe agregar por lo menos un producto.");
            } else {
                if (arrayProductNegotiated.size() == 0)
                    throw new IllegalArgumentException("Debe agregar por lo menos un producto.");
            }
            if (Configuration.get_ImageEvidence() == null)
                throw new IllegalArgumentException("Debe agregar una imagen como evidencia.");
        }

        /**
         * Inserts the rows added on this screen, updates the remaining rows, upserts the evidence
         * image, marks the contracted space captured, and returns to ExhibitionActivity. A failure
         * is rethrown as IllegalStateException, and rows already written stay written.
         */
        private void SaveContracted() {
            try {
                // Each temporary id is matched against the working list. Ids with no matching row
                // are skipped.
                for (Integer id : listNewSpace) {
                    SpaceProductsVisit espacio = null;
                    for (SpaceProductsVisit item : arrayProductContract) {
                        if (item.get_productoEspacioContratadoVisitaId() == id) {
                            espacio = item;
                            break;
                        }
                    }
                    if (espacio != null) {
                        if (!Facade_ProductoPorEspacioVisita.Insert(obj, espacio))
                            throw new Exception("No se guardó la captura.");
                        // Removing the inserted row here, outside the inner loop, keeps the update
                        // loop below from touching rows that were just inserted.
                        arrayProductContract.remove(espacio);
                    }
                }

                // Every pre-existing row is marked captured, including those whose count was not
                // edited.
                for (SpaceProductsVisit espacio : arrayProductContract) {
                    espacio.set_capturado(true);
                    if (!Facade_ProductoPorEspacioVisita.update(obj, espacio))
                        throw new Exception("No se guardó la captura.");
                }

                // Updates the first stored evidence when one exists and inserts a new one
                // otherwise. Both paths get the parent id, the current image and the current time.
                List<EvidenceContractedSpace> images = Facade_EvidenciaEspaciosContratados.GetBySpaceContractedId(obj, parentId);
                EvidenceContractedSpace image = new EvidenceContractedSpace();
                if (images.size() > 0)
                    image = images.get(0);

                image.set_EspacioContratadoVisitaId(parentId);
                image.set_imagen(Configuration.get_ImageEvidence());
                image.set_FechaActualizacion(new Date());
                if (!(images.size() > 0 ? Facade_EvidenciaEspaciosContratados.update(obj, image) : Facade_EvidenciaEspaciosContratados.Insert(obj, image)))
                    throw new Exception("No se guardó la evidencia.");

                // The parent space is marked captured only after its products and evidence were
                // written.
                SpaceContractedVisit parent = Facade_EspaciosContratadosVisita.GetById(obj, parentId);
                parent.set_capturado(true);
                if (!Facade_EspaciosContratadosVisita.update(obj, parent))
                    throw new Exception("No se guardó la captura.");

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeProgress(CaptureExhibitionDataActivity.this, "Guardando información...", false).show();
                    }
                });
                // Extra "Exhibicion" 1 sends the user back to the contracted view; the negotiated
                // save and cancel use 2.
                Intent mainIntent = new Intent().setClass(CaptureExhibitionDataActivity.this, ExhibitionActivity.class);
                mainIntent.putExtra("Exhibicion", 1);
                startActivity(mainIntent);
                obj.finish();
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new IllegalStateException("No se pudo guardar la información.", ex);
            }
        }

        /**
         * A parentId of 0 means the negotiated space is not stored yet. It is created first, and
         * the new rows are then inserted under its id. Otherwise the space record is rewritten
         * from the spinner and the image, new rows are inserted, and the rest are updated.
         */
        private void SaveNegotiated() {
            try {
                if (parentId == 0) {
                    CreateNegotiatedSpace();

                    for (Integer id : listNewSpace) {
                        SpaceNegotiatedProduct espacio = null;
                        for (SpaceNegotiatedProduct item : arrayProductNegotiated) {
                            if (item.get_productoEspacioNegociadoId() == id) {
                                espacio = item;
                                break;
                            }
                        }
                        if (espacio != null) {
                            arrayProductNegotiated.remove(espacio);
                            // The new space id from CreateNegotiatedSpace is copied onto each new
                            // row before the insert, because those rows were created with parentId
                            // 0.
                            espacio.set_espacioNegociadoVisitaId(parentId);
                            if (!Facade_ProductSpaceNegotiated.Insert(obj, espacio))
                                throw new Exception("No se guardó la captura.");
                        }
                    }
                } else {
                    // The space is rebuilt from the current screen values instead of being read
                    // back, and is written with update under the existing parentId.
                    SpaceNegotiatedVisit place = new SpaceNegotiatedVisit();
                    place.set_espacioNegociadoVisitaId(parentId);
                    place.set_detalleVisitaId(Configuration.get_currentVisit().get_detalleVisitaId());
                    // The spinner position indexes spaceTypes because the spinner adapter was
                    // filled in the same order.
                    place.set_tipoEspacioId(spaceTypes.get(sprExibitionSpinner.getSelectedItemPosition()).get_tipoespacioId());
                    place.set_imagenEvidencia(Configuration.get_ImageEvidence());
                    place.set_capturado(true);
                    if (!Facade_EspaciosNegociadosVisita.update(obj, place))
                        throw new Exception("No se guardó la captura.");


                    for (Integer id : listNewSpace) {
                        SpaceNegotiatedProduct espacio = null;
                        for (SpaceNegotiatedProduct item : arrayProductNegotiated) {
                            if (item.get_productoEspacioNegociadoId() == id) {
                                espacio = item;
                                break;
                            }
                        }

                        if (espacio != null) {
                            if (!Facade_ProductSpaceNegotiated.Insert(obj, espacio))
                                throw new Exception("No se guardó la captura.");
                            //Remover el espacio creado de la lista
                            arrayProductNegotiated.remove(espacio);
                        }
                    }

                    for (SpaceNegotiatedProduct item : arrayProductNegotiated) {
                        // Rereads the stored row and copies only the fronts count and the captured
                        // flag, so the other stored fields keep their database values. Rows
                        // missing from the database are skipped.
                        SpaceNegotiatedProduct update = Facade_ProductSpaceNegotiated.GetById(obj, item.get_productoEspacioNegociadoId());
                        if (update != null) {
                            update.set_nFrentes(item.get_nFrentes());
                            update.set_capturado(true);
                            if (!Facade_ProductSpaceNegotiated.update(obj, update))
                                throw new Exception("No se guardó la captura.");
                        }
                    }
                }
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeProgress(CaptureExhibitionDataActivity.this, "Guardando información...", false).show();
                    }
                });
                Intent mainIntent = new Intent().setClass(CaptureExhibitionDataActivity.this, ExhibitionActivity.class);
                mainIntent.putExtra("Exhibicion", 2);
                startActivity(mainIntent);
                obj.finish();
            } catch (Exception e) {
                throw new IllegalStateException("No se pudo guardar la información.", e);
            }
        }

        /**
         * parentId changes only after the insert succeeds, so a failed insert leaves it at 0 and
         * the wrapped exception ends the save.
         */
        private void CreateNegotiatedSpace() {
            try {
                SpaceNegotiatedVisit place = new SpaceNegotiatedVisit();
                // The new id is the highest stored id plus one: if GetLastId returns 7, the space
                // is stored as 8. A failed insert stops the save.
                int id = Facade_EspaciosNegociadosVisita.GetLastId(obj) + 1;
                place.set_espacioNegociadoVisitaId(id);
                place.set_detalleVisitaId(Configuration.get_currentVisit().get_detalleVisitaId());
                place.set_tipoEspacioId(spaceTypes.get(sprExibitionSpinner.getSelectedItemPosition()).get_tipoespacioId());
                place.set_imagenEvidencia(Configuration.get_ImageEvidence());
                place.set_capturado(true);
                if (!Facade_EspaciosNegociadosVisita.Insert(obj, place))
                    throw new Exception("No se guardó el espacio negociado.");
                parentId = id;
            } catch (Exception ex) {
                throw new IllegalStateException("No se pudo guardar la información.", ex);
            }
        }
    }

    /**
     * Binds a new adapter over the current list. Activity.runOnUiThread runs the block at once
     * when the caller is already on the UI thread and otherwise posts it. refreshDrawableState
     * runs on the calling thread.
     */
    private void LoadProducts() {
        try {
            if (isContracted) {
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ContractedProductsExhibitionAdapter cAdapter = new ContractedProductsExhibitionAdapter(obj, R.layout.layout_productexhibition, arrayProductContract, itemsProductAll);
                        lstProducts.setAdapter(cAdapter);
                    }
                });
            } else {
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NegotiatedProductsExhibitionAdapter nAdapter = new NegotiatedProductsExhibitionAdapter(obj, R.layout.layout_productexhibition, arrayProductNegotiated, itemsProductAll);
                        lstProducts.setAdapter(nAdapter);
                    }
                });
            }
            lstProducts.refreshDrawableState();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the product named in the text box as a new row, unless it is empty, unknown or already
     * listed, and then opens its fronts popup. The list is changed only inside runnables posted to
     * the UI thread.
     */
    class AddProduct extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                if (!txtAddProduct.getText().toString().isEmpty()) {
                    // An exact, case-sensitive match on description takes priority over the tapped
                    // suggestion. With no match and no tapped suggestion, product stays null and a
                    // "not valid" alert is shown.
                    Products product = selectedProduct;
                    for (Products item : itemsProductAll) {
                        if (txtAddProduct.getText().toString().equals(item.get_Descripcion())) {
                            product = item;
                            titleProduct = product.get_Descripcion();
                            break;
                        }
                    }

                    if (product != null) {
                        // Duplicates are detected by ProductoId, so the same product cannot be
                        // listed twice in one space.
                        boolean existProduct = false;
                        int itemId = 0;
                        if (isContracted) {
                            for (SpaceProductsVisit space : arrayProductContract) {
                                if (space.get_productoId() == product.get_ProductoId()) {
                                    existProduct = true;
                                    break;
                                }
                            }
                            if (!existProduct) {
                                // The temporary id is 0 for an empty list and otherwise minus the
                                // size minus one: with 3 rows the new row gets -4. This id is what
                                // listNewSpace and IdSelected hold.
                                if (arrayProductContract.size() > 0)
                                    itemId = (arrayProductContract.size() * -1) - 1;

                                SpaceProductsVisit space = new SpaceProductsVisit();
                                space.set_productoId(product.get_ProductoId());
                                space.set_capturado(false);
                                space.set_espacioContratadoVisitaId(parentId);
                                space.set_productoEspacioContratadoVisitaId(itemId);
                                // The add is posted to the UI thread ahead of the popup posted by
                                // ShowProductCapture. Posted runnables run in order, so the row is
                                // already in the list when the popup can search for it.
                                obj.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        arrayProductContract.add(space);
                                        LoadProducts();
                                    }
                                });
                                // IdSelected and listNewSpace are set on the background thread
                                // before the popup is shown. The popup's OK listener relies on
                                // IdSelected to find this row.
                                IdSelected = itemId;
                                listNewSpace.add(itemId);
                                ShowProductCapture();
                            } else {
                                obj.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageCreator.MakeAlert(obj, "El producto ya existe en la lista.", null, false).show();
                                    }
                                });
                            }
                        } else {
                            for (SpaceNegotiatedProduct space : arrayProductNegotiated) {
                                if (space.get_productoId() == product.get_ProductoId()) {
                                    existProduct = true;
                                    break;
                                }
                            }
                            // The negotiated branch follows the same rules as the contracted
                            // branch above: temporary id, posted add, then the popup.
                            if (!existProduct) {
                                if (arrayProductNegotiated.size() > 0)
                                    itemId = (arrayProductNegotiated.size() * -1) - 1;

                                SpaceNegotiatedProduct space = new SpaceNegotiatedProduct();
                                space.set_productoId(product.get_ProductoId());
                                space.set_productoEspacioNegociadoId(itemId);
                                space.set_espacioNegociadoVisitaId(parentId);
                                space.set_capturado(false);
                                obj.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        arrayProductNegotiated.add(space);
                                        LoadProducts();
                                    }
                                });
                                IdSelected = itemId;
                                listNewSpace.add(itemId);
                                ShowProductCapture();
                            } else {
                                obj.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageCreator.MakeAlert(obj, "El producto ya existe en la lista.", null, false).show();
                                    }
                                });
                            }
                        }
                    } else {
                        obj.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MessageCreator.MakeAlert(obj, "Producto no valido.", null, false).show();
                            }
                        });
                    }
                } else {
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeAlert(obj, "Escriba un Nombre de Producto y Seleccione", null, false).show();
                        }
                    });
                }
                // true is returned even when only an alert was shown; null means an exception was
                // logged.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Clears the search box and shows the same fronts popup as a list tap, for the row whose
         * id is in IdSelected. If the popup closes without OK, the row stays listed with captured
         * set to false.
         */
        private void ShowProductCapture() {
            obj.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    obj.txtAddProduct.setText("");
                    input = new EditText(obj);
                    input.setText("");
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(5);
                    input.setFilters(filterArray);
                    input.setHint(R.string.Fronts);

                    MessageCreator.MakePopup(obj, input, titleProduct, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // A blank entry throws here and the row keeps its uncaptured
                                // state. Otherwise the lookup and in-place replacement work as in
                                // the list-tap popup.
                                int num = Integer.valueOf(input.getText().toString());
                                int index = 0;
                                if (isContracted) {
                                    SpaceProductsVisit itemSearch = null;
                                    for (SpaceProductsVisit item : arrayProductContract) {
                                        if (item.get_productoEspacioContratadoVisitaId() == IdSelected) {
                                            itemSearch = item;
                                            break;
                                        }
                                        index++;
                                    }
                                    if (itemSearch != null) {
                                        itemSearch.set_nFrentes(num);
                                        itemSearch.set_capturado(true);
                                    }
                                    arrayProductContract.remove(index);
                                    arrayProductContract.add(index, itemSearch);
                                } else {
                                    SpaceNegotiatedProduct itemSearch = null;
                                    for (SpaceNegotiatedProduct item : arrayProductNegotiated) {
                                        if (item.get_productoEspacioNegociadoId() == IdSelected) {
                                            itemSearch = item;
                                            break;
                                        }
                                        index++;
                                    }
                                    if (itemSearch != null){
                                        itemSearch.set_nFrentes(num);
                                        itemSearch.set_capturado(true);
                                    }
                                    arrayProductNegotiated.remove(index);
                                    arrayProductNegotiated.add(index, itemSearch);
                                }
                                LoadProducts();

                            } catch (Exception ex) {
                            }
                        }
                    }, null, false).show();
                }
            });
        }
    }

    //Comando para tomar foto desde evidencia
    class AddProductImage extends AsyncTask<String, String, Boolean> {
        /**
         * Only launches the camera check off the UI thread. Any UI work in TakePicture is posted
         * back to the UI thread.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                TakePicture();
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Requires at least 100 MiB free on external storage before opening CameraActivity. Below
     * that, it shows a dialog and enables the button again.
     */
    private void TakePicture() {
        try {
            long freeSpace = 0;
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Both factors are cast to long so a large card cannot overflow int. For example,
            // 4096-byte blocks times 25600 free blocks is 104857600 bytes, which divided by
            // 1048576 gives exactly 100 and passes the check.
            freeSpace = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
            freeSpace = freeSpace / 1048576;
            if (freeSpace < 100) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        btnAddProductImage.setEnabled(true);
                        MessageCreator.MakeDialog(obj, "Alerta", "Insuficiente espacio en memoria. \n\nPor favor libere memoria para continuar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }, false).show();
                    }
                });
            } else {
                Intent intent = new Intent(this, CameraActivity.class);
                // Request code 1 is the value onActivityResult checks for before reading the photo
                // path.
                startActivityForResult(intent, 1);
                onPause();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    btnAddProductImage.setEnabled(true);
                    Toast.makeText(getBaseContext(), "Error: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The button is enabled again on every return, whatever the result.
        btnAddProductImage.setEnabled(true);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    // The camera returns a file path under "Address". Its bytes become the image
                    // evidence, replacing any earlier image, and the view button appears.
                    String path = data.getStringExtra("Address");
                    byte[] image = Tools.GetByteArrayEvidence(path);
                    Configuration.set_ImageEvidence(image);
                    btnViewPicture.setVisibility(View.VISIBLE);
                    Toast.makeText(obj, "Se guardo la imagen con éxito.", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(obj, "Ha ocurrido un error al procesar la foto. Por favor intente nuevamente.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(obj, "Toma de evidencia cancelada.", Toast.LENGTH_LONG).show();
            } else {
                MessageCreator.MakeAlert(obj, "Ha ocurrido un error al procesar la foto. Por favor intente nuevamente.", null, false).show();
            }
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getBaseContext(), "Hubo un error con la camara, por favor intentelo nuevamente", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Opens ViewPictureActivity with no extras.
     */
    class ViewPicture extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                Intent mainIntent = new Intent().setClass(CaptureExhibitionDataActivity.this, ViewPictureActivity.class);
                startActivity(mainIntent);
                obj.onPause();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Immutable pair; both values are fixed by the constructor.
     */
    public class Tuple<X, Y> {
        public final X x;
        public final Y y;

        public Tuple(X x, Y y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returns from the camera and the viewer, which both disabled the add-image button.
        btnAddProductImage.setEnabled(true);
    }

    /**
     * Discards the in-memory edits, since nothing was written. It clears the shared image and
     * returns to ExhibitionActivity on the view matching the current mode.
     */
    class ProductCancel extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeProgress(CaptureExhibitionDataActivity.this, "Espere por favor...", false).show();
                    }
                });
                Configuration.set_ImageEvidence(null);

                Intent mainIntent = new Intent().setClass(CaptureExhibitionDataActivity.this, ExhibitionActivity.class);
                // 1 reopens the contracted view and 2 the negotiated view, the same values the two
                // save paths send.
                if (isContracted)
                    mainIntent.putExtra("Exhibicion", 1);
                else
                    mainIntent.putExtra("Exhibicion", 2);
                startActivity(mainIntent);
                obj.finish();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    class LstProductSelected extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
