/*
 * Static facade that stores, queries, updates and removes products tied to a negotiated space in
 * SQLite. Each call builds a Repository_SqlLite_SpaceProductsNegotiated from the Context and
 * returns its answer unchanged. Unlike the visit-material and promotion facades, update here calls
 * the repository's own update method rather than Insert.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceProductsNegotiated;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SpaceNegotiatedProduct;

import java.util.List;

public class Facade_ProductSpaceNegotiated {
    /**
     * Declared as primitive boolean, unlike the Boolean of the other methods, so this method can
     * never hand null to a caller.
     */
    public static boolean Insert(Context context, SpaceNegotiatedProduct spaceNegotiatedProduct)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsNegotiated(context).Insert(spaceNegotiatedProduct);
    }

    public static Boolean InsertAll(Context context, List<SpaceNegotiatedProduct> spaceNegotiatedProductList)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsNegotiated(context).InsertAll(spaceNegotiatedProductList);
    }

    public static SpaceNegotiatedProduct GetById(Context context, int spaceNegotiatedProductId)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsNegotiated(context).GetById(spaceNegotiatedProductId);
    }

    public static List<SpaceNegotiatedProduct> GetBySpaceNegotitedId(Context context, int ProductoEspacioNegociadoVisitaId)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsNegotiated(context).GetBySpaceNegotitedId(ProductoEspacioNegociadoVisitaId);
    }

    public static List<SpaceNegotiatedProduct> GetAll(Context context)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsNegotiated(context).GetAll();
    }

    /**
     * Calls the repository's dedicated update method and returns its Boolean.
     */
    public static Boolean update(Context context, SpaceNegotiatedProduct spaceNegotiatedProduct)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsNegotiated(context).update(spaceNegotiatedProduct);
    }

    /**
     * Removes a single row by its id and returns the repository's Boolean unchanged.
     */
    public static Boolean Remove(Context context, int spaceNegotiatedProductId)throws Exception
    {
        return new Repository_SqlLite_SpaceProductsNegotiated(context).Remove(spaceNegotiatedProductId);
    }

}
