/*
 * Shows one row per exhibition item, with the space-type description as title and the item's count
 * as number, colored by whether the item is captured. The constructor loads the whole space-type
 * catalog once through Facade_Tipo_Espacio. getView then matches each item's tipoEspacioId against
 * that cached list through ShowProduct, so drawing a row runs no further query. Rows are recycled
 * through an ImageHolder in the view tag, and the context must be an Activity to inflate them.
 */
package com.quatevan.paxiaitgoretail_12.Resources.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Tipo_Espacio;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.ItemExhibition;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionAdapter extends ArrayAdapter<ItemExhibition>{
	
	Context 				context;
	int 					layoutResourceId;    
	ArrayList<ItemExhibition> 		data = new ArrayList<ItemExhibition>();
	/**
	 * Filled once in the constructor; if the visit lookup or the catalog query throws, it stays
	 * the empty list and no title is matched.
	 */
	List<SpaceType> 		listSpace = new ArrayList<SpaceType>();  
	int                     counter = 1;
	int						lastId = 0;
	int visitDetailId;
	int visitaId;
	
	public ExhibitionAdapter(Context context, int layoutResourceId,	ArrayList<ItemExhibition> data) {
		
        super(context, layoutResourceId, data);
        
        try {
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
			
			visitDetailId =  Configuration.get_currentVisit().get_detalleVisitaId();
			visitaId = visitDetailId;
			
			//Obtenemos el catalogo de Tipo de Espacios
			listSpace = Facade_Tipo_Espacio.GetAll(context);		
		} catch (Exception e) {
					
		}
    }
    
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
        View row = convertView;
        ImageHolder holder = null;
       
        if (row == null) {

            // Requires an Activity context; the cast throws ClassCastException otherwise.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            
            holder = new ImageHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            holder.txtNum = (TextView) row.findViewById(R.id.txtNum);
           
            // The holder stored in the tag lets recycled rows skip findViewById on later calls.
            row.setTag(holder);
        }
        else {
            holder = (ImageHolder)row.getTag();
        }
                
        ItemExhibition space = data.get(position);
        
        if(space != null){
			// Both branches set the background, so a recycled row takes this item's color.
			if(space.getcapturado())
				row.setBackgroundColor(Color.rgb(188, 221, 245));
			else
				row.setBackgroundColor(Color.rgb(232, 232, 232));
        }
       
        
        //Obtenemos la descripcion del tipo de espacio
        GetSpace(holder ,listSpace, space.gettipoEspacioId());

		//Obtenemos el numero de frentes
        String contador = String .valueOf(space.getCount());
		
		//Ponemos el numero de productos
		holder.txtNum.setText(contador);
		
        return row;
    }
	
	//Metodo para muestra de la descripcion del tipo de espacio
	private synchronized void GetSpace(ImageHolder holder , List<SpaceType> listSpace, int EspacioId) {	     
		//Ejecutamos el proceso de mostrar la descripcion en el hilo actual
		ShowProduct spacetype = new ShowProduct(holder, listSpace, EspacioId);  		 
		// run() executes synchronously on the caller's thread, so the title is set before getView
		// goes on to the count.
		spacetype.run();  
	} 
    
	//Funcion para la muestra de la descripcion del tipo de espacio
	private class ShowProduct extends Thread {
		private ImageHolder holder; 
		private List<SpaceType> listSpace;
		private int EspacioId;
		 
		public ShowProduct(ImageHolder _holder, List<SpaceType> listSpace, int EspacioId){
			this.holder = _holder;
			this.EspacioId = EspacioId;
			this.listSpace = listSpace;
		} 
			
		@Override  
		public void run() { 
			// Linear scan where the first matching id wins: with catalog ids 1, 2, 3 and EspacioId
			// 2, the second description is shown and the loop stops.
			for (SpaceType _spacetype : listSpace) {
				if(_spacetype.get_tipoespacioId() == EspacioId){
					holder.txtTitle.setText(_spacetype.get_Descripcion());
					break;
				}
			}
	    }
	}//end private class ShowProduct extends Thread
    
    /**
     * Holds the two text views of one inflated row, reused with that row.
     */
    static class ImageHolder
    {
    	TextView txtTitle;
    	TextView txtNum;

    }
    
}
