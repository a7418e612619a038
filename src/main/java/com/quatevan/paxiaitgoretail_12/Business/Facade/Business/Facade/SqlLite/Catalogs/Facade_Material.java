/*
 * Static access to Materials rows through Repository_SqlLite_Material: bulk and single insert,
 * read by id or all, and the materials linked to a visit-detail id. Each method opens its own
 * repository from the Context and keeps nothing between calls. Only Insert departs from forwarding
 * the repository's result.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Material;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Materials;

import java.util.List;

public class Facade_Material {

    /**
     * Returns false when any row could not be saved.
     */
    public static Boolean InsertAll(Context context, List<Materials> entities) throws Exception {

        Repository_SqlLite_Material repositorySqlLiteMaterial = new Repository_SqlLite_Material(context);

        return repositorySqlLiteMaterial.InsertAll(entities);
    }

    public static Materials GetById(Context context, int id) throws Exception {

        Repository_SqlLite_Material repositorySqlLiteMaterial = new Repository_SqlLite_Material(context);

        return repositorySqlLiteMaterial.GetById(id);
    }

    public static List<Materials> GetAll(Context context) throws Exception {

        Repository_SqlLite_Material repositorySqlLiteMaterial = new Repository_SqlLite_Material(context);

        return repositorySqlLiteMaterial.GetAll();
    }

    /**
     * The repository's Insert result is discarded and true is returned, so a failed save shows up
     * only as an exception. InsertAll, by contrast, passes the repository's result back.
     */
    public static Boolean Insert(Context context, Materials materials) throws Exception {

        Repository_SqlLite_Material repositorySqlLiteMaterial = new Repository_SqlLite_Material(context);

        repositorySqlLiteMaterial.Insert(materials);

        return true;
    }

    /**
     * The visit-detail id is forwarded untouched, and the repository alone decides which materials
     * are linked to it.
     */
    public static List<Materials> GetMaterialsIdByDetailVisitId(Context context, int detailVisitId) throws Exception {

        Repository_SqlLite_Material repositorySqlLiteMaterial = new Repository_SqlLite_Material(context);

        return repositorySqlLiteMaterial.GetMaterialsIdByDetailVisitId(detailVisitId);
    }
}
