/*
 * Turns each ItemMenu of the list into one row of layoutResourceId, reusing rows the list hands
 * back. A new row is inflated once, and its two views are found once and kept in an ImageHolder in
 * the row's tag. A recycled row only has its text and image set again.
 */
package com.quatevan.paxiaitgoretail_12.Resources.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.ItemMenu;

import java.util.ArrayList;

/**
 * Rows of a menu: the entry's image and its catalog name.
 */
public class MenuAdapter extends ArrayAdapter<ItemMenu> {
    Context context;
    int layoutResourceId;
    /**
     * The constructor replaces this with the caller's list, the same list given to ArrayAdapter,
     * so both read the same rows.
     */
    ArrayList<ItemMenu> data = new ArrayList<ItemMenu>();

    public MenuAdapter(Context context, int layoutResourceId, ArrayList<ItemMenu> data) {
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
            // Needs context to be an Activity; any other Context fails this cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ImageHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.txtTitleMenu);
            holder.imgIcon = (ImageView) row.findViewById(R.id.imgIconMenu);
            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }

        ItemMenu item = data.get(position);
        holder.txtTitle.setText(item.getCatalog());
        // getImage is taken as a drawable resource id.
        holder.imgIcon.setImageResource(item.getImage());

        return row;
    }

    /**
     * Views of one row, cached in the row's tag.
     */
    static class ImageHolder {
        TextView txtTitle;
        ImageView imgIcon;
    }
}
