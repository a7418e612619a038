/*
 * Lists the materials attached to the current visit detail and opens the capture screen for the
 * one tapped. onCreate reads the visit detail id from Configuration and loads the materials
 * through Facade_Material into arrayMaterial. It binds that list with MaterialsAdapter and scrolls
 * to a material passed in through the MaterialsSelectedId extra. A tap looks up the material-visit
 * record for that material and visit, passes its id with the material id and name to
 * CaptureMaterialDataActivity, and closes this screen. The cancel button returns to MenuActivity
 * instead, and back presses are ignored.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Material;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_MaterialesVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Materials;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.MaterialsAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.List;

public class MenuMaterialsActivity extends Activity {

    MaterialsAdapter adapter;
    ArrayList<Materials> arrayMaterial = new ArrayList<Materials>();
    List<Materials> listMaterial = new ArrayList<Materials>();
    MenuMaterialsActivity obj;
    int visitDetailId;
    int visitdet;
    int materialVisitaId;
    Button btSalir;
    MaterialsVisit matVisit;
    ProgressDialog progress;
    int MaterialsSelectedId;

    /**
     * Returning without calling super disables the back key on this screen, so the cancel button
     * is the way back to MenuActivity.
     */
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the system is recreating this activity from saved state; instead
        // of restoring it, the app starts over at SplashScreenActivity and System.exit(0) ends the
        // process, so nothing below runs in that case.
        if (savedInstanceState != null) {

            final Intent mainIntent = new Intent().setClass(MenuMaterialsActivity.this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);


        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_materials);
        try {


            // Cachar id del material que se desea ver
            MaterialsSelectedId = getIntent().getIntExtra("MaterialsSelectedId", 0);

            // The visit detail id is read on each creation; visitdet holds the same value and is
            // what the material query and the tap handler use.
            visitDetailId = Configuration.get_currentVisit().get_detalleVisitaId();
            visitdet = visitDetailId;

            obj = this;
            btSalir = (Button) findViewById(R.id.btnListMaterialCancel);

            // arrayMaterial, filled from this result, is the list the adapter shows, so a tapped
            // position indexes straight into it in the click handler.
            listMaterial = Facade_Material.GetMaterialsIdByDetailVisitId(MenuMaterialsActivity.this, visitdet);

            for (Materials one_material : listMaterial)
                arrayMaterial.add(one_material);
            // Adapter and ListView


            adapter = new MaterialsAdapter(MenuMaterialsActivity.this, R.layout.layout_materials, arrayMaterial);

            ListView dataList = (ListView) findViewById(R.id.lvMaterial);
            dataList.setAdapter(adapter);
            dataList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

            // Seleccionar el material si la activity puede invocarse desde otro lugar

            if (MaterialsSelectedId!= 0) {

                // Linear search for the requested material: with material ids [4, 9, 12] and
                // MaterialsSelectedId 9 the loop breaks at index 1. If no id matches, index ends
                // equal to the list size.
                int index = 0;
                for (Materials one_material : arrayMaterial) {
                    if (one_material.get_materialId() == MaterialsSelectedId) {
                        break;
                    }
                    index++;
                }
                dataList.setSelection(index);
            }



            dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                        long arg3) {
                    try {
                        // The listener already runs on the UI thread, so runOnUiThread runs the
                        // Runnable at once and the dialog shows before the lookup; it is kept in
                        // the progress field so the catch block can dismiss it.
                        obj.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress = MessageCreator.MakeProgress(MenuMaterialsActivity.this, "Obteniendo información", false);
                                progress.show();
                            }
                        });
                        Materials selectedItem = arrayMaterial.get(position);
                        int matId = selectedItem.get_materialId();
                        String matName = selectedItem.get_Nombre();
                        // Any exception from this lookup or the extras closes the dialog with a
                        // message, and the screen stays open.
                        matVisit = Facade_MaterialesVisita.GetItemMaterialVisitIdByDetailVisitIdAndProdcutId(obj, visitdet, matId);
                        // This material-visit id is sent to CaptureMaterialDataActivity as
                        // MaterialVisitaId, alongside the material id and name.
                        int matvisitid = matVisit.get_materialVisitaId();
                        Intent intent = new Intent(MenuMaterialsActivity.this, CaptureMaterialDataActivity.class);
                        intent.putExtra("MaterialId", matId);
                        intent.putExtra("Nombre", matName);
                        intent.putExtra("MaterialVisitaId", matvisitid);
                        startActivity(intent);
                        // This screen finishes after starting the capture screen, so it is removed
                        // from the back stack.
                        MenuMaterialsActivity.this.finish();


                    } catch (final Exception e) {
                        e.printStackTrace();
                        if (progress != null)
                            progress.dismiss();
                        MessageCreator.MakeAlert(obj, "No fue posible obtener los datos del Material.", null, false).show();
                    }
                }
            });


            btSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(MenuMaterialsActivity.this, "Espere por favor...", false).show();
                        }
                    });

                    // Cancel shows a wait dialog, then starts MenuActivity and finishes this
                    // screen.
                    Intent mainIntent = new Intent().setClass(MenuMaterialsActivity.this, MenuActivity.class);
                    MenuMaterialsActivity.this.startActivity(mainIntent);

                    obj.finish();
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Overload taking a Bundle: it calls super.onResume() and then runs onCreate again with that
     * bundle, so a non-null bundle takes the restart path above.
     */
    public void onResume(Bundle savedInstanceState) {
        try {
            super.onResume();
            onCreate(savedInstanceState);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK opens MenuProductActivity and closes this screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Intent refresh = new Intent(MenuMaterialsActivity.this, MenuProductActivity.class);
                MenuMaterialsActivity.this.startActivity(refresh);
                MenuMaterialsActivity.this.finish();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}
