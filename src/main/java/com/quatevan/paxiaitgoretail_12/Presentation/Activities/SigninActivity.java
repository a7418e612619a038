/*
 * Signs a user in through Facade_Authentication and routes them by the result. onCreate finds the
 * views and calls LoadControls, which applies the last saved configuration's service URL and logo,
 * or sends the user to LoginActivity when none exists. The sign-in button then launches the Signin
 * task. That task checks that both fields are filled and calls ValidateAccess. Depending on the
 * answer it shows a denial dialog, opens synchronization, or opens the store menu.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_Authentication;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_Configuration;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Facade_SW_ConfigurationService;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;

import java.io.ByteArrayInputStream;

public class SigninActivity extends Activity {
    SigninActivity obj;
    EditText etUsuario;
    EditText etContraseña;
    Button btSignin;
    ProgressDialog progress;
    String usuario, contraseña, url;
    ImageView ivlogo;

    /**
     * Empty, so back does nothing on the sign-in screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signin);

        try {
            obj = SigninActivity.this;
            etUsuario = (EditText) findViewById(R.id.etUsuarioSignin);
            etContraseña = (EditText) findViewById(R.id.etContraseñaSignin);
            btSignin = (Button) findViewById(R.id.btSignin);
            ivlogo = (ImageView) findViewById(R.id.logo);

            this.LoadControls();
            btSignin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Signin().execute();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadControls() {
        try{
            com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Configuration configuration = Facade_Configuration.GetLastConfiguration(SigninActivity.this);
            if(configuration != null){
                // The service URL is set before the logo is decoded, so a failure while decoding
                // the logo still leaves the URL in place.
                Facade_SW_ConfigurationService.set_url_SwClient(configuration.get_servicio());
                ivlogo.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(configuration.get_logo())));
            } else{
                // With no saved configuration, the user is sent to LoginActivity and this screen
                // finishes.
                Intent mainIntent = new Intent().setClass(SigninActivity.this, LoginActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    //--------CLASES ASINCRONAS---------------//
    class Signin extends AsyncTask<String, String, Boolean> {
        /**
         * Runs off the UI thread, so each dialog is posted through runOnUiThread. It returns true
         * whenever no exception occurs, even when a field was empty or access was denied, and null
         * when one is thrown.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // After trim(), matches("") is true only for an empty string, so a value of only
                // spaces counts as missing. For example, "  " trims to "" and shows the user-name
                // alert.
                if (etUsuario.getText().toString().trim().matches("")) {
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeAlert(obj, "Debe ingresar su usuario.", null, false).show();
                        }
                    });
                } else if (etContraseña.getText().toString().trim().matches("")) {
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeAlert(obj, "Debe ingresar su contraseña.", null, false).show();
                        }
                    });
                } else {
                    VerifyConfiguration();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return true;
        }

        private void VerifyConfiguration() throws Exception {
            // The user name is lowercased and trimmed, but the password is only trimmed. So "ADMIN
            // " and "admin" reach ValidateAccess as the same user, while password case stays
            // significant.
            switch (Facade_Authentication.ValidateAccess(obj, etUsuario.getText().toString().toLowerCase().trim(), etContraseña.getText().toString().trim())) {
                case Deny:
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeDialog(obj, "Acceso denegado.", "Los datos proporcionados son incorrectos.", null, false).show();
                        }
                    });
                    break;
                // Logged sends the user to SynchronizationActivity, and Synchronized, handled
                // next, goes straight to MenuStoreActivity. In both cases a progress dialog is
                // shown and this activity finishes, so back cannot return to sign-in.
                case Logged:
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(SigninActivity.this, "Validando", false).show();
                        }
                    });
                    Intent iLogged = new Intent().setClass(SigninActivity.this, SynchronizationActivity.class);
                    startActivity(iLogged);
                    obj.finish();
                    break;
                case Synchronized:
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(SigninActivity.this, "Validando", false).show();
                        }
                    });
                    Intent iLogged2 = new Intent().setClass(SigninActivity.this, MenuStoreActivity.class);
                    startActivity(iLogged2);
                    obj.finish();
                    break;
                // Any other result from ValidateAccess leaves the user on this screen with no
                // message.
                default:
                    break;
            }

        }
    }
}
