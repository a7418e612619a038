/*
 * Replacement for the company's two SOAP web services (the configuration service and the client
 * service), which can't be had here. JDK only: SOAP 1.1 over com.sun.net.httpserver, read and
 * written with DOM. Every answer is computed from the data file (data.xml beside this file) and
 * from the request; what the app uploads (setRuta, setVisit) is written to the uploads folder.
 *
 * Run it alone with: java stubs/service/service/ServiceReplacement.java [data.xml] [uploads] [port]
 */
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public final class ServiceReplacement {
    public static final int PORT = 56971;
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String NS = "http://tempuri.org/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private final Element data;
    private final File uploads;
    private final HttpServer server;
    private final Set<Integer> synchronizedRoutes = new HashSet<>();
    private int uploadCount;

    /** A SOAP Fault to answer with. */
    static final class Fault extends Exception {
        Fault(String message) {
            super(message);
        }
    }

    private ServiceReplacement(File dataFile, File uploads, int port) throws Exception {
        this.data = builder().parse(dataFile).getDocumentElement();
        this.uploads = uploads;
        uploads.mkdirs();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ServiceReplacement start(File dataFile, File uploads, int port) throws Exception {
        return new ServiceReplacement(dataFile, uploads, port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        File dataFile = new File(args.length > 0 ? args[0] : "stubs/service/data.xml");
        File uploads = new File(args.length > 1 ? args[1] : "target/service-uploads");
        int port = args.length > 2 ? Integer.parseInt(args[2]) : PORT;
        start(dataFile, uploads, port);
        System.out.println("Service replacement on port " + port + ", uploads in " + uploads);
    }

    private static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    private void handle(HttpExchange exchange) {
        int status = 200;
        byte[] answer;
        try {
            Document response = builder().newDocument();
            Element envelope = (Element) response.appendChild(response.createElementNS(ENV, "soap:Envelope"));
            Element body = (Element) envelope.appendChild(response.createElementNS(ENV, "soap:Body"));
            try {
                Element request = firstChild(firstChild(builder().parse(exchange.getRequestBody()).getDocumentElement(), "Body"), null);
                String operation = request.getLocalName();
                Element result = response.createElementNS(NS, operation + "Result");
                synchronized (this) {
                    answer(operation, request, result);
                }
                body.appendChild(response.createElementNS(NS, operation + "Response")).appendChild(result);
            } catch (Fault fault) {
                status = 500;
                Element element = (Element) body.appendChild(response.createElementNS(ENV, "soap:Fault"));
                element.appendChild(response.createElement("faultcode")).setTextContent("soap:Server");
                element.appendChild(response.createElement("faultstring")).setTextContent(fault.getMessage());
            }
            answer = serialize(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            status = 400;
            answer = String.valueOf(ex).getBytes(StandardCharsets.UTF_8);
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Fills the result element of one operation. */
    private void answer(String operation, Element request, Element result) throws Exception {
        switch (operation) {
            case "GetMyConfiguration": {
                Element company = find(section("companies"), "key", text(request, "key"));
                if (company == null)
                    result.setAttributeNS(XSI, "i:nil", "true");
                else
                    copyChildren(company, result);
                break;
            }
            case "AuthenticateMobilUser": {
                for (Element user : children(section("users"))) {
                    if (text(user, "_NombreUsuario").equalsIgnoreCase(text(request, "userName"))
                            && text(user, "_Contrasena").equals(text(request, "password"))) {
                        copyChildren(user, result);
                        return;
                    }
                }
                throw new Fault("Usuario o contrase\u00f1a incorrectos.");
            }
            default:
                throw new Fault("Operaci\u00f3n desconocida: " + operation);
        }
    }

    // Data helpers ------------------------------------------------------------------------------

    private Element section(String name) {
        return firstChild(data, name);
    }

    /** The child of a section whose attribute has the value, or null. */
    static Element find(Element section, String attribute, String value) {
        for (Element element : children(section))
            if (element.getAttribute(attribute).equals(value))
                return element;
        return null;
    }

    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element)
                list.add((Element) node);
        return list;
    }

    /** The first child element with that local name (any name for null), or null. */
    static Element firstChild(Element parent, String name) {
        for (Element element : children(parent)) {
            String local = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
            if (name == null || local.equals(name))
                return element;
        }
        return null;
    }

    /** The text of a child element, "" when there is none. */
    static String text(Element parent, String name) {
        Element child = firstChild(parent, name);
        return child == null ? "" : child.getTextContent().trim();
    }

    /** Copies the child elements of a record into a response element, in the service namespace. */
    static void copyChildren(Element from, Element to) {
        for (Element child : children(from))
            to.appendChild(copy(child, to.getOwnerDocument()));
    }

    static Element copy(Element from, Document document) {
        Element to = document.createElementNS(NS, from.getLocalName() != null ? from.getLocalName() : from.getTagName());
        List<Element> children = children(from);
        if (children.isEmpty())
            to.setTextContent(from.getTextContent().trim());
        for (Element child : children)
            to.appendChild(copy(child, document));
        return to;
    }

    static Element add(Element parent, String name, Object value) {
        Element child = (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(NS, name));
        if (value != null)
            child.setTextContent(String.valueOf(value));
        return child;
    }

    static byte[] serialize(Node node) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toByteArray();
    }
}
