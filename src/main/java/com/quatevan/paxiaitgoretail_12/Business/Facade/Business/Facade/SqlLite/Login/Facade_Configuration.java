/*
 * Saves and reads the local configuration record. Add copies the fields it needs from a company
 * returned by the configuration service into a new record and inserts it. GetLastConfiguration
 * returns whatever the repository reports as the last record.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Configuration;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Company;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Configuration;

import java.util.Date;

public class Facade_Configuration {
    public static void Add(Company company, Context context) throws Exception {
        Configuration configuration;
        configuration = new Configuration();
        // A company without a nested configuration throws NullPointerException here, and the
        // exception propagates to the caller.
        configuration.set_servicio(company.get_configuration().get_servicio());
        configuration.set_nombre(company.get_nombre());
        // New records are always marked active with 1 and stamped with the current time.
        configuration.set_activo(1);
        configuration.set_fecha(new Date());
        configuration.set_logo(company.get_logo());
        new Repository_SqlLite_Configuration(context).Insert(configuration);
    }

    public static Configuration GetLastConfiguration(Context context) throws Exception {
        Configuration entity = new Repository_SqlLite_Configuration(context).GetLast();
        return entity;
    }
}
