/*
 * Holds one record of ten scalar values exchanged with a SOAP service through ksoap2. The
 * SoapObject constructor fills each field whose named property is present, parsing SoapPrimitive
 * text into long or int and keeping the two price properties as text. getProperty and
 * getPropertyInfo report the same ten values, names and types by index 0 to 9, and
 * getPropertyCount fixes that range. There are no nested lists, so every value is a primitive or a
 * String.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EspaciosPlanogramaVisita implements KvmSerializable{

    public long espacioPlanogramaVisitaId = 0 ;
    public int numeroFrentesReal = 0 ;
    public int existenciaExhibicion = 0 ;
    public int existenciaBodega = 0 ;
    /**
     * Prices are kept as String rather than numbers, so the server's text form, such as "12.50",
     * passes through unchanged; null when the property is absent.
     */
    public String precioActual;
    public String precioCompetencia;
    public int detalleVisitaId = 0 ;
    public int productoId = 0 ;
    public int sugerenciasPedido = 0 ;
    public int agotado = 0 ;

    public EspaciosPlanogramaVisita(){

    }

    /**
     * A null or empty root leaves the 0 and null defaults; each property is read only if
     * hasProperty finds it, so fields are independent of one another.
     */
    public EspaciosPlanogramaVisita(SoapObject root){

        if (root != null) {
            if (root.hasProperty("EspacioPlanogramaVisitaId")) {
                Object obj = root.getProperty("EspacioPlanogramaVisitaId");
                // Exact class match on SoapPrimitive; text like "900001" becomes 900001L, while
                // non-numeric text throws NumberFormatException and no later field is read.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.espacioPlanogramaVisitaId = Long.parseLong(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.espacioPlanogramaVisitaId = ((Number) obj).longValue();
                }
            }
            if (root.hasProperty("NumeroFrentesReal")) {
                Object obj = root.getProperty("NumeroFrentesReal");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    // Integer fields parse with Integer.parseInt, which rejects decimals: text
                    // "3.0" throws rather than giving 3.
                    this.numeroFrentesReal = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.numeroFrentesReal = (int) obj;
                }
            }
            if (root.hasProperty("ExistenciaExhibicion")) {
                Object obj = root.getProperty("ExistenciaExhibicion");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.existenciaExhibicion = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.existenciaExhibicion = (int) obj;
                }
            }
            if (root.hasProperty("ExistenciaBodega")) {
                Object obj = root.getProperty("ExistenciaBodega");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.existenciaBodega = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.existenciaBodega = (int) obj;
                }
            }
            if (root.hasProperty("PrecioActual")) {
                Object obj = root.getProperty("PrecioActual");
                // Both branches store toString, so a SoapPrimitive keeps its exact text and a
                // Number takes Java's formatting; for example, a Double 12.5 becomes "12.5".
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.precioActual = obj.toString();
                } else if (obj != null && obj instanceof Number) {
                    this.precioActual = obj.toString();
                }
            }
            if (root.hasProperty("PrecioCompetencia")) {
                Object obj = root.getProperty("PrecioCompetencia");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.precioCompetencia = obj.toString();
                } else if (obj != null && obj instanceof Number) {
                    this.precioCompetencia = obj.toString();
                }
            }
            if (root.hasProperty("DetalleVisitaId")) {
                Object obj = root.getProperty("DetalleVisitaId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.detalleVisitaId = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.detalleVisitaId = (int) obj;
                }
            }
            if (root.hasProperty("ProductoId")) {
                Object obj = root.getProperty("ProductoId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.productoId = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.productoId = (int) obj;
                }
            }
            if (root.hasProperty("SugerenciasPedido")) {
                Object obj = root.getProperty("SugerenciasPedido");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.sugerenciasPedido = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.sugerenciasPedido = (int) obj;
                }
            }
            if (root.hasProperty("Agotado")) {
                Object obj = root.getProperty("Agotado");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    // Agotado is read as an int, not a boolean, so its text must be numeric;
                    // "true" would throw NumberFormatException.
                    this.agotado = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.agotado = (int) obj;
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Case order is the wire order for ksoap2 and must match getPropertyInfo; int and long
        // fields are returned autoboxed, and prices as their String or null.
        switch(index){
            case 0:
                return this.espacioPlanogramaVisitaId;
            case 1:
                return this.numeroFrentesReal;
            case 2:
                return this.existenciaExhibicion;
            case 3:
                return this.existenciaBodega;
            case 4:
                return this.precioActual;
            case 5:
                return this.precioCompetencia;
            case 6:
                return this.detalleVisitaId;
            case 7:
                return this.productoId;
            case 8:
                return this.sugerenciasPedido;
            case 9:
                return this.agotado;
        }
        // Indexes outside 0 to 9 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Equals the ten cases in each switch; ksoap2 requests indexes 0 through 9.
        return 10;
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Declares each index's element name, matching the keys the constructor reads, and its
        // type, so the same object round-trips under the same names.
        switch(index){
            case 0:
                // Index 0 is the only long field and uses Long.class as its type.
                info.type = Long.class;
                info.name = "EspacioPlanogramaVisitaId";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "NumeroFrentesReal";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ExistenciaExhibicion";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ExistenciaBodega";
                break;
            case 4:
                // Prices are declared STRING_CLASS to match the String fields returned at indexes
                // 4 and 5.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PrecioActual";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "PrecioCompetencia";
                break;
            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "DetalleVisitaId";
                break;
            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ProductoId";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "SugerenciasPedido";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Agotado";
                break;
            // Other indexes leave info unchanged.
            default:
                break;
        }
    }

    @Override
    public void setInnerText(String arg0) {

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
