/*
 * Static wrappers over Repository_SqlLite_SpacePlanogramVisit for SpacePlanogramVisit rows: bulk
 * and single insert, update, read by id or all, and several reads keyed by a visit-detail id,
 * alone or paired with a category id or a product id. Each method constructs a new repository from
 * the given Context and keeps no state between calls. The write methods InsertAll, update and
 * Insert drop whatever the repository returns and answer true, so their failures reach callers
 * only as exceptions. The read methods return the repository's results unchanged.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;

import java.util.List;

public class Facade_EspaciosPlanogramaVisita {

    /**
     * A true result here only means no exception was thrown; any call that completes returns true,
     * whatever the list held.
     */
    public static Boolean InsertAll(Context context, List<SpacePlanogramVisit> entities) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        repositorySqlLiteSpacePlanogramVisit.InsertAll(entities);

        return true;
    }

    public static SpacePlanogramVisit GetById(Context context, int id) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        return repositorySqlLiteSpacePlanogramVisit.GetById(id);
    }

    public static List<SpacePlanogramVisit> GetAll(Context context) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        return repositorySqlLiteSpacePlanogramVisit.GetAll();
    }

    /**
     * Same pattern as InsertAll: the repository's update outcome is discarded, so a caller
     * checking for false never sees it.
     */
    public static Boolean update(Context context, SpacePlanogramVisit spacePlanogramVisit) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        repositorySqlLiteSpacePlanogramVisit.update(spacePlanogramVisit);

        return true;
    }

    public static Boolean Insert(Context context, SpacePlanogramVisit spacePlanogramVisit) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        repositorySqlLiteSpacePlanogramVisit.Insert(spacePlanogramVisit);

        return true;
    }

    public static List<SpacePlanogramVisit> GetSpacePlanogramIdByDetailVisitId(Context context, int detailVisitId) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        return repositorySqlLiteSpacePlanogramVisit.GetSpacePlanogramIdByDetailVisitId(detailVisitId);
    }

    /**
     * Both ids are forwarded in the order detailVisitId then categoryId. Because both are int,
     * swapping them at a call site would compile without complaint and query the wrong rows.
     */
    public static List<SpacePlanogramVisit> GetSpacePlanogramsByCategoryName(Context context, int detailVisitId, int categoryId) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        return repositorySqlLiteSpacePlanogramVisit.GetSpacePlanogramsByCategoryName(detailVisitId, categoryId);
    }

    public static List<SpacePlanogramVisit> GetSpaceByCapture(Context context, int detailVisitId) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        return repositorySqlLiteSpacePlanogramVisit.GetSpaceByCapture(detailVisitId);

    }

    /**
     * Returns a single SpacePlanogramVisit for the pair of ids rather than a list. As above, both
     * are int, so the argument order detailVisitId then productId must be kept.
     */
    public static SpacePlanogramVisit GetSpacePlanogramIdByDetailVisitIdAndProductId(Context context, int detailVisitId, int productId) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        return repositorySqlLiteSpacePlanogramVisit.GetSpacePlanogramIdByDetailVisitIdAndProductId(detailVisitId, productId);

    }

    /**
     * Forwards only the visit-detail id; which rows qualify for a suggested order is decided in
     * the repository.
     */
    public static List<SpacePlanogramVisit> GetSpacePlanogramIdForSuggestedOrderByDetailVisitId(Context context, int detailVisitId) throws Exception {

        Repository_SqlLite_SpacePlanogramVisit repositorySqlLiteSpacePlanogramVisit = new Repository_SqlLite_SpacePlanogramVisit(context);

        return repositorySqlLiteSpacePlanogramVisit.GetSpacePlanogramIdForSuggestedOrderByDetailVisitId(detailVisitId);

    }
}
