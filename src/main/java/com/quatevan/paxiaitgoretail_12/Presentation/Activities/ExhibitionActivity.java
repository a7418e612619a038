/*
 * Lists the exhibition spaces recorded for the current visit, either contracted ones (when the
 * "Exhibicion" extra is 1) or negotiated ones (any other value, including a missing extra).
 * onCreate loads the list through the matching facade and binds it to the list view. It also
 * stores the chosen mode in valor, which the row click listener reads later to pick which backing
 * list to index. Tapping a row, or the add button in negotiated mode, opens
 * CaptureExhibitionDataActivity with an isContracted flag and a parentId. The cancel button
 * returns to MenuExhibitionActivity, and a load failure shows a toast and also returns there.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosContratadosVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosNegociadosVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceNegotiatedVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.ExhibitionAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.ExhibitionNegotiatedAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.ItemExhibition;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionActivity extends Activity{

    List<SpaceContractedVisit> listContratado=new ArrayList<>();
    List<SpaceNegotiatedVisit> listaNegociado=new ArrayList<>();
    /**
     * The row click handler indexes these lists by row position, so they keep the order in which
     * the facade returned the spaces.
     */
    ArrayList<SpaceContractedVisit> arrayContr = new ArrayList<>();
    ArrayList<SpaceNegotiatedVisit>arrayNego = new ArrayList<>();
    ExhibitionAdapter adapter;
    ExhibitionNegotiatedAdapter adapterneego;
    Button btSalir;
    int detalleVisitaId;
    ArrayList<ItemExhibition> itemExhibition = new ArrayList<>();
    /**
     * Held so that the anonymous listeners and runnables can reach the activity without qualifying
     * this.
     */
    ExhibitionActivity obj = this;
    int count=1;
    /**
     * 1 in contracted mode and 0 in negotiated mode; set in onCreate before any row can be
     * clicked.
     */
    int valor;

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed(){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A recreated activity restarts the app from the splash screen
        if (savedInstanceState != null) {
            // A non-null saved state means the system is recreating the screen; it is not restored
            // but replaced by the splash screen, and System.exit ends the process, so the rest of
            // onCreate does not run.
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition);

        // Read before the try block, so a failure fetching the current visit is not handled by the
        // catch below.
        detalleVisitaId = Configuration.get_currentVisit().get_detalleVisitaId();

        final ListView dataList = (ListView) findViewById(R.id.lvExhibition);
        final ImageButton btnAddNeg = (ImageButton) findViewById(R.id.btnExhibition);
        try {
            // -1 is the default when the extra is absent, which falls into the negotiated branch.
            int num = getIntent().getIntExtra("Exhibicion", -1);
            if (num == 1) {

                listContratado = Facade_EspaciosContratadosVisita.GetSpaceIdByPromotionVisit(this, detalleVisitaId);
                btSalir = (Button) findViewById(R.id.btnCancelExhib);

                for (SpaceContractedVisit cn : listContratado) {

                    arrayContr.add(cn);
                }

                itemExhibition = ItemExhibition.lstContratada(listContratado);
                adapter = new ExhibitionAdapter(this, R.layout.layout_exhibition_list, itemExhibition);
                LinearLayout boton = (LinearLayout) findViewById(R.id.lvButtonAddExhibition);
                // Contracted spaces cannot be added from here, so the add-button row is hidden in
                // this mode.
                boton.setVisibility(View.GONE);
                dataList.setAdapter(adapter);
                valor=1;
            }
            else {

                listaNegociado = Facade_EspaciosNegociadosVisita.GetListSpaceIdByPromotionVisit(this, detalleVisitaId);
                for (SpaceNegotiatedVisit cn : listaNegociado) {
                    arrayNego.add(cn);
                }

                itemExhibition = ItemExhibition.lstNegociada(listaNegociado);
                LinearLayout boton = (LinearLayout) findViewById(R.id.lvButtonAddExhibition);
                btSalir = (Button) findViewById(R.id.btnCancelExhib);
                // Negotiated mode shows the add button, wired below to open the capture screen for
                // a new entry.
                boton.setVisibility(View.VISIBLE);
                adapterneego = new ExhibitionNegotiatedAdapter(this, R.layout.layout_exhibition_list, itemExhibition);
                dataList.setAdapter(adapterneego);
                valor=0;
            }


            // The selected row position picks the space id from arrayContr or arrayNego according
            // to valor; a position outside the list throws and is reported through the toast in
            // the catch.
            dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        int proId;
                        boolean estado;
                        if (valor==1){
                            SpaceContractedVisit selectedItemCon = arrayContr.get(position);
                            proId = selectedItemCon.get_espacioContratadoVisitaId();
                            estado = true;
                        }else {

                            SpaceNegotiatedVisit selectedItemNeg = arrayNego.get(position);
                            proId = selectedItemNeg.get_espacioNegociadoVisitaId();
                            estado = false;
                        }
                        // Already on the UI thread inside a click listener, so runOnUiThread runs
                        // the progress dialog immediately rather than queuing it.
                        obj.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                MessageCreator.MakeProgress(ExhibitionActivity.this, "Espere por favor...", false).show();
                            }
                        });

                        // The capture screen receives whether the space is contracted and the id
                        // of the selected visit space as parentId.
                        Intent intent = new Intent(ExhibitionActivity.this, CaptureExhibitionDataActivity.class);
                        intent.putExtra("isContracted", estado);
                        intent.putExtra("parentId", proId);

                        startActivity(intent);

                        // Finishing removes this screen from the back stack, so the list is
                        // reloaded when this activity is started again.
                        obj.finish();
                    } catch (final Exception ex) {

                        final String err = ex.getMessage();

                        obj.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(obj, String.valueOf(err), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });

            btnAddNeg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean estado = false;
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MessageCreator.MakeProgress(ExhibitionActivity.this, "Espere por favor...", false).show();
                        }
                    });
                    // Always opens the capture screen as negotiated (isContracted false) with
                    // parentId 0 instead of the id of an existing row.
                    Intent intent = new Intent(ExhibitionActivity.this, CaptureExhibitionDataActivity.class);
                    intent.putExtra("isContracted", estado);
                    intent.putExtra("parentId", 0);

                    startActivity(intent);

                    obj.finish();
                }
            });
            btSalir.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MessageCreator.MakeProgress(ExhibitionActivity.this, "Espere por favor...", false).show();
                        }
                    });

                    // Cancel leads to the exhibition menu and finishes this screen, since the back
                    // key does nothing here.
                    Intent mainIntent = new Intent().setClass(ExhibitionActivity.this, MenuExhibitionActivity.class);
                    startActivity(mainIntent);
                    obj.finish();

                }
            });
        }
        catch (Exception ex){
            // Reached when a facade query or view lookup throws; the user is told the spaces could
            // not be loaded and sent back to the menu.
            ex.printStackTrace();
            Toast.makeText(obj, "No fue posible obtener los espacios.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent().setClass(this, MenuExhibitionActivity.class));
            finish();
        }
    }
}
