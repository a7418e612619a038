/*
 * Sends a key to the GetMyConfiguration operation at the master configuration URL held in
 * Configuration and returns the raw SOAP response. The constructor builds one SOAP 1.1 envelope
 * and one transport, and each call reuses both, so calls on one instance share that state.
 */
package com.quatevan.paxiaitgoretail_12.Services.Web;

import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Clase que devuelve el servicio de configuracion con sus parametros a utilizar con referencia web (url de consumo de web service)
 */
public class GoRetail_SW_ConfigurationService_Reference {
    // Obtenemos los datos de Internet ----------------------------------------------------------------------------------------------------------------
    private final String NAMESPACE = "http://tempuri.org/";
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * transport is built.
     */
    private final String URL = Configuration.get_url_MasterService();
    private final String METHOD_GetMyConfiguration = "GetMyConfiguration";
    private final String SOAP_ACTION_GetMyConfiguration = NAMESPACE + METHOD_GetMyConfiguration;
    // --------------------------------------------------------------------------------------------------------------------------------------------
    private HttpTransportSE transport;
    private SoapSerializationEnvelope envelop;

    // Constructor -------------------------------------------------------------------------------------------
    public GoRetail_SW_ConfigurationService_Reference(){
        envelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Makes ksoap2 encode parameters in the form .NET ASMX services expect.
        envelop.dotNet = true;
        // No timeout or content length is given here, so the transport's defaults apply.
        transport = new HttpTransportSE(URL);
    }

    public SoapObject GetMyConfiguration (String Key) throws Exception {
        SoapObject request = new SoapObject(NAMESPACE, METHOD_GetMyConfiguration);
        request.addProperty("key", Key);
        envelop.setOutputSoapObject(request);
        transport.call(SOAP_ACTION_GetMyConfiguration, envelop);
        // A primitive response would fail this cast with ClassCastException.
        return (SoapObject) envelop.getResponse();
    }
}
