/*
 * Static facade for products placed in a contracted space during a visit, backed by
 * Repository_SqlLite_SpaceProductsVisit. A new repository is made from the Context on each call,
 * and its result goes back untouched. It supports inserting one row or a list, lookup by id or by
 * contracted space, full listing, update and removal, with exceptions passed through.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceProductsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;

import java.util.List;

public class Facade_ProductoPorEspacioVisita {
    public static Boolean Insert(Context context, SpaceProductsVisit spaceProductVisit)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsVisit(context).Insert(spaceProductVisit);
    }

    public static Boolean InsertAll(Context context, List<SpaceProductsVisit> productoPorEspacioVisitaList)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsVisit(context).InsertAll(productoPorEspacioVisitaList);
    }

    public static SpaceProductsVisit GetById(Context context, int productoEspacioContratadoVisitaId)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsVisit(context).GetById(productoEspacioContratadoVisitaId);
    }

    public static List<SpaceProductsVisit> GetBySpaceContractedId(Context context, int productoEspacioContratadoVisitaId)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsVisit(context).GetBySpaceContractedId(productoEspacioContratadoVisitaId);
    }

    public static List<SpaceProductsVisit> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsVisit(context).GetAll();
    }

    /**
     * Uses the repository's own update method, so the Boolean reflects that call rather than an
     * insert.
     */
    public static Boolean update(Context context, SpaceProductsVisit spaceProductsVisit)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsVisit(context).update(spaceProductsVisit);
    }

    /**
     * Deletes by the id given and reports the repository's Boolean without checking it.
     */
    public static Boolean Remove(Context context, int productoEspacioContratadoVisitaId)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsVisit(context).Remove(productoEspacioContratadoVisitaId);
    }

}
