/*
 * Static pass-through from callers to Repository_SqlLite_Catalogo_Precios for CatalogPrices rows:
 * bulk and single inserts, lookup by id or by product id, and a full read. Every method opens a
 * fresh repository with the given Context and keeps nothing between calls. Exceptions propagate
 * unwrapped.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Catalogo_Precios;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.CatalogPrices;

import java.util.List;

public class Facade_Catalogo_Precios {

    /**
     * Returns false when any row could not be saved.
     */
    public static Boolean InsertAll(Context context, List<CatalogPrices> entities) throws Exception {

        Repository_SqlLite_Catalogo_Precios repositorySqlLiteCatalogoPrecios = new Repository_SqlLite_Catalogo_Precios(context);

        return repositorySqlLiteCatalogoPrecios.InsertAll(entities);
    }

    public static CatalogPrices GetById(Context context, int id) throws Exception {

        Repository_SqlLite_Catalogo_Precios repositorySqlLiteCatalogoPrecios = new Repository_SqlLite_Catalogo_Precios(context);

        return repositorySqlLiteCatalogoPrecios.GetById(id);
    }

    public static List<CatalogPrices> GetAll(Context context) throws Exception {

        Repository_SqlLite_Catalogo_Precios repositorySqlLiteCatalogoPrecios = new Repository_SqlLite_Catalogo_Precios(context);

        return repositorySqlLiteCatalogoPrecios.GetAll();
    }

    /**
     * Insert ignores whatever the repository call yields and returns true. A caller learns of a
     * failed save only through a thrown exception, unlike InsertAll, which forwards the
     * repository's result.
     */
    public static Boolean Insert(Context context, CatalogPrices catalogPrices) throws Exception {

        Repository_SqlLite_Catalogo_Precios repositorySqlLiteCatalogoPrecios = new Repository_SqlLite_Catalogo_Precios(context);

        repositorySqlLiteCatalogoPrecios.Insert(catalogPrices);

        return true;
    }

    /**
     * The product id is forwarded unchanged, and what comes back when no row matches depends on
     * the repository.
     */
    public static CatalogPrices GetByProdcutId(Context context, int prodcutId) throws Exception {

        Repository_SqlLite_Catalogo_Precios repositorySqlLiteCatalogoPrecios = new Repository_SqlLite_Catalogo_Precios(context);

        return repositorySqlLiteCatalogoPrecios.GetByProdcutId(prodcutId);
    }
}
