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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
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

    /** The catalog operations, each with the section of the data file it answers from. */
    static final Map<String, String> CATALOGS = Map.of(
            "GeSynchronizeProductos", "productos", "GetSynchronizeCatalogPrice", "precios",
            "GetSynchronizeSpaceTypes", "tiposEspacio", "GetSynchronizeCadenas", "cadenas",
            "GetSynchronizeFormatos", "formatos", "GetSynchronizeMateriales", "materiales",
            "GetSynchronizeVisitaGuiadas", "visitasGuiadas", "GetSynchronizeCategorias", "categorias");

    private final Element data;
    private final File uploads;
    private final HttpServer server;
    /** Route ids given out, by promoter and date, and those marked synchronized. */
    private final Map<String, Integer> routeIds = new HashMap<>();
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
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // TLS with the key store given as javax.net.ssl.keyStore (made by the build).
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        this.server = https;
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
            case "GetSynchronizedStores":
                for (Element visit : visits(request))
                    result.appendChild(copy(find(section("tiendas"), "id", visit.getAttribute("tiendaId")), result.getOwnerDocument()));
                break;
            case "GetPromoterRouteSynchronize":
                route(request, result);
                break;
            case "SetPromoterRouteAsSynchronized":
                synchronizedRoutes.add(Integer.valueOf(text(request, "promoterRouteId")));
                result.setTextContent("true");
                break;
            case "setRuta":
            case "setVisit":
                File file = new File(uploads, operation + "-" + (++uploadCount) + ".xml");
                java.nio.file.Files.write(file.toPath(), serialize(firstChild(request, "rutaPromotor")));
                result.setTextContent("true");
                break;
            default:
                if (!CATALOGS.containsKey(operation))
                    throw new Fault("Operaci\u00f3n desconocida: " + operation);
                catalog(CATALOGS.get(operation), request, result);
        }
    }

    /** A catalog: every record when isComplete is true (or no date is given), else those updated after lastUpdate. */
    private void catalog(String name, Element request, Element result) {
        String lastUpdate = text(request, "lastUpdate");
        boolean complete = Boolean.parseBoolean(text(request, "isComplete")) || lastUpdate.isEmpty();
        for (Element record : children(section(name)))
            if (complete || LocalDateTime.parse(record.getAttribute("updated")).isAfter(LocalDateTime.parse(lastUpdate)))
                result.appendChild(copy(record, result.getOwnerDocument()));
    }

    /** The planned visits of the promoter on the request's date, in their order. */
    private List<Element> visits(Element request) {
        List<Element> visits = new ArrayList<>();
        Element route = find(section("routes"), "promotorId", text(request, "PromotorId"));
        String weekday = String.valueOf(date(request).getDayOfWeek().getValue());
        if (route != null)
            for (Element visit : children(route))
                if (visit.getAttribute("days").contains(weekday))
                    visits.add(visit);
        return visits;
    }

    private static LocalDate date(Element request) {
        return LocalDateTime.parse(text(request, "DateNow")).toLocalDate();
    }

    /**
     * The promoter's route on the request's date, its ids given out the first time it is asked
     * for: route n has visits n*100+s, and each visit's lists items visit*100+i.
     */
    private void route(Element request, Element result) throws Fault {
        String promotorId = text(request, "PromotorId");
        List<Element> visits = visits(request);
        if (visits.isEmpty())
            throw new Fault("No existe ruta para el promotor.");
        LocalDate date = date(request);
        Integer routeId = routeIds.get(promotorId + "@" + date);
        if (routeId == null) {
            routeId = routeIds.size() + 1;
            routeIds.put(promotorId + "@" + date, routeId);
        }
        if (synchronizedRoutes.contains(routeId))
            throw new Fault("Ruta previamente sincronizada.");
        add(result, "_RutaPromotorId", routeId);
        add(result, "_Fecha", date + "T00:00:00");
        add(result, "_PromotorId", promotorId);
        add(result, "_RutaId", ((Element) visits.get(0).getParentNode()).getAttribute("rutaId"));
        add(result, "_EstadoRegistro", 1);
        Element details = add(result, "_DetalleVisitas", null);
        for (int s = 0; s < visits.size(); s++) {
            Element plan = visits.get(s);
            int visitId = routeId * 100 + s + 1;
            Element visit = add(details, "DetalleVisita", null);
            add(visit, "_DetalleVisitaId", visitId);
            add(visit, "_Secuencia", s + 1);
            add(visit, "_InicioVisita", date + "T00:00:00");
            add(visit, "_FinVisita", date + "T00:00:00");
            // The planned position is the store's; a visit not yet made has no real sequence.
            Element store = find(section("tiendas"), "id", plan.getAttribute("tiendaId"));
            add(visit, "_Latitud", text(store, "_Latitud"));
            add(visit, "_Longitud", text(store, "_Longitud"));
            add(visit, "_TiendaId", plan.getAttribute("tiendaId"));
            add(visit, "_EstadoVisitaId", 1);
            add(visit, "_LatitudFinal", 0);
            add(visit, "_LongitudFinal", 0);
            int item = visitId * 100;
            Element promotions = add(visit, "_ProductoPromocionVisitas", null);
            Element contracted = add(visit, "_EspaciosContratadosVisitas", null);
            Element materials = add(visit, "_MaterialesVisitas", null);
            Element planogram = add(visit, "_EspaciosPlanogramaVisitas", null);
            for (Element entry : children(plan)) {
                item++;
                switch (entry.getTagName()) {
                    case "promotion": {
                        Element row = add(promotions, "ProductoPromocionVisita", null);
                        add(row, "_ProductoPromocionVisitaId", item);
                        add(row, "_ExistenciaBodegaReal", 0);
                        add(row, "_ExistenciaExhibicionReal", 0);
                        add(row, "_NumeroFrentesReal", 0);
                        add(row, "_DetalleVisitaId", visitId);
                        add(row, "_ProductoId", entry.getAttribute("productoId"));
                        add(row, "_PromocionId", entry.getAttribute("promocionId"));
                        break;
                    }
                    case "contracted": {
                        Element row = add(contracted, "EspaciosContratadosVisita", null);
                        add(row, "_EspacioContratadoVisitaId", item);
                        add(row, "_EspacioContratadoId", entry.getAttribute("espacioContratadoId"));
                        add(row, "_DetalleVisitaId", visitId);
                        add(row, "_FechaActualizacion", date + "T00:00:00");
                        add(row, "_Existe", false);
                        add(add(add(row, "_EspaciosContratado", null), "_TipoEspacio", null), "_TipoEspacioId", entry.getAttribute("tipoEspacioId"));
                        Element products = add(row, "_ProductosPorEspacioVisitas", null);
                        int product = item * 10;
                        for (Element planned : children(entry)) {
                            Element productRow = add(products, "ProductosPorEspacioVisita", null);
                            add(productRow, "_ProductoEspacioContratadoVisitaID", ++product);
                            add(productRow, "_ProductoId", planned.getAttribute("productoId"));
                        }
                        break;
                    }
                    case "material": {
                        Element row = add(materials, "MaterialesVisita", null);
                        add(row, "_MaterialVisitaId", item);
                        add(row, "_CantidadReal", 0);
                        add(row, "_Exhibicion", 0);
                        add(row, "_MaterialId", entry.getAttribute("materialId"));
                        add(row, "_DetalleVisitaId", visitId);
                        add(row, "_FechaActualizacion", date + "T00:00:00");
                        break;
                    }
                    default: {
                        Element row = add(planogram, "EspaciosPlanogramaVisita", null);
                        add(row, "_EspacioPlanogramaVisitaId", item);
                        add(row, "_NumeroFrentesReal", 0);
                        add(row, "_ExistenciaExhibicion", 0);
                        add(row, "_ExistenciaBodega", 0);
                        add(row, "_PrecioActual", 0);
                        add(row, "_PrecioCompetencia", 0);
                        add(row, "_DetalleVisitaId", visitId);
                        add(row, "_ProductoId", entry.getAttribute("productoId"));
                        add(row, "_SugerenciasPedido", 0);
                        add(row, "_Agotado", false);
                    }
                }
            }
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
