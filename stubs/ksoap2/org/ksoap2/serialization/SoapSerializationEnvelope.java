/*
 * Replacement for the ksoap2 SOAP client library: writes the request body from a SoapObject and
 * the KvmSerializable objects in it, and reads the response body into SoapObject and
 * SoapPrimitive trees. A SOAP Fault is raised as an IOException carrying the fault string.
 */
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** Children of the body element in its namespace, as .NET services expect. */
    public boolean dotNet;
    /** Without implicit types, a mapped object carries its xsi:type. */
    public boolean implicitTypes;
    private final Map<Class, String> mappings = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void addMapping(String namespace, String name, Class type) {
        mappings.put(type, name);
    }

    /** The first child of the response element: a SoapObject, a SoapPrimitive or null. */
    public Object getResponse() {
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public String write() {
        SoapObject body = (SoapObject) bodyOut;
        // .NET services take the children in the body element's namespace; otherwise only the
        // body element is qualified.
        String element = dotNet ? body.getName() : "n0:" + body.getName();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:i=\"").append(XSI).append("\">")
                .append("<soap:Body><").append(element)
                .append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(body.getNamespace()).append("\">");
        for (int i = 0; i < body.getPropertyCount(); i++)
            writeElement(xml, body.getPropertyName(i), body.getProperty(i));
        return xml.append("</").append(element).append("></soap:Body></soap:Envelope>").toString();
    }

    private void writeElement(StringBuilder xml, String name, Object value) {
        xml.append('<').append(name);
        if (value == null) {
            xml.append(" i:nil=\"true\"/>");
            return;
        }
        if (!implicitTypes && mappings.containsKey(value.getClass()))
            xml.append(" i:type=\"").append(mappings.get(value.getClass())).append('"');
        xml.append('>');
        if (value instanceof KvmSerializable) {
            KvmSerializable object = (KvmSerializable) value;
            for (int i = 0; i < object.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo(i, null, info);
                writeElement(xml, info.name, object.getProperty(i));
            }
            if (object.getInnerText() != null)
                escape(xml, object.getInnerText());
        } else {
            escape(xml, value.toString());
        }
        xml.append("</").append(name).append('>');
    }

    private static void escape(StringBuilder xml, String text) {
        for (char c : text.toCharArray()) {
            if (c == '<') xml.append("&lt;");
            else if (c == '>') xml.append("&gt;");
            else if (c == '&') xml.append("&amp;");
            else xml.append(c);
        }
    }

    public void parse(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        while (parser.next() != XmlPullParser.START_TAG || !"Body".equals(parser.getName())) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT)
                throw new IOException("No SOAP Body in the response");
        }
        parser.nextTag();
        Object element = readElement(parser);
        if (element instanceof SoapObject && "Fault".equals(parser.getName())) {
            Object fault = ((SoapObject) element).getPropertySafely("faultstring", "SOAP Fault");
            throw new IOException(fault.toString());
        }
        bodyIn = element instanceof SoapObject ? element : new SoapObject(parser.getNamespace(), parser.getName());
    }

    /** Reads the element the parser stands on, up to its end tag. */
    private Object readElement(XmlPullParser parser) throws Exception {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        SoapObject object = new SoapObject(namespace, "anyType");
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String child = parser.getName();
                object.addProperty(child, readElement(parser));
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (nil)
            return null;
        if (object.getPropertyCount() == 0 && text.length() > 0)
            return new SoapPrimitive(namespace, name, text.toString());
        return object;
    }
}
