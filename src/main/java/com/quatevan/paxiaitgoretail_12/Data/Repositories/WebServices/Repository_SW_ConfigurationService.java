/*
 * Fetches a company's configuration from the SOAP service for a given key and copies the response
 * fields into a Company holding a nested Configuration. Missing properties fall back to defaults
 * instead of failing, and a null response gives a null Company.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.WebServices;

import android.util.Base64;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Company;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Configuration;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;
import com.quatevan.paxiaitgoretail_12.Services.Web.GoRetail_SW_ConfigurationService_Reference;

import org.ksoap2.serialization.SoapObject;

public class Repository_SW_ConfigurationService
{
    public Company GetMyConfiguration(String Key) throws Exception
    {
        SoapObject responce_config = new GoRetail_SW_ConfigurationService_Reference().GetMyConfiguration(Key);
        Company company = new Company();
        if(responce_config != null)
        {
            // Missing integer fields default to "-1" and parse to -1; text that is not a number
            // makes Integer.parseInt throw, and that exception leaves this method.
            company.set_empresaId(Integer.parseInt(responce_config.getPropertySafely("_EmpresaId", "-1").toString()));
            company.set_nombre(responce_config.getPropertySafely("_Nombre","").toString());
            String imgData = responce_config.getPropertySafelyAsString("_Logo","");
            // The logo arrives as Base64 text and is decoded into raw image bytes.
            byte[] array = Base64.decode(imgData.getBytes("utf-8"), Base64.DEFAULT);
            company.set_logo(array);
            company.set_razonSocial(responce_config.getPropertySafely("_RazonSocial","").toString());
            company.set_clave(responce_config.getPropertySafely("_Clave","").toString());
            company.set_direccion(responce_config.getPropertySafely("_Direccion","").toString());
            company.set_telefono(responce_config.getPropertySafely("_Telefono","").toString());
            company.set_cP(responce_config.getPropertySafely("_CP","").toString());
            company.set_fechaAlta(Tools.ParserFormatter_Date(responce_config.getPropertySafely("_FechaAlta","").toString()));
            company.set_contacto(responce_config.getPropertySafely("_Contacto","").toString());
            company.set_configuracionId(Integer.parseInt(responce_config.getPropertySafely("_ConfiguracionId", "-1").toString()));
            // Boolean.parseBoolean is true only for "true" in any letter case, so the "-1" default
            // and any other text give false.
            company.set_activo(Boolean.parseBoolean(responce_config.getPropertySafely("_Activo", "-1").toString()));

            // A missing nested configuration becomes an empty SoapObject, so conf ends up with id
            // -1 and an empty service name instead of being null.
            SoapObject soConfig = (SoapObject) responce_config.getPropertySafely("_Configuracion", new SoapObject());

            Configuration conf = new Configuration();
            conf.set_configuracionId(Integer.parseInt(soConfig.getPropertySafely("_ConfiguracionId", "-1").toString()));
            conf.set_servicio(soConfig.getPropertySafely("_Servicio","").toString());

            company.set_configuration(conf);
        }
        else { company = null; }

        return  company;
    }
}
