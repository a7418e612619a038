package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * SOAP wire form shared by the evidence photos: one image, sent as base64 text under "Imagen".
 */
public abstract class Evidencia implements KvmSerializable {
    public VectorByte imagen;

    protected Evidencia() {
    }

    /**
     * Reads the photo from a response element. Without "Imagen", imagen stays null.
     */
    protected Evidencia(SoapObject soapObject) {
        if (soapObject != null && soapObject.hasProperty("Imagen")) {
            this.imagen = new VectorByte((SoapPrimitive) soapObject.getProperty("Imagen"));
        }
    }

    @Override
    public Object getProperty(int index) {
        return index == 0 && this.imagen != null ? this.imagen.toString() : null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Imagen";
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
