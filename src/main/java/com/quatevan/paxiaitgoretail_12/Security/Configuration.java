package com.quatevan.paxiaitgoretail_12.Security;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Person;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Company;

/**
 * Clase que sirve como referencia a los datos de conexion de los servicios (WebService/Base De Datos)
 * Referencia con la clase de ConfiguracionWebService (Servicio Maestro)
 */
public class Configuration {
    /**Url del servicio de Configuracion, basta cons saber el SID para obtener su servicio*/

    private static final String _url_MasterService = "https://configservice.example:56971/GoRetail_ConfigurationService.asmx";
    /**Url del servicio del cliente obtenido a partir del maestro*/

    private static String _url_SwClient = null;
    /** Nombre de la conexion BD, ruta de la direccion localsql  */

    private static final String _sqlBd_Name = "GoRetailData";
    /**Formateado de datos para intercambio de informacion entre dispositivo / servidor (yyyy-MM-dd Formato de 24 Hr) */

    private static String FormatterDate_WS = "yyyy-MM-dd HH:mm:ss";
    /** Datos de configuracion en servidor para sincronizar */
// --------------------------------------------------------------------------------------------------------------------------------
    /**Version actual de la base de datos */

    private static final int DATABASE_VERSION = 1;
    /**Tiempo de respuesta del web service lanzado */

    private static final int Timeout_Response_SW = 2900000;

    /**Tamaño maximo del contenido de conexion */

    private static final int ContentLength = Integer.MAX_VALUE;
// -------------------------------------------------------------------------------------------------------------------------------------------------
    /** Datos del empleado en el sesion */

    private static Person _loggedPerson;
    /** Datos de la empresa */

    private static Company _company;
    /** Datos del ultimo store seleccionato */

    private static Stores _currentStore;
    /** Datos de visita activa */

    private static VisitDetail _currentVisit;
    /** Datos de imagen de evidencia grafica */

    private static byte[] _imageEvidencia;

    /* SETTERS AND GETTERS PARA ESTABLECER Y OBTENER DATOS --------------------------------------------------------------------------------*/

    //Get SQL DB Name ------------------------------------------------------------------------------------------

    /**
     * Obtenemos el nombre de la conexion a bd (Ruta de direccion sql en almacen)
     * @return nombre de conexion a bd
     */
    public static String _sqlBd_Name(){ return _sqlBd_Name; }

    // Get URL MasterService Config -------------------------------------------------------------------------------

    /**
     * Obtenemos la url de configuracion (Servicio Maestro)
     * @return url maestro
     */
    public static String get_url_MasterService(){
        return _url_MasterService;
    }

    // Set and Get SW to Consumid. -------------------------------------------------------------------------------------

    /**
     * Establecemos la url del sw del cliente
     * @param url url del cliente
     */
    public static void set_url_SwClient(String url){
        _url_SwClient = url;
    }

    /**
     * Obtenemos la url del sw del cliente
     * @return url del cliente
     */
    public static String get_url_SwClient(){

        return _url_SwClient;
    }

    // Get FormaterDate -----------------------------------------------------------------------------------------------------

    /**
     * Formateo de fechas para envio de data al servicio web
     * @return formato fecha
     */
    public static String getFormatterDate_WS(){
        return FormatterDate_WS;
    }

    // Get DataBase Version --------------------------------------------------------------------------------------------------

    /**
     * Obtenemos la version actual de la base de datos
     * @return la version actual de la base de datos
     */
    public static int get_DATABASE_VERSION(){
        return DATABASE_VERSION;
    }

    /**
     * Obtenemos el tiempo de respuesta del servicio web
     * @return El tiempo de respuesta del WebService
     */
    public static int getTimeout_Response_SW(){
        return Timeout_Response_SW;
    }

    /**
     * Obtenemos el tamaño maximo del contenido de conexion
     * @return El tamaño maximo del contenido en la conexion
     */
    public static int getContentLength(){
        return ContentLength;
    }

    /**
     * Establecemos el usuario que realizo el loggeo al sistema
     * @param user datos de la persona loggeada
     */
    public static void set_loggedPerson(Person user){
        _loggedPerson = user;
    }

    /**
     * Obtenemos el usuario que realizo el loggeo al sistema
     * @return datos de la persona loggeada
     */
    public static Person get_loggedPerson(){ return _loggedPerson; }

    /**
     * Establecemos los datos generales de la empresa
     * @param currentCompany empresa
     */
    public static void set_company(Company currentCompany){
        _company = currentCompany;
    }

    /**
     * Obtenemos los datos generales de la empresa
     * @return empresa
     */
    public static Company get_company(){
        return _company;
    }

    public static void set_currentStore(Stores _store){
        _currentStore = _store;
    }

    public static Stores get_currentStore(){
        return _currentStore;
    }

    public static void set_currentVisit(VisitDetail _visit){
        _currentVisit = _visit;
    }

    public static VisitDetail get_currentVisit(){
        return _currentVisit;
    }

    public static void set_ImageEvidence(byte[] bytesImage){
        _imageEvidencia = bytesImage;
    }

    public static byte[] get_ImageEvidence(){
        return _imageEvidencia;
    }


}
