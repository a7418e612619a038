/*
 * Holds one product entry of a contracted space during a visit, converting between a ksoap2
 * SoapObject and four typed fields. The constructor reads each property by name, parsing
 * SoapPrimitive text or unboxing a Number. For output, ksoap2 asks getPropertyCount for the size
 * and then calls getProperty and getPropertyInfo with the same index. Both switches must therefore
 * keep the order 0 line id, 1 space-visit id, 2 product id, 3 facings count.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProductosPorEspacioVisita implements KvmSerializable{
	
	/**
	 * Both ids are long and are declared as Long.class in getPropertyInfo; productoId and nFrentes
	 * are int and are declared as Integer.
	 */
	public long productoEspacioContratadoVisitaId;
	public long espacioContratadoVisitaId;
	public int productoId;
	public int nFrentes;

	public ProductosPorEspacioVisita(){};
	
	/**
	 * If soapObject is null, or a property is absent, the affected fields keep their default of 0.
	 */
	public ProductosPorEspacioVisita(SoapObject soapObject){
		
		if(soapObject == null)
			return;
		
		if(soapObject.hasProperty("ProductoEspacioContratadoVisitaId")){
			Object obj = soapObject.getProperty("ProductoEspacioContratadoVisitaId");
			
			// SoapPrimitive text goes through Long.parseLong, so "900" gives 900L and non-numeric
			// text throws NumberFormatException.
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.productoEspacioContratadoVisitaId = Long.parseLong(obj.toString());
			}else if (obj!= null && obj instanceof Number){
            	// A boxed Number is widened with longValue instead.
            	this.productoEspacioContratadoVisitaId = ((Number) obj).longValue();
            }
		}
		
		if(soapObject.hasProperty("EspacioContratadoVisitaId")){
			Object obj = soapObject.getProperty("EspacioContratadoVisitaId");

			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.espacioContratadoVisitaId = Long.parseLong(obj.toString());
			}else if (obj!= null && obj instanceof Number){
            	this.espacioContratadoVisitaId = ((Number) obj).longValue();
            }
		}
		
		if(soapObject.hasProperty("ProductoId")){
			Object obj = soapObject.getProperty("ProductoId");
			
			if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // This uses Integer.parseInt, so a value above Integer.MAX_VALUE throws
                // NumberFormatException instead of wrapping.
                this.productoId = Integer.parseInt(obj.toString());
			}else if (obj!= null && obj instanceof Number){
            	this.productoId = (Integer) obj;
            }
		}
		
		if (soapObject.hasProperty("NFrentes")) {
            Object obj = soapObject.getProperty("NFrentes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.nFrentes = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.nFrentes = (Integer) obj;
            }
		}
		
		
	}
	
	@Override
	public Object getProperty(int index) {
		Object object = null;
		
		// Each case autoboxes its field, so indexes 0 and 1 yield a Long and indexes 2 and 3 yield
		// an Integer.
		switch (index) {
		case 0:
			object = this.productoEspacioContratadoVisitaId;
			break;
		case 1:
			object = this.espacioContratadoVisitaId;
			break;
		case 2:
			object = this.productoId;
			break;
		case 3:
			object = this.nFrentes;
			break;
		// An unknown index reaches default and returns null.
		default:
			break;
		}
		return object;
	}

	@Override
	public int getPropertyCount() {
		// This must stay equal to the four indexes handled in both switches.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = Long.class;
            info.name = "ProductoEspacioContratadoVisitaId";
			break;
		case 1:
			info.type = Long.class;
            info.name = "EspacioContratadoVisitaId";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ProductoId";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "NFrentes";
			break;
		// For an unknown index, info is left exactly as the caller passed it.
		default:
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
