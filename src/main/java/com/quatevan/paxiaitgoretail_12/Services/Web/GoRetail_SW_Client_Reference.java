package com.quatevan.paxiaitgoretail_12.Services.Web;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GoRetail_SW_Client_Reference {

    // Obtenemos los datos de Internet ----------------------------------------------------------------------------------------------------------------
    // Conexion WEB ---------------------------------------------------------------------------------------------
    private final String NAMESPACE = "http://tempuri.org/";
    private String URL;
    // ---------------------------------------------------------------------------------------------------------

    //CUENTAS ---------------------------------------------------------------------------------------------------
    private final String METHOD_AuthenticateMobilUser = "AuthenticateMobilUser";
    private final String SOAP_ACTION_AuthenticateMobilUser = NAMESPACE + METHOD_AuthenticateMobilUser;
    //----------------------------------------------------------------------------------------------------------

    //PRODUCTOS -----------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeProductos = "GeSynchronizeProductos";
    private final String SOAP_ACTION_GetSynchronizeProductos = NAMESPACE + METHOD_GetSynchronizeProductos;
    //---------------------------------------------------------------------------------------------------

    // Ruta Promotor ---------------------------------------------------------------------------------------------
    private final String METHOD_GetPromoterRouteSynchronize = "GetPromoterRouteSynchronize";
    private final String SOAP_ACTION_GetPromoterRouteSynchronize = NAMESPACE + METHOD_GetPromoterRouteSynchronize;
    // -----------------------------------------------------------------------------------------------------------

    // Get Cadenas -------------------------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeCadenas = "GetSynchronizeCadenas";
    private final String SOAP_ACTION_GetSynchronizeCadenas = NAMESPACE + METHOD_GetSynchronizeCadenas;
    // ---------------------------------------------------------------------------------------------------------------------

    // Get Catalog Price -----------------------------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeCatalogPrice = "GetSynchronizeCatalogPrice";
    private final String SOAP_ACTION_GetSynchronizeCatalogPrice = NAMESPACE + METHOD_GetSynchronizeCatalogPrice;
    // ----------------------------------------------------------------------------------------------------------------------------

    // Get Categorias --------------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeCategorias = "GetSynchronizeCategorias";
    private final String SOAP_ACTION_GetSynchronizeCategorias = NAMESPACE + METHOD_GetSynchronizeCategorias;
    // -----------------------------------------------------------------------------------------------------------------

    // Get Formatos --------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeFormatos = "GetSynchronizeFormatos";
    private final String SOAP_ACTION_GetSynchronizeFormatos = NAMESPACE + METHOD_GetSynchronizeFormatos;
    // ----------------------------------------------------------------------------------------------------------

    // Get Materiales -----------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeMateriales = "GetSynchronizeMateriales";
    private final String SOAP_ACTION_GetSynchronizeMateriales = NAMESPACE + METHOD_GetSynchronizeMateriales;
    // --------------------------------------------------------------------------------------------------------------

    // Get Space Types -------------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeSpaceTypes = "GetSynchronizeSpaceTypes";
    private final String SOAP_ACTION_GetSynchronizeSpaceTypes = NAMESPACE + METHOD_GetSynchronizeSpaceTypes;
    // --------------------------------------------------------------------------------------------------------------

    // Get Tiendas / Stores ----------------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeTiendas = "GetSynchronizedStores";
    private final String SOAP_ACTION_GetSynchronizeTiendas = NAMESPACE + METHOD_GetSynchronizeTiendas;
    // ---------------------------------------------------------------------------------------------------------------------

    // Get Visitas Guiadas --------------------------------------------------------------------------------------------------------------------
    private final String METHOD_GetSynchronizeVisitaGuiadas = "GetSynchronizeVisitaGuiadas";
    private final String SOAP_ACTION_GetSynchronizeVisitaGuiadas = NAMESPACE + METHOD_GetSynchronizeVisitaGuiadas;
    // ---------------------------------------------------------------------------------------------------------------------

    // Set Ruta Promotor / Promoter Route -----------------------------------------------------------------------------------------------------
    private final String METHOD_SetPromoterRouteSynchronize = "SetPromoterRouteSynchronize";
    private final String SOAP_ACTION_SetPromoterRouteSynchronize = NAMESPACE + METHOD_SetPromoterRouteSynchronize;
    // -----------------------------------------------------------------------------------------------------------------------

    // Envio de Ruta de visitas ------------------------------------------------------------------------------------------------
    private final String METHOD_setRuta = "setRuta";
    private final String SOAP_ACTION_setRuta = NAMESPACE + METHOD_setRuta;
    // --------------------------------------------------------------------------------------------------------------

    // Envio de Visita  ------------------------------------------------------------------------------------------------------------
    private final String METHOD_setVisit = "setVisit";
    private final String SOAP_ACTION_setVisit = NAMESPACE + METHOD_setVisit;
    // ----------------------------------------------------------------------------------------------------------------

    // Set Ruta Promotor Sync / Promoter Route Sync -----------------------------------------------------------------------------------------------------
    private final String METHOD_SetPromoterRouteAsSynchronized = "SetPromoterRouteAsSynchronized";
    private final String SOAP_ACTION_SetPromoterRouteAsSynchronized = NAMESPACE + METHOD_SetPromoterRouteAsSynchronized;
    // -----------------------------------------------------------------------------------------------------------------------

    private HttpTransportSE transport;
    private SoapSerializationEnvelope envelop;

    public GoRetail_SW_Client_Reference(String urlsw){
        envelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelop.dotNet = true;
        URL = urlsw;
        transport = new HttpTransportSE(URL, Configuration.getTimeout_Response_SW(), Configuration.getContentLength());
    }

    /**
     * Autenticacion del empleado para acceder al sistema
     * @param userName Nombre de usuario
     * @param password contraseña del usuario
     * @return Datos de la persona logeada (usuario)
     * @throws Exception en caso de error por cualquier motivo
     */
    public SoapObject AuthenticateMobilUser(String userName, String password) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_AuthenticateMobilUser);

        request.addProperty("userName", userName);
        request.addProperty("password", password);

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_AuthenticateMobilUser, envelop);

        return (SoapObject)envelop.getResponse();
    }

    /**
     * Obtenemos la sincronizacion de datos de los productos (todos- recientes para actualizacion)
     * @param lastUpdate ultima actualizacion de datos
     * @param isComplete indicasion de actualizacion con datos completos (true)
     * @return Datos de las lista de productos a sincronizar
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeProductos(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeProductos);
        request.addProperty("lastUpdate", Tools.ParserFormatter_DateToString(lastUpdate).replace(' ', 'T'));
        request.addProperty("isComplete", isComplete);

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeProductos, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de la ruta del promotor en la fecha actual con las tiendas que tiene asignadas
     * @param DateNow Fecha actual
     * @param PromotorId Identificador del promotor loggeado en el sistema
     * @return Datos de la ruta del promotor con las tiendasa sincronizar
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetPromoterRouteSynchronize(Date DateNow, int PromotorId) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetPromoterRouteSynchronize);
        request.addProperty("DateNow", Tools.ParserFormatter_DateToString(DateNow).replace(' ' , 'T'));
        request.addProperty("PromotorId", PromotorId);

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetPromoterRouteSynchronize, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de las cadenas
     * @param lastUpdate Ultima actualizacion de cadenas
     * @param isComplete Indicacion si se trae toda
     * @return Datos de la lista de cadenas (sincronizar)
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeCadenas(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeCadenas);
        // Setear parametros
        request.addProperty("lastUpdate", Tools.ParserFormatter_DateToString(lastUpdate).replace(' ' , 'T'));
        request.addProperty("isComplete", isComplete.toString());

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeCadenas, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos del catalogo de los precios
     * @param lastUpdate Ultima actualizacion de cadenas
     * @param isComplete Indicacion si se trae toda
     * @return Datos de la lista de catalogo de precios (sincronizar)
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeCatalogPrice(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeCatalogPrice);
        // Setear parametros
        request.addProperty("lastUpdate", Tools.ParserFormatter_DateToString(lastUpdate).replace(' ' , 'T'));
        request.addProperty("isComplete", isComplete.toString());

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeCatalogPrice, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de las categorias
     * @param lastUpdate Ultima actualizacion de categorias
     * @param isComplete Indicacion si se trae toda
     * @return Datos de la lista de categorias (sincronizar)
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeCategorias(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeCategorias);
        // Setear parametros
        request.addProperty("lastUpdate", Tools.ParserFormatter_DateToString(lastUpdate).replace(' ' , 'T'));
        request.addProperty("isComplete", isComplete.toString());

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeCategorias, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de los formatos
     * @param lastUpdate Ultima actualizacion de formatos
     * @param isComplete Indicacion si se trae toda
     * @return Datos de la lista de formatos (sincronizar)
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeFormatos(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeFormatos);
        // Setear parametros
        request.addProperty("lastUpdate", Tools.ParserFormatter_DateToString(lastUpdate).replace(' ' , 'T'));
        request.addProperty("isComplete", isComplete.toString());

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeFormatos, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de los materiales
     * @param lastUpdate Ultima actualizacion de materiales
     * @param isComplete Indicacion si se trae toda
     * @return Datos de la lista de materiales (sincronizar)
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeMateriales(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeMateriales);
        // Setear parametros
        request.addProperty("lastUpdate", Tools.ParserFormatter_DateToString(lastUpdate).replace(' ' , 'T'));
        request.addProperty("isComplete", isComplete.toString());

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeMateriales, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de las tiendas en la fecha
     * @param DateNow Fecha actual
     * @param PromotorId Identificador del promotor loggeado en el sistema
     * @return Datos de la lista de tiendas en sincronizar de esta fecha
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeTiendas(Date DateNow, int PromotorId) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeTiendas);
        request.addProperty("DateNow", Tools.ParserFormatter_DateToString(DateNow).replace(' ' , 'T'));
        request.addProperty("PromotorId", PromotorId);

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeTiendas, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de las visitas guiadas
     * @param lastUpdate Ultima actualizacion de visitas
     * @param isComplete Indicacion si se trae toda
     * @return Datos de la lista de visitas guiadas (sincronizar)
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeVisitaGuiadas(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeVisitaGuiadas);
        // Setear parametros
        request.addProperty("lastUpdate", Tools.ParserFormatter_DateToString(lastUpdate).replace(' ' , 'T'));
        request.addProperty("isComplete", isComplete.toString());

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeVisitaGuiadas, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Obtenemos los datos de los tipos de espacio
     * @param lastUpdate Ultima actualizacion (no se envia al servicio)
     * @param isComplete Indicacion si se trae toda
     * @return Datos de la lista de tipos de espacio (sincronizar)
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapObject GetSynchronizeSpaceTypes(Date lastUpdate, Boolean isComplete) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetSynchronizeSpaceTypes);
        // Setear parametros
        request.addProperty("isComplete", isComplete.toString());

        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetSynchronizeSpaceTypes, envelop);
        return (SoapObject) envelop.getResponse();
    }

    /**
     * Enviamos la ruta del promotor con las modicicaciones que sucedieron en el día
     * @param rutaPromotor VisitDays:: Ruta del promotor actualizado con el estatus de las visitas en el dia
     * @return mensage devuelto en caso de exito del envio de data, null en caso de error
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapPrimitive SetPromoterRouteSynchronize(RutaPromotor rutaPromotor) throws Exception {
        SoapObject request = null;
        SoapPrimitive resultSoap = null;
        try{
            // Enviar datos del cliente mediante SoapObject
            envelop.implicitTypes = true;
            request = new SoapObject(NAMESPACE, METHOD_setRuta);
            envelop.addMapping(NAMESPACE, "rutaPromotor", RutaPromotor.class);
            request.addProperty("rutaPromotor", rutaPromotor);

            envelop.setOutputSoapObject(request);
            transport.call(SOAP_ACTION_setRuta, envelop);
            resultSoap = (SoapPrimitive)envelop.getResponse();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return resultSoap;
    }

    /**
     * Enviamos la visita
     * @param rutaPromotorVisit VisitDays:: Ruta del promotor (visita) actualizado con el estatus de la visitas en el dia
     * @return mensage devuelto en caso de exito del envio de data, null en caso de error
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapPrimitive SetVisitSynchronize(RutaPromotor rutaPromotorVisit) throws Exception {
        SoapObject request = null;
        SoapPrimitive resultSoap = null;
        try{
            // Enviar datos del cliente mediante SoapObject
            envelop.implicitTypes = true;
            request = new SoapObject(NAMESPACE, METHOD_setVisit);
            envelop.addMapping(NAMESPACE, "rutaPromotor", RutaPromotor.class);
            request.addProperty("rutaPromotor", rutaPromotorVisit);

            envelop.setOutputSoapObject(request);
            transport.call(SOAP_ACTION_setVisit, envelop);
            resultSoap = (SoapPrimitive)envelop.getResponse();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return resultSoap;
    }

    /**
     * Enviamos el status de la ruta como sincronizado
     * @param rutaPromotorId VisitDays:: Id de la Ruta del promotor que se actualizo con el estatus de las visitas en el dia
     * @return mensage devuelto en caso de exito del envio de data, null en caso de error
     * @throws Exception error de conexion en caso de haber algun incidente
     */
    public SoapPrimitive SetPromoterRouteAsSynchronized(int rutaPromotorId) throws Exception {
        SoapObject request = null;
        SoapPrimitive resultSoap = null;
        try{
            // Enviar datos del cliente mediante SoapObject
            envelop.implicitTypes = true;
            request = new SoapObject(NAMESPACE, METHOD_SetPromoterRouteAsSynchronized);
            request.addProperty("promoterRouteId", rutaPromotorId);

            envelop.setOutputSoapObject(request);
            transport.call(SOAP_ACTION_SetPromoterRouteAsSynchronized, envelop);
            resultSoap = (SoapPrimitive)envelop.getResponse();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return resultSoap;
    }

}
