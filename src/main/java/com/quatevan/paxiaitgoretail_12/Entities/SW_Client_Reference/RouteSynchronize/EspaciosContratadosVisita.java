/*
 * Maps one record between a ksoap2 SOAP response and Java fields, and back into indexed properties
 * for a request. The SoapObject constructor reads each named property that is present. Scalar
 * values are parsed from SoapPrimitive text or taken from a Number or Boolean, and the two nested
 * lists are handed to their vector types. getPropertyCount, getProperty and getPropertyInfo then
 * expose the same seven values by index 0 to 6 for ksoap2 to write out. The index order in the two
 * switch methods must stay aligned, and the count must equal their number of cases.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EspaciosContratadosVisita implements KvmSerializable{
    /**
     * Defaults of 0 and false stay whenever the response lacks the matching property, so a zero
     * here can mean either a real zero or an absent value.
     */
    public long espacioContratadoVisitaId = 0;
    public int cantidadEspaciosReal = 0;
    public long espacioContratadoId = 0;
    public int detalleVisitaId = 0;
    public boolean existe = false;
    /**
     * Null until the constructor finds EvidenciaEspaciosContratados; while null, getProperty index
     * 5 hands out null.
     */
    public VectorEvidenciaEspaciosContratado evidenciaEspaciosContratados;
    public VectorProductosPorEspacioVisita productosPorEspacioVisitas;

    /**
     * Leaves every field at its default so values can be assigned directly before serialization.
     */
    public EspaciosContratadosVisita() {

    }

    /**
     * A null root gives the same defaults as the no-arg constructor. Every read is guarded by
     * hasProperty, so absent properties are skipped rather than failing.
     */
    public EspaciosContratadosVisita(SoapObject root) {

        if (root != null) {
            if (root.hasProperty("EspacioContratadoVisitaId")) {
                Object obj = root.getProperty("EspacioContratadoVisitaId");
                // This is an exact class match, so the text path runs only for SoapPrimitive
                // itself; for example, text "1520" becomes 1520L. Text that is not a valid long
                // throws NumberFormatException out of the constructor.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.espacioContratadoVisitaId = Long.parseLong(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.espacioContratadoVisitaId = ((Number) obj).longValue();
                }
            }
            if (root.hasProperty("CantidadEspaciosReal")) {
                Object obj = root.getProperty("CantidadEspaciosReal");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    // int fields use Integer.parseInt, so text beyond the int range, such as
                    // "3000000000", throws instead of being truncated.
                    this.cantidadEspaciosReal = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.cantidadEspaciosReal = (int) obj;
                }
            }
            if (root.hasProperty("EspacioContratadoId")) {
                Object obj = root.getProperty("EspacioContratadoId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.espacioContratadoId = Long.parseLong(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.espacioContratadoId = ((Number) obj).longValue();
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
            if (root.hasProperty("Existe")) {
                Object obj = root.getProperty("Existe");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    // Boolean.parseBoolean never throws: "true" in any letter case gives true, and
                    // any other text, including "1", gives false.
                    this.existe = Boolean.parseBoolean(obj.toString());
                } else if (obj != null && obj instanceof Boolean) {
                    this.existe = (boolean) obj;
                }
            }
            if (root.hasProperty("EvidenciaEspaciosContratados")) {
                // The value is cast straight to SoapObject with no type check, so a property of
                // another type throws ClassCastException; parsing the nested list is left to the
                // vector's constructor.
                SoapObject oEvidenciaEspaciosContratados = (SoapObject) root.getProperty("EvidenciaEspaciosContratados");
                this.evidenciaEspaciosContratados = new VectorEvidenciaEspaciosContratado(oEvidenciaEspaciosContratados);
            }
            if (root.hasProperty("ProductosPorEspacioVisitas")) {
                SoapObject oProductosPorEspacioVisitas = (SoapObject) root.getProperty("ProductosPorEspacioVisitas");
                this.productosPorEspacioVisitas = new VectorProductosPorEspacioVisita(oProductosPorEspacioVisitas);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Case order here is the order in which ksoap2 walks the properties and must match
        // getPropertyInfo case by case; primitive fields are returned autoboxed.
        switch (index) {
            case 0:
                return this.espacioContratadoVisitaId;
            case 1:
                return this.cantidadEspaciosReal;
            case 2:
                return this.espacioContratadoId;
            case 3:
                return this.detalleVisitaId;
            case 4:
                return this.existe;
            case 5:
                return this.evidenciaEspaciosContratados;
            case 6:
                return this.productosPorEspacioVisitas;
        }
        // Any index outside 0 to 6 gives null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo; ksoap2 asks for
        // indexes 0 up to this value minus one.
        return 7;
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // The names set here match the keys read in the constructor, so an object built from a
        // response serializes back under the same element names.
        switch (index) {
            case 0:
                info.type = Long.class;
                info.name = "EspacioContratadoVisitaId";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "CantidadEspaciosReal";
                break;
            case 2:
                info.type = Long.class;
                info.name = "EspacioContratadoId";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "DetalleVisitaId";
                break;
            case 4:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "Existe";
                break;
            case 5:
                // Both nested lists are declared VECTOR_CLASS; the values returned for indexes 5
                // and 6 are the vector objects built in the constructor.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "EvidenciaEspaciosContratados";
                break;
            case 6:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "ProductosPorEspacioVisitas";
                break;
            // Unknown indexes leave info untouched.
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
