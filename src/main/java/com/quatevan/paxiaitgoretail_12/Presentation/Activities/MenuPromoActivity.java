/*
 * Lists the product promotions of the current visit detail and opens the promotion capture screen
 * for the one tapped. onCreate takes the visit detail id from Configuration and loads the
 * promotions through Facade_ProductPromotionVisit into arrayPromo. It binds them with PromoAdapter
 * and scrolls to the promotion whose id came in the productoPromocionVisitaId extra. A tap passes
 * that row's id to CapturePromoDataActivity and finishes this screen, the cancel button goes back
 * to MenuActivity, and back presses are ignored.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.PromoAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.List;

public class MenuPromoActivity extends Activity {

    PromoAdapter adapter;
    List<ProductPromotionVisit> listPromo = new ArrayList<ProductPromotionVisit>();
    List<ProductPromotionVisit> listPromoVisit = new ArrayList<ProductPromotionVisit>();
    ArrayList<ProductPromotionVisit> arrayPromo = new ArrayList<ProductPromotionVisit>();
    ArrayList<ProductPromotionVisit> arrayPromoVisit = new ArrayList<ProductPromotionVisit>();
    /**
     * Set to this so the anonymous listeners can reach the activity for dialogs, toasts and
     * finish().
     */
    MenuPromoActivity obj = this;
    int detalleVisitaId;
    Button btSalir;
    /**
     * 0, the default when the extra is missing, means no row is scrolled to.
     */
    int selectedProductPromotionVisitId;

    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated; the app restarts at
        // SplashScreenActivity and System.exit(0) ends the process before anything below runs.
        if (savedInstanceState != null) {

            final Intent mainIntent = new Intent().setClass(MenuPromoActivity.this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);


        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_promo);
        // Extract parameters from activity intent
        selectedProductPromotionVisitId = getIntent().getIntExtra("productoPromocionVisitaId", 0);
        detalleVisitaId = Configuration.get_currentVisit().get_detalleVisitaId();
        try {


            // Extraemos las promociones a capturar y listamos
            listPromo = Facade_ProductPromotionVisit.GetProductsIdByPromotionVisit(MenuPromoActivity.this, detalleVisitaId);


            btSalir = (Button) findViewById(R.id.btnListPromoCancel);

            // arrayPromo mirrors listPromo row for row and is the list shared by the adapter and
            // the tap handler.
            for (ProductPromotionVisit one_promo : listPromo)
                arrayPromo.add(one_promo);
            // Adapter and ListView
            adapter = new PromoAdapter(MenuPromoActivity.this, R.layout.layout_promo, arrayPromo);

            ListView dataList = (ListView) findViewById(R.id.lvPromoM);
            dataList.setAdapter(adapter);

            //  Marcar en el listview el prodcuto seleccionado
            if (selectedProductPromotionVisitId != 0) {

                // Search example: promotion ids [3, 8, 21] with 21 selected stops at index 2; with
                // no match index ends at the row count.
                int index = 0;
                for (ProductPromotionVisit one_promo : arrayPromo) {
                    if (one_promo.get_ProductoPromocionVisitaId() == selectedProductPromotionVisitId) {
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

                        // Called from the click listener on the UI thread, so the wait dialog
                        // shows immediately.
                        obj.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MessageCreator.MakeProgress(obj, "Espere por favor...", false).show();
                            }
                        });

                        ProductPromotionVisit selectedItem = arrayPromo.get(position);
                        // Only the promotion-visit id is passed on to the capture screen.
                        int proId = selectedItem.get_ProductoPromocionVisitaId();

                        Intent intent = new Intent(MenuPromoActivity.this, CapturePromoDataActivity.class);

                        intent.putExtra("ProductoPromocionVisitaId", proId);

                        startActivity(intent);

                        MenuPromoActivity.this.finish();
                    } catch (final Exception ex) {
                        // The message is copied to a final local for the Runnable; String.valueOf
                        // turns a null message into the text "null".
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


            // Listener for cancel button
            btSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(obj, "Espere por favor...", false).show();
                        }
                    });

                    // Cancel shows a wait dialog, then starts MenuActivity and finishes this
                    // screen.
                    Intent mainIntent = new Intent().setClass(MenuPromoActivity.this, MenuActivity.class);
                    MenuPromoActivity.this.startActivity(mainIntent);

                    obj.finish();
                }
            });

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

}
