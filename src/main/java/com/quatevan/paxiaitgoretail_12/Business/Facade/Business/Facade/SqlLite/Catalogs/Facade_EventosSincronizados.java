/*
 * Static access to SynchronizedEvent records through Repository_SynchronizedEvent: single and bulk
 * insert, read by id, read of the last record, and read of all. Every method makes a fresh
 * repository from the given Context and returns its result unchanged. The facade holds no state,
 * and exceptions from the repository propagate as thrown.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;

import java.util.List;

public class Facade_EventosSincronizados {

    public static Boolean Insert(Context context, SynchronizedEvent entity) throws Exception {
        Repository_SynchronizedEvent repository_synchronizedEvent = new Repository_SynchronizedEvent(context);
        return repository_synchronizedEvent.Insert(entity);
    }

    public static Boolean InsertAll(Context context, List<SynchronizedEvent> entities) throws Exception {
        Repository_SynchronizedEvent repository_synchronizedEvent = new Repository_SynchronizedEvent(context);
        return repository_synchronizedEvent.InsertAll(entities);
    }

    public static SynchronizedEvent GetById(Context context, int id) throws Exception {
        Repository_SynchronizedEvent repository_synchronizedEvent = new Repository_SynchronizedEvent(context);
        return repository_synchronizedEvent.GetById(id);

    }

    /**
     * GetLast takes no key, so which record counts as last is determined entirely by the
     * repository's ordering.
     */
    public static SynchronizedEvent GetLast(Context context) throws Exception {
        Repository_SynchronizedEvent repository_synchronizedEvent = new Repository_SynchronizedEvent(context);
        return repository_synchronizedEvent.GetLast();

    }

    public static List<SynchronizedEvent> GetAll(Context context) throws Exception {
        Repository_SynchronizedEvent repository_synchronizedEvent = new Repository_SynchronizedEvent(context);
        return repository_synchronizedEvent.GetAll();

    }

}
