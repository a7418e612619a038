/*
 * Static CRUD and query wrappers over Repository_SqlLite_SpaceContractedVisit for
 * SpaceContractedVisit rows: single and bulk insert, read by id or all, update, removal by id, and
 * two lists keyed by a visit-detail id. Every method builds a fresh repository from the supplied
 * Context and returns the repository's result unchanged, including its Boolean outcomes. Nothing
 * is cached or shared between calls, and exceptions propagate to the caller.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceContractedVisit;

import java.util.List;

public class Facade_EspaciosContratadosVisita {

    public static Boolean Insert(Context context, SpaceContractedVisit spaceContractedVisit) throws Exception {

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.Insert(spaceContractedVisit);
    }

    public static Boolean InsertAll(Context context, List<SpaceContractedVisit> entities) throws Exception {

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.InsertAll(entities);
    }

    public static SpaceContractedVisit GetById(Context context, int id) throws Exception {

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.GetById(id);

    }

    public static List<SpaceContractedVisit> GetAll(Context context) throws Exception {

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.GetAll();

    }

    /**
     * update returns the repository's Boolean directly, unlike the planogram facade's update,
     * which always answers true.
     */
    public static Boolean update(Context context, SpaceContractedVisit espacioContratadoVisita) throws Exception {

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.update(espacioContratadoVisita);

    }

    /**
     * Remove takes only the integer id, so the caller need not load the entity first; the Boolean
     * is whatever the repository reports.
     */
    public static Boolean Remove(Context context, int espacioContratadoVisitaId) throws Exception {

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.Remove(espacioContratadoVisitaId);
    }

    /**
     * Both list queries below take the visit-detail id. The selection rule for each lives in the
     * repository, and the list is returned exactly as the repository builds it.
     */
    public static List<SpaceContractedVisit> GetSpaceIdByPromotionVisit(Context context, int idVisitaDetalle) throws Exception {

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.GetSpaceIdByPromotionVisit(idVisitaDetalle);
    }

    /**
     * Same forwarding pattern as the query above, calling the repository's GetCapturado with the
     * visit-detail id.
     */
    public static List<SpaceContractedVisit> GetCapturado(Context context,  int idDetailVisit) throws Exception{

        Repository_SqlLite_SpaceContractedVisit repository_sqlLite_spaceContractedVisit = new Repository_SqlLite_SpaceContractedVisit(context);

        return repository_sqlLite_spaceContractedVisit.GetCapturado( idDetailVisit);
    }
}
