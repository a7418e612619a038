/*
 * Static wrappers over Repository_SqlLite_Categoria for Categorie rows: bulk insert, read all,
 * read by id, and the categories linked to a visit-detail id. Each call constructs a new
 * repository from the Context argument. The methods therefore share no state and may be called in
 * any order, and repository exceptions pass straight through.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Categoria;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;

import java.util.List;

public class Facade_Categoria {

    /**
     * Returns false when any row could not be saved.
     */
    public static Boolean InsertAll(Context context, List<Categorie> entities) throws Exception {

        Repository_SqlLite_Categoria repositorySqlLiteCategoria = new Repository_SqlLite_Categoria(context);

        return repositorySqlLiteCategoria.InsertAll(entities);
    }

    public static List<Categorie> GetAll(Context context) throws Exception {

        Repository_SqlLite_Categoria repositorySqlLiteCategoria = new Repository_SqlLite_Categoria(context);

        return repositorySqlLiteCategoria.GetAll();
    }

    public static Categorie GetById(Context context, int id) throws Exception {

        Repository_SqlLite_Categoria repositorySqlLiteCategoria = new Repository_SqlLite_Categoria(context);

        return repositorySqlLiteCategoria.GetById(id);
    }

    /**
     * Filtering by the visit-detail id happens in the repository; this method only forwards the id
     * and returns the repository's list as is.
     */
    public static List<Categorie> GetCategoriesByDetailVisitId(Context context, int detailVisitId) throws Exception {

        Repository_SqlLite_Categoria repositorySqlLiteCategoria = new Repository_SqlLite_Categoria(context);

        return repositorySqlLiteCategoria.GetCategoriesByDetailVisitId(detailVisitId);
    }
}
