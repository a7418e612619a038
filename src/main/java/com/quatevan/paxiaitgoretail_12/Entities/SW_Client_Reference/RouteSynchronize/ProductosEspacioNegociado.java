/*
 * Carries one product entry of a negotiated space between a ksoap2 SoapObject and four typed
 * fields. The SoapObject constructor fills the fields by property name. getPropertyCount,
 * getProperty and getPropertyInfo then expose them to the serializer by index 0 to 3, so the index
 * order in the two switches must stay aligned.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProductosEspacioNegociado implements KvmSerializable{
	
	/**
	 * The two ids are long and the other two fields are int. That split is repeated in the
	 * constructor's parsing, in the values getProperty boxes and in the types getPropertyInfo
	 * declares.
	 */
	public long productoEspacioNegociadoId;
	public long espacioNegociadoVisitaId;
	public int productoId;
	public int nFrentes;
	
	public ProductosEspacioNegociado(){}
	
	/**
	 * A null soapObject, or any missing property, leaves the affected fields at 0. Names are
	 * matched as written here, so a property spelled differently is ignored.
	 */
	public ProductosEspacioNegociado(SoapObject soapObject){
		if(soapObject == null)
			return;
		
		if(soapObject.hasProperty("ProductoEspacioNegociadoId")){
			Object obj = soapObject.getProperty("ProductoEspacioNegociadoId");
			
			// Text from a SoapPrimitive is parsed, so "1500" becomes 1500L; text that is not a
			// whole number throws NumberFormatException.
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.productoEspacioNegociadoId = Long.parseLong(obj.toString());
			}else if (obj!= null && obj instanceof Number){
            	// A boxed Number is widened with longValue, so an Integer 3 becomes 3L.
            	this.productoEspacioNegociadoId = ((Number) obj).longValue();
            }
		}
		
		if(soapObject.hasProperty("EspacioNegociadoVisitaId")){
			Object obj = soapObject.getProperty("EspacioNegociadoVisitaId");
			
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.espacioNegociadoVisitaId = Long.parseLong(obj.toString());
			}else if (obj!= null && obj instanceof Number){
            	this.espacioNegociadoVisitaId = ((Number) obj).longValue();
            }		
		}
		
		if(soapObject.hasProperty("ProductoId")){
			Object obj = soapObject.getProperty("ProductoId");
			
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
				this.productoId = Integer.parseInt(obj.toString());
			}else if (obj!= null && obj instanceof Number){
				this.productoId = (Integer) obj;
			}
		}
		
		if(soapObject.hasProperty("NFrentes")){
			Object obj = soapObject.getProperty("NFrentes");

			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
				this.nFrentes = Integer.parseInt(obj.toString());
			}else if (obj!= null && obj instanceof Number){
				this.nFrentes = (Integer) obj;
			}
		}
		
	}

	@Override
	public Object getProperty(int index) {
		// An index outside 0 to 3 matches no case and returns null.
		Object object = null;
		
		switch (index) {
		case 0:
			object = this.productoEspacioNegociadoId;
			break;
		case 1:
			object = this.espacioNegociadoVisitaId;
			break;
		case 2:
			object = this.productoId;
			break;
		case 3:
			object = this.nFrentes;
			break;
		}
		
		return object;
	}

	@Override
	public int getPropertyCount() {
		// This must match the four cases handled in getProperty and getPropertyInfo.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		
		switch (index) {
		case 0:
			// Indexes 0 and 1 are declared Long.class to match the boxed long values getProperty
			// returns for them.
			info.type = Long.class;
            info.name = "ProductoEspacioNegociadoId";
			break;
		case 1:
			info.type = Long.class;
            info.name = "EspacioNegociadoVisitaId";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ProductoId";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "NFrentes";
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
