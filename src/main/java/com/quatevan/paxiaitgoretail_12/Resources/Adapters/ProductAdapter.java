/*
 * Binds the planogram spaces of a visit to list rows. Each row shows the space's product barcode,
 * description, image and category name, and a checkbox marks the space as sold out. The
 * constructor loads every category once. getView recycles row views through ImageHolder, colours
 * the row by captured or sold-out state, and fills the product fields through ShowImageAsync,
 * whose run method is called directly on the calling thread. Toggling the checkbox writes the
 * sold-out flag to the database, using the space id kept as the checkbox label, and then updates
 * the matching item in the shared data list.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Categoria;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductAdapter extends ArrayAdapter<SpacePlanogramVisit> {
    Context context;
    int layoutResourceId;
    /**
     * The constructor replaces this with the caller's list, which is also handed to ArrayAdapter,
     * so edits made by the checkbox listener change the very list the adapter displays.
     */
    ArrayList<SpacePlanogramVisit> data = new ArrayList<SpacePlanogramVisit>();
    /**
     * Loaded once in the constructor and reused for every row; if loading throws, this stays an
     * empty list and every subtitle stays blank.
     */
    List<Categorie> listCategorie = new ArrayList<Categorie>();

    public ProductAdapter(Context context, int layoutResourceId, ArrayList<SpacePlanogramVisit> data) {
        super(context, layoutResourceId, data);
        try {
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
            //get List Categories
            listCategorie = Facade_Categoria.GetAll(this.context);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = null;
        try {
            row = convertView;
            ImageHolder holder = null;

            // A null convertView means there is no row to recycle, so the layout is inflated and
            // its child views are cached in a holder stored as the row tag, letting later binds
            // skip findViewById.
            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new ImageHolder();
                holder.txtPosTitle = (TextView) row.findViewById(R.id.txtPosHeadingCheck);
                holder.txtTitle = (TextView) row.findViewById(R.id.txtProd);
                holder.txtSubTitle = (TextView) row.findViewById(R.id.txtSubHeadingCheck);
                holder.imgIcon = (ImageView) row.findViewById(R.id.imgProd);
                holder.check = (CheckBox) row.findViewById(R.id.checkProd);
                row.setTag(holder);

            } else {
                holder = (ImageHolder) row.getTag();
            }

            SpacePlanogramVisit spaceplano = data.get(position);
            if(spaceplano != null) {
                //if has been captured or is sold out
                if(spaceplano.is_capturado() || spaceplano.is_agotado()) {
                    // Both branches set a colour so that a recycled row never keeps the previous
                    // item's background.
                    row.setBackgroundColor(Color.rgb(188,221,245));
                } else {
                    row.setBackgroundColor(Color.rgb(232,232,232));
                }
                //asign planogram space id
                holder.check.setText(String.valueOf(spaceplano.get_espacioPlanogramaVisitaId()));

                //asign if it is sold out
                holder.check.setChecked(spaceplano.is_agotado());

                //Getproduct and categorie
                AsyncTask(holder, spaceplano.get_productoId(), listCategorie);

                // Each bind attaches a fresh listener, replacing the one left by the row's
                // previous item. The listener finds its space only through the checkbox label set
                // just above, so that label must remain the bare space id.
                holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            CheckBox checkBox = ((CheckBox) buttonView);

                            // A label that is not a plain integer throws NumberFormatException
                            // here, and the catch below drops the whole update.
                            int spaID = Integer.parseInt(checkBox.getText().toString());

                            // The space is re-read from the database by id, so the update is built
                            // on the stored record rather than on the list item.
                            SpacePlanogramVisit space = Facade_EspaciosPlanogramaVisita.GetById(context, spaID);

                            //set if is is checked
                            space.set_agotado(checkBox.isChecked());

                            // The database is written before the in-memory list is touched, so a
                            // failure in the list edit below still leaves the stored flag changed.
                            Facade_EspaciosPlanogramaVisita.update(context, space);

                            //edit list
                            int index = 0;
                            // Linear search for the position of the item with this id. If nothing
                            // matches, index ends at data.size() and itemedit stays this blank
                            // object, so the remove below throws and the catch skips the list
                            // edit.
                            SpacePlanogramVisit itemedit = new SpacePlanogramVisit();
                            for(SpacePlanogramVisit item : data) {
                                if(item.get_espacioPlanogramaVisitaId() == spaID) {
                                    itemedit = item;
                                    break;
                                }
                                index++;
                            }
                            itemedit.set_agotado(checkBox.isChecked());
                            // When a match was found, itemedit is the object already at this
                            // index, so removing and re-inserting it keeps the list order with the
                            // flag already set.
                            data.remove(index);
                            data.add(index, itemedit);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure while binding, getView returns null instead of a row.
            row = null;
        }
        return row;
    }

    /**
     * Synchronized on the adapter, and run is invoked directly rather than started, so the product
     * query and image decode finish on the caller's thread before getView returns.
     */
    private synchronized void AsyncTask(ImageHolder holder, int productoId, List<Categorie> listCategorie)
    {
        ShowImageAsync proc = new ShowImageAsync(holder, productoId, listCategorie);

        proc.run();
    }

    //Show the product details, its image and its category
    private class ShowImageAsync extends Thread {
        private ImageHolder holder;
        private int productoId;
        private List<Categorie> listCategorie;

        public ShowImageAsync(ImageHolder holder, int productoId, List<Categorie> listCategorie) {
            this.holder = holder;
            this.productoId = productoId;
            this.listCategorie = listCategorie;
        }

        /**
         * Reads the product by id and writes its barcode, description and image; a null image byte
         * array clears the picture. When the product is not found, those three views keep what the
         * recycled row showed.
         */
        public void run()
        {
            try {
                //get product
                Products product = Facade_Productos.GetById(context, this.productoId);
                if(product != null) {
                    holder.txtPosTitle.setText(product.get_CodigoBarras());
                    holder.txtTitle.setText(product.get_Descripcion());

                    //asign image
                    holder.imgIcon.setImageBitmap(product.get_Imagen() == null ? null : BitmapFactory.decodeStream(new ByteArrayInputStream(product.get_Imagen())));
                }

                // The first category with the product's category id wins. Without a match, the
                // subtitle stays empty.
                holder.txtSubTitle.setText("");
                for(Categorie categorie : listCategorie) {
                    if(categorie.get_categoriaId() == product.get_CategoriaId()) {
                        holder.txtSubTitle.setText(categorie.get_Descripcion());

                        break;
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Caches the child views of one inflated row so getView can rebind them without searching the
     * layout again.
     */
    static class ImageHolder {
        TextView txtPosTitle;
        TextView txtTitle;
        TextView txtSubTitle;
        ImageView imgIcon;
        CheckBox check;
    }

}
