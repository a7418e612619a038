/*
 * Lists the tour steps for the current store's format and then moves on to the main menu. onCreate
 * looks up the views, attaches the finish button listener and loads the steps from the guided
 * visit facade by the store's format id into a StepTourAdapter. The finish button runs Continue,
 * which shows a progress dialog, opens MenuActivity and closes this screen.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Visita_Guiada;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Tour;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.StepTourAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.List;

public class StepsTourActivity extends Activity {
    /**
     * Reference to this activity, used by the Continue task to post to the UI thread and to
     * finish.
     */
    private StepsTourActivity obj;

    private ArrayList<Tour> itemsHint;
    private ListView listView;
    private Button button;

    /**
     * The back key is ignored, so the finish button is the only way forward.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Carga el splash si la actividad se esta restaurando
        if (savedInstanceState != null) {
            // A restored instance restarts the app at the splash screen and ends the process
            // instead of rebuilding this screen.
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps_tour);

        // Setup errors are only printed; the screen stays open with whatever was set up before the
        // failure.
        try {
            obj = this;
            setControls();
            setEvents();
            initializeControls();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setControls() throws Exception {
        listView = (ListView) findViewById(R.id.lsvTour);
        button = (Button) findViewById(R.id.btnTerminar);
    }

    private void setEvents() throws Exception {
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Continue _continue = new Continue();
                _continue.execute();
            }
        });
    }

    private void initializeControls() throws Exception {
        Stores store = Configuration.get_currentStore();

        // The steps are copied into a new ArrayList in the order the facade returns them; an empty
        // result shows an empty list.
        itemsHint = new ArrayList<Tour>();
        List<Tour> list = Facade_Visita_Guiada.GetByFormatId(this, store.get_formatoId());

        for (Tour tour : list) {
            itemsHint.add(tour);
        }
        listView.setAdapter(new StepTourAdapter(this, R.layout.layout_steptour, itemsHint));
    }


    /**
     * Navigation runs in a background task while the progress dialog is posted to the UI thread;
     * it returns true, or null after an exception.
     */
    class Continue extends AsyncTask<String, String, Boolean> {
        @Override
        protected Boolean doInBackground(String... result) {
            try {
                obj.runOnUiThread(new Runnable() {
                    public void run() {
                        MessageCreator.MakeProgress(StepsTourActivity.this, "Espere por favor...", false).show();
                    }
                });

                Intent mainIntent = new Intent().setClass(StepsTourActivity.this, MenuActivity.class);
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
