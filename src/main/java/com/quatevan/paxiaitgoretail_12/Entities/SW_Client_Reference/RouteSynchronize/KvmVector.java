package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * SOAP wire form shared by the lists of the route: each item is written as one element named
 * after its class.
 */
public abstract class KvmVector<T> extends Vector<T> implements KvmSerializable {
    private final Class<T> itemType;

    protected KvmVector(Class<T> itemType) {
        this.itemType = itemType;
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        info.type = itemType;
        info.name = itemType.getSimpleName();
    }

    @Override
    public String getInnerText() {
        return null;
    }

    @Override
    public void setInnerText(String s) {
    }
}
