/*
 * Replacement for the ksoap2 SOAP client library: an element with named child properties, in
 * order. An element read back with no children and no text is an empty SoapObject, "anyType{}".
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject() {
        this("", "anyType");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public String getPropertyName(int index) {
        return names.get(index);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    /** The named property; an absent one is an error. */
    public Object getProperty(String name) {
        int i = names.indexOf(name);
        if (i < 0)
            throw new RuntimeException("illegal property: " + name);
        return values.get(i);
    }

    /** The named property, or null when it is absent. */
    public Object getPropertySafely(String name) {
        return getPropertySafely(name, null);
    }

    public Object getPropertySafely(String name, Object defaultValue) {
        int i = names.indexOf(name);
        return i < 0 ? defaultValue : values.get(i);
    }

    public String getPropertySafelyAsString(String name, Object defaultValue) {
        Object value = getPropertySafely(name, defaultValue);
        return value == null ? "" : value.toString();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++)
            text.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        return text.append('}').toString();
    }
}
