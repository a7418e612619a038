package com.quatevan.paxiaitgoretail_12.Resources.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_MaterialesVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Materials;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists materials with the stock quantity recorded for each one in the current visit detail.
 */
public class MaterialsAdapter extends ArrayAdapter<Materials>
{
	Context 						context;
	int 							layoutResourceId;    
	ArrayList<Materials> 			data = new ArrayList<Materials>();
	List<MaterialsVisit> 			listMaterialsVisit = new ArrayList<MaterialsVisit>();
	ArrayList<MaterialsVisit> 		arrayMaterialsVisit = new ArrayList<MaterialsVisit>();
	int visitDetailId;
	int visitaId;
	
	public MaterialsAdapter(Context context, int layoutResourceId,	ArrayList<Materials> data)
	{
        super(context, layoutResourceId, data);
        try
        {
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			
			//Obtenemos el id de la tabla de DetalleVisita
			visitDetailId =  Configuration.get_currentVisit().get_detalleVisitaId();
			// visitaId holds the visit-detail id, not a visit id. ShowDataAsync compares it with
			// get_detalleVisitaId.
			visitaId = visitDetailId;
			
			this.data = data;
			
			//Obtenemos todos los materiales por visita
			listMaterialsVisit = Facade_MaterialesVisita.GetMaterialsVisitIdByDetailVisitId(context, visitaId);
            for (MaterialsVisit cn : listMaterialsVisit) 
            {
            	// Rows read this list by the same position as data. It must therefore have at
            	// least as many entries as data, in the same order, or getView throws
            	// IndexOutOfBoundsException.
            	arrayMaterialsVisit.add(cn);
            }
		} catch (Exception ex)
        {
			ex.printStackTrace();
		}
    }
    
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
        View row = convertView;
        ImageHolder holder = null;
       
        //Si la fila no existe todavia se crean los campos
        //segun el layout del adaptador
        if (row == null)
        {
        	//Inflater del layout del adaptador
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            //ponemos el layout a la vista del Inflater
            row = inflater.inflate(layoutResourceId, parent, false);
            
            holder = new ImageHolder();
            //asignamos a los textview los correspondientes del Layout
            holder.txtTitle = (TextView) row.findViewById(R.id.txtMat);
            holder.txtDescription = (TextView) row.findViewById(R.id.txtDescripMat);
            holder.txtQuantity = (TextView) row.findViewById(R.id.txtNumeroCantidadMat);
            //asignamos a la imagen la imagen correspondiente del layout
            holder.imgIcon = (ImageView)row.findViewById(R.id.imgMat);
           
            // Caching the holder means findViewById runs only when a row is first inflated.
            // Recycled rows reuse these views.
            row.setTag(holder);
        }
        else 
        {
            // A recycled row's tag is always an ImageHolder set in the branch above.
            holder = (ImageHolder)row.getTag();
        }
        
        //al objeto material le asignamos el objeto de la lista data
        //segun la posicion
        Materials material = data.get(position);
        //al objeto materialVisit le asignamos el objeto de la lista arrayMaterialsVisit
      	MaterialsVisit materialsVisit =  arrayMaterialsVisit.get(position);
      	
      	//si el objeto esta capturado, le pondremos color
        if(materialsVisit.is_capturado())
			row.setBackgroundColor(Color.rgb(188, 221, 245));
		else
			row.setBackgroundColor(Color.rgb(232, 232, 232));
        
        //ponemos nombre al lado del imageview
        holder.txtTitle.setText(material.get_Nombre());
        //ponemos descripcion al lado del nombre
        holder.txtDescription.setText(material.get_Descripcion());
        //le asignamos en un Array de bytes la imagen del material
        byte[] outImage=material.get_Imagen();
        //Creamos un inputstream con el Array de bytes anterior
        ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
        //Decodificamos el inputstream a tipo bitmap
        Bitmap theImage = BitmapFactory.decodeStream(imageStream);
        //ponemos la imagen en el imageview del layout
        holder.imgIcon.setImageBitmap(theImage); 

        //obtenemos las cantidades de los materiales
		AsyncTask(holder ,listMaterialsVisit, material.get_materialId(), visitaId);
		
        return row;
    }
	
	//Metodo para muestra de la cantidad del material
	private synchronized void AsyncTask(ImageHolder holder , List<MaterialsVisit> listMaterialsVisit, int materialId, int visitaId) 
	{	     
		//Ejecutamos el proceso de mostrar la cantidad en el hilo actual
		ShowDataAsync proc = new ShowDataAsync(holder, listMaterialsVisit, materialId, visitaId);  		 
		// run() is called instead of start(), so the quantity is set before getView returns, on
		// the thread that owns the views.
		proc.run();  
	} 
    
	//Funcion para la muestra de la cantidad del material
	private class ShowDataAsync extends Thread
	{
		private ImageHolder holder; 
		private List<MaterialsVisit> listMaterialsVisit;
		private int materialId;
		private int visitaId;
		 
		public ShowDataAsync(ImageHolder _holder, List<MaterialsVisit> _listMaterialsVisit, int _materialId, int _visitaId)
		{
			holder = _holder; 
			listMaterialsVisit= _listMaterialsVisit;
			materialId = _materialId;
			visitaId = _visitaId;
		} 
			
		@Override  
		public void run() 
		{				
			int cantidad= 0;
			//Vemos si en la lista de materiales de una visita es igual
			//al id del material y al id de la visita entonces se obtendra
			//la cantidad existente		
			for (MaterialsVisit _matvisit : listMaterialsVisit)
			{
				// Both the detail-visit id and the material id must match. The first match wins,
				// and with no match the quantity text is not set.
				if(_matvisit.get_detalleVisitaId() == visitaId && _matvisit.get_materialId() == materialId)
				{
					cantidad = _matvisit.get_existencia(); 
					//cuando tengamos el numero de existencia se lo
					//ponemos al textView
					holder.txtQuantity.setText(String.valueOf(cantidad)); 
					break;
				}
			}
	    }
	}//end private class ShowDataAsync extends Thread
    
    /**
     * The views of one row, kept as the row's tag.
     */
    static class ImageHolder{
    	TextView txtTitle;
    	TextView txtDescription;
    	TextView txtQuantity;
    	ImageView imgIcon;
    }
}
