/*
 * Static wrappers over Repository_SqlLite_Formato for Formats rows: bulk insert, plus reads of all
 * rows and of one row by id. Each call builds a fresh repository from the Context argument and
 * returns its result unchanged, so no state is shared between calls.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Formato;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Formats;

import java.util.List;

public class Facade_Formato {

    /**
     * Returns false when any row could not be saved.
     */
    public static Boolean InsertAll(Context context, List<Formats> entities) throws Exception {

        Repository_SqlLite_Formato repository_sqlLite_formato = new Repository_SqlLite_Formato(context);

        return repository_sqlLite_formato.InsertAll(entities);

    }

    public static List<Formats> GetAll(Context context) throws Exception {

        Repository_SqlLite_Formato repository_sqlLite_formato = new Repository_SqlLite_Formato(context);

        return repository_sqlLite_formato.GetAll();
    }

    /**
     * The id is forwarded as is; what a missing id yields is up to the repository.
     */
    public static Formats GetById(Context context, int id) throws Exception {

        Repository_SqlLite_Formato repository_sqlLite_formato = new Repository_SqlLite_Formato(context);

        return repository_sqlLite_formato.GetById(id);
    }
}
