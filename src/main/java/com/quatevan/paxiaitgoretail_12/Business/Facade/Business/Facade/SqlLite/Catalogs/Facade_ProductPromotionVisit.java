/*
 * Static facade that saves and queries product promotion visits in SQLite. Each call creates a
 * Repository_SqlLite_ProductPromotionVisit from the Context and passes its result back. Several
 * reads are keyed by a detail visit id, one by a promotion visit id, and one by a capturado flag.
 * Insert and update share the repository's Insert path, while InsertAll always reports true.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;

import java.util.List;

public class Facade_ProductPromotionVisit {
    public static Boolean InsertAll(Context context, List<ProductPromotionVisit> productPromotionVisitList)throws Exception
    {
        new Repository_SqlLite_ProductPromotionVisit(context).InsertAll(productPromotionVisitList);
        // The repository's InsertAll result is ignored, so this returns true whenever no exception
        // is thrown, even if some rows were not saved.
        return true;
    }

    public static ProductPromotionVisit GetById(Context context, int productPromotionVisitId)throws Exception
    {
        return new Repository_SqlLite_ProductPromotionVisit(context).GetById(productPromotionVisitId);
    }

    public static List<ProductPromotionVisit> GetByDetalleVisitaId(Context context, int detailVisitId)throws Exception
    {
        return new Repository_SqlLite_ProductPromotionVisit(context).GetByDetalleVisitaId(detailVisitId);
    }
    public static List<ProductPromotionVisit> GetByCapturado(Context context, int capturado)throws Exception
    {
        return new Repository_SqlLite_ProductPromotionVisit(context).GetByCapturado(capturado);
    }

    public static List<ProductPromotionVisit> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_ProductPromotionVisit(context).GetAll();
    }
    public static Boolean Insert(Context context, ProductPromotionVisit productoPromocionVisita)throws Exception
    {
        return new Repository_SqlLite_ProductPromotionVisit(context).Insert(productoPromocionVisita);
    }

    public static Boolean update(Context context, ProductPromotionVisit productPromotionVisit)throws Exception
    {
        // Uses the repository's Insert, so an update takes the same write path and returns the
        // same Boolean that Insert would for this object.
        return new Repository_SqlLite_ProductPromotionVisit(context).Insert(productPromotionVisit);
    }

    /**
     * Also keyed by a detail visit id like GetByDetalleVisitaId, but it calls the repository's
     * separate GetProductVisit query.
     */
    public static List<ProductPromotionVisit> GetListProductVisit(Context context, int DetalleVisitaId)throws Exception
    {
        return  new Repository_SqlLite_ProductPromotionVisit(context).GetProductVisit(DetalleVisitaId);
    }

    /**
     * Returns whole ProductPromotionVisit entities for a promotion visit id, not bare product ids.
     */
    public static List<ProductPromotionVisit> GetProductsIdByPromotionVisit(Context context, int PromoVisitId)throws Exception
    {
        return new Repository_SqlLite_ProductPromotionVisit(context).GetProductsIdByPromotionVisit(PromoVisitId);
    }
}
