/*
 * Static entry points that pass Chain records to Repository_SqlLite_Cadena, either saving a whole
 * list or looking one up by integer id. Each call builds its own repository from the supplied
 * Context. No state is kept between calls, and any exception from the repository reaches the
 * caller unchanged.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Cadena;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Chain;

import java.util.List;

public class Facade_Cadena {

    /**
     * Returns false when any row could not be saved.
     */
    public static Boolean InsertAll(Context context, List<Chain> entities) throws Exception {

        Repository_SqlLite_Cadena repository_sqlLite_cadena = new Repository_SqlLite_Cadena(context);

        return repository_sqlLite_cadena.InsertAll(entities);
    }


    public static Chain GetById(Context context, int id) throws Exception {

        Repository_SqlLite_Cadena repository_sqlLite_cadena = new Repository_SqlLite_Cadena(context);

        return repository_sqlLite_cadena.GetById(id);
    }

}
