/*
 * Drives the sync screen. It reads the last stored sync event to choose a target date, and starts
 * a sync only when the device is online and that date is not past tomorrow. Confirming launches a
 * chain of AsyncTasks linked through onPostExecute: the captured route is uploaded, nine catalogs
 * are each fetched and saved locally, and the day's route is fetched and stored. All tasks share
 * the isCorrect flag, the target date fechaactual and SincCompleta. A failed step logs an error
 * event and clears isCorrect, and its onPostExecute then recreates the activity instead of going
 * on.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Cadena;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Catalogo_Precios;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Categoria;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EventosSincronizados;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Formato;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Material;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tienda;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tipo_Espacio;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Visita_Guiada;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_UserInfo;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Facade_SW_Client;
import com.quatevan.paxiaitgoretail_12.Data.Repositories.WebServices.Repository_SW_Client;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.CatalogPrices;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Chain;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Formats;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Materials;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Tour;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.ManejoFechas;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every task below is a non-static inner class, so each one reads and writes these fields on the
 * single activity instance directly. The only hand-off between steps is the ls, promoterRoute or
 * rutaPromotor field, which an onPostExecute sets on the next save task before executing it.
 */
public class SynchronizationActivity extends Activity {

    /**
     * Sync button. Its listener runs the network and date checks and, after confirmation, starts
     * GetLocalDataRouteAsync; it stays hidden for the rest of the run.
     */
    Button btLoginSynchro;
    /**
     * Exit button shown before a sync. When the screen was opened with isSynchronized it reads
     * "Regresar" and returns to the store menu; otherwise it ends the app.
     */
    Button btExitSynchro;
    /**
     * btnExit and btnContinue stay hidden from confirmation until SaveRutaPromotorAsync finishes
     * without error, and both then lead to MenuStoreActivity.
     */
    Button btnExit;
    Button btnContinue;
    /**
     * The same view as mProgress, which the save steps move from 10 up to 100; hidden until the
     * user confirms.
     */
    ProgressBar synchro_bar;
    ProgressBar loadingPanel;
    /**
     * Shared success flag for the whole run. onCreate sets it true, and any failed step or failed
     * status insert clears it. Every onPostExecute checks it to choose between starting the next
     * task and calling recreate(). Nothing sets it back to true during a run, so a single failure
     * ends the chain.
     */
    boolean isCorrect;
    /**
     * Read from the launching intent's "isSynchronized" extra, false when absent; it changes the
     * exit button's label and where the button leads.
     */
    boolean isSynchronized;
    /**
     * Same instance as obj and this; passed as the Context to the SQLite facades from the
     * background tasks.
     */
    private SynchronizationActivity objSyncActivity = this;
    TextView txtSynchronizationDate;
    TextView txtSyncInstructions;
    TextView txtSyncAdvertising;
    TableLayout tblProcess;
    TextView txtProcess;
    TextView txtRecords;
    /**
     * The target date as text in formato's Spanish pattern, shown after "Sincronizar a: ".
     */
    String fecha;
    /**
     * Starts as the creation time, and onCreate rewrites it to the sync target date. Every
     * web-service fetch takes it as its date argument, and GuardarStatusSincronizacion stores it
     * in both date fields of each event, so the fetched data and the event log refer to the same
     * day.
     */
    Date fechaactual = new Date();
    /**
     * Creation time, read only to build CalSin, the calendar for tomorrow.
     */
    Date fechafutura = new Date();
    /**
     * Set to now only when no stored event was found, so it stays null whenever fechafin is set.
     */
    Date fechafinal;
    /**
     * Same instance as this, assigned in onCreate; the listeners and tasks reach the activity
     * through it.
     */
    SynchronizationActivity obj;
    //Validador de Conexion a internet
    protected ConnectivityManager ConnectivityM;
    /**
     * Gives the full weekday name, day, month name and year in Spanish, with the quoted parts ", "
     * and "de" copied literally into the text.
     */
    SimpleDateFormat formato = new SimpleDateFormat("EEEE ', ' d 'de' MMMM 'de' yyyy",new Locale("es", "ES"));
    /**
     * True when no previous event could be read, either because none is stored or because GetLast
     * threw; false otherwise. It goes to the catalog fetches, while the store and route fetches
     * take the logged person's id instead.
     */
    Boolean SincCompleta;

    View synchroview;

    /**
     * Found by the same id as synchro_bar, so both names point to one progress bar.
     */
    private ProgressBar mProgress;
    private TextView tvStatus;
    /**
     * The latest stored event from Facade_EventosSincronizados.GetLast, or null. Its date is the
     * base both for choosing the target date and for the date gate in the sync listener.
     */
    SynchronizedEvent fechafin;

    /**
     * Left empty, so the back key does nothing on this screen and the buttons are the only ways
     * off it.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being rebuilt, which is what happens after the
        // recreate() calls the task chain makes on failure. Instead of restoring state, it starts
        // SplashScreenActivity, finishes and ends the process with System.exit(0), so none of the
        // setup below runs in that case.
        if (savedInstanceState != null) {
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }

        super.onCreate(savedInstanceState);
        this.isSynchronized = this.getIntent().getBooleanExtra("isSynchronized", false);
        setContentView(R.layout.activity_synchronization);
        obj = this;
        // Reset for each new instance, so every run starts with the flag set.
        this.isCorrect = true;

        synchroview = findViewById(R.id.synchroView);
        tblProcess = (TableLayout) findViewById(R.id.tblProcess);
        txtSyncInstructions = (TextView) findViewById(R.id.txtSyncInstructions);
        txtSyncAdvertising = (TextView) findViewById(R.id.txtSyncAdvertising);
        txtSynchronizationDate = (TextView) findViewById(R.id.txtSynchronizationDate);
        synchro_bar = (ProgressBar) findViewById(R.id.synchro_bar);
        loadingPanel = (ProgressBar) findViewById(R.id.loadingPanel);
        txtProcess = (TextView) findViewById(R.id.txtProcess);
        txtRecords = (TextView) findViewById(R.id.txtRecords);
        btLoginSynchro = (Button) findViewById(R.id.btLoginSynchro);
        btExitSynchro = (Button) findViewById(R.id.btExitSynchro);
        // With isSynchronized set, the exit button is relabelled "Regresar"; its listener then
        // opens the store menu instead of ending the app.
        if (this.isSynchronized){
            btExitSynchro.setText("Regresar");
        }
        btnExit = (Button) findViewById(R.id.btnExit);
        btnContinue = (Button) findViewById(R.id.btnContinue);
        // The progress bar, spinner and process table stay hidden until the user confirms the
        // sync.
        synchro_bar.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.GONE);
        tblProcess.setVisibility(View.GONE);



        // Obtenemos la ultima fecha de sicronizacion
        final Calendar c = Calendar.getInstance();
        final Calendar diamas = Calendar.getInstance();
        final Calendar CalSin = Calendar.getInstance();
        try {

            // Any exception from GetLast is swallowed and fechafin stays null, so a failed read is
            // treated like having no previous event.
            fechafin = Facade_EventosSincronizados.GetLast(this);
        }catch (Exception ex){

        }

        int dias;

        // With no stored event, SincCompleta is set, the base date is now, and dias is fixed at 3
        // so that the branch below picks today as the target. With an event, both calendars start
        // from its date, and dias is the value ManejoFechas.diferenciasDeFechas gives for that
        // date and the creation time.
        if ( fechafin == null) {
            SincCompleta = true;
            fechafinal = new Date();
            c.setTime(fechafinal);
            diamas.setTime(fechafinal);
            dias = 3;
        }
        else {
            SincCompleta = false;
            c.setTime(fechafin.get_fecha());
            diamas.setTime(fechafin.get_fecha());
            dias = ManejoFechas.diferenciasDeFechas(fechafin.get_fecha(), fechaactual);
        }

        try {
            // CalSin starts from the creation time; after the two adds below it holds tomorrow,
            // while diamas holds the day after the base date (the event's date, or today).
            CalSin.setTime(fechafutura);
        }catch (Exception e){

        }

        // Adding to DAY_OF_MONTH carries into the month and year, so 31 December plus one becomes
        // 1 January of the next year; the year and month read below reflect that carry.
        CalSin.add(Calendar.DAY_OF_MONTH, 1);
        diamas.add(Calendar.DAY_OF_MONTH, 1);

        // The year, day and month of the base date (c) and of tomorrow (CalSin) are read once here
        // and captured by the click listener. The gate therefore uses values from when the screen
        // was created, even if it stays open past midnight.
        final int año = c.get(Calendar.YEAR); // Obtenemos el Year
        final int añoactual = CalSin.get(Calendar.YEAR); // Obtenemos el Year Actual

        final int diasincrinizado = c.get(Calendar.DAY_OF_MONTH); // Obtenemos Dia del Mes
        final int diasdespues = CalSin.get(Calendar.DAY_OF_MONTH); // Obtenemos el Dia del Mes Siguiente

        final int messincronizado = c.get(Calendar.MONTH); // Obtenemos el Mes
        final int mesdespues = CalSin.get(Calendar.MONTH); // Obtenemos el Mes del Dia Siguiente

        if (fechafin == null && fechafinal == null){

        }
        else {

            // Picks the target date. With a stored event, a dias of 0 or 1 (or any negative value)
            // targets the day after that event, while 2 or more targets today. With no event, dias
            // is 3, so the target is today. For example, an event dated Monday with dias 1 targets
            // Tuesday.
            if (dias != 0){

                if (dias < 2){

                    this.fechaactual = diamas.getTime();

                }
                else{

                    this.fechaactual = new Date();
                }

            }
            else {

                this.fechaactual = diamas.getTime();
            }

        }


        // Runs on each tap. It checks connectivity first, then the date gate, then asks for
        // confirmation; only a confirmed dialog starts the task chain.
        btLoginSynchro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager is fetched on each tap, so the check reflects the network at that
                // moment; a null NetworkInfo means there is no active network.
                obj.ConnectivityM = (ConnectivityManager) obj.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo network_enabled = obj.ConnectivityM.getActiveNetworkInfo();
                int diafinal;

                // diafinal is the day-of-month bound for the gate below. When the base month is
                // before tomorrow's month, the bound is the base day plus one, so a base of 31
                // January with tomorrow on 1 February gives 32. Otherwise it is tomorrow's day of
                // month, so a base of 10 March with tomorrow on 12 March gives 12.
                if (messincronizado < mesdespues){


                    diafinal = diasincrinizado + 1;

                }
                else {
                    diafinal = diasdespues;
                }

                // No connected network: only an alert is shown. onClick already runs on the UI
                // thread, so the runOnUiThread calls in this listener run their alert at once.
                if (!((network_enabled != null) && network_enabled.isConnected())) {
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeAlert(obj, "Imposible sincronizar sin conexión a internet.\n\nVerifique su conexión e intente nuevamente.", null, false).show();
                        }
                    });

                }
                else if((año == añoactual && diasincrinizado < diafinal) || (año < añoactual && diasincrinizado <  diasincrinizado + diafinal))  {

                    // Reached when the base year equals tomorrow's year and the base day is below
                    // diafinal, or when the base year is earlier. Example: an event on 10 March
                    // with tomorrow on 12 March gives 10 < 12 and passes. An event on 12 March
                    // with tomorrow on 12 March gives 12 < 12, which fails and falls to the alert
                    // below.
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Confirming hides the instructions and every button, shows the
                            // progress views, and then starts GetLocalDataRouteAsync, the first
                            // task of the chain.
                            MessageCreator.MakeConfirm(obj, "¿Confirma que desea Sincronizar la Información? \n\n Recuerde que la información será enviada a los Servidores Centrales de GoRetail y eliminada de su Dispositivo Móvil.", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    synchro_bar.setVisibility(View.VISIBLE);
                                    loadingPanel.setVisibility(View.VISIBLE);
                                    tblProcess.setVisibility(View.VISIBLE);
                                    txtSyncInstructions.setVisibility(View.GONE);
                                    txtSyncAdvertising.setVisibility(View.GONE);
                                    txtSyncInstructions.setVisibility(View.GONE);
                                    btLoginSynchro.setVisibility(View.GONE);
                                    btExitSynchro.setVisibility(View.GONE);
                                    btnExit.setVisibility(View.GONE);
                                    btnContinue.setVisibility(View.GONE);
                                    // codigo para sincronizar
                                    new GetLocalDataRouteAsync().execute();

                                }
                            }, null, false).show();


                        }
                    });
                  }
                else {

                    // Reached when the base year is later than tomorrow's year, or when the years
                    // match and the base day is not below diafinal, for example when an event is
                    // already dated tomorrow.
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeAlert(obj,"Imposible sincronizar a una fecha superior a la de mañana. Intente al siguiente día.",null,false).show();
                        }
                    });
                }
            }
        });

        mProgress = (ProgressBar) findViewById(R.id.synchro_bar);
        // tvStatus is the status line every task updates. Both lookups finish before any task can
        // run, since tasks start only from a confirmed dialog.
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        // Shows a progress dialog, then opens MenuStoreActivity and finishes this activity.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeProgress(SynchronizationActivity.this,"Obteniendo Información",false).show();
                    }
                });
                Intent mainIntent = new Intent().setClass(SynchronizationActivity.this, MenuStoreActivity.class);
                startActivity(mainIntent);
                obj.finish();
            }
        });

        btExitSynchro.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // When opened with isSynchronized, leaving means going back to the store menu.
                // Otherwise finish() is followed by System.exit(0), which ends the whole process.
                if(isSynchronized == true){
                    Intent mainIntent = new Intent().setClass(SynchronizationActivity.this, MenuStoreActivity.class);
                    startActivity(mainIntent);
                    obj.finish();
                }else{
                    obj.finish();
                    System.exit(0);
                }
            }
        });

        // Shown only after a full sync; opens the store menu and finishes this screen.
        btnExit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent().setClass(SynchronizationActivity.this, MenuStoreActivity.class);
                startActivity(mainIntent);
                obj.finish();
            }
        });

            // Formats the target date chosen above, so the label shows the same day the fetches
            // will send.
            this.fecha = formato.format(fechaactual);
            txtSynchronizationDate.setText("Sincronizar a: " + this.fecha);

    }

    /**
     * Inserts one SynchronizedEvent for the logged person with the given state and log text, and
     * returns whether Facade_EventosSincronizados.Insert succeeded. It is called both from
     * doInBackground threads and from onPostExecute, so its toast goes through runOnUiThread. A
     * failure here also clears isCorrect, which makes the next onPostExecute recreate the activity
     * even when the calling step had worked.
     */
    private boolean GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion estadoSync, String logSync) {
        boolean result = false;
        try{
            SynchronizedEvent syncEvent = new SynchronizedEvent();
            syncEvent.set_personaId(Configuration.get_loggedPerson().get_personaId());
            // Both the event date and the sync date are the target date, not the moment of the
            // call. A later onCreate reads this date through get_fecha when this is the event
            // GetLast returns.
            syncEvent.set_fecha(this.fechaactual);
            syncEvent.set_estado(estadoSync);
            syncEvent.set_log(logSync);
            syncEvent.set_fechaSincronizacion(this.fechaactual);

            result = Facade_EventosSincronizados.Insert(this.obj, syncEvent);
        }
        catch (Exception e){
            e.printStackTrace();
            final String error = e.getMessage();
            this.obj.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(obj, error, Toast.LENGTH_SHORT).show();
                }
            });
            this.isCorrect = false;
            result = false;
        }
        return result;

    }

    /**
     * Final step. It stores the fetched route locally, marks it synchronized on the server,
     * records a Terminado event and sets the user's authorization level to Synchronized.
     * promoterRoute must be set before execute().
     */
    private class SaveRutaPromotorAsync extends AsyncTask<String , String, PromoterRoute> {
        PromoterRoute promoterRoute;

        @Override
        protected PromoterRoute doInBackground(String... params) {
            try {

                // The local save comes first, and a false result is turned into an exception, so
                // the server is never flagged for a route that was not stored.
                if (!Facade_RutaPromotor.SincronizacionRutaPromotor(objSyncActivity ,promoterRoute)) {
                    throw new Exception("Error al guardar la información.");
                }
                // Only after the local save succeeds is the route flagged on the server, by its
                // id.
                new Repository_SW_Client().SetPromoterRouteAsSynchronized(this.promoterRoute.get_rutaPromotorId());
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Terminado, "La sinconización se genero satisfactoriamente");
                // Marks the logged person as Synchronized in local user data, after the Terminado
                // event has been recorded.
                Facade_UserInfo.UpdateStatusUsrSincronizacion(objSyncActivity, Configuration.get_loggedPerson().get_personaId(), UserInfo.AuthorizationLevel.Synchronized);
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Se completo la sincronización",Toast.LENGTH_LONG).show();
                    }
                });

            } catch (Exception e) {
                // Any failure, including in the server call or the status updates after the local
                // save, records an Error event and calls LimpiarRutaPromotor, ignoring any failure
                // of that call. It then clears isCorrect so that onPostExecute recreates the
                // activity.
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de la ruta.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                try {
                    Facade_RutaPromotor.LimpiarRutaPromotor(obj);
                } catch (Exception ee) {
                }
                isCorrect = false;
                return  null;
            }
            return this.promoterRoute;
        }

        @Override
        protected void onPostExecute(PromoterRoute result) {
            try {
                // isCorrect can be false even after doInBackground succeeded, if the Terminado
                // event insert failed; the activity is then recreated.
                if (!isCorrect) {
                    obj.recreate();
                    return;
                }
                // Full success: the bar reaches 100, the spinner is hidden, the counters are reset
                // and the two menu buttons appear, while the sync and exit buttons stay hidden.
                mProgress.setProgress(100);
                loadingPanel.setVisibility(View.GONE);
                txtProcess.setText("Sincronización completa.");
                tvStatus.setText("Terminado.");
                txtRecords.setText("0 / 0");
                btnExit.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Unlike the other onPostExecute handlers, this one recreates the activity after
                // logging the error.
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de la ruta.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                obj.recreate();
            }
        }

    }

    /**
     * Fetches the route for the target date and hands it to SaveRutaPromotorAsync. It tells known
     * server failures apart by message text.
     */
    private class RutaPromotorAsync extends AsyncTask<String,String,PromoterRoute>{

        @Override
        protected PromoterRoute doInBackground(String... str) {
            PromoterRoute SynchPromoterRoute = null;
            try {

               // Takes the target date and the logged person's id rather than SincCompleta; the
               // fetch and all failure handling run on the worker thread.
               SynchPromoterRoute = Facade_SW_Client.GetPromoterRouteSynchronize(fechaactual , Configuration.get_loggedPerson().get_personaId());

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtProcess.setText("Actualizando Ruta");
                        tvStatus.setText("Guardando Información...");
                        // The loop sets "0 / 1" and then "1 / 1" inside a single UI runnable, so
                        // only "1 / 1" is seen.
                        for (int i = 0; i <= 1; i++) {
                            txtRecords.setText(i + " / " + "1");
                        }
                    }
                });

            } catch (Exception e) {

                // Failures are told apart by substrings of the exception message, each one checked
                // only when the message is not null.
                if (e.getMessage() != null && e.getMessage().contains("Ruta previamente sincronizada.")){
                    // A route already synchronized still records a Terminado event and marks the
                    // user Synchronized. isCorrect is cleared below all the same, so the activity
                    // is recreated instead of a route being saved.
                    obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Terminado, "La Sincronización se realizo con una ruta sincronizada");

                    try {
                        Facade_UserInfo.UpdateStatusUsrSincronizacion(objSyncActivity, Configuration.get_loggedPerson().get_personaId(), UserInfo.AuthorizationLevel.Synchronized);
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(obj, "La ruta para el promotor ya se ha sincronizado. \nVuelva a sincronizar, para descargar la ruta del día siguiente.",Toast.LENGTH_LONG).show();
                        }
                    });
                } else if (e.getMessage() != null && e.getMessage().contains("No existe ruta para el promotor.")) {
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(obj, "No existe ruta para el promotor.\nContacte su administrador.",Toast.LENGTH_LONG).show();
                        }
                    });

                    // A missing route for this person is logged with state Previa rather than
                    // Error.
                    obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Previa, "error al sincronizar: " + e.getMessage());
                }
                else{
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(obj, "Problema al sincronizar. Reintente por favor",Toast.LENGTH_LONG).show();
                        }
                    });
                    obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + e.getMessage());
                }

                // All three branches end the chain: null is returned and onPostExecute recreates
                // the activity.
                isCorrect = false;
                return null ;
            }

            return SynchPromoterRoute;
        }

        @Override
        protected void onPostExecute(PromoterRoute result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The fetched route reaches the save task through its field, set before
                    // execute().
                    SaveRutaPromotorAsync saveRutaPromotorAsync =new SaveRutaPromotorAsync();
                    saveRutaPromotorAsync.promoterRoute = result;
                    saveRutaPromotorAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de la ruta.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

            }
        }
    }

    /**
     * Stores the categories fetched by CategoryAsync with Facade_Categoria.InsertAll and, on
     * success, moves to the route stage at 90%. ls must be set before execute().
     */
    private class  SaveCategoryAsync extends AsyncTask<String,String,List<Categorie>>{
        List<Categorie> ls;
        @Override
        protected List<Categorie> doInBackground(String... str) {
            try {

              // A false return from InsertAll is turned into an exception so it follows the same
              // path as a thrown one: toast, isCorrect cleared, Error event, null result.
              if (!Facade_Categoria.InsertAll(objSyncActivity , ls))

                  throw new Exception("No se guardaron todas las categorías.");


            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de categorías",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;

            }

            return ls;
        }
        @Override
        protected void onPostExecute(List<Categorie> result){
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Categories are the last catalog, so the process label switches to the route
                    // stage before RutaPromotorAsync starts.
                    mProgress.setProgress(90);
                    txtProcess.setText("Actualizando Ruta");
                    tvStatus.setText("Obteniendo Ruta del Día...");
                    txtRecords.setText("0 / 0");
                    new RutaPromotorAsync().execute();
                }
            }
            catch (Exception e){
                // If updating the views or starting the next task throws, the error is logged and
                // isCorrect cleared, but nothing calls recreate(). The screen then stays on the
                // progress view with its buttons hidden; the same holds for the other catch blocks
                // in these onPostExecute methods.
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de categorías",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

            }
        }
    }

    /**
     * Fetches the category catalog for the target date and passes the list to SaveCategoryAsync.
     */
    private class CategoryAsync extends AsyncTask<String,String,List<Categorie>>{

        @Override
        protected List<Categorie> doInBackground(String... str) {
            List<Categorie> listCategories = null;
            try {

               // Sends the target date and SincCompleta; this runs on the worker thread, and only
               // the view updates are posted to the UI thread.
               listCategories = Facade_SW_Client.GetSynchronizeCategorias(fechaactual , SincCompleta);
                final List<Categorie> ls = listCategories;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Categorías...");
                        int i = 0;
                        // The loop runs inside one UI runnable, so only its last value is drawn: a
                        // list of 5 leaves "4 / 5", and an empty list leaves the "0 / 0" set by
                        // the previous step.
                        for(Categorie categorie : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de categorias.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null ;
            }

            return listCategories;
        }

        @Override
        protected void onPostExecute(List<Categorie> result) {
            try {
                // Only this task's fetch has run since the last check, so a false flag here means
                // that fetch or its error event failed, and the activity is recreated.
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Hands the fetched list to the save task through its ls field before
                    // execute().
                    SaveCategoryAsync saveCategoryAsync =new SaveCategoryAsync();
                    saveCategoryAsync.ls = result;
                    saveCategoryAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de categorías",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

            }
        }
    }

    /**
     * Stores the guided visits fetched by VisitaGuiadaAsync with Facade_Visita_Guiada.InsertAll,
     * then starts the category stage at 80%. ls must be set before execute().
     */
    private class  SaveVisitaGuiadaAsync extends AsyncTask<String,String,List<Tour>>{
        List<Tour> ls;
        @Override
        protected List<Tour> doInBackground(String... str) {

            try {

                // A false result becomes an exception so it takes the shared error path and stops
                // the chain.
                if (!Facade_Visita_Guiada.InsertAll(objSyncActivity , ls))

                    throw new Exception("No se guardaron todas las visitas guiadas.");

            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de visita guiada.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;

            }

            return ls;
        }

        @Override
        protected void onPostExecute(List<Tour> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Moves the bar to 80 and starts CategoryAsync, the ninth catalog fetch.
                    mProgress.setProgress(80);
                    tvStatus.setText("Obteniendo Categorías...");
                    txtRecords.setText("0 / 0");
                    new CategoryAsync().execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de visita guiada.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Fetches the guided visits for the target date and passes them to SaveVisitaGuiadaAsync.
     */
    private class VisitaGuiadaAsync extends AsyncTask<String,String,List<Tour>>{


        @Override
        protected List<Tour> doInBackground(String... str) {
            List<Tour> listTour = null;
            try {

                // Sends the same date and SincCompleta arguments as the other catalog fetches.
                listTour = Facade_SW_Client.GetSynchronizeVisitaGuiadas(fechaactual , SincCompleta);
                final List<Tour> ls = listTour;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Visita Guiada...");
                        int i = 0;
                        for(Tour tour : ls)
                        {
                            // As with every fetch step, the counter shows only its final value,
                            // (size - 1) / size, or keeps "0 / 0" for an empty list.
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de visita guiada.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null ;
            }

            return listTour;
        }

        @Override
        protected void onPostExecute(List<Tour> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The save task receives the list through ls and runs only when the fetch left
                    // isCorrect set.
                    SaveVisitaGuiadaAsync saveVisitaGuiadaAsync =new SaveVisitaGuiadaAsync();
                    saveVisitaGuiadaAsync.ls = result;
                    saveVisitaGuiadaAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de visita guiada.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Stores the materials fetched by MaterialAsync with Facade_Material.InsertAll, then starts
     * the guided-visit stage at 70%. ls must be set before execute().
     */
    private class  SaveMaterialAsync extends AsyncTask<String,String,List<Materials>>{
        List<Materials> ls;

        @Override
        protected List<Materials> doInBackground(String... str) {
            try {

               // A false return from InsertAll is raised as an exception so the failure is logged
               // and ends the chain.
               if (!Facade_Material.InsertAll(objSyncActivity , ls))

                   throw new Exception("No se guardaron todos los materiales.");


            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de materiales.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;

            }

            return ls;
        }
        @Override
        protected void onPostExecute(List<Materials> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Moves the bar to 70, resets the counter and starts VisitaGuiadaAsync.
                    mProgress.setProgress(70);
                    tvStatus.setText("Obteniendo Visita Guiada...");
                    txtRecords.setText("0 / 0");
                    new VisitaGuiadaAsync().execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de materiales.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Fetches the materials catalog and hands it to SaveMaterialAsync.
     */
    private class MaterialAsync extends AsyncTask<String,String,List<Materials>> {

        @Override
        protected List<Materials> doInBackground(String... str) {
            List<Materials> ListMaterials = null;
            try {

               // Worker-thread fetch with the target date and SincCompleta; a thrown exception
               // ends the chain through the catch below.
               ListMaterials = Facade_SW_Client.GetSynchronizeMateriales(fechaactual , SincCompleta);
                final List<Materials> ls = ListMaterials;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Materiales...");
                        int i = 0;
                        for(Materials materials : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de materiales.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null ;
            }

            return ListMaterials;
        }

        @Override
        protected void onPostExecute(List<Materials> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The fetched list goes to the save task through ls before execute().
                    SaveMaterialAsync saveMaterialAsync =new SaveMaterialAsync();
                    saveMaterialAsync.ls = result;
                    saveMaterialAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de materiales.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Stores the formats fetched by FormatoAsync with Facade_Formato.InsertAll, then starts the
     * materials stage at 60%. ls must be set before execute().
     */
    private class  SaveFormatoAsync extends AsyncTask<String,String,List<Formats>>{
        List<Formats> ls;

        @Override
        protected List<Formats> doInBackground(String... str) {
            try {


                // A false return is converted to an exception so it follows the same error
                // handling as a thrown one.
                if (!Facade_Formato.InsertAll(objSyncActivity , ls))


                    throw new Exception("No se guardaron todos los formatos.");

            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de formatos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;

            }

            return ls;
        }
        @Override
        protected void onPostExecute(List<Formats> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else {
                    // Moves the bar to 60 and starts MaterialAsync; the label stays "Actualizando
                    // Catálogos" from the first catalog step.
                    mProgress.setProgress(60);
                tvStatus.setText("Obteniendo Materiales...");
                txtRecords.setText("0 / 0");
                new MaterialAsync().execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de formatos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Fetches the formats catalog and hands it to SaveFormatoAsync.
     */
    private class FormatoAsync extends AsyncTask<String,String,List<Formats>> {

        @Override
        protected List<Formats> doInBackground(String... str) {
            List<Formats> ListFormats = null;
            try {

               // Sends the target date and SincCompleta, like the other catalog fetches.
               ListFormats = Facade_SW_Client.GetSynchronizeFormatos(fechaactual , SincCompleta);
                final List<Formats> ls = ListFormats;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Formatos...");
                        int i = 0;
                        for(Formats formats : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de formatos.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null;
            }

            return ListFormats;
        }

        @Override
        protected void onPostExecute(List<Formats> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The save task gets the list through ls and runs only while isCorrect is
                    // still set.
                    SaveFormatoAsync saveFormatoAsync =new SaveFormatoAsync();
                    saveFormatoAsync.ls = result;
                    saveFormatoAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de formatos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

            }
        }
    }

    /**
     * Stores the chains fetched by CadenaAsync with Facade_Cadena.InsertAll, then starts the
     * formats stage at 50%. ls must be set before execute().
     */
    private class  SaveCadenaAsync extends AsyncTask<String,String,List<Chain>>{
        List<Chain> ls;

        @Override
        protected List<Chain>doInBackground(String... str) {
            try {

               // A false result is raised as an exception so the failure is logged and the chain
               // stops.
               if (!Facade_Cadena.InsertAll(objSyncActivity , ls))

                   throw new Exception("No se guardaron todas las cadenas.");

            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de cadenas.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;

            }

            return ls;
        }
        @Override
        protected void onPostExecute(List<Chain> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Moves the bar to 50 and starts FormatoAsync.
                    mProgress.setProgress(50);
                tvStatus.setText("Obteniendo Formatos...");
                txtRecords.setText("0 / 0");
                new FormatoAsync().execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de cadenas.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Fetches the chains catalog and hands it to SaveCadenaAsync.
     */
    private class CadenaAsync extends AsyncTask<String,String,List<Chain>> {

        @Override
        protected List<Chain> doInBackground(String... str) {
            List<Chain> listChain = null;
            try {

               // Worker-thread fetch with the target date and SincCompleta.
               listChain = Facade_SW_Client.GetSynchronizeCadenas(fechaactual , SincCompleta);
                final List<Chain> ls = listChain;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Cadenas...");
                        int i = 0;
                        for(Chain chain : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de cadenas.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null;
            }

            return listChain;
        }

        @Override
        protected void onPostExecute(List<Chain> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The fetched list reaches the save task through ls before execute().
                    SaveCadenaAsync saveCadenaAsync =new SaveCadenaAsync();
                    saveCadenaAsync.ls = result;
                    saveCadenaAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de cadenas.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Stores the space types fetched by TipoEspacioAsync with Facade_Tipo_Espacio.InsertAll, then
     * starts the chains stage at 40%. ls must be set before execute().
     */
    private class  SaveTipoEspacioAsync extends AsyncTask<String,String,List<SpaceType>>{
        List<SpaceType> ls;

        @Override
        protected List<SpaceType> doInBackground(String... str) {
            try {

               // A false return from InsertAll is raised as an exception so it ends the chain like
               // a thrown error.
               if (!Facade_Tipo_Espacio.InsertAll(objSyncActivity , ls))

                   throw new Exception("No se guardaron todos los tipos de espacio.");

            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de tipo de espacios.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;
            }
            return ls;
        }

        @Override
        protected void onPostExecute(List<SpaceType> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Moves the bar to 40 and starts CadenaAsync.
                    mProgress.setProgress(40);
                    tvStatus.setText("Obteniendo Cadenas...");
                    txtRecords.setText("0 / 0");
                    new CadenaAsync().execute();
                }

            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de tipo de espacios.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Fetches the space-type catalog and hands it to SaveTipoEspacioAsync.
     */
    private class TipoEspacioAsync extends AsyncTask<String,String,List<SpaceType>> {

        @Override
        protected List<SpaceType> doInBackground(String... str) {
            List<SpaceType> SpaceTypeList = null;
            try {

               // Sends the target date and SincCompleta; failures are handled in the catch below
               // on this worker thread.
               SpaceTypeList = Facade_SW_Client.GetSynchronizeSpaceTypes(fechaactual , SincCompleta);
                final List<SpaceType> ls = SpaceTypeList;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Tipo Espacios...");
                        int i = 0;
                        for(SpaceType spacetype : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de tipo de espacios.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null;
            }

            return SpaceTypeList;
        }

        @Override
        protected void onPostExecute(List<SpaceType> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The save task receives the list through ls before execute().
                    SaveTipoEspacioAsync saveTipoEspacioAsync = new SaveTipoEspacioAsync();
                    saveTipoEspacioAsync.ls = result;
                    saveTipoEspacioAsync.execute();
                }

            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de tipo de espacios.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Stores the stores fetched by TiendasAsync with Facade_Tienda.InsertAll, then starts the
     * space-type stage at 30%. ls must be set before execute().
     */
    private class  SaveTiendasAsync extends AsyncTask<String,String,List<Stores>>{
        List<Stores> ls;

        @Override
        protected List<Stores> doInBackground(String... str) {
            try {

               // A false result is raised as an exception so it follows the shared error path.
               if (!Facade_Tienda.InsertAll(objSyncActivity , ls))
                   throw new Exception("No se guardaron todas las tiendas.");

            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de tiendas.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;

            }

            return ls;
        }
        @Override
        protected void onPostExecute(List<Stores> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Moves the bar to 30 and starts TipoEspacioAsync.
                    mProgress.setProgress(30);
                tvStatus.setText("Obteniendo Tipo Espacios...");
                txtRecords.setText("0 / 0");
                new TipoEspacioAsync().execute();
                }

            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de tiendas.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Fetches the stores for the logged person and hands them to SaveTiendasAsync.
     */
    private class TiendasAsync extends AsyncTask<String,String,List<Stores>>{

        @Override
        protected List<Stores> doInBackground(String... str) {
            List<Stores> SynchStoresList = null;
            try {

                 // Unlike the other catalog fetches, this one takes the logged person's id instead
                 // of SincCompleta, along with the target date.
                 SynchStoresList = Facade_SW_Client.GetSynchronizeTiendas(fechaactual , Configuration.get_loggedPerson().get_personaId());
                final List<Stores> ls = SynchStoresList;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Tiendas...");
                        int i = 0;
                        for(Stores stores : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener la información de tiendas.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null;
            }

            return SynchStoresList;
        }

        @Override
        protected void onPostExecute(List<Stores> result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The fetched list goes to the save task through ls before execute().
                    SaveTiendasAsync saveTiendasAsync = new SaveTiendasAsync();
                    saveTiendasAsync.ls = result;
                    saveTiendasAsync.execute();
                }

            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar la información de tiendas.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * Stores the prices fetched by PrecioAsync with Facade_Catalogo_Precios.InsertAll, then starts
     * the stores stage. ls must be set before execute().
     */
    private class  SavePreciosAsync extends AsyncTask<String,String,List<CatalogPrices>>{
        List<CatalogPrices> ls;

        @Override
        protected List<CatalogPrices> doInBackground(String... str) {
            try {

                // A false return from InsertAll is raised as an exception so the failure is logged
                // and the chain stops.
                if (!Facade_Catalogo_Precios.InsertAll(objSyncActivity , ls))

                    throw new Exception("No se guardaron todos los precios.");

            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar los precios de productos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;
            }

            return ls;
        }
        @Override
        protected void onPostExecute(List<CatalogPrices> result) {
            try {

                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Moves the bar from 20 to 25, the smallest step in the chain, and starts
                    // TiendasAsync.
                    mProgress.setProgress(25);
                tvStatus.setText("Obteniendo Tiendas...");
                txtRecords.setText("0 / 0");
                new TiendasAsync().execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar los precios de productos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }
    /**
     * Fetches the price catalog and hands it to SavePreciosAsync.
     */
    private class PrecioAsync extends AsyncTask<String,String,List<CatalogPrices>> {

        @Override
        protected List<CatalogPrices> doInBackground(String... str) {
            List<CatalogPrices> SynchPricesList = null;
            try {
                // Sets the status text before the fetch, since this step's fetch is started
                // directly by the previous save's onPostExecute.
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Obteniendo catálogo de precios...");
                    }
                });
                // Sends the target date and SincCompleta.
                SynchPricesList = Facade_SW_Client.GetSynchronizeCatalogPrice(fechaactual , SincCompleta);

                final List<CatalogPrices> ls = SynchPricesList;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando catálogo de precios...");
                        int i = 0;
                        for(CatalogPrices prices : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al obtener precios de productos.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null;
            }

            return SynchPricesList;
        }

        @Override
        protected void onPostExecute(List<CatalogPrices> result) {
            try {

                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The fetched list reaches the save task through ls before execute().
                    SavePreciosAsync savePreciosAsync = new SavePreciosAsync();
                    savePreciosAsync.ls = result;
                    savePreciosAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problema al guardar los precios de productos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                }
            }
        }

    /**
     * Stores the products fetched by ProductosAsync with Facade_Productos.InsertAll, then starts
     * the price stage at 20%. ls must be set before execute().
     */
    private class  SaveProductosAsync extends AsyncTask<String,String,List<Products>>{
        List<Products> ls;

        @Override
        protected List<Products> doInBackground(String... str) {
            try {

               // A false result is raised as an exception so it takes the same path as a thrown
               // one.
               if (!Facade_Productos.InsertAll(objSyncActivity , ls))

                   throw new Exception("No se guardaron todos los productos.");

            }catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problemas al guardar la información de los productos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                return null;

            }

            return ls;
        }
        @Override
        protected void onPostExecute(List<Products> result) {
            try {

                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // Moves the bar to 20 and starts PrecioAsync.
                    mProgress.setProgress(20);
                tvStatus.setText("Obteniendo Precios...");
                txtRecords.setText("0 / 0");
                new PrecioAsync().execute();}
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problemas al guardar la información de los productos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * First catalog fetch: gets the products and hands them to SaveProductosAsync.
     */
    private class ProductosAsync extends AsyncTask<String,String,List<Products>> {

        @Override
        protected List<Products> doInBackground(String... str) {
            List<Products> SynchProductsList = null;
            try {
                // Posts the status text before the fetch so the label is current while the call is
                // in progress.
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Obteniendo Productos...");
                    }
                });
               // Sends the target date and SincCompleta, like the other catalog fetches.
               SynchProductsList = Facade_SW_Client.GetList_Productos(fechaactual , SincCompleta);
                final List<Products> ls = SynchProductsList;

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando Productos...");
                        int i = 0;
                        for(Products products : ls)
                        {
                            txtRecords.setText(i + " / " + ls.size());
                            i++;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problemas al obtener la información de los productos.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                isCorrect = false;
                return null;
            }
            return SynchProductsList;
        }
        @Override
        protected void onPostExecute(List<Products> result) {
            try {

                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The fetched list reaches the save task through ls before execute().
                    SaveProductosAsync saveProductosAsync = new SaveProductosAsync();
                    saveProductosAsync.ls = result;
                    saveProductosAsync.execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problemas al guardar la información de los productos.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }


    /**
     * Uploads the locally captured route data to the server and clears it from the device, then
     * starts the catalog updates. rutaPromotor must be set before execute().
     */
    private class  SetDataRouteAsync extends AsyncTask<String,String,RutaPromotor> {
        RutaPromotor rutaPromotor;

        @Override
        protected RutaPromotor doInBackground(String... str) {
            try {

                // A route with id 0 is not sent, so the chain goes straight on to the catalogs;
                // otherwise it uploads first.
                if (rutaPromotor.rutaPromotorId != 0) {
                    // A false upload result is raised as an exception before any cleanup, so the
                    // local data stay on the device when the transfer fails.
                    if (!new Repository_SW_Client().SetPromoterRouteSynchronized(this.rutaPromotor)){
                        throw new Exception("Error al transferir la información.");
                    }

                    // Local route data are cleared only after a successful upload.
                    Facade_RutaPromotor.LimpiarRutaPromotor(obj);
                }

                // Reached both after an upload and when nothing was sent, so the labels read the
                // same either way.
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtProcess.setText("Transfiriendo Datos de la Ruta");
                        tvStatus.setText("Guardando datos capturados...");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problemas al enviar los datos capturados.",Toast.LENGTH_LONG).show();
                    }
                });
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);

                isCorrect = false;
                return null;
            }

            return this.rutaPromotor;
        }

        @Override
        protected void onPostExecute(RutaPromotor result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // First progress mark. The save steps then reach 20 for products, 25 prices,
                    // 30 stores, 40 space types, 50 chains, 60 formats, 70 materials, 80 guided
                    // visits, 90 categories and 100 for the route.
                    mProgress.setProgress(10);
                txtProcess.setText("Actualizando Catálogos");
                tvStatus.setText("Obteniendo Productos...");
                txtRecords.setText("0 / 0");
                new ProductosAsync().execute();
                }
            }
            catch (Exception e){
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problemas al enviar los datos capturados.",Toast.LENGTH_LONG).show();
                    }
                });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

    /**
     * First task of the chain: reads the captured route from local storage and hands it to
     * SetDataRouteAsync.
     */
    private class  GetLocalDataRouteAsync extends AsyncTask<String,String,RutaPromotor> {
        @Override
        protected RutaPromotor doInBackground(String... str) {
            RutaPromotor rutaObt = null;
            try {

               // Posted to the UI thread because doInBackground runs on a worker thread, where
               // views must not be touched.
               obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtProcess.setText("Transfiriendo Datos de la Ruta");
                        tvStatus.setText("Recolectando Información");
                    }
                });
                // Reads the captured route from local storage through Facade_RutaPromotor.
                rutaObt = Facade_RutaPromotor.GetRoutePromoterSync(objSyncActivity);
               // A missing local route becomes a new RutaPromotor, so on success the next task
               // always receives an object and relies on its id to decide whether to upload.
               if (rutaObt == null)
                   rutaObt = new RutaPromotor();

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText("Guardando datos capturados...");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String error = e.getMessage();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(obj, "Problemas al obtener los datos capturados.",Toast.LENGTH_LONG).show();
                    }
                });
                // A failed read is logged as an Error event, and onPostExecute then recreates the
                // activity instead of uploading.
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
                isCorrect = false;
                return null;
            }
            return rutaObt;
        }

        @Override
        protected void onPostExecute(RutaPromotor result) {
            try {
                if(!isCorrect){
                    obj.recreate();
                }
                else{
                    // The route reaches the upload task through its field before execute().
                    SetDataRouteAsync setDataRouteAsync = new  SetDataRouteAsync();
                    setDataRouteAsync.rutaPromotor = result;
                    setDataRouteAsync.execute();
                }
            } catch (Exception e) {
                    e.printStackTrace();
                    final String error = e.getMessage();
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(obj, "Problemas al obtener los datos capturados.",Toast.LENGTH_LONG).show();
                        }
                    });
                isCorrect = false;
                obj.GuardarStatusSincronizacion(SynchronizedEvent.EstadosSincronizacion.Error, "error al sincronizar: " + error);
            }
        }
    }

}
