package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Store;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;

import java.util.List;

/**
 * Static pass-through to the SQLite store repository, with one repository per call.
 */
public class Facade_Tienda {
    /**
     * Always returns true, because the repository result is discarded. Failures arrive as
     * exceptions.
     */
    public static Boolean InsertAll(Context context, List<Stores> storeList)throws Exception
    {
        new Repository_SqlLite_Store(context).InsertAll(storeList);
        return true;
    }

    public static Stores GetById(Context context, int StoreId)throws Exception
    {
        return new Repository_SqlLite_Store(context).GetById(StoreId);
    }

    public static List<Stores> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_Store(context).GetAll();
    }

    public static List<Stores> GetStoreRoute(Context context) throws Exception
    {
        return new Repository_SqlLite_Store(context).GetStoreRoute();
    }

    public static List<Stores> GetOpenVisit(Context context) throws Exception
    {
        return new Repository_SqlLite_Store(context).GetOpenVisit();
    }

    /**
     * Same rule as InsertAll: true unless the repository throws.
     */
    public static Boolean Insert(Context context, Stores store)throws Exception
    {
        new Repository_SqlLite_Store(context).Insert(store);
        return true;
    }

}
