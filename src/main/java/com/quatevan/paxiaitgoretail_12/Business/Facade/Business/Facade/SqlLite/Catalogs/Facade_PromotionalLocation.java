/*
 * Static facade that saves, lists and deletes promotional locations in SQLite through
 * Repository_SqlLite_PromotionalLocation. A new repository is created from the Context on every
 * call. Rows can be fetched by id, all at once, as the last one, or by product promotion visit id,
 * and they can be removed in bulk by that same id.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_PromotionalLocation;
import com.quatevan.paxiaitgoretail_12.Entities.Local.PromotionalLocation;

import java.util.List;

public class Facade_PromotionalLocation {
    public static Boolean Insert(Context context, PromotionalLocation promotionalLocation)throws Exception
    {
        return new Repository_SqlLite_PromotionalLocation(context).Insert(promotionalLocation);
    }

    public static Boolean InsertAll(Context context, List<PromotionalLocation> promotionalLocationList)throws Exception
    {
        return new Repository_SqlLite_PromotionalLocation(context).InsertAll(promotionalLocationList);
    }

    public static PromotionalLocation GetById(Context context, int promotionalLocationId)throws Exception
    {
        return new Repository_SqlLite_PromotionalLocation(context).GetById(promotionalLocationId);
    }

    public static List<PromotionalLocation> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_PromotionalLocation(context).GetAll();
    }

    /**
     * Returns every PromotionalLocation linked to the product promotion visit id, exactly as the
     * repository lists them.
     */
    public static List<PromotionalLocation> GetListByProductoPromocionVisitaId(Context context, int productoPromocionVisitaId)throws Exception
    {
        return new Repository_SqlLite_PromotionalLocation(context).GetListByProductoPromocionVisitaId(productoPromocionVisitaId);
    }

    public static PromotionalLocation GetLast (Context context)throws Exception
    {
        return new Repository_SqlLite_PromotionalLocation(context).GetLast();
    }

    /**
     * Passes back the repository's int result for the bulk removal keyed by the product promotion
     * visit id.
     */
    public static int RemoveAllByProductoPromocionVisitaId(Context context, int productoPromocionVisitaId)throws Exception
    {
        return new Repository_SqlLite_PromotionalLocation(context).RemoveAllByProductoPromocionVisitaId(productoPromocionVisitaId);
    }

}
