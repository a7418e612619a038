/*
 * Static facade over Repository_SqlLite_Producto for the product catalog kept in SQLite, creating
 * the repository from the Context for each call. Besides insert and plain lookups, it offers
 * several product lists keyed by a detail visit id, plus lists keyed by a contracted or negotiated
 * space id. All of these return full Products entities.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Producto;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;

import java.util.List;

public class Facade_Productos {
    /**
     * Returns false when any product could not be saved.
     */
    public static Boolean InsertAll(Context context, List<Products> productList)throws Exception
    {
        return new Repository_SqlLite_Producto(context).InsertAll(productList);
    }

    public static Products GetById(Context context, int productId)throws Exception
    {
        return new Repository_SqlLite_Producto(context).GetById(productId);
    }

    public static List<Products> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_Producto(context).GetAll();
    }
    public static Boolean Insert(Context context, Products productos)throws Exception
    {
        new Repository_SqlLite_Producto(context).Insert(productos);
        // Always returns true after the repository call. Whatever the repository's Insert reports
        // is not consulted, so a failure shows up only as a thrown exception.
        return true;
    }

    /**
     * GetProductsIdByDetailVisitId, GetProductsIdForSuggestedOrderByDetailVisitId and
     * GetListProductsIdByDetailVisitId all take the same detail visit id. Each calls a different
     * repository query and returns whole Products, not ids.
     */
    public static List<Products> GetProductsIdByDetailVisitId(Context context, int detailVisitId)throws Exception
    {
        return new Repository_SqlLite_Producto(context).GetProductsIdByDetailVisitId(detailVisitId);
    }

    public static List<Products> GetProductsIdForSuggestedOrderByDetailVisitId(Context context, int detailVisitId)throws Exception
    {
        return new Repository_SqlLite_Producto(context).GetProductsIdForSuggestedOrderByDetailVisitId(detailVisitId);
    }

    public static List<Products> GetListProductsIdByDetailVisitId(Context context, int detailVisitId)throws Exception
    {
        return new Repository_SqlLite_Producto(context).GetListProductsIdByDetailVisitId(detailVisitId);
    }

    /**
     * Lists the products for a contracted space id. GetBySpaceNegotiatedId below does the same for
     * a negotiated space id.
     */
    public static List<Products> GetBySpaceContractedId(Context context, int spaceContractedId) throws Exception
    {
        return new Repository_SqlLite_Producto(context).GetBySpaceContractedId(spaceContractedId);
    }

    public static List<Products> GetBySpaceNegotiatedId(Context context, int spaceNegotitedId) throws Exception
    {
        return new Repository_SqlLite_Producto(context).GetBySpaceNegotiatedId(spaceNegotitedId);
    }
}
