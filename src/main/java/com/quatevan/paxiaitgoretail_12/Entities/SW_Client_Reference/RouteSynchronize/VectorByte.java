package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import android.util.Base64;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

/**
 * The bytes of an image. On the wire they travel as base64 text, which toString gives.
 */
public class VectorByte extends Vector<Byte> {

    public VectorByte() {
    }

    /**
     * Decodes the base64 text of a response element. A null primitive gives an empty image.
     */
    public VectorByte(SoapPrimitive soapPrimitive) {
        if (soapPrimitive == null)
            return;
        for (byte b : Base64.decode(soapPrimitive.toString(), Base64.DEFAULT)) {
            add(b);
        }
    }

    @Override
    public synchronized String toString() {
        byte[] bytes = new byte[size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = get(i);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
