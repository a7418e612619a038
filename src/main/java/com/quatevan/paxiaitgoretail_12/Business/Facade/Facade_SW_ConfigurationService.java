/*
 * Fetches a Company configuration from Repository_SW_ConfigurationService by key, and lets callers
 * set the client web-service URL through Configuration.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.WebServices.Repository_SW_ConfigurationService;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Company;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

public class Facade_SW_ConfigurationService {

    public static Company GetMyConfiguration(String Key) throws Exception {

        Repository_SW_ConfigurationService repositorySwConfigurationService = new Repository_SW_ConfigurationService();

        return repositorySwConfigurationService.GetMyConfiguration(Key);
    }

    /**
     * Delegates to the static Configuration.set_url_SwClient; this facade keeps no copy of the
     * URL.
     */
    public static void set_url_SwClient(String URL) {

        Configuration.set_url_SwClient(URL);
    }

}
