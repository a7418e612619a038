/*
 * Collects a configuration key, a user name and a password, and validates them in a background
 * task before opening PreviewConfigurationActivity. The sign-in button shows a non-cancellable
 * progress dialog and starts LoginAsync. LoginAsync checks network connectivity, then that each
 * field is non-empty, and then calls Facade_Authentication.VerifyConfiguration. Every outcome is
 * shown through runOnUiThread: each failing branch dismisses the dialog and shows an alert, while
 * a Logged result starts the next screen and finishes this one. The exit button finishes the
 * activity and ends the process.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_Authentication;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;

public class LoginActivity extends Activity{

    Button btSincronizar, btSalir;
    EditText etUsuario,  etContraseña, etClave;
    String usuario, contraseña, clave, url;
    ProgressDialog progress;
    /**
     * Set in onCreate and used by the listeners and LoginAsync as the context and the activity for
     * dialogs, intents and finish.
     */
    LoginActivity obj = null;
    /**
     * Assigned in LoginAsync.doInBackground each time a login attempt runs.
     */
    protected ConnectivityManager ConnectivityM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        obj = this;
        setContentView(R.layout.activity_login);

        etClave = (EditText) findViewById(R.id.etKey);
        etUsuario = (EditText) findViewById(R.id.etUsuario);
        etContraseña=(EditText) findViewById(R.id.etContraseña);
        btSincronizar = (Button) findViewById(R.id.btLogin);
        btSalir = (Button) findViewById(R.id.btExit);

        btSincronizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog cannot be cancelled by the user, so it stays until a LoginAsync
                // branch dismisses it or the activity finishes.
                progress = new ProgressDialog(obj);
                progress.setMessage("Validando");
                progress.setIndeterminate(true);
                progress.setCancelable(false);
                progress.show();
                new LoginAsync().execute();
            }
        });

        btSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                System.exit(0);
            }
        });
    }

    /**
     * Takes no parameters; doInBackground returns true when any check outcome was shown and null
     * when an exception was caught.
     */
    class LoginAsync extends AsyncTask<String, String, Boolean>{
        @Override
        protected Boolean doInBackground(String... params) {
            try{
                ConnectivityM=(ConnectivityManager)obj.getSystemService(Activity.CONNECTIVITY_SERVICE);

                boolean network_enabled = false;
                // getActiveNetworkInfo returns null when no network is active, which leaves
                // network_enabled false.
                NetworkInfo net=ConnectivityM.getActiveNetworkInfo();
                if(net != null)
                    network_enabled = net.isConnected();

                // Checks run in a fixed order, connectivity, key, user and then password, and only
                // the first failing one shows its alert; authentication is attempted only when all
                // pass.
                if (!network_enabled) {
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progress.dismiss();
                                    MessageCreator.MakeAlert(obj,
                                            "Imposible ingresar sin conexión a internet.\n\n" +
                                                    "Verifique su conexión e intente nuevamente.", null, false).show();
                                }
                            });
                }else if (etClave.getText().toString().trim().matches("")) {
                            // matches("") is true only for an empty string, and the text is
                            // trimmed first, so a field holding only spaces counts as empty.
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progress.dismiss();
                                    MessageCreator.MakeAlert(obj,
                                            "Debe ingresar una clave de configuración.", null, false).show();
                                }
                            });
                } else if (etUsuario.getText().toString().trim().matches("")) {
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progress.dismiss();
                                    MessageCreator.MakeAlert(obj,
                                            "Debe ingresar su usuario.", null, false).show();
                                }
                            });
                } else if (etContraseña.getText().toString().trim().matches("")) {
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progress.dismiss();
                                    MessageCreator.MakeAlert(obj,
                                            "Debe ingresar su contraseña.", null, false).show();
                                }
                            });
                } else if (Facade_Authentication.VerifyConfiguration(
                        LoginActivity.this.obj, etUsuario.getText().toString().toLowerCase().trim(),
                        etContraseña.getText().toString().trim(), etClave.getText().toString().trim()) ==
                        UserInfo.AuthorizationLevel.Logged) {
                            // The user name is lowercased and trimmed while the password and key
                            // are only trimmed; any authorization level other than Logged falls
                            // through to the denial dialog.
                            obj.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    // The progress dialog is not dismissed on this path; it goes
                                    // away with the finished activity.
                                    Intent mainIntent = new Intent().setClass(LoginActivity.this, PreviewConfigurationActivity.class);
                                    startActivity(mainIntent);

                                    obj.finish();
                                }
                            });
                } else {
                            // Reached when VerifyConfiguration returns any level other than
                            // Logged, for example a wrong password.
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progress.dismiss();
                                    MessageCreator.MakeDialog(obj,
                                            "Acceso denegado.",
                                            "Los datos proporcionados son incorrectos.", null, false).show();
                                }
                            });
                }
                // Returned for every handled outcome, including validation failures and denied
                // access.
                return true;
            }catch (final Exception ex){
                // Reached when the connectivity lookup, reading the fields or the authentication
                // call throws; the exception message is appended to the alert.
                progress.dismiss();
                ex.printStackTrace();
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeAlert(obj, "No fue posible validar el acceso: " + ex.getMessage(), null, false).show();
                    }
                });
            }
            // Only reached after the catch block, so a null result marks a failed attempt.
            return null;
        }
    }
}
