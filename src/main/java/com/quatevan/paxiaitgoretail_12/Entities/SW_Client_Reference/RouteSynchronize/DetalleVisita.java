/*
 * Carries one visit-detail record between ksoap2 SOAP messages and Java fields. The SoapObject
 * constructor pulls each named element out of a response. It turns integer elements into int
 * through their text, keeps times, durations and coordinates as raw strings, and hands each of the
 * five nested collection elements to its Vector type's constructor. In the other direction,
 * getPropertyCount, getProperty and getPropertyInfo describe the same 21 slots by index, so the
 * serializer can pair each slot's value with its element name and type. The index-based setter and
 * the inner-text hooks do nothing, so an instance is filled only through the constructor or by
 * writing its fields directly.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DetalleVisita implements KvmSerializable {
    /**
     * Integer fields stay 0 when the response omits the element, carries null for it, or holds a
     * value of neither handled kind; the constructor assigns nothing in those cases.
     */
    public int detalleVisitaId;
    public int secuencia;
    /**
     * Time, duration and coordinate fields are text exactly as received, with nothing parsed here,
     * so an absent element leaves null rather than an empty string.
     */
    public String inicioVisita;
    public String finVisita;
    public String duracion;
    public String tiempoDesplazamiento;
    public String latitud;
    public String longitud;
    public int rutaPromotorId;
    public int tiendaId;
    public int estadoVisitaId;
    public String latitudExact;
    public String longitudExact;
    public int secuenciaReal;
    public String latitudFinal;
    public String longitudFinal;
    /**
     * Each collection field is null unless its element is present in the response, so callers must
     * check it before reading.
     */
    public VectorProductoPromocionVisita productoPromocionVisitas;
    public VectorEspaciosContratadosVisita espaciosContratadosVisitas;
    public VectorEspaciosNegociadosVisita espaciosNegociadosVisitas;
    public VectorMaterialesVisita materialesVisitas;
    public VectorEspaciosPlanogramaVisita espaciosPlanogramaVisitas;

    /**
     * Leaves every field at its Java default: ints 0, strings and collections null.
     */
    public DetalleVisita() {
    }

    /**
     * Builds the record from a response element by probing each name with hasProperty first, so an
     * element missing from the response leaves its field at the default instead of failing.
     * Element names must match the server's spelling exactly; an element under any other name is
     * skipped without notice.
     */
    public DetalleVisita(SoapObject soapObject) {

        // A null element yields an empty record, the same as the no-argument constructor.
        if (soapObject == null)
            return;
        // Integer elements arrive either as a SoapPrimitive holding text, which is parsed, or as
        // an already-typed Number. For the text "42" the field becomes 42; text such as "" or
        // "4.5" makes Integer.parseInt throw NumberFormatException out of the constructor, and the
        // whole record is abandoned.
        if (soapObject.hasProperty("DetalleVisitaId")) {
            Object property = soapObject.getProperty("DetalleVisitaId");
            if (property != null) {
                // The class test is exact, so only SoapPrimitive itself takes the parse branch;
                // any other object falls through to the Number check.
                if (property.getClass().equals(SoapPrimitive.class)) {
                    detalleVisitaId = Integer.parseInt(property.toString());
                } else if (property instanceof Number) {
                    // This branch casts the Number to Integer, so it expects an Integer instance
                    // in particular.
                    detalleVisitaId = (Integer) property;
                }
            }
        }
        if (soapObject.hasProperty("Secuencia")) {
            Object property = soapObject.getProperty("Secuencia");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    secuencia = Integer.parseInt(property.toString());
                } else if (property instanceof Number) {
                    secuencia = (Integer) property;
                }
            }
        }
        // String elements follow the same shape: a SoapPrimitive contributes its text and a plain
        // String is taken as is; anything else, such as a nested SoapObject, is ignored and the
        // field stays null.
        if (soapObject.hasProperty("InicioVisita")) {
            Object property = soapObject.getProperty("InicioVisita");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    inicioVisita = property.toString();
                } else if (property instanceof String) {
                    inicioVisita = (String) property;
                }
            }
        }
        if (soapObject.hasProperty("FinVisita")) {
            Object property = soapObject.getProperty("FinVisita");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    finVisita = property.toString();
                } else if (property instanceof String) {
                    finVisita = (String) property;
                }
            }
        }
        // Duracion is stored as the text of whatever the response carries; a nil value keeps the
        // default.
        if (soapObject.hasProperty("Duracion")) {
            Object value = soapObject.getProperty("Duracion");
            if (value != null)
                duracion = value.toString();
        }
        // Handled like Duracion.
        if (soapObject.hasProperty("TiempoDesplazamiento")) {
            Object value = soapObject.getProperty("TiempoDesplazamiento");
            if (value != null)
                tiempoDesplazamiento = value.toString();
        }
        // Coordinates are copied as text with no numeric parsing or range check. The three pairs
        // (Latitud/Longitud, the Exact pair and the Final pair) are read independently, so one
        // pair can be filled while another stays null.
        if (soapObject.hasProperty("Latitud")) {
            Object property = soapObject.getProperty("Latitud");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    latitud = property.toString();
                } else if (property instanceof String) {
                    latitud = (String) property;
                }
            }
        }
        if (soapObject.hasProperty("Longitud")) {
            Object property = soapObject.getProperty("Longitud");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    longitud = property.toString();
                } else if (property instanceof String) {
                    longitud = (String) property;
                }
            }
        }
        if (soapObject.hasProperty("RutaPromotorId")) {
            Object property = soapObject.getProperty("RutaPromotorId");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    rutaPromotorId = Integer.parseInt(property.toString());
                } else if (property instanceof Number) {
                    rutaPromotorId = (Integer) property;
                }
            }
        }
        if (soapObject.hasProperty("TiendaId")) {
            Object property = soapObject.getProperty("TiendaId");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    tiendaId = Integer.parseInt(property.toString());
                } else if (property instanceof Number) {
                    tiendaId = (Integer) property;
                }
            }
        }
        if (soapObject.hasProperty("EstadoVisitaId")) {
            Object property = soapObject.getProperty("EstadoVisitaId");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    estadoVisitaId = Integer.parseInt(property.toString());
                } else if (property instanceof Number) {
                    estadoVisitaId = (Integer) property;
                }
            }
        }
        if (soapObject.hasProperty("LatitudExact")) {
            Object property = soapObject.getProperty("LatitudExact");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    latitudExact = property.toString();
                } else if (property instanceof String) {
                    latitudExact = (String) property;
                }
            }
        }
        if (soapObject.hasProperty("LongitudExact")) {
            Object property = soapObject.getProperty("LongitudExact");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    longitudExact = property.toString();
                } else if (property instanceof String) {
                    longitudExact = (String) property;
                }
            }
        }
        if (soapObject.hasProperty("SecuenciaReal")) {
            Object property = soapObject.getProperty("SecuenciaReal");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    secuenciaReal = Integer.parseInt(property.toString());
                } else if (property instanceof Number) {
                    secuenciaReal = (Integer) property;
                }
            }
        }
        if (soapObject.hasProperty("LatitudFinal")) {
            Object property = soapObject.getProperty("LatitudFinal");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    latitudFinal = property.toString();
                } else if (property instanceof String) {
                    latitudFinal = (String) property;
                }
            }
        }
        if (soapObject.hasProperty("LongitudFinal")) {
            Object property = soapObject.getProperty("LongitudFinal");
            if (property != null) {
                if (property.getClass().equals(SoapPrimitive.class)) {
                    longitudFinal = property.toString();
                } else if (property instanceof String) {
                    longitudFinal = (String) property;
                }
            }
        }
        // The element is cast to SoapObject, so a present element of another type throws
        // ClassCastException; a null value passes through the cast and is handed to the vector's
        // constructor as is.
        if (soapObject.hasProperty("ProductoPromocionVisitas")) {
            SoapObject value;
            value = (SoapObject) soapObject.getProperty("ProductoPromocionVisitas");
            productoPromocionVisitas = new VectorProductoPromocionVisita(value);
        }
        if (soapObject.hasProperty("EspaciosContratadosVisitas")) {
            SoapObject value;
            value = (SoapObject) soapObject.getProperty("EspaciosContratadosVisitas");
            espaciosContratadosVisitas = new VectorEspaciosContratadosVisita(value);
        }
        if (soapObject.hasProperty("EspaciosNegociadosVisitas")) {
            SoapObject value;
            value = (SoapObject) soapObject.getProperty("EspaciosNegociadosVisitas");
            espaciosNegociadosVisitas = new VectorEspaciosNegociadosVisita(value);
        }
        if (soapObject.hasProperty("MaterialesVisitas")) {
            SoapObject value;
            value = (SoapObject) soapObject.getProperty("MaterialesVisitas");
            materialesVisitas = new VectorMaterialesVisita(value);
        }
        if (soapObject.hasProperty("EspaciosPlanogramaVisitas")) {
            SoapObject value;
            value = (SoapObject) soapObject.getProperty("EspaciosPlanogramaVisitas");
            espaciosPlanogramaVisitas = new VectorEspaciosPlanogramaVisita(value);
        }
    }

    /**
     * Supplies the value for a slot during serialization. Slot numbers must line up with
     * getPropertyInfo, which for example names slot 4 "Duracion"; otherwise values would be
     * written under the wrong element. Integer fields are boxed on return.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return this.detalleVisitaId;
            case 1:
                return this.secuencia;
            case 2:
                return this.inicioVisita;
            case 3:
                return this.finVisita;
            case 4:
                return this.duracion;
            case 5:
                return this.tiempoDesplazamiento;
            case 6:
                return this.latitud;
            case 7:
                return this.longitud;
            case 8:
                return this.rutaPromotorId;
            case 9:
                return this.tiendaId;
            case 10:
                return this.estadoVisitaId;
            case 11:
                return this.latitudExact;
            case 12:
                return this.longitudExact;
            case 13:
                return this.secuenciaReal;
            case 14:
                return this.latitudFinal;
            case 15:
                return this.longitudFinal;
            case 16:
                return this.productoPromocionVisitas;
            case 17:
                return this.espaciosContratadosVisitas;
            case 18:
                return this.espaciosNegociadosVisitas;
            case 19:
                return this.materialesVisitas;
            case 20:
                return this.espaciosPlanogramaVisitas;
        }
        // Reached for any index without a case, including negatives and 21 or more.
        return null;
    }

    /**
     * Must equal the number of slots answered by getProperty and getPropertyInfo, so adding a
     * field means updating all three together.
     */
    @Override
    public int getPropertyCount() {
        return 21;
    }

    /**
     * Values offered by index are discarded, so a deserializer that fills objects through this
     * method gets one with every field at its default.
     */
    @Override
    public void setProperty(int i, Object object) {
    }

    /**
     * Names each slot and declares its wire type: INTEGER_CLASS for the int fields, STRING_CLASS
     * for the text fields and VECTOR_CLASS for the five collections. The hashtable argument is not
     * read, and an index outside 0 to 20 leaves propertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case (0): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "DetalleVisitaId";
                break;
            }
            case (1): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "Secuencia";
                break;
            }
            case (2): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "InicioVisita";
                break;
            }
            case (3): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "FinVisita";
                break;
            }
            case (4): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Duracion";
                break;
            }
            case (5): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "TiempoDesplazamiento";
                break;
            }
            case (6): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Latitud";
                break;
            }
            case (7): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Longitud";
                break;
            }
            case (8): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "RutaPromotorId";
                break;
            }
            case (9): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "TiendaId";
                break;
            }
            case (10): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "EstadoVisitaId";
                break;
            }
            case (11): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LatitudExact";
                break;
            }
            case (12): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LongitudExact";
                break;
            }
            case (13): {
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "SecuenciaReal";
                break;
            }
            case (14): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LatitudFinal";
                break;
            }
            case (15): {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LongitudFinal";
                break;
            }
            case (16): {
                // Slots 16 to 20 are declared with the Vector class type, whatever the collection
                // field actually holds; the other slots use the scalar types set in the cases
                // above.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "ProductoPromocionVisitas";
                break;
            }
            case (17): {
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "EspaciosContratadosVisitas";
                break;
            }
            case (18): {
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "EspaciosNegociadosVisitas";
                break;
            }
            case (19): {
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "MaterialesVisitas";
                break;
            }
            case (20): {
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "EspaciosPlanogramaVisitas";
                break;
            }
        }
    }

    /**
     * No inner text is produced or kept; the record is expressed only through its child elements.
     */
    @Override
    public String getInnerText() {
        return null;
    }

    /**
     * Text supplied for the element itself is discarded.
     */
    @Override
    public void setInnerText(String s) {
    }
}
