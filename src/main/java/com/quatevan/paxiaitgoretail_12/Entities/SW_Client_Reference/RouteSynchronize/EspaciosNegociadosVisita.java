/*
 * Carries one record between a ksoap2 SOAP response and a request, reading named properties in the
 * SoapObject constructor and exposing five indexed properties through getProperty and
 * getPropertyInfo. Scalar ids are parsed from SoapPrimitive text or taken from a Number.
 * ImagenEvidencia is wrapped in a VectorByte and sent back as its string form. The
 * ProductosEspacioNegociadoes list is handed to its vector type. Both indexed switches and
 * getPropertyCount have to change together when a property is added.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class EspaciosNegociadosVisita implements KvmSerializable{
    public long espacioNegociadoVisitaId = 0;
    /**
     * Built from the raw SoapPrimitive of ImagenEvidencia; stays null when that property is
     * absent.
     */
    public VectorByte imagenEvidencia;
    public int detalleVisitaId = 0;
    public int tipoEspacioId = 0;
    public VectorProductosEspacioNegociado productosEspacioNegociadoes;

    public EspaciosNegociadosVisita() {

    }

    /**
     * A null root leaves every field at 0 or null, and each property is read only if hasProperty
     * finds it.
     */
    public EspaciosNegociadosVisita(SoapObject root) {

        if (root != null) {
            if (root.hasProperty("EspacioNegociadoVisitaId")) {
                Object obj = root.getProperty("EspacioNegociadoVisitaId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.espacioNegociadoVisitaId = Long.parseLong(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.espacioNegociadoVisitaId = ((Number) obj).longValue();
                }
            }
            if(root.hasProperty("ImagenEvidencia")){
                // Unlike the id fields, there is no class check here: a value that is not a
                // SoapPrimitive throws ClassCastException before the VectorByte is built.
                SoapPrimitive oEvidencia= (SoapPrimitive) root.getProperty("ImagenEvidencia");
                this.imagenEvidencia= new VectorByte(oEvidencia);
            }
            if (root.hasProperty("DetalleVisitaId")) {
                Object obj = root.getProperty("DetalleVisitaId");
                // Ids parse from text, so "87" becomes 87; a malformed or out-of-int-range value
                // throws NumberFormatException and aborts the constructor.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.detalleVisitaId = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.detalleVisitaId = (int) obj;
                }
            }
            if (root.hasProperty("TipoEspacioId")) {
                Object obj = root.getProperty("TipoEspacioId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    this.tipoEspacioId = Integer.parseInt(obj.toString());
                } else if (obj != null && obj instanceof Number) {
                    this.tipoEspacioId = (int) obj;
                }
            }
            if (root.hasProperty("ProductosEspacioNegociadoes")) {
                // Cast without a type check; the nested list's own parsing happens in
                // VectorProductosEspacioNegociado.
                SoapObject oProductosEspacioNegociadoes = (SoapObject) root.getProperty("ProductosEspacioNegociadoes");
                this.productosEspacioNegociadoes = new VectorProductosEspacioNegociado(oProductosEspacioNegociadoes);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index order must line up with getPropertyInfo, since ksoap2 pairs each value with the
        // name and type reported for the same index.
        switch (index) {
            case 0:
                return this.espacioNegociadoVisitaId;
            case 1:
                // This is returned in string form so it agrees with the STRING_CLASS type declared
                // for index 1; a missing image goes out as nil.
                return this.imagenEvidencia == null ? null : this.imagenEvidencia.toString();
            case 2:
                return this.detalleVisitaId;
            case 3:
                return this.tipoEspacioId;
            case 4:
                return this.productosEspacioNegociadoes;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Matches the five cases of both switches; a larger count would make ksoap2 ask for an
        // index whose getProperty result is null.
        return 5;
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Names match the keys read in the constructor, so a parsed object writes back under the
        // same elements.
        switch (index) {
            case 0:
                info.type = Long.class;
                info.name = "EspacioNegociadoVisitaId";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ImagenEvidencia";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "DetalleVisitaId";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "TipoEspacioId";
                break;
            case 4:
                // The nested product list goes out as a vector built from the field set in the
                // constructor.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "ProductosEspacioNegociadoes";
                break;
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
