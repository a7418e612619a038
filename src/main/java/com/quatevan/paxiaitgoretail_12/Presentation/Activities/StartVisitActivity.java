/*
 * Shows the selected store's name, chain, format, logo and contact details and lets the user start
 * or cancel that store's visit. Starting checks the current visit's status and any other open
 * visit in a background task, then, after confirmation, requires the GPS provider, shows a
 * progress dialog and connects a Google API client. The connection callbacks write the start time,
 * the position when one is available, status 2 and the real sequence into the shared current
 * visit, save it, dismiss the progress dialog and open the tour steps screen. Cancel returns to
 * the store menu without changing the visit.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Cadena;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Formato;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tienda;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Chain;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Formats;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.List;

public class StartVisitActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Reference to this activity, used as the context and callback target by the listeners, the
     * inner tasks and the API client builder.
     */
    private StartVisitActivity obj;
    /**
     * Assigned only in geoVisit; the connection callbacks dismiss it, so they rely on geoVisit
     * having run first.
     */
    private ProgressDialog progress;

    private Button btnStartVisit;
    private Button btnCancelVisit;
    private ImageView imgFormatLogo;
    private TextView txtStartVisitTitle;
    private TextView txtCadena;
    private TextView txtFormato;
    private TextView txtContacto;
    private TextView txtTelefono;
    private TextView txtDireccion;

    /**
     * Filled from the last known fix in onConnected and copied into the current visit before it is
     * saved.
     */
    protected Double latitude;
    protected Double longitude;
    protected Location mLastLocation;
    protected GoogleApiClient mGoogleApiClient;
    protected LocationManager LocationM;
    // contador de acceso a google api
    protected int numberIntent;


    /**
     * The back key is ignored, so this screen is left only through the start or cancel flow.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Carga el splash si la actividad se está restaurando
        if (savedInstanceState != null) {
            // When the system recreates the activity from saved state, the app restarts at the
            // splash screen and the process is ended, so a restored instance never builds this
            // screen.
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_visit);
        // Stored before setup so the click listeners and tasks created next can reach the
        // activity.
        obj = this;

        // Views must be looked up before listeners are attached and values are filled in, because
        // both of the next calls use the view fields.
        setControls();
        setEvents();
        initializeControls();
    }

    private void setEvents() {
        btnCancelVisit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CancelStartVisit cancel = new CancelStartVisit();
                cancel.execute();
            }
        });
        btnStartVisit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StartVisit start = new StartVisit();
                start.execute();
            }
        });
    }


    @Override
    public void onConnected(Bundle connectionHint) {
        try {
            // Counts every connection callback for this start attempt, including reconnects;
            // geoVisit resets it to zero after the first connect is requested.
            numberIntent++;
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                latitude = mLastLocation.getLatitude();
                longitude = mLastLocation.getLongitude();

                // Status 2 is the value StartVisit later treats as an already started visit, so
                // coming back to this screen and pressing start goes straight to the steps.
                Configuration.get_currentVisit().set_inicioVisita(new Date());
                Configuration.get_currentVisit().set_latitud(latitude);
                Configuration.get_currentVisit().set_longitud(longitude);
                Configuration.get_currentVisit().set_estadoVisitaId(2);
                // The real sequence is read from the visit detail facade before the whole current
                // visit is written back by Update.
                Configuration.get_currentVisit().set_secuenciaReal(Facade_DetalleVisita.GetSecuenciaReal(obj));
                Facade_DetalleVisita.Update(obj, Configuration.get_currentVisit());

                progress.dismiss();

                // The steps screen is opened only after the visit is saved, and this activity is
                // finished so it is not left underneath.
                Intent mainIntent = new Intent().setClass(this, StepsTourActivity.class);
                startActivity(mainIntent);
                obj.finish();
            } else {
                // Without a fix, the client is rebuilt and reconnected until the fourth callback;
                // for example, callbacks 1 to 3 with no location each retry, and on callback 4
                // numberIntent is 4, so the visit is saved with the time, status and sequence but
                // no latitude or longitude.
                if (numberIntent > 3) {
                    Configuration.get_currentVisit().set_inicioVisita(new Date());
                    Configuration.get_currentVisit().set_estadoVisitaId(2);
                    Configuration.get_currentVisit().set_secuenciaReal(Facade_DetalleVisita.GetSecuenciaReal(obj));
                    Facade_DetalleVisita.Update(obj, Configuration.get_currentVisit());

                    progress.dismiss();

                    Intent mainIntent = new Intent().setClass(this, StepsTourActivity.class);
                    startActivity(mainIntent);
                    obj.finish();
                } else {
                    // Each retry disconnects the client, builds a new one that replaces the
                    // field, and connects it.
                    mGoogleApiClient.disconnect();
                    buildGoogleApiClient();
                    mGoogleApiClient.connect();
                }
            }
        } catch (Exception ex) {
            // Any failure in the lookup or the save closes the progress dialog and leaves the user
            // on this screen with a toast, with the visit not started.
            progress.dismiss();
            ex.printStackTrace();
            Toast.makeText(this, "Problema al obtener la posici\u00f3n actual.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects the same client; the resulting onConnected keeps adding to numberIntent.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            // A failed connection still starts the visit, only without a position, following the
            // same steps as the no-fix fallback in onConnected.
            Configuration.get_currentVisit().set_inicioVisita(new Date());
            Configuration.get_currentVisit().set_estadoVisitaId(2);
            Configuration.get_currentVisit().set_secuenciaReal(Facade_DetalleVisita.GetSecuenciaReal(obj));
            Facade_DetalleVisita.Update(obj, Configuration.get_currentVisit());

            progress.dismiss();

            Intent mainIntent = new Intent().setClass(this, StepsTourActivity.class);
            startActivity(mainIntent);
            obj.finish();
        } catch (Exception ex) {
            progress.dismiss();
            ex.printStackTrace();
            Toast.makeText(this, "Problema al iniciar la visita.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registers this activity for both the connection and the failure callbacks with only the
     * location API; each call replaces the client held in the field.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(obj)
                .addConnectionCallbacks(obj)
                .addOnConnectionFailedListener(obj)
                .addApi(LocationServices.API)
                .build();
    }

    private void geoVisit() {
        LocationM = (LocationManager) obj.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            // If the provider check throws, gps_enabled stays false and the settings prompt is
            // shown instead.
            gps_enabled = LocationM.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The prompt cannot be cancelled and its button only opens location settings; no visit is
        // started from this branch, so the user must press start again after enabling location.
        if (!gps_enabled) {
            obj.runOnUiThread(new Runnable() {
                public void run() {
                    MessageCreator.MakeDialog(obj,
                            "Aviso", "Habilite la ubicaci\u00f3n del dispositivo para continuar.", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                                }
                            }, false).show();
                }
            });
        } else {
            try {
                // The progress dialog is not cancelable and stays up until one of the connection
                // callbacks dismisses it.
                progress = MessageCreator.MakeProgress(obj, "Obteniendo Ubicaci\u00f3n", false);
                progress.show();
                buildGoogleApiClient();
                mGoogleApiClient.connect();
                // Reset after connect is requested; the counting itself happens in onConnected.
                numberIntent = 0;
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageCreator.MakeToast(obj, "No fue posible obtener la ubicaci\u00f3n. Intente iniciar la visita nuevamente.").show();
            }
        }

    }

    private void setControls() {
        btnStartVisit = (Button) findViewById(R.id.btnIniciarVisita);
        btnCancelVisit = (Button) findViewById(R.id.btnCancelVisit);
        imgFormatLogo = (ImageView) findViewById(R.id.imgFormatLogo);
        txtStartVisitTitle = (TextView) findViewById(R.id.txtStartVisitTitle);
        txtCadena = (TextView) findViewById(R.id.txtCadena);
        txtFormato = (TextView) findViewById(R.id.txtFormato);
        txtContacto = (TextView) findViewById(R.id.txtContacto);
        txtTelefono = (TextView) findViewById(R.id.txtTelefono);
        txtDireccion = (TextView) findViewById(R.id.txtDireccion);
    }

    private void initializeControls() {
        // Any exception here is swallowed, so the views from the failing step onward keep their
        // layout defaults.
        try {
            // The store comes from shared configuration, the format is looked up by the store's
            // format id, and the chain by the format's chain id.
            Stores store = Configuration.get_currentStore();
            Formats format = Facade_Formato.GetById(this, store.get_formatoId());
            Chain chain = Facade_Cadena.GetById(this, format.get_CadenaId());

            // set controls value
            imgFormatLogo.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(format.get_Imagen())));
            txtStartVisitTitle.setText(store.get_descripcion());
            txtCadena.setText(chain.get_Descripcion());
            txtFormato.setText(format.get_Descripcion());
            txtContacto.setText(store.get_contacto());
            txtTelefono.setText(store.get_telefono());
            // The address line joins street, colonia, municipio and estado with single spaces.
            txtDireccion.setText(store.get_direccion() + " " + store.get_colonia() + " " + store.get_municipio() + " " + store.get_estado());
        } catch (Exception ignore) {
        }
    }


    /**
     * The checks run off the UI thread, but every dialog is posted through runOnUiThread.
     */
    class StartVisit extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... result) {
            try {
                VisitDetail visit = Configuration.get_currentVisit();
                // Status 10 shows the read-only notice and status 2 the already-started notice; in
                // both cases acknowledging the alert goes to the steps screen without touching the
                // visit.
                if (visit.get_estadoVisitaId() == 10) {
                    obj.runOnUiThread(new Runnable() {
                        public void run() {
                            MessageCreator.MakeAlert(obj, "La visita seleccionada ya ha sido terminada por lo que accesar\u00e1 a ella en modo de solo lectura.", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Navigate();
                                }
                            }, false).show();
                        }
                    });
                } else if (visit.get_estadoVisitaId() == 2) {
                    obj.runOnUiThread(new Runnable() {
                        public void run() {
                            MessageCreator.MakeAlert(obj, "La visita ya ha sido iniciada anteriormente, por favor concluya la captura.", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Navigate();
                                }
                            }, false).show();
                        }
                    });

                } else {
                    // For any other status, an open visit at another store blocks the start, and
                    // the first store in that list is named in the alert.
                    final List<Stores> list = Facade_Tienda.GetOpenVisit(obj);
                    if (list.size() > 0) {
                        obj.runOnUiThread(new Runnable() {
                            public void run() {
                                MessageCreator.MakeAlert(obj, "Debe finalizar la visita en " + list.get(0).get_descripcion(), null, false).show();
                            }
                        });
                    } else {
                        // Only the confirm dialog's positive button reaches geoVisit; the negative
                        // listener is null, so declining just closes the dialog.
                        obj.runOnUiThread(new Runnable() {
                            public void run() {
                                MessageCreator.MakeConfirm(
                                        obj,
                                        "\u00bfConfirma que desea iniciar la visita? " +
                                                "\n\nSe registrar\u00e1 la hora y posici\u00f3n actual como inicio de la visita.",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                geoVisit();
                                            }
                                        }, null, false).show();
                            }
                        });
                    }
                }
                // True once a dialog has been posted, null after an exception; no onPostExecute
                // here reads the result.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Runs from an alert button; shows a progress dialog, opens the steps screen and finishes
         * this activity.
         */
        private void Navigate() {
            obj.runOnUiThread(new Runnable() {
                public void run() {
                    MessageCreator.MakeProgress(StartVisitActivity.this, "Espere por favor...", false).show();
                }
            });
            Intent mainIntent = new Intent().setClass(StartVisitActivity.this, StepsTourActivity.class);
            startActivity(mainIntent);
            obj.finish();

        }
    }

    /**
     * Shows a progress dialog, opens the store menu and finishes this activity; the current visit
     * is left unchanged.
     */
    class CancelStartVisit extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... result) {
            try {
                obj.runOnUiThread(new Runnable() {
                    public void run() {
                        MessageCreator.MakeProgress(StartVisitActivity.this, "Espere por favor...", false).show();
                    }
                });

                Intent mainIntent = new Intent().setClass(StartVisitActivity.this, MenuStoreActivity.class);
                startActivity(mainIntent);
                obj.finish();

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
