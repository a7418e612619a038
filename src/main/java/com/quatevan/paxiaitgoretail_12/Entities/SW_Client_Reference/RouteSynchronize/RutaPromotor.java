/*
 * Index i means the same field in getProperty and getPropertyInfo: ksoap2 asks getPropertyCount,
 * then for each index takes the element name and type from getPropertyInfo and the value from
 * getProperty. setProperty and setInnerText ignore what they are given, so values reach the wire
 * only through the public fields.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * SOAP wire form of a promoter's route with its visits, as setRuta and setVisit receive it. The
 * index order shared by getProperty and getPropertyInfo fixes the order of elements written out.
 */
public class RutaPromotor implements KvmSerializable {
    public int rutaPromotorId;
    public String fecha;
    public int rutaId;
    public int promotorId;
    public int statusSync;
    public VectorDetalleVisita detalleVisitas;

    public RutaPromotor() {
    }

    /**
     * Ints are boxed to Integer here, matching INTEGER_CLASS in getPropertyInfo; an index outside
     * 0 to 5 gives null.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return this.rutaPromotorId;
            case 1:
                return this.fecha;
            case 2:
                return this.rutaId;
            case 3:
                return this.promotorId;
            case 4:
                return this.statusSync;
            case 5:
                return this.detalleVisitas;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in both switches: a new field needs a case in each and a
        // higher count, or it is never written.
        return 6;
    }

    @Override
    public void setProperty(int i, Object object) {
    }

    /**
     * An index with no case leaves propertyInfo as the caller passed it.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "RutaPromotorId";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Fecha";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "RutaId";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "PromotorId";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "StatusSync";
                break;
            case 5:
                // The visits go out as child elements, each named DetalleVisita by
                // VectorDetalleVisita.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "DetalleVisitas";
                break;
        }
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {
    }
}
