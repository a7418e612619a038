/*
 * Binds stores to list rows, showing each store's description, a space-joined address, and the
 * name and image of its format. The constructor loads every format once. getView recycles rows
 * through ImageHolder and queries the store's visit detail to choose the row colour. It then fills
 * the format fields through ShowImageAsync, whose run method is called directly, so the format
 * lookup runs on the calling thread.
 */
package com.quatevan.paxiaitgoretail_12.Resources.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_DetalleVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Formato;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Formats;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends ArrayAdapter<Stores> {
    Context context;
    int layoutResourceId;
    ArrayList<Stores> data = new ArrayList<Stores>();
    /**
     * Formats loaded once in the constructor and searched per row by format id; empty if loading
     * throws.
     */
    List<Formats> listFormats = new ArrayList<Formats>();
    /**
     * Holds only the state of the row currently being bound; each getView call overwrites it
     * before reading it.
     */
    int estadoVisita;

    public StoreAdapter(Context context, int layoutResourceId, ArrayList<Stores> data) {
        super(context, layoutResourceId, data);
        try {
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
            //get format list
            listFormats = Facade_Formato.GetAll(this.context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ImageHolder();
            holder.txtPosHeading = (TextView) row.findViewById(R.id.txtPosHeading3);
            holder.txtTitle = (TextView) row.findViewById(R.id.txtTitleStore);
            holder.txtDirStore = (TextView) row.findViewById(R.id.txtDirStore);
            holder.imgIcon = (ImageView) row.findViewById(R.id.imgIconStore);
            row.setTag(holder);

        } else {
            holder = (ImageHolder) row.getTag();

        }

        // If the query below throws, this blank VisitDetail is used as the store's visit detail.
        VisitDetail detallevisit = new VisitDetail();
        Stores store = data.get(position);

        try {
            detallevisit = Facade_DetalleVisita.GetByStoreId(context, store.get_tiendaId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A store with no visit detail is treated as state 0, which gets the default grey.
        if(detallevisit != null) {
            estadoVisita = detallevisit.get_estadoVisitaId();
        } else {
            estadoVisita = 0;
        }
        //Highlight the stores whose visit state is 10
        if (estadoVisita == 10) {

            //set the highlight color of the cell
            row.setBackgroundColor(Color.rgb(188, 221, 245));

        } else {
            //set the default color of the cell
            row.setBackgroundColor(Color.rgb(232, 232, 232));
        }
        //Concatenate the address
        String address = store.get_direccion() + " " + store.get_colonia()+ " " + store.get_municipio() + " " + store.get_estado();

        holder.txtTitle.setText(store.get_descripcion());
        // The address joins direccion, colonia, municipio and estado with single spaces; through
        // Java string concatenation a null part shows as the text null.
        holder.txtDirStore.setText(address);
        //get the format
        AsyncTask(holder, listFormats,store.get_formatoId());

        return row;

    }

    /**
     * Synchronized on the adapter and run directly, so format lookups for different rows never
     * overlap and each finishes before getView returns.
     */
    private synchronized void AsyncTask(ImageHolder holder, List<Formats> listFormats, int formatoId)
    {
        ShowImageAsync proc = new ShowImageAsync(holder, listFormats,formatoId);

        proc.run();
    }

    //Show the format description and convert its byte array to image
    private class ShowImageAsync extends Thread {
        private ImageHolder holder;
        private int formatoId;
        private List<Formats> listFormats;

        public ShowImageAsync(ImageHolder holder, List<Formats> listFormats, int formatoId) {
            this.holder = holder;
            this.formatoId = formatoId;
            this.listFormats = listFormats;
        }

        public void run()
        {
            // The first format with a matching id wins; with no match, the heading and image keep
            // what a recycled row showed.
            for(Formats format : listFormats) {
                if(format.get_FormatoId() == this.formatoId) {
                    holder.txtPosHeading.setText(format.get_Descripcion());
                    //asign image
                    holder.imgIcon.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(format.get_Imagen())));

                    break;
                }
            }

        }
    }

    /**
     * Caches the child views of one inflated store row for reuse by getView.
     */
    static class ImageHolder {
        TextView txtPosHeading;
        TextView txtTitle;
        TextView txtDirStore;
        ImageView imgIcon;
    }
}
