/*
 * Fills list rows for negotiated space products with the matched product's name, image and
 * category, plus the record's number of fronts. Each row looks up its product by productoId in the
 * list given to the constructor. It decodes the product image on the calling thread through
 * ShowImageAsync and reads the category description through Facade_Categoria. Recycled rows keep
 * their child views in an ImageHolder tag, and the context must be an Activity for inflation.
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
import com.quatevan.paxiaitgoretail_12.Entities.Local.SpaceNegotiatedProduct;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class NegotiatedProductsExhibitionAdapter extends ArrayAdapter<SpaceNegotiatedProduct>{
	Context 								context;
	int 									layoutResourceId;   
	/**
	 * Same list handed to super, so positions from the list view index into it directly.
	 */
	ArrayList<SpaceNegotiatedProduct> 		data 			= new ArrayList<SpaceNegotiatedProduct>();
	/**
	 * No initializer, so it holds whatever the constructor received; a null list makes the product
	 * scan throw, which is caught below, and the row is returned with only its background updated.
	 */
	List<Products> 							dataProduct 	;
	
	public NegotiatedProductsExhibitionAdapter(Context context, int layoutResourceId,
											   ArrayList<SpaceNegotiatedProduct> data, List<Products> dataProduct) {

        super(context, layoutResourceId, data);
        
        try {
        	
        	this.layoutResourceId 	= layoutResourceId;
            this.context 			= context;
            this.data 				= data;
            this.dataProduct 		= dataProduct;
		} catch (Exception e) {
			
		}
    }
    
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder = null;
       
        if (row == null) {
        	
            // Only an Activity context can be cast here; any other type throws.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            
            holder = new ImageHolder();
            
            holder.txtNameProductExhibition 	= (TextView) row.findViewById(R.id.txtNameProductExhibition);
            holder.txtCategoryExhibition 		= (TextView) row.findViewById(R.id.txtCategoryExhibition);
            holder.txtNumberFrontsExhibition 	= (TextView) row.findViewById(R.id.txtNumberFrontsExhibition);
            holder.imgIcon 						= (ImageView)row.findViewById(R.id.imgProductExhibition);
           
            row.setTag(holder);
        }
        else {
            holder = (ImageHolder)row.getTag();
        }

        Products product 					= null;
        SpaceNegotiatedProduct spaceProductNegotiated = data.get(position);

        if(spaceProductNegotiated != null){
        	
        	try {
        		
        		// Setting the background in both branches stops a recycled row from keeping the
        		// previous record's color.
        		if(spaceProductNegotiated.is_capturado())
					row.setBackgroundColor(Color.rgb(188, 221, 245));
				else
					row.setBackgroundColor(Color.rgb(232, 232, 232));
        		
            	//Obtenemos el "KIT"
    			for (Products item : dataProduct) {
    				// The scan stops at the first product whose id matches, so for products 5, 8
    				// and productoId 8 the second is used; with no match, product stays null and
    				// only the fronts are shown.
    				if(spaceProductNegotiated.get_productoId() ==  item.get_ProductoId()){
    					product = item;    					
    					break;
    				}
    			}
    			
    			//Obtenemos el nÃºmero de frentes
    			holder.txtNumberFrontsExhibition.setText(String.valueOf(spaceProductNegotiated.get_nFrentes()));
    			
    			// A reused row keeps nothing from the item it showed before.
    			holder.txtNameProductExhibition.setText("");
    			holder.txtCategoryExhibition.setText("");
    			holder.imgIcon.setImageBitmap(null);

    			//Si tenemos informacion del "KIT"
    			if(product != null){
    				//Obtenemos el Nombre del "KIT"
    				holder.txtNameProductExhibition.setText(product.get_Descripcion());
    				
    				//Obtenemos la imagen del "KIT"
    		    	AsyncTask(holder ,product);	        
    			
    				//Obtenemos la descripcion de la categoria del "KIT"
    		        Categorie categorie = Facade_Categoria.GetById(context, product.get_CategoriaId());
    		        // A null category keeps the cleared, empty text.
    		        if(categorie!= null){
    		        	holder.txtCategoryExhibition.setText(categorie.get_Descripcion());
    		        }  
    			}
    	          
			} catch (Exception e) {
				// Any exception while filling the row is only printed; the row is still returned
				// so the list keeps drawing.
				e.printStackTrace();
			}
        }
        
        return row;
    }
	
	//Metodo para muestra de la imagen
	private synchronized void AsyncTask(ImageHolder holder , Products product) {	     
		//Ejecutamos el proceso de mostrar imagen en el hilo actual
		ShowImageAsync proc = new ShowImageAsync(holder, product);  		 
		// run() is invoked directly, so decoding happens synchronously before getView continues to
		// the category lookup.
		proc.run();  
	} 
    
	//Funcion para la muestra de la imagen
	private class ShowImageAsync extends Thread {
		private ImageHolder holder;
		private Products product;
		 
		public ShowImageAsync(ImageHolder _holder, Products _product){
			holder = _holder;
			product = _product;
		} 
			
		/**
		 * A product without image bytes leaves the icon cleared by getView.
		 */
		@Override  
		public void run() {								
			//Vemos si el "KIT" trae imagen        
			if(product.get_Imagen() != null)
				holder.imgIcon.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(product.get_Imagen())));
	    }
	}//end private class ShowImageAsync extends Thread
    
    /**
     * One instance per inflated row, holding its four child views so reuse avoids repeated
     * findViewById.
     */
    static class ImageHolder{
    	TextView txtNameProductExhibition;
    	TextView txtCategoryExhibition;
    	TextView txtNumberFrontsExhibition;
    	ImageView imgIcon;
    }
}
