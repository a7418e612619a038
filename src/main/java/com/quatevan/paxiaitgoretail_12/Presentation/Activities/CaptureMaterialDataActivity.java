/*
 * Screen where the user records two counts and up to five evidence photos for one material within
 * the current visit. onCreate loads the material-visit row and its stored photos into lsimgs,
 * which the gallery adapter reads live. The add button goes through TakePicture to CameraActivity,
 * and the result arrives in onActivityResult and is appended to lsimgs. The delete button removes
 * the photo shown in the large image view. GuardarMaterial turns lsimgs into evidence rows,
 * replaces the stored ones, updates the material-visit row and returns to MenuMaterialsActivity.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Material_Evidencia;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_MaterialesVisita;
import com.quatevan.paxiaitgoretail_12.Entities.Local.MaterialEvidence;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Camara.CameraActivity;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CaptureMaterialDataActivity extends  Activity
{

    /**
     * The empty body means the back key does nothing here, so the cancel and save buttons are the
     * only ways off this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Holds this activity so anonymous listeners and facade calls can pass it as the Context. It
     * is set in the constructor.
     */
    CaptureMaterialDataActivity obj;

    //region Local Variables
    int materialId, visitDetailId, matvisitId, estadoVisita, visitdet;
    /**
     * btmSelected is the bitmap shown in imsSwitcher, set by a gallery tap or a new photo.
     * DeletePicture removes that one.
     */
    Bitmap btmSelected;Gallery gallery; ImageView imsSwitcher, im;
    EditText txtStoreExistence, txtFloorExistence;
    /**
     * Working set of photos shown in the gallery. It starts as the stored evidence and replaces
     * the stored rows only when GuardarMaterial succeeds.
     */
    List<Bitmap> lsimgs = new ArrayList<>();
    String path;
    private MaterialsVisit matVisit;
    /**
     * Keeps the evidence rows as loaded in onCreate, so a failed photo insert can write them back.
     */
    List<MaterialEvidence> lsMateEvidence;
    List<MaterialEvidence> pivote;
    TextView lblTitleMaterialEdit;
    String nombre;
    //endregion


    public CaptureMaterialDataActivity()
    {
        obj = this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A non-null saved state means the system is recreating this screen after destroying it.
        // Instead of rebuilding it, the app starts SplashScreenActivity, finishes this activity
        // and ends the process.
        if (savedInstanceState != null) {
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);this.finish();System.exit(0);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_material_data);

        try
        {
            Intent mIntent = getIntent();
            // Missing int extras default to 0.
            materialId =  mIntent.getIntExtra("MaterialId", 0);
            nombre = mIntent.getStringExtra("Nombre");
            matvisitId = mIntent.getIntExtra("MaterialVisitaId",0);
            // The visit detail id and visit state come from the global current visit. The
            // material-visit row is then looked up by that detail id plus the material id.
            visitDetailId = Configuration.get_currentVisit().get_detalleVisitaId();
            visitdet =visitDetailId;
            estadoVisita=  Configuration.get_currentVisit().get_estadoVisitaId();
            matVisit = Facade_MaterialesVisita.GetItemMaterialVisitIdByDetailVisitIdAndProdcutId(obj,visitdet,materialId);
            pivote = Facade_Material_Evidencia.GetAll(obj);
            // Stored evidence is read only when the row exists. If matVisit is null,
            // lsMateEvidence stays null; its only other use is inside GuardarMaterial, whose
            // button is wired only in the non-null branch.
            if (matVisit != null)
                lsMateEvidence= Facade_Material_Evidencia.GetByMaterialVisitaId(obj,matVisit.get_materialVisitaId());
            pivote = Facade_Material_Evidencia.GetAll(obj);

            if (matVisit != null)
            {
                for (MaterialEvidence bm : lsMateEvidence)
                {
                    // Each stored image byte array is turned back into a Bitmap by Tools.GetImage,
                    // keeping the stored order.
                    Bitmap imag = Tools.GetImage(bm.get_imagen());
                    lsimgs.add(imag);
                }
            }

            if (matVisit == null)
            {
                // Without the row there is nothing to edit. None of the views or listeners below
                // are set up, and the alert's button goes back to MenuMaterialsActivity.
                MessageCreator.MakeAlert(obj, "No fue posible obtener los datos del Material.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent().setClass(CaptureMaterialDataActivity.this, MenuMaterialsActivity.class));
                        finish();
                    }
                }, false).show();
            }
            else
            {
                gallery = (Gallery) findViewById(R.id.galGalery);
                imsSwitcher = (ImageView) findViewById(R.id.imsSwitcher);

                txtStoreExistence = (EditText) findViewById(R.id.txtMaterialExitenceEdit);
                txtFloorExistence = (EditText) findViewById(R.id.txtMaterialExisExhibition);
                lblTitleMaterialEdit=(TextView)findViewById(R.id.lblTitleMaterialEdit);
                lblTitleMaterialEdit.setText(nombre);

                // Counts are prefilled only for a row already marked captured. Otherwise both
                // fields start empty, and GuardarMaterial refuses empty fields.
                if(matVisit.is_capturado())
                {
                    txtStoreExistence.setText(String.valueOf(matVisit.get_cantidadReal()));
                    txtFloorExistence.setText(String.valueOf(matVisit.get_exhibicion()));
                }

                ImageButton btnAddPictureMaterial = (ImageButton) findViewById(R.id.btnAddPictureMaterial);
                ImageButton btnDeletePictureMaterial = (ImageButton) findViewById(R.id.btnDeletePictureMaterial);
                Button btnMaterialSave = (Button) findViewById(R.id.btnMaterialSave);
                Button btnMaterialCancel = (Button) findViewById(R.id.btnMaterialCancel);
                // A visit state id of 10 hides the save button, so nothing can be saved from this
                // screen. Photos can still be added and removed in the on-screen list.
                if(estadoVisita==10)
                    btnMaterialSave.setVisibility(View.GONE);

                File sdDir = Environment.getExternalStorageDirectory();
                path = sdDir.getAbsolutePath() + File.separator + "Phoenix" + File.separator + "default";

                btnAddPictureMaterial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The limit is checked before the camera opens. With four photos, 4 <= 4
                        // passes and a fifth can be taken; with five, the check fails and the
                        // dialog shows, so five is the most.
                        if(lsimgs.size()<=4)
                        {
                            TakePicture();
                        }
                        else
                            {
                                MessageCreator.MakeDialog(obj, "Alerta", "El número máximo de fotos permitidas es de cinco por Material. \n\n", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                }, false).show();}
                        }
                });

                btnMaterialSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        GuardarMaterial();
                    }
                });

                btnDeletePictureMaterial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        obj.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Deletion requires confirmation. The positive button passes
                                // btmSelected, which is null if no photo has been tapped or taken
                                // yet; DeletePicture treats that case by clearing every photo.
                                MessageCreator.MakeConfirm(obj, "¿Confirma que desea eliminar la foto? \n\nLas fotos eliminadas ya no se podrán recuperar.", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        DeletePicture(btmSelected);
                                    }
                                }, null, false).show();


                            }
                        });
                    }
                });

                gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        try
                        {
                            // position comes from the adapter, whose count is lsimgs.size(), so it
                            // indexes the list. The size check covers an empty gallery.
                            if (lsimgs.size() == 0)
                            {imsSwitcher.setImageDrawable(null);}
                            else
                             {btmSelected = lsimgs.get(position);
                             imsSwitcher.setImageBitmap(btmSelected);}
                        }
                        catch (Exception e)
                        {
                            Toast.makeText(getBaseContext(), e.getMessage(), 0).show();
                        }
                    }
                });

                btnMaterialCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {

                        // This path writes nothing to storage, so photos added or removed on this
                        // screen since it opened are not kept.
                        obj.runOnUiThread(new Runnable() {
                            @Override
                            public void run()
                            {
                                MessageCreator.MakeProgress(CaptureMaterialDataActivity.this, "Espere por favor...", false).show();

                            }
                        });
                        Intent mainIntent = new Intent().setClass(CaptureMaterialDataActivity.this, MenuMaterialsActivity.class);
                        // The result is set and MenuMaterialsActivity is started with the material
                        // id, the same exit GuardarMaterial uses after a save.
                        setResult(RESULT_OK, mainIntent);
                        mainIntent.putExtra("MaterialsSelectedId", materialId);
                        startActivity(mainIntent);
                        finish();

                    }
                });

                // The adapter is set after all listeners. It is replaced by a new one whenever
                // lsimgs changes, which makes the gallery redraw.
                gallery.setAdapter(new ImageAdapter(obj));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), e.getMessage(), 0).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one TakePicture uses for CameraActivity; any other code only gets
        // a toast.
        if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                Bitmap resizedBitmap;
                try
                {
                    // CameraActivity returns the image file location in the Address extra. The
                    // loaded photo is appended, shown and made the selected one, so a delete right
                    // afterwards removes it.
                    resizedBitmap = Tools.GetBitmapEvidence(data.getStringExtra("Address"));

                    im = (ImageView) findViewById(R.id.imsSwitcher);
                    lsimgs.add(resizedBitmap);
                    gallery.setAdapter(new ImageAdapter(obj));
                    im.setImageBitmap(resizedBitmap);
                    btmSelected = resizedBitmap;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(getBaseContext(), "Error al obtener la foto, por favor intentelo nuevamente", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
            else if (resultCode == RESULT_CANCELED)
            {
                Toast.makeText(obj, "Toma de evidencia cancelada.", Toast.LENGTH_LONG).show();
            }
            else
            {
                MessageCreator.MakeAlert(obj, "Ha ocurrido un error al procesar la foto. Por favor intente nuevamente.", null,false).show();
            }
        }
        else
            {
                this.runOnUiThread(new Runnable(){
                    @Override
                    public void run()
                    {
                        Toast.makeText(getBaseContext(),"Hubo un error con la camara, por favor intentelo nuevamente", Toast.LENGTH_SHORT).show();
                    }
                });
            }
    }

    private void TakePicture()
    {
        try
        {
            System.gc();

            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Block size and free blocks are cast to long before multiplying, so large storage
            // does not overflow int, and dividing by 1048576 (1024 × 1024) gives whole megabytes.
            // For example, 50,000 free blocks of 4096 bytes is 204,800,000 bytes, or 195 MB after
            // integer division, so the camera opens. Below 100 MB the dialog shows instead.
            long bytesAvailable = (long)stat.getBlockSize() * (long) stat.getAvailableBlocks();
            long megAvailable = bytesAvailable / 1048576;

            if (megAvailable < 100)
            {
                MessageCreator.MakeDialog(obj, "Alerta",
                        "Insuficiente espacio en memoria. \n\nPor favor libere memoria para continuar",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }, false).show();
            }
            else
                {
                    Intent intent = new Intent(this, CameraActivity.class);
                    // The result comes back to onActivityResult under request code 1.
                    startActivityForResult(intent, 1);
                }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), "Error: " + ex.getMessage(), 0).show();
        }
    }

    private void DeletePicture(Bitmap img)
    {
        try
        {

            if (img != null)
            {
                // Removes the first entry equal to img. Because btmSelected is taken from lsimgs
                // itself, it matches its own entry. The break right after remove ends the for-each
                // before it goes on over the changed list.
                for(Bitmap pst : lsimgs)
                {
                    if(pst.equals(img))
                    {
                        lsimgs.remove(pst);
                        break;
                    }
                }

                imsSwitcher.setImageDrawable(null);
                gallery.setAdapter(new ImageAdapter(obj));

                Toast.makeText(getBaseContext(), "Foto eliminada", 0).show();
            }
            else
            {
                // A null img clears every photo from the on-screen list. Stored evidence rows stay
                // as they were until a save.
                Toast.makeText(getBaseContext(), "Hay un problema con las imagenes al cargarlas, se elimino el catalogo completo", 0).show();
                lsimgs.clear();
                imsSwitcher.setImageDrawable(null);
                gallery.setAdapter(new ImageAdapter(obj));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), "Error: " + e.getMessage(), 0).show();
        }
    }

    private void GuardarMaterial()
    {
        try
        {
            String matStoreExistence = String.valueOf(txtStoreExistence.getText());
            String matFloorExistence = String.valueOf(txtFloorExistence.getText());

            // Both counts must be non-empty. Integer.parseInt below throws on non-numeric or
            // out-of-range text, and the outer catch shows the message as a toast.
            if(!matStoreExistence.equals("") && !matFloorExistence.equals("") )
            {

                if(lsimgs.size()==0)
                {
                    Toast.makeText(getBaseContext(), "Debe tomar al menos una foto como evidencia", 0).show();
                }
                else
                    {
                    // The values are set on matVisit in memory before any write. If a later step
                    // fails, the object keeps these values while the stored row does not.
                    matVisit.set_cantidadReal(Integer.parseInt(matStoreExistence));
                    matVisit.set_exhibicion(Integer.parseInt(matFloorExistence));
                    matVisit.set_capturado(true);

                    List <MaterialEvidence> lsMatEvidence= new ArrayList<MaterialEvidence>();

                    // Each on-screen bitmap becomes a new evidence row for this material visit,
                    // encoded by Tools.GetByteArray. Rows loaded in onCreate are not reused.
                    for (Bitmap item: lsimgs)
                    {
                        MaterialEvidence me= new MaterialEvidence();
                        me.set_materialVisitaId(matVisit.get_materialVisitaId());
                        me.set_imagen(Tools.GetByteArray(item));
                        lsMatEvidence.add(me);
                    }

                    pivote = Facade_Material_Evidencia.GetAll(obj);
                    // Old evidence rows for this material visit are deleted first. After a
                    // successful insert, the stored photos are exactly the ones on screen, with no
                    // duplicates from earlier saves; after a failed one, the old rows are put back.
                    Facade_Material_Evidencia.RemoveAllByMaterialVisitaId(obj, matVisit.get_materialVisitaId());

                    if (Facade_Material_Evidencia.InsertAll(obj, lsMatEvidence))
                    {
                        // The material-visit row is updated only after the photos are stored. If
                        // this update fails, the newly inserted photos remain and only a toast is
                        // shown.
                        if (Facade_MaterialesVisita.update(obj, matVisit))
                        {
                            pivote = Facade_Material_Evidencia.GetAll(obj);

                            Toast.makeText(getBaseContext(), "Se guardo el Material" , 0).show();

                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(CaptureMaterialDataActivity.this, "Espere por favor...", false).show();

                                }
                            });


                            // Leaves for MenuMaterialsActivity carrying the material id, the same
                            // as the cancel path.
                            Intent mainIntent = new Intent().setClass(this, MenuMaterialsActivity.class);
                            setResult(RESULT_OK, mainIntent);
                            mainIntent .putExtra("MaterialsSelectedId", materialId);
                            startActivity(mainIntent);
                            finish();

                        }
                        else
                        {
                            Toast.makeText(getBaseContext(), "No se pudo actualizar el Material ", 0).show();
                        }
                    }
                    else
                    {
                        // The restored rows are lsMateEvidence from onCreate, so the stored photos
                        // go back to how they were when the screen opened, not to any later save.
                        Facade_Material_Evidencia.RemoveAllByMaterialVisitaId(obj, matVisit.get_materialVisitaId());
                        Facade_Material_Evidencia.InsertAll(obj, lsMateEvidence);
                        Toast.makeText(getBaseContext(),"No se pudieron guardar las fotos evidencias del Material",0).show();
                    }

                }

            }
            else
            {
                Toast.makeText(getBaseContext(), "Faltan campos por llenar", 0).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), "Error: " + e.getMessage(), 0).show();
        }
    }

    /**
     * Being an inner class, the adapter reads the activity's lsimgs directly, so its count and
     * images reflect the list at the moment the gallery asks.
     */
    public class ImageAdapter extends BaseAdapter
    {
        private Context context;


        public ImageAdapter(Context c) {
            context = c;
        }

        public int getCount() {
            return lsimgs.size();
        }

        /**
         * Returns the position itself rather than the bitmap, the same value getItemId returns.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new 100 × 100 ImageView is built on every call, and convertView is never reused.
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(lsimgs.get(position));
            imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
            return imageView;
        }
    }
}
