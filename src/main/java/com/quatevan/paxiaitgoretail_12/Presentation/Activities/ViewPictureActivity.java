/*
 * Displays the evidence image held in shared configuration, with a close button. When the activity
 * is created, the image bytes come from Configuration.get_ImageEvidence and are turned into a
 * bitmap by Tools.GetImage. Closing runs CancelView, which only finishes the activity and so
 * returns to the screen underneath.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

public class ViewPictureActivity extends Activity {

    /**
     * Reference to this activity, used to post the image to the UI thread and to finish from the
     * close task.
     */
    private ViewPictureActivity obj;
    private Button btnClose;
    private ImageView imvPicturePreview;
    private byte[] evidence;
    private boolean isContracted;

    /**
     * The back key is ignored, so the close button is the only way out.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Carga el splash si la actividad se está restaurando
        if (savedInstanceState != null) {
            // A restored instance restarts the app at the splash screen and ends the process.
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_picture);
        obj = this;

        SetControls();
        SetEvents();
        InitializaControls();
    }

    private void SetControls() {
        btnClose = (Button) findViewById(R.id.btnClosePreview);
        imvPicturePreview = (ImageView) findViewById(R.id.imvPicturePreview);
    }

    private void SetEvents() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CancelView cancelView = new CancelView();
                cancelView.execute();
            }
        });
    }

    /**
     * Called from onCreate on the UI thread, so runOnUiThread runs the block at once.
     */
    private void InitializaControls() {
        obj.runOnUiThread(new Runnable() {
            public void run() {
                imvPicturePreview.setImageBitmap(Tools.GetImage(Configuration.get_ImageEvidence()));
            }
        });
    }

    /**
     * Finishes the activity from a background task; returns true, or null if finishing throws.
     */
    class CancelView extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... result) {
            try {
                obj.finish();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
