/*
 * Shows the in-visit menu of five catalog screens and handles closing the current visit. Picking a
 * list item opens the matching activity and finishes this one. The close button runs
 * ExitVisitAsync, which either leaves at once for a visit already at status 10 or asks for
 * confirmation and calls geoVisit. geoVisit connects a GoogleApiClient, and its callbacks stamp
 * the end time, status 10 and, when a fix exists, the final coordinates on Configuration's current
 * visit. They then save the visit locally, start SaveVisitAsync to send it, and move to
 * MenuStoreActivity.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.WebServices.Repository_SW_Client;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.MenuAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.ItemMenu;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.Date;

public class MenuActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener {

    private ListView lvItemsMenu;
    private ArrayList<ItemMenu> itemsMenu = new ArrayList<ItemMenu>();
    private MenuAdapter adapter;
    /**
     * Self-reference so the anonymous listeners, runnables and inner AsyncTasks can use this
     * activity as a Context and call finish on it.
     */
    private MenuActivity obj;
    /**
     * Created and shown only in geoVisit's GPS-enabled branch; the connection callbacks and their
     * catch blocks dismiss it, so they rely on geoVisit having run first.
     */
    private ProgressDialog progress;
    private Button btnExit;

    protected GoogleApiClient mGoogleApiClient;
    protected Location mLastLocation;
    protected LocationManager LocationM;
    protected Double latitude,longitude;
    /**
     * Counts onConnected calls since the last geoVisit; geoVisit resets it to 0 and onConnected
     * stops waiting for a location once it exceeds 3.
     */
    protected int numberIntent;
    
    /**
     * Empty override, so the back button does nothing; this screen is left only through a menu
     * item or the close-visit button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means Android is recreating the activity from saved state; instead of
        // restoring it, the app starts SplashScreenActivity and ends the process with System.exit.
        if (savedInstanceState != null) {
            // Lanza el activity de intro
            Intent mainIntent = new Intent().setClass(
                    this, SplashScreenActivity.class);
            startActivity(mainIntent);
            // Termina este activity
            finish();
            System.exit(0);
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu);
        obj = this;

        // setControls must run first because loadControls uses lvItemsMenu and setEvents uses both
        // views; any exception from the three calls is swallowed, leaving a partly built screen.
        try{
            setControls();
            loadControls();
            setEvents();
        }
        catch (Exception ex){
        }
    }

    private void loadControls(){
        // Each item's ID, not its list position, is what the click handler in setEvents switches
        // on, so IDs 1 to 5 must stay in step with its cases.
        ItemMenu con = new ItemMenu();
        con.setID(1);
        con.setCatalog("Precios y Productos");
        con.setImage(R.drawable.product);
        itemsMenu.add(con);

        con = new ItemMenu();
        con.setID(2);
        con.setCatalog("Promociones");
        con.setImage(R.drawable.promo);
        itemsMenu.add(con);

        con = new ItemMenu();
        con.setID(3);
        con.setCatalog("Exhibiciones Adicionales");
        con.setImage(R.drawable.exhibition);
        itemsMenu.add(con);

        con = new ItemMenu();
        con.setID(4);
        con.setCatalog("Activaciones y Materiales POP");
        con.setImage(R.drawable.materials);
        itemsMenu.add(con);

        con = new ItemMenu();
        con.setID(5);
        con.setCatalog("Sugerencias de Pedido");
        con.setImage(R.drawable.suggestion);
        itemsMenu.add(con);

        // MenuAdapter renders each item with R.layout.layout_menu, in the order they were added
        // above.
        adapter = new MenuAdapter(this, R.layout.layout_menu, itemsMenu);
        lvItemsMenu.setAdapter(adapter);
    }

    private void setControls(){
        lvItemsMenu = (ListView) findViewById(R.id.lvMenu);
        btnExit = (Button) findViewById(R.id.btnCloseVisit);
    }

    /**
     * Called when the location client cannot connect; the visit is still closed, just without
     * final coordinates, by the same steps as the success path in onConnected.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try{
            // The end time and status 10 are set on the shared current visit and persisted with
            // Facade_DetalleVisita.Update before SaveVisitAsync starts and loads the visit's route
            // data by its ID.
            Configuration.get_currentVisit().set_finVisita(new Date());
            Configuration.get_currentVisit().set_estadoVisitaId(10);
            Facade_DetalleVisita.Update(obj, Configuration.get_currentVisit());

            SaveVisitAsync saveVisitAsync = new SaveVisitAsync();
            saveVisitAsync.execute();

            progress.dismiss();

            Intent mainIntent = new Intent().setClass(this, MenuStoreActivity.class);
            startActivity(mainIntent);
            obj.finish();
        }catch(Exception ex){
            progress.dismiss();
            ex.printStackTrace();
            Toast.makeText(this, "Problema al finalizar la visita.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new client with this activity as both connection and failure listener and the fused
     * location API; each call replaces mGoogleApiClient.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(obj).addConnectionCallbacks(obj).addOnConnectionFailedListener(obj).addApi(LocationServices.API).build();
    }

    /**
     * Entry point for closing a visit with location, reached only from the confirm dialog in
     * ExitVisitAsync.
     */
    private void geoVisit(){
        LocationM = (LocationManager)obj.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try{
            gps_enabled = LocationM.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // With GPS off, the dialog only opens the system location settings; nothing in this class
        // handles that screen's result, so closing has to be started again from the button.
        if(!gps_enabled) {
            obj.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MessageCreator.MakeDialog(obj, "Aviso", "Habilite la ubicación del dispositivo para continuar.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                        }
                    }, false).show();
                }
            });
        }
        else{
            try {
                progress = MessageCreator.MakeProgress(obj, "Obteniendo Ubicación", false);
                progress.show();

                buildGoogleApiClient();
                // connect() returns at once; the outcome arrives later in onConnected or
                // onConnectionFailed, which is why the progress dialog stays open here.
                mGoogleApiClient.connect();

                // Restarts the attempt count for this close.
                numberIntent = 0;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                MessageCreator.MakeToast(obj, "No fue posible obtener la ubicación. Intente iniciar la visita nuevamente.").show();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        try{
            // Counts this attempt; getLastLocation can return null when the device has no recent
            // fix.
            numberIntent++;
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            // With a fix, the final latitude and longitude are stored along with the end time and
            // status, then the visit is saved locally and sent.
            if(mLastLocation != null){
                Configuration.get_currentVisit().set_finVisita(new Date());
                Configuration.get_currentVisit().set_estadoVisitaId(10);
                Configuration.get_currentVisit().set_latitudFinal(mLastLocation.getLatitude());
                Configuration.get_currentVisit().set_longitudFinal(mLastLocation.getLongitude());
                Facade_DetalleVisita.Update(obj, Configuration.get_currentVisit());

                SaveVisitAsync saveVisitAsync = new SaveVisitAsync();
                saveVisitAsync.execute();

                progress.dismiss();

                Intent mainIntent = new Intent().setClass(this, MenuStoreActivity.class);
                startActivity(mainIntent);
                obj.finish();
            }
            else{
                // Trace: a null location on calls 1, 2 and 3 rebuilds the client and reconnects;
                // on call 4 numberIntent is 4, so the visit closes without coordinates.
                if (numberIntent > 3) {
                    Configuration.get_currentVisit().set_finVisita(new Date());
                    Configuration.get_currentVisit().set_estadoVisitaId(10);
                    Facade_DetalleVisita.Update(obj, Configuration.get_currentVisit());

                    SaveVisitAsync saveVisitAsync = new SaveVisitAsync();
                    saveVisitAsync.execute();

                    progress.dismiss();

                    Intent mainIntent = new Intent().setClass(this, MenuStoreActivity.class);
                    startActivity(mainIntent);
                    obj.finish();
                }
                else {
                    // A new client is built rather than reusing the connected one, so its connect
                    // produces another onConnected call.
                    buildGoogleApiClient();
                    mGoogleApiClient.connect();
                }
            }

        } catch(Exception ex){
            // On failure the visit keeps whatever was already written, the screen stays open and
            // the exception message is shown.
            progress.dismiss();
            ex.printStackTrace();
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    /**
     * onItemClick runs on the UI thread, so its runOnUiThread calls show the progress dialog
     * immediately, before the next activity starts and this one finishes.
     */
    private void setEvents(){
        btnExit.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task per click, since an AsyncTask instance can be executed only once.
                ExitVisitAsync exitVisitAsync = new ExitVisitAsync();
                exitVisitAsync.execute();
            }
        });

        lvItemsMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ItemMenu selectedItem = itemsMenu.get(position);
                    // Cases 1 to 5 match the IDs set in loadControls; any other ID does nothing.
                    switch (selectedItem.getID()){
                        case 1:
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(obj, "Obteniendo información", false).show();
                                }
                            });
                            Intent mainIntent = new Intent().setClass(obj, MenuProductActivity.class);
                            startActivity(mainIntent);
                            obj.finish();
                            break;
                        case 2:
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(obj, "Obteniendo información", false).show();
                                }
                            });
                            Intent PromoIntent = new Intent().setClass(obj, MenuPromoActivity.class);
                            startActivity(PromoIntent);
                            obj.finish();
                            break;
                        case 3:
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(obj, "Obteniendo información", false).show();
                                }
                            });
                            Intent ExhIntent = new Intent().setClass(obj, MenuExhibitionActivity.class);
                            startActivity(ExhIntent);
                            obj.finish();
                            break;
                        case 4:
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(obj, "Obteniendo información", false).show();
                                }
                            });
                            Intent mateIntent = new Intent().setClass(obj, MenuMaterialsActivity.class);
                            startActivity(mateIntent);
                            obj.finish();
                            break;
                        case 5:
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(obj, "Obteniendo información", false).show();
                                }
                            });
                            Intent suggIntent = new Intent().setClass(obj, MenuSuggestedOrderActivity.class);
                            startActivity(suggIntent);
                            obj.finish();
                            break;
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                    Toast.makeText(getBaseContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Background sync of the current visit: looks up its RutaPromotor record by detalleVisitaId
     * and, when one exists, posts it through Repository_SW_Client while recording the sync status
     * on the visit detail.
     */
    private class SaveVisitAsync extends AsyncTask<String, String, RutaPromotor> {
        @Override
        protected RutaPromotor doInBackground(String... strings) {
            RutaPromotor rutaPromotor = null;
            try {
                VisitDetail currentVisit = Configuration.get_currentVisit();
                rutaPromotor = Facade_RutaPromotor.GetVisitSync(obj, currentVisit.get_detalleVisitaId());

                // No record means no status change and no send; a null result covers both this
                // case and a caught exception.
                if (rutaPromotor != null) {
                    // Actualiza el evento como "Iniciado"
                    Facade_DetalleVisita.SetStatusVisitDetail(obj, currentVisit.get_detalleVisitaId(), SynchronizedEvent.EstadosSincronizacion.Iniciado);

                    Repository_SW_Client swClient = new Repository_SW_Client();
                    // Regresa una flag indicando si fue correcta o no la sincronizacion
                    boolean sent = swClient.SetVisitSynchronized(rutaPromotor);

                    // The status goes to Iniciado before the call and then to Terminado or Error
                    // from the returned flag, so an exception thrown by the send leaves it at
                    // Iniciado.
                    if (sent) {
                        // Actualiza el evento como terminado
                        Facade_DetalleVisita.SetStatusVisitDetail(obj, currentVisit.get_detalleVisitaId(), SynchronizedEvent.EstadosSincronizacion.Terminado);
                    } else {
                        // Actualiza el evento como incorrecto
                        Facade_DetalleVisita.SetStatusVisitDetail(obj, currentVisit.get_detalleVisitaId(), SynchronizedEvent.EstadosSincronizacion.Error);
                    }
                }
            } catch (Exception ex) {
                rutaPromotor = null;
            }
            return rutaPromotor;
        }
    }

    /**
     * Runs the close-button logic off the UI thread and posts every dialog to the UI thread
     * through runOnUiThread.
     */
    class ExitVisitAsync extends AsyncTask<String,String,Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Boolean flag = false;
            try {
                // Status 10 is the value the close paths above set, so a visit already closed
                // skips confirmation and goes straight back to MenuStoreActivity.
                if(Configuration.get_currentVisit().get_estadoVisitaId() == 10){
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(obj, "Finalizando visita...", false).show();
                        }
                    });
                    Intent mainIntent = new Intent().setClass(obj, MenuStoreActivity.class);
                    startActivity(mainIntent);
                    obj.finish();
                }
                else{
                    // Otherwise a confirmation dialog warns that the visit can't be changed
                    // afterwards; only the listener passed first starts geoVisit, and the other
                    // listener is null.
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeConfirm(obj, "¿Confirma que desea terminar la visita?\n\n" +
                                    "Una vez terminada la visita ya no podrá realizar modificaciones.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    try{
                                        obj.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                geoVisit();
                                            }
                                        });
                                    }
                                    catch(Exception ex){
                                        ex.printStackTrace();
                                    }
                                }
                            }, null, false).show();
                        }
                    });
                }
                // True means one of the branches was dispatched, not that the visit closed; null
                // marks a caught exception.
                flag = true;
            }catch (Exception ex){
                ex.printStackTrace();
                flag = null;
            }

            return flag;
        }
    }

}
