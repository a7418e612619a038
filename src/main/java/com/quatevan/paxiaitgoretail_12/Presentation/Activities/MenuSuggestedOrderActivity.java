/*
 * Lists the products suggested for ordering in the current visit, and returns to the main menu on
 * request. onCreate reads the visit detail id from the shared Configuration and asks
 * Facade_Productos for that visit's products. It copies them into the list that the
 * SuggestedOrderAdapter binds to, then wires the single return button. A restored instance
 * relaunches the splash screen and ends the process instead of rebuilding its state.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.SuggestedOrderAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.ItemSuggestedOrder;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.List;

public class MenuSuggestedOrderActivity extends Activity {

    MenuSuggestedOrderActivity obj;
    SuggestedOrderAdapter adapter;
    ArrayList<Products> arrayProduct = new ArrayList<>();
    List<Products> listProducs = new ArrayList<>();
    ArrayList<SpacePlanogramVisit> arraySpacePlano = new ArrayList<>();
    List<SpacePlanogramVisit> listSpacePlano = new ArrayList<>();
    ArrayList<ItemSuggestedOrder> itemsSuggestedOrder = new ArrayList<>();
    Button btRegresar;
    int productoId, visitDetailId, visitdet;

    /**
     * Left empty so the hardware back key does nothing; the return button is the only way out of
     * this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the system is recreating the activity. The process ends at
        // System.exit, so the setup below runs only on a fresh start.
        if (savedInstanceState != null) {
            // El Activity está siendo restaurado -> KILL
            Intent mainIntent = new Intent().setClass(MenuSuggestedOrderActivity.this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_suggested_order);

        try{
            obj = MenuSuggestedOrderActivity.this;
            visitDetailId = Configuration.get_currentVisit().get_detalleVisitaId();
            visitdet = visitDetailId;
            btRegresar = (Button) findViewById(R.id.btnListOrderCancel);
            // If this lookup or the visit lookup above throws, the catch below only prints the
            // trace, and the list is left without an adapter.
            listProducs = Facade_Productos.GetProductsIdForSuggestedOrderByDetailVisitId(MenuSuggestedOrderActivity.this, visitdet);

            // Each product is appended to arrayProduct, which is the list the adapter below
            // displays.
            for (Products csSP : listProducs) {

                arrayProduct.add(csSP);
            }
            adapter = new SuggestedOrderAdapter(this, R.layout.layout_suggested_order, arrayProduct);
            ListView dataList = (ListView) findViewById(R.id.list_order_suggestion);
            dataList.setAdapter(adapter);

            btRegresar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows a "please wait" progress dialog. MenuActivity is then started and this
                    // activity finished, so returning lands on a new menu instance rather than
                    // back here.
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(MenuSuggestedOrderActivity.this, "Espere por favor...", false).show();
                        }
                    });

                    Intent mainIntent = new Intent().setClass(MenuSuggestedOrderActivity.this, MenuActivity.class);
                    startActivity(mainIntent);
                    obj.finish();
                }
            });

        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
