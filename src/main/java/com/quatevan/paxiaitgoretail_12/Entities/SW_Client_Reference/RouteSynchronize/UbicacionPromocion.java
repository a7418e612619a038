/*
 * Maps one promotion location record, including an evidence image, between a ksoap2 SoapObject and
 * typed fields. The constructor reads properties by name and wraps the image in VectorByte on the
 * way in; getProperty sends it back out as that object's string. getProperty and getPropertyInfo
 * share the index order 0 location id, 1 image, 2 space type, 3 promoted-product visit id.
 * getPropertyCount returns 4 to match that order.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UbicacionPromocion implements KvmSerializable{
	
	public long ubicacionPromocionId;
	/**
	 * This is null when the response has no ImagenEvidencia property or the SoapObject itself was
	 * null.
	 */
	public VectorByte imagenEvidencia;
	public int tipoEspacioId;
	/**
	 * This is held as long, like ubicacionPromocionId, and declared as Long.class at index 3.
	 */
	public long productoPromocionVisitaId;
	
	public UbicacionPromocion(){}
	
	/**
	 * A null soapObject returns early, so both ids and tipoEspacioId stay 0 and imagenEvidencia
	 * stays null.
	 */
	public UbicacionPromocion(SoapObject soapObject){
		if(soapObject == null)
			return;
		
		if(soapObject.hasProperty("UbicacionPromocionId")){
			Object obj = soapObject.getProperty("UbicacionPromocionId");
			
			// SoapPrimitive text is parsed with Long.parseLong, so "77" gives 77L; a boxed Number
			// is widened with longValue.
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.ubicacionPromocionId = Long.parseLong(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.ubicacionPromocionId = ((Number) obj).longValue();
            }
		}
		
		if(soapObject.hasProperty("ImagenEvidencia")){
			// Unlike the numeric properties, this value is cast straight to SoapPrimitive, so the
			// response must deliver the image as a primitive value, and any other type throws
			// ClassCastException.
			SoapPrimitive j =(SoapPrimitive) soapObject.getProperty("ImagenEvidencia");
			this.imagenEvidencia = new VectorByte(j);
		}
		
		if(soapObject.hasProperty("TipoEspacioId")){
			Object obj = soapObject.getProperty("TipoEspacioId");
			
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // The space type is an int, parsed with Integer.parseInt, so "2" gives 2.
                this.tipoEspacioId = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.tipoEspacioId = (Integer) obj;
            }
		}
		
		if(soapObject.hasProperty("ProductoPromocionVisitaId")){
			Object obj = soapObject.getProperty("ProductoPromocionVisitaId");
			
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.productoPromocionVisitaId = Long.parseLong(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.productoPromocionVisitaId = ((Number) obj).longValue();
            }
		}
		
	}
	
	@Override
	public Object getProperty(int index) {
		// An index outside 0 to 3 matches no case and returns null.
		Object object = null;
       
        switch(index) {
        case 0:
        	 object = this.ubicacionPromocionId;
             break;
        case 1:
        	 // The image is sent as the string from VectorByte.toString, matching the STRING_CLASS
        	 // declared for index 1. A missing image goes out as nil.
        	 object = this.imagenEvidencia == null ? null : this.imagenEvidencia.toString();
             break;
        case 2:
        	 object = this.tipoEspacioId;
        	break;
        case 3:
        	 object = this.productoPromocionVisitaId;
        	break;
        }
        
        return object;
	}

	@Override
	public int getPropertyCount() {
		// This must equal the four indexes handled by getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index)
        {
               case 0:
            	   // Indexes 0 and 3 are declared Long.class to match the boxed long values
            	   // getProperty returns; index 2 is Integer.
            	   info.type = Long.class;
                   info.name = "UbicacionPromocionId";
                   break;
               case 1:
                   info.type = PropertyInfo.STRING_CLASS;
                   info.name = "ImagenEvidencia";
                   break;
               case 2:
                   info.type = PropertyInfo.INTEGER_CLASS;
                   info.name = "TipoEspacioId";
               	break;
               case 3:
                   info.type = Long.class;
                   info.name = "ProductoPromocionVisitaId";
               	break;
        }
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public String getInnerText() {
		return null;
	}

	@Override
	public void setInnerText(String arg0) {

	}

}
