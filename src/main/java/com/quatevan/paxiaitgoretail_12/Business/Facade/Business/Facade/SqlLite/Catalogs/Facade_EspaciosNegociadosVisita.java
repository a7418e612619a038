/*
 * Static pass-through layer over Repository_SqlLite_SpaceNegotiatedVisit for SpaceNegotiatedVisit
 * rows, with the same shape as the contracted-space facade. It offers single and bulk insert, read
 * by id or all, update, removal by id, two lists keyed by a visit-detail id, and GetLastId. Every
 * method opens a new repository with the given Context and returns exactly what the repository
 * returns. All Boolean outcomes and exceptions therefore come from the repository layer, and no
 * state survives between calls.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceNegotiatedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceNegotiatedVisit;

import java.util.List;

public class Facade_EspaciosNegociadosVisita {

    /**
     * Insert returns the repository's result directly, so a false here is the repository's own
     * report, not one made up by the facade.
     */
    public static Boolean Insert(Context context,SpaceNegotiatedVisit spaceNegotiatedVisit) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.Insert(spaceNegotiatedVisit);
    }

    public static Boolean InsertAll(Context context, List<SpaceNegotiatedVisit> entities) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.InsertAll(entities);
    }

    public static SpaceNegotiatedVisit GetById(Context context, int id) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.GetById(id);

    }

    public static List<SpaceNegotiatedVisit> GetAll(Context context) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.GetAll();

    }

    public static Boolean update(Context context, SpaceNegotiatedVisit spaceNegotiatedVisit) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.update(spaceNegotiatedVisit);

    }

    /**
     * Deletion is by integer id only, and the returned Boolean is the repository's.
     */
    public static Boolean Remove(Context context, int spaceNegotiatedVisitId) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.Remove(spaceNegotiatedVisitId);
    }

    /**
     * The two list queries take the same visit-detail id. The facade adds no filtering, so any
     * ordering or duplicates are those of the repository's list.
     */
    public static List<SpaceNegotiatedVisit> GetListSpaceIdByPromotionVisit(Context context, int idVisitaDetalle) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.GetListSpaceIdByPromotionVisit(idVisitaDetalle);

    }

    public static List<SpaceNegotiatedVisit> GetListCapturado(Context context, int idVisitaDetalle) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.GetListCapturado(idVisitaDetalle);

    }


    /**
     * GetLastId hands back the repository's int unchanged. Each call opens a new repository, so
     * the value is read again on every call rather than cached here.
     */
    public static int GetLastId(Context context) throws Exception {

        Repository_SqlLite_SpaceNegotiatedVisit repository_sqlLite_spaceNegotiatedVisit = new Repository_SqlLite_SpaceNegotiatedVisit(context);

        return repository_sqlLite_spaceNegotiatedVisit.GetLastId();

    }

}
