/*
 * Static facade for store records in SQLite, building a Repository_SqlLite_Store from the Context
 * on each call. It offers inserts, lookup by id, the full list, the route list and the open-visit
 * list, with the repository's results returned unchanged.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Store;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;

import java.util.List;

public class Facade_Tienda {
    /**
     * Returns false when any store could not be saved.
     */
    public static Boolean InsertAll(Context context, List<Stores> storeList)throws Exception
    {
        return new Repository_SqlLite_Store(context).InsertAll(storeList);
    }

    public static Stores GetById(Context context, int StoreId)throws Exception
    {
        return new Repository_SqlLite_Store(context).GetById(StoreId);
    }

    public static List<Stores> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_Store(context).GetAll();
    }

    /**
     * GetStoreRoute and GetOpenVisit take no filter beyond the Context, so which stores they
     * return is decided entirely by the repository.
     */
    public static List<Stores> GetStoreRoute(Context context) throws Exception
    {
        return new Repository_SqlLite_Store(context).GetStoreRoute();
    }

    public static List<Stores> GetOpenVisit(Context context) throws Exception
    {
        return new Repository_SqlLite_Store(context).GetOpenVisit();
    }

    public static Boolean Insert(Context context, Stores store)throws Exception
    {
        new Repository_SqlLite_Store(context).Insert(store);
        // Returns true whenever the repository call does not throw, ignoring any result the
        // repository's Insert reports.
        return true;
    }

}
