/*
 * Maps one promoted-product visit record between a ksoap2 SoapObject and typed fields. The
 * SoapObject constructor copies each named property it finds into a field, either parsing
 * SoapPrimitive text or unboxing a Number, and it builds the nested location list from a child
 * SoapObject. When ksoap2 writes the object out, it calls getPropertyCount, then getProperty and
 * getPropertyInfo with the same index. Those three methods must therefore agree on one index
 * order: 0 is the id, 1 to 6 are the counts and foreign keys, and 7 is the location list.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProductoPromocionVisita implements KvmSerializable {
	
	/**
	 * This is the only 64-bit field here: it is parsed with Long.parseLong and declared as
	 * Long.class at index 0, while the other numeric fields are int.
	 */
	public long productoPromocionVisitaId;
	public int existenciaBodegaReal;
	public int existenciaExhibicionReal;
	public int numeroFrentesReal;
	public int detalleVisitaId;
	public int productoId;
	public int promocionId;
	/**
	 * This stays null unless the response carries an UbicacionPromocions property, and it is
	 * written out at index 7 as a vector.
	 */
	public VectorUbicacionPromocion ubicacionPromocions;
	
	public ProductoPromocionVisita(){}
	
	/**
	 * Properties are looked up by name, so their order in the response does not matter. Any
	 * property that is absent leaves its field at the Java default of 0 or null, and a null
	 * soapObject yields an object with every field at default.
	 */
	public ProductoPromocionVisita(SoapObject soapObject){
		
		if(soapObject == null)
            return;
		
		if (soapObject.hasProperty("ProductoPromocionVisitaId")) {
            Object obj = soapObject.getProperty("ProductoPromocionVisitaId");
            // The exact-class check matches only SoapPrimitive itself, and its text is then
            // parsed: "42" gives 42L, while non-numeric text throws NumberFormatException and
            // construction stops there.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.productoPromocionVisitaId = Long.parseLong(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	// A value already boxed as a Number is widened with longValue, so an Integer 7
            	// becomes 7L.
            	this.productoPromocionVisitaId = ((Number) obj).longValue();
            }
		}
		
		if (soapObject.hasProperty("ExistenciaBodegaReal")) {
            Object obj = soapObject.getProperty("ExistenciaBodegaReal");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                // The int fields follow the same two paths, with Integer.parseInt on the
                // SoapPrimitive text, so "12" gives 12.
                this.existenciaBodegaReal = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.existenciaBodegaReal = (Integer) obj;
            }
		}
		
		if (soapObject.hasProperty("ExistenciaExhibicionReal")) {
            Object obj = soapObject.getProperty("ExistenciaExhibicionReal");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.existenciaExhibicionReal = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.existenciaExhibicionReal = (Integer) obj;
            }
		}
		
		if (soapObject.hasProperty("NumeroFrentesReal")) {
            Object obj = soapObject.getProperty("NumeroFrentesReal");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.numeroFrentesReal = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.numeroFrentesReal = (Integer) obj;
            }
		}
		
		if (soapObject.hasProperty("DetalleVisitaId")) {
            Object obj = soapObject.getProperty("DetalleVisitaId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.detalleVisitaId = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.detalleVisitaId = (Integer) obj;
            }
		}
		
		if (soapObject.hasProperty("ProductoId")) {
            Object obj = soapObject.getProperty("ProductoId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.productoId = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.productoId = (Integer) obj;
            }
		}
		
		if (soapObject.hasProperty("PromocionId")) {
            Object obj = soapObject.getProperty("PromocionId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                this.promocionId = Integer.parseInt(obj.toString());
            }else if (obj!= null && obj instanceof Number){
            	this.promocionId = (Integer) obj;
            }
		}
		
		if (soapObject.hasProperty("UbicacionPromocions")) {
			// The property is cast to SoapObject and passed as is to VectorUbicacionPromocion.
			SoapObject soapObjectUbicacionPromocions = (SoapObject)soapObject.getProperty("UbicacionPromocions");
            this.ubicacionPromocions = new VectorUbicacionPromocion(soapObjectUbicacionPromocions);			
		}
	}
	
	/**
     * Object properties by index
     */
    @Override
	public Object getProperty(int index) {
        // An index outside 0 to 7 matches no case, so null is returned.
        Object object=null;
       
        switch(index) {
        case 0:
        	 // Primitive fields are autoboxed here, so the serializer receives a Long at index 0
        	 // and Integer values at indexes 1 to 6.
        	 object = this.productoPromocionVisitaId;
             break;
        case 1:
        	 object = this.existenciaBodegaReal;
             break;
        case 2:
       		 object = this.existenciaExhibicionReal;
            break;
       	case 3:
       		 object = this.numeroFrentesReal;
       		 break;
       	case 4:
       		 object = this.detalleVisitaId;
       		 break;
       	case 5:
       		 object = this.productoId;
       		 break;
       	case 6:
       		 object = this.promocionId;
       		 break;
       	case 7:
       		 object = this.ubicacionPromocions;
       		 break;

        }
        return object;
	}

	@Override
	public int getPropertyCount() {
		// This must equal the number of cases in getProperty and getPropertyInfo, because the
		// serializer asks for every index below it.
		return 8;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		
        // Each name becomes the element name written for that index, and each type must match the
        // boxed value that getProperty returns for the same index; an unknown index leaves info
        // unchanged.
        switch(index)
        {
               case 0:
            	   info.type = Long.class;
                   info.name = "ProductoPromocionVisitaId";
                   break;
               case 1:
                   info.type = PropertyInfo.INTEGER_CLASS;
                   info.name = "ExistenciaBodegaReal";
                   break;
               case 2:
                   info.type = PropertyInfo.INTEGER_CLASS;
                   info.name = "ExistenciaExhibicionReal";
               	break;
               case 3:
                   info.type = PropertyInfo.INTEGER_CLASS;
                   info.name = "NumeroFrentesReal";
               	break;
               case 4:
                   info.type = PropertyInfo.INTEGER_CLASS;
                   info.name = "DetalleVisitaId";
               	break;
               case 5:
                   info.type = PropertyInfo.INTEGER_CLASS;
                   info.name = "ProductoId";
               	break;
               case 6:
                   info.type = PropertyInfo.INTEGER_CLASS;
                   info.name = "PromocionId";
               	break;
               case 7:
                   // VECTOR_CLASS pairs with the VectorUbicacionPromocion object returned at index
                   // 7.
                   info.type = PropertyInfo.VECTOR_CLASS;
                   info.name = "UbicacionPromocions";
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
