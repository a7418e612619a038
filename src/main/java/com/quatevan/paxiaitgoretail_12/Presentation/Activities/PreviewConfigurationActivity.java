/*
 * Shows the company data held in Configuration (logo, name, address, postal code and phone) before
 * synchronization starts, and offers to continue or quit. onCreate finds the views, attaches the
 * two button handlers, and then fills the views. Continuing starts SynchronizationActivity and
 * finishes this screen; quitting finishes it and ends the process. A restored instance relaunches
 * the splash screen and ends the process.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Company;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.ByteArrayInputStream;

public class PreviewConfigurationActivity extends Activity {

    PreviewConfigurationActivity obj;
    private ImageView imgFormatLogo;
    private TextView txtNombre;
    private TextView txtDireccion;
    private TextView txtCP;
    private TextView txtTelefono;

    private Button btnCancelSyn;
    private Button btnStartSyn;

    /**
     * Empty, so back does nothing; leaving goes through one of the two buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A recreated instance is not rebuilt: System.exit ends the process, so nothing below runs
        // for it.
        if (savedInstanceState != null) {
            // El Activity está siendo restaurado -> KILL
            Intent mainIntent = new Intent().setClass(PreviewConfigurationActivity.this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_configuration);

        // setControls must run first, because setEvents and initializeControls both dereference
        // the views it looks up.
        this.obj = PreviewConfigurationActivity.this;
        this.setControls();
        this.setEvents();
        this.initializeControls();

    }


    private void setEvents() {
        this.btnCancelSyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing and then exiting closes the whole app, not only this screen.
                obj.finish();
                System.exit(0);
            }
        });

        this.btnStartSyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeProgress(PreviewConfigurationActivity.this, "Espere por favor...", false).show();
                    }
                });

                // Starting SynchronizationActivity and finishing this one keeps the preview out of
                // the back stack.
                Intent mainIntent = new Intent().setClass(PreviewConfigurationActivity.this, SynchronizationActivity.class);
                startActivity(mainIntent);
                obj.finish();
            }
        });
    }

    private void setControls() {
        this.btnStartSyn = (Button) findViewById(R.id.btnConfigContinue);
        this.btnCancelSyn = (Button) findViewById(R.id.btnConfigExit2);
        this.imgFormatLogo = (ImageView) findViewById(R.id.img_configLogo);
        this.txtNombre = (TextView) findViewById(R.id.txtConfigName);
        this.txtDireccion = (TextView) findViewById(R.id.txtConfigAddress);
        this.txtTelefono = (TextView) findViewById(R.id.txtConfigPhone);
        this.txtCP = (TextView) findViewById(R.id.txtConfigCP);
    }

    private void initializeControls() {
        try {
            Company empresa = Configuration.get_company();

            // With no company stored, the views keep whatever the layout gives them.
            if (empresa != null) {
                // The logo bytes are decoded from memory. Any exception while filling the views is
                // caught below and reported with an alert, and views set before the failure keep
                // their new values.
                this.imgFormatLogo.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(empresa.get_logo())));
                this.txtNombre.setText(empresa.get_nombre());
                this.txtTelefono.setText(empresa.get_telefono());
                this.txtDireccion.setText(empresa.get_direccion());
                this.txtCP.setText(empresa.get_cP());
            }

        } catch (Exception e) {
            MessageCreator.MakeAlert(this.obj, "Ocurrió un problema al mostrar los datos de la empresa...", null, false).show();
        }
    }

}
