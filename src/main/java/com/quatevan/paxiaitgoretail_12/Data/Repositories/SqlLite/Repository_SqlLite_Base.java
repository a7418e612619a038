/*
 * Base for the SQLite repositories. It holds the context and a provider opened with the database
 * name and version read from Security.Configuration.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.SqlLite.SqlLite_Provider;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

public class Repository_SqlLite_Base {

    protected Object locker = new Object();
    public Context context;
    public SqlLite_Provider sqlLite_Provider;

    Repository_SqlLite_Base(Context context){
        this.context = context;
        // Each repository instance builds its own provider, so every facade call that creates a
        // repository also gets a new provider.
        sqlLite_Provider = new SqlLite_Provider(context, Configuration._sqlBd_Name(), Configuration.get_DATABASE_VERSION());
    }

}
