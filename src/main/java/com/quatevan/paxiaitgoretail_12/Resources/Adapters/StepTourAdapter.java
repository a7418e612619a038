/*
 * Turns each Tour of the list into one row of layoutResourceId. A new row is inflated, and its
 * three views are looked up once into an ImageHolder kept in the row's tag. Every call, for a new
 * or a recycled row, sets the title and description again and decodes the Tour's image bytes into
 * a fresh bitmap.
 */
package com.quatevan.paxiaitgoretail_12.Resources.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Tour;
import com.quatevan.paxiaitgoretail_12.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * Rows of the guided tour: each step's title, description and image.
 */
public class StepTourAdapter extends ArrayAdapter<Tour> {
    Context context;
    int layoutResourceId;
    /**
     * The constructor swaps in the caller's list, the one ArrayAdapter also holds.
     */
    ArrayList<Tour> data = new ArrayList<Tour>();

    public StepTourAdapter(Context context, int layoutResourceId, ArrayList<Tour> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder = null;

        if (row == null) {
            // Only works when context is an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ImageHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.txtTitleTour);
            holder.txtDescription = (TextView) row.findViewById(R.id.txtDescriptionTour);
            holder.imgIcon = (ImageView) row.findViewById(R.id.imgTour);
            // Recycled rows read the holder back from this tag instead of searching the views
            // again.
            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }

        // position indexes data directly, so data and the adapter's own list must stay the same
        // list.
        Tour tour = data.get(position);
        holder.txtTitle.setText(tour.get_Titulo());
        holder.txtDescription.setText(tour.get_Descripcion());
        // decodeStream returns null for bytes that are not an image, which clears the icon.
        holder.imgIcon.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(tour.get_Imagen())));

        return row;
    }

    /**
     * Views of one row, cached in the row's tag.
     */
    static class ImageHolder {
        TextView txtTitle;
        TextView txtDescription;
        ImageView imgIcon;
    }
}
