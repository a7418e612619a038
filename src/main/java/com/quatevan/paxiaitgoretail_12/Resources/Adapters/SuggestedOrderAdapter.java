/*
 * Binds products to list rows for a suggested order, showing key, description, image, category,
 * suggested quantity and total stock. The constructor reads the current visit detail id from
 * Configuration and loads that detail's planogram spaces and all categories once. getView recycles
 * rows through ImageHolder, decodes the product image, and passes the row to ShowDataAsync.
 * ShowDataAsync matches the product against the preloaded spaces and categories, and because its
 * run method is called directly, this happens on the calling thread before the row is returned.
 */
package com.quatevan.paxiaitgoretail_12.Resources.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Categoria;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SuggestedOrderAdapter extends ArrayAdapter<Products> {
    Context context;
    int layoutResourceId;
    ArrayList<Products> data = new ArrayList<Products>();
    List<Categorie> listCategorie = new ArrayList<Categorie>();
    /**
     * Planogram spaces of the current visit detail, searched per row for suggested quantity and
     * stock; this stays empty if the constructor fails before filling it.
     */
    List<SpacePlanogramVisit> listSpacePlano = new ArrayList<SpacePlanogramVisit>();
	ArrayList<SpacePlanogramVisit> arraySpace = new ArrayList<SpacePlanogramVisit>();
    SpacePlanogramVisit space= new SpacePlanogramVisit();
    int visitaId;
	int visitDetailId;

    public SuggestedOrderAdapter(Context context, int layoutResourceId, ArrayList<Products> data) {
        super(context, layoutResourceId, data);
        try {
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;

            //get the current detail visit
			visitDetailId=Configuration.get_currentVisit().get_detalleVisitaId();
			// visitaId carries the visit detail id, and this one value drives both the space query
			// and the per-row filter in ShowDataAsync.
			visitaId = visitDetailId;
			//get the list of planogram spaces by visit detail
            listSpacePlano = Facade_EspaciosPlanogramaVisita.GetSpacePlanogramIdByDetailVisitId(context, visitaId);
            //traslate the list to the array
            for (SpacePlanogramVisit item : listSpacePlano) {
                // arraySpace receives each loaded space in query order.
                arraySpace.add(item);
            }
            //Get the list of categories
            listCategorie = Facade_Categoria.GetAll(context);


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
            holder.txtClave= (TextView) row.findViewById(R.id.txtClaveSugges);
            holder.txtNombre = (TextView) row.findViewById(R.id.txtNombreSugges);
            holder.txtCategoria = (TextView) row.findViewById(R.id.txtCategoriaSugges);
            holder.txtSugerencia = (TextView) row.findViewById(R.id.txtSugges);
            holder.txtNumeroSugerencia = (TextView) row.findViewById(R.id.txtNumeroSugges);
            holder.txtExistencia = (TextView) row.findViewById(R.id.txtExistenciaSugges);
            holder.txtNumeroExistencia = (TextView) row.findViewById(R.id.txtNumeroExistenciaSugges);
            holder.imgIcon = (ImageView) row.findViewById(R.id.imgSugges);
            row.setTag(holder);

        } else {
            holder = (ImageHolder) row.getTag();
        }


		//get the product for asign its details
        Products product = data.get(position);

        holder.txtClave.setText(product.get_Clave());
        holder.txtNombre.setText(product.get_Descripcion());

        //translate the bytes to the image
       byte[] outImage = product.get_Imagen();
        // The image bytes are decoded afresh on every bind, directly inside getView.
        ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
        Bitmap theImage = BitmapFactory.decodeStream(imageStream);
        holder.imgIcon.setImageBitmap(theImage);

		//get the suggested order, the availability and the category
        AsyncTask(holder, listSpacePlano,listCategorie,product.get_ProductoId(),product.get_CategoriaId(), visitaId);

        return row;
    }
    /**
     * Synchronized on the adapter and run directly, so the space and category search for each row
     * completes before getView returns.
     */
    private synchronized void AsyncTask(ImageHolder holder, List<SpacePlanogramVisit> listSpaces,List<Categorie> listCategorie,int productoId, int categoriaId,int visitaId)
    {
        ShowDataAsync proc = new ShowDataAsync(holder, listSpaces,listCategorie,productoId,categoriaId, visitaId);

        proc.run();
    }

    //put the details of the product, asign to the respective control and show
    private class ShowDataAsync extends Thread {
        private ImageHolder holder;
        private int productoId;
        private int categoriaId;
        private List<SpacePlanogramVisit> listSpaces;
        private int visitaId;
        private List<Categorie> listCategorie;


        public ShowDataAsync(ImageHolder holder, List<SpacePlanogramVisit> listSpaces,List<Categorie> listCategorie,int productoId,int categoriaId, int visitaId)
        {
            this.holder = holder;
            this.productoId = productoId;
            this.categoriaId = categoriaId;
            this.listSpaces = listSpaces;
            this.visitaId = visitaId;
            this.listCategorie = listCategorie;

        }

        /**
         * The three computed fields are blanked first because a recycled row still shows the
         * previous product's values, and the loops below write them only on a match.
         */
        public void run()
        {

        //loop to for suggested order and availability
              holder.txtNumeroSugerencia.setText("");
              holder.txtNumeroExistencia.setText("");
              holder.txtCategoria.setText("");
              // Stock is warehouse plus display. For example, a matching space with
              // existenciaBodega 4 and existenciaExhibicion 6 shows 10 as stock, next to its
              // sugerenciaPedido as the suggestion.
              for (SpacePlanogramVisit spacePlano : listSpaces) {
                  // A space must match both the visit detail and the product, and the first such
                  // space supplies the numbers. Without a match, suggestion and stock stay empty.
                  if(spacePlano.get_detalleVisitaId() == visitaId) {
                      if (spacePlano.get_productoId() == productoId) {
                          //set suggested order in to the text
                          holder.txtNumeroSugerencia.setText(String.valueOf(spacePlano.get_sugerenciaPedido()));
                          //account for the availabilities
                          int total = spacePlano.get_existenciaBodega() + spacePlano.get_existenciaExhibicion();
                          //set availability in the text
                          holder.txtNumeroExistencia.setText(String.valueOf(total));
                          break;
                      }
                  }
              }

           //loop for find the category name based on the id
              for(Categorie categorie : listCategorie) {
                  // The first category with a matching id wins. Without a match, the category
                  // stays empty.
                  if(categorie.get_categoriaId() == categoriaId) {
                      holder.txtCategoria.setText(categorie.get_Descripcion());

                      break;
                  }
              }


		}
	}


    /**
     * Caches the child views of one inflated suggested-order row so getView can rebind them
     * without searching the layout.
     */
    static class ImageHolder {
		TextView txtClave;
        TextView txtNombre;
        TextView txtCategoria;
        TextView txtSugerencia;
        TextView txtNumeroSugerencia;
        TextView txtExistencia;
        TextView txtNumeroExistencia;
		ImageView imgIcon;
    }

}
