/*
 * Binds the promotion entries of the current visit to list rows, showing each product's
 * description, barcode, image and category. The constructor reads the current visit detail id from
 * Configuration and loads that detail's products and all categories once. getView recycles rows
 * through ImageHolder and colours captured entries. It then lets ShowProduct match the entry's
 * product id against the preloaded products; ShowProduct.run is called directly, on the calling
 * thread, with no database access per row.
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

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Categoria;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PromoAdapter extends ArrayAdapter<ProductPromotionVisit> {
    Context context;
    int layoutResourceId;
    ArrayList<ProductPromotionVisit> data = new ArrayList<ProductPromotionVisit>();
    List<Categorie> listcategorie = new ArrayList<Categorie>();
    List<Products> listProducts = new ArrayList<Products>();
    ArrayList<Products> arrayProduct = new ArrayList<Products>();
    Products products = new Products();
    /**
     * Holds the same value as visitDetailId, and is the id passed to the product query.
     */
    int visitaId;
    int visitDetailId;

    /**
     * Any exception in the body is dropped silently, leaving the lists empty or partly filled;
     * rows are then coloured but their product fields stay unfilled.
     */
    public PromoAdapter(Context context, int layoutResourceId, ArrayList<ProductPromotionVisit> data) {
        super(context, layoutResourceId, data);
        try {
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
            //get the current visit
            visitDetailId = Configuration.get_currentVisit().get_detalleVisitaId();
            visitaId = visitDetailId;
            //get the list of products by visit detail
            listProducts = Facade_Productos.GetListProductsIdByDetailVisitId(context, visitaId);
            //traslate the list to the array
            for (Products item : listProducts) {
                // arrayProduct receives each loaded product in query order.
                arrayProduct.add(item);
            }
            //Get the list of categories
            listcategorie = Facade_Categoria.GetAll(context);

        } catch (Exception ex) {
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
            holder.txtTitle = (TextView) row.findViewById(R.id.txtProm);
            holder.txtCod = (TextView) row.findViewById(R.id.txtCod);
            holder.txtCat = (TextView) row.findViewById(R.id.txtCategoria);
            holder.imgIcon = (ImageView) row.findViewById(R.id.imgIconProm);
            row.setTag(holder);

        } else {
            holder = (ImageHolder) row.getTag();
        }

        ProductPromotionVisit product = data.get(position);

        // Only a value of exactly 1 counts as captured; 0 or any other value gives the grey
        // background.
        if (product.get_Capturado() == 1) {
            //set the contain with color light blue if it was captured
            row.setBackgroundColor(Color.rgb(188, 221, 245));
        } else {
            //set the color of the rows
            row.setBackgroundColor(Color.rgb(232, 232, 232));
        }

        //Gets the product details based on the ids and lists
        GetProduct(holder, listcategorie, listProducts, product.get_ProductoId());
        return row;
    }

    /**
     * Synchronized on the adapter and run directly, so each row's lookup finishes before getView
     * returns.
     */
    private synchronized void GetProduct(ImageHolder holder, List<Categorie> listcategorie, List<Products> listProducts, int ProductoId)
    {
        ShowProduct proc = new ShowProduct(holder, listcategorie, listProducts, ProductoId);

        proc.run();
    }

    //put the details of the product, asign to the respective control and show
    private class ShowProduct extends Thread {
        private ImageHolder holder;
        private int ProductoId;
        private List<Categorie> listcategorie;
        private List<Products> listProducts;

        public ShowProduct(ImageHolder holder, List<Categorie> listcategorie, List<Products> listProducts, int ProductoId) {
            this.holder = holder;
            this.ProductoId = ProductoId;
            this.listcategorie = listcategorie;
            this.listProducts = listProducts;
        }

        /**
         * Searches for the first product whose id equals ProductoId; if none matches, the row's
         * texts and image are left as a recycled row had them.
         */
        public void run()
        {
            for (Products item : listProducts) {
                //loop to find the product
                if (item.get_ProductoId() == ProductoId) {

                    holder.txtTitle.setText(item.get_Descripcion());
                    holder.txtCod.setText(item.get_CodigoBarras());

                    //asign image
                    holder.imgIcon.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(item.get_Imagen())));

                    int categoria = item.get_CategoriaId();

                    // This loop has no break, so when several categories share the id the last
                    // one's description is shown, and with no match txtCat is not reset.
                    for (Categorie itemcat : listcategorie) {
                        if (itemcat.get_categoriaId() == categoria) {
                            holder.txtCat.setText(itemcat.get_Descripcion());
                        }
                    }
                    // Stops at the first matching product, so duplicates later in the list are
                    // ignored.
                    break;
                }
            }
        }
    }

    /**
     * Caches the child views of one inflated promotion row for reuse by getView.
     */
    static class ImageHolder {
        TextView txtTitle;
        TextView txtCod;
        TextView txtCat;
        ImageView imgIcon;
    }
}
