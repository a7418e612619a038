/*
 * Shows a two-item exhibition submenu and opens ExhibitionActivity with the int extra "Exhibicion"
 * set to the picked item's ID, 1 for "Contratadas" or 2 for "Negociadas". The exit button returns
 * to MenuActivity; both paths show a progress dialog, start the next activity and finish this one.
 * Back does nothing, and a recreated instance restarts the app from SplashScreenActivity.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.MenuAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.ItemMenu;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;

import java.util.ArrayList;

public class MenuExhibitionActivity extends Activity{
    ListView lvMenuExhibition;
    MenuAdapter adapter;
    /**
     * Self-reference used by the anonymous listeners and runnables as Context and to finish this
     * activity.
     */
    MenuExhibitionActivity obj;
    Button btSalir;

    ArrayList<ItemMenu> itemsMenuExhibition = new ArrayList<ItemMenu>();

    @Override
    public void onBackPressed() {
        // Evita que se cierre la aplicación normalmente
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A restored instance is not rebuilt: the app relaunches SplashScreenActivity and ends the
        // process.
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
        setContentView(R.layout.activity_menu_exhibition);

        obj = this;

        // setControls finds the list, loadControls fills it and looks up btSalir, and setEvents
        // uses both, so this order is required; exceptions are swallowed.
        try {
            setControls();
            loadControls();
            setEvents();
        } catch (Exception ex) {
        }
    }

    private void loadControls(){
        //Exhibiciones
        ItemMenu con = new ItemMenu();
        con.setID(1);
        con.setCatalog("Contratadas");
        con.setImage(R.drawable.contract);
        itemsMenuExhibition.add(con);

        con = new ItemMenu();
        con.setID(2);
        con.setCatalog("Negociadas");
        con.setImage(R.drawable.negotiated);
        itemsMenuExhibition.add(con);

        adapter = new MenuAdapter(this, R.layout.layout_menu, itemsMenuExhibition);
        lvMenuExhibition.setAdapter(adapter);

        // btSalir is found here rather than in setControls, so setEvents must run after
        // loadControls or the exit listener would be set on a null button.
        btSalir = (Button) findViewById(R.id.btnCancelExhibition);
    }

    private void setControls(){
        lvMenuExhibition = (ListView) findViewById(R.id.lvMenuExhibition);
    }

    private void setEvents(){
        lvMenuExhibition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The initial 2 is overwritten in both cases; for any other ID no activity starts.
                int flag=2;
                try {
                    ItemMenu selectedItem = itemsMenuExhibition.get(position);
                    Intent mainIntent = new Intent().setClass(MenuExhibitionActivity.this, ExhibitionActivity.class);
                    switch (selectedItem.getID()) {
                        case 1:
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(obj, "Espere por favor...", false).show();
                                }
                            });
                            flag = 1;
                            // The extra carries the item's ID; for example, tapping "Negociadas"
                            // sends Exhibicion=2.
                            mainIntent.putExtra("Exhibicion",flag);
                            startActivity(mainIntent);
                            obj.finish();
                            break;
                        case 2:
                            obj.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MessageCreator.MakeProgress(obj, "Espere por favor...", false).show();
                                }
                            });
                            flag = 2;
                            mainIntent.putExtra("Exhibicion",flag);
                            startActivity(mainIntent);
                            obj.finish();
                            break;
                    }
                } catch (Exception ex) {
                    // String.valueOf turns a null message into the text "null" for the toast.
                    final String err = ex.getMessage();
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(obj, String.valueOf(err), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // Leaves for MenuActivity, which builds its menu again from scratch.
        btSalir.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageCreator.MakeProgress(obj, "Espere por favor...", false).show();
                    }
                });
                Intent mainIntent = new Intent().setClass(obj, MenuActivity.class);
                startActivity(mainIntent);
                obj.finish();
            }
        });
    }
}
