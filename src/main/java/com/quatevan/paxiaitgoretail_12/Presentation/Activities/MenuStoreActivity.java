/*
 * Shows the store route, titled with the route date, and starts a visit at the store tapped.
 * onCreate reads the route date from Facade_RutaPromotor, then loads the stores and the visit
 * details. The stores fill the list, and the visit details are matched to the rows by position. A
 * tap stores that row's visit detail and store in Configuration, where the menu screens above read
 * the current visit, then opens StartVisitActivity. The options menu offers synchronization or
 * leaving the app.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tienda;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.StoreAdapter;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuStoreActivity extends Activity {

    StoreAdapter adapter;
    List<Stores> listStores = new ArrayList<Stores>();
    List<VisitDetail> listVisitDetail = new ArrayList<VisitDetail>();
    ArrayList<Stores> arrayStore = new ArrayList<Stores>();
    ArrayList<VisitDetail> arrayVisitDetail = new ArrayList<VisitDetail>();
    ArrayList<PromoterRoute> arraysync = new ArrayList<PromoterRoute>();
    MenuStoreActivity obj;
    /**
     * The pattern prints day, month and four-digit year, with a slash between them and spaces
     * around each slash.
     */
    SimpleDateFormat formato = new SimpleDateFormat ("dd '/' MM '/' yyyy", new Locale("es_ES"));

    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated; the app restarts at
        // SplashScreenActivity and System.exit(0) ends the process.
        if (savedInstanceState != null) {

            final Intent mainIntent = new Intent().setClass(MenuStoreActivity.this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);


        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_store);

        try {

            // Only the first entry's date is used for the title; an empty result makes get(0)
            // throw, the catch below logs it, and the list is not filled.
            List<PromoterRoute> sincronizado  = Facade_RutaPromotor.GetDate(MenuStoreActivity.this);

            String fecha = formato.format(sincronizado.get(0).get_fecha());

            setTitle("Ruta del " +fecha);


            listStores = Facade_Tienda.GetStoreRoute(MenuStoreActivity.this);

            listVisitDetail = Facade_DetalleVisita.GetVisitDetail(MenuStoreActivity.this);


            for (Stores one_stores : listStores)
                arrayStore.add(one_stores);
            // Adapter and ListView
            adapter = new StoreAdapter(MenuStoreActivity.this, R.layout.layout_stores, arrayStore);

            ListView dataList = (ListView) findViewById(R.id.lvStore);
            dataList.setAdapter(adapter);

            // The row of the current visit is selected; listVisitDetail follows the rows' order.
            int selected = -1;
            // The loop keeps the last matching index; with no current visit in Configuration,
            // selected stays -1.
            for (int i = 0; i < listVisitDetail.size(); i++)
                if (Configuration.get_currentVisit() != null && listVisitDetail.get(i).get_detalleVisitaId() == Configuration.get_currentVisit().get_detalleVisitaId())
                    selected = i;
            dataList.setSelection(selected);

             dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {


                    // The current visit and store are set before StartVisitActivity starts, so
                    // later screens such as the menus above read this visit detail id.
                    Configuration.set_currentVisit(listVisitDetail.get( position));
                    Configuration.set_currentStore(listStores.get( position));

                    Intent intent = new Intent(MenuStoreActivity.this, StartVisitActivity.class);

                    startActivity(intent);
                    MenuStoreActivity.this.finish();

                }
        });


        }
            catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }



        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Items use ids 0 and 1, which onOptionsItemSelected switches on; the menu_menu_store
            // items are added after them.
            menu.add(0, 0, 1, "Sincronizar");
            menu.add(0, 1, 2, "Salir");
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_menu_store, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handle action bar item clicks here. The action bar will
            // automatically handle clicks on the Home/Up button, so long
            // as you specify a parent activity in AndroidManifest.xml.
            int id = item.getItemId();
            switch (id) {
                case 0:
                    // The isSynchronized extra is set to true when opening
                    // SynchronizationActivity, and this screen finishes.
                    Intent mainIntent = new Intent().setClass(MenuStoreActivity.this, SynchronizationActivity.class);
                    mainIntent.putExtra("isSynchronized", true);
                    startActivity(mainIntent);
                    finish();
                    break;
                case 1:
                    // Salir finishes this activity and ends the process with System.exit(0).
                    finish();
                    System.exit(0);
                    break;
            }

            // Both handled cases still return the superclass result.
            return super.onOptionsItemSelected(item);
        }

}
