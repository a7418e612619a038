/*
 * Shows a portrait splash screen for 1.5 seconds, creating the database first. It then opens
 * LoginActivity when no configuration has been saved, or SigninActivity when one exists. The
 * choice is made in a TimerTask that runs on the Timer's own thread after SPLASH_SCREEN_DELAY
 * milliseconds.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_Configuration;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.SqlLite.DataBase.Facade_DataBase;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Configuration;
import com.quatevan.paxiaitgoretail_12.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {
    SplashScreenActivity obj = null;

    /**
     * Delay in milliseconds: 1500 gives a 1.5 second splash.
     */
    private static final long SPLASH_SCREEN_DELAY = 1500;

    /**
     * Se invoca al crear el Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.obj = SplashScreenActivity.this;
        //Creamos la BD
        Facade_DataBase.CreateDB(this);

        //Orientación de la pantalla(forzada vertical)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Siempre debe ser llamado antes de setContentView
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Muestra la pantalla del splash
        setContentView(R.layout.activity_splash_screen);

        // Preparamos los Timers para iniciar el siguiente Activity
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Inicia la operación principal del Activity
                try {
                    // Runs on the Timer's background thread, 1500 ms after onCreate. A null result
                    // means no configuration has been saved, so the user goes to LoginActivity;
                    // otherwise they go straight to SigninActivity.
                    Configuration configuration = Facade_Configuration.GetLastConfiguration(obj);
                    if (configuration == null) {
                        Intent mainIntent = new Intent().setClass(SplashScreenActivity.this, LoginActivity.class);
                        startActivity(mainIntent);
                        obj.finish();
                    } else {
                        Intent mainIntent = new Intent().setClass(SplashScreenActivity.this, SigninActivity.class);
                        startActivity(mainIntent);
                        obj.finish();
                    }

                } catch (Exception ex) {
                    // If GetLastConfiguration throws, neither activity is started, yet the finish
                    // below still closes the splash.
                    ex.getMessage();
                }

                // Se cierra el Splash Activity.
                finish();
            }
        };
        // A new Timer is created on each onCreate, and the task runs once.
        Timer timer = new Timer();
        timer.schedule(task, SPLASH_SCREEN_DELAY);
    }
}
