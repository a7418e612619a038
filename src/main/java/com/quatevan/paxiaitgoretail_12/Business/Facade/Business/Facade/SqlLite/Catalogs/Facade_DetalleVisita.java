/*
 * Static access to VisitDetail rows through Repository_SqlLite_VisitDetail: bulk insert, update,
 * and reads of all rows, by id or by store id. It also covers GetVisitDetailAnterior for a given
 * detail, GetSecuenciaReal, and setting a row's synchronization status. Each method creates its
 * own repository from the given Context and holds no state between calls. The status argument is
 * the EstadosSincronizacion enum nested in SynchronizedEvent, the entity that
 * Facade_EventosSincronizados stores.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_VisitDetail;
import com.quatevan.paxiaitgoretail_12.Entities.Local.SynchronizedEvent;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.VisitDetail;

import java.util.List;

public class Facade_DetalleVisita {

    /**
     * The repository's InsertAll result is not used, so this returns true whenever no exception is
     * thrown. Any failure the repository reports through a return value rather than an exception
     * is lost here.
     */
    public static Boolean InsertAll(Context context, List<VisitDetail> entities) throws Exception {

        Repository_SqlLite_VisitDetail repository_sqlLite_visitDetail = new Repository_SqlLite_VisitDetail(context);

        repository_sqlLite_visitDetail.InsertAll(entities);

        return true;
    }

    /**
     * Update, by contrast, forwards the repository's own Boolean.
     */
    public static Boolean Update(Context context, VisitDetail visitDetail) throws Exception {

        Repository_SqlLite_VisitDetail repository_sqlLite_visitDetail = new Repository_SqlLite_VisitDetail(context);

        return repository_sqlLite_visitDetail.update(visitDetail);
    }

    public static List<VisitDetail> GetVisitDetail(Context context) throws Exception {

        Repository_SqlLite_VisitDetail repository_sqlLite_visitDetail = new Repository_SqlLite_VisitDetail(context);

        return repository_sqlLite_visitDetail.GetVisitDetail();
    }

    public static VisitDetail GetVisitDetailAnterior(Context context, VisitDetail visitdetail) throws Exception {

        Repository_SqlLite_VisitDetail repository_sqlLite_visitDetail = new Repository_SqlLite_VisitDetail(context);

        return repository_sqlLite_visitDetail.GetVisitDetailAnterior(visitdetail);
    }

    public static VisitDetail GetVisitDetailById(Context context, int visitDetailId) throws Exception {

        Repository_SqlLite_VisitDetail repository_sqlLite_visitDetail = new Repository_SqlLite_VisitDetail(context);

        return repository_sqlLite_visitDetail.GetById(visitDetailId);
    }

    public static int GetSecuenciaReal(Context context) throws Exception {

        Repository_SqlLite_VisitDetail repository_sqlLite_visitDetail = new Repository_SqlLite_VisitDetail(context);

        return repository_sqlLite_visitDetail.GetSecuenciaReal();
    }

    public static VisitDetail GetByStoreId(Context context, int storeId) throws Exception {

        Repository_SqlLite_VisitDetail repository_sqlLite_visitDetail = new Repository_SqlLite_VisitDetail(context);

        return repository_sqlLite_visitDetail.GetByStoreId(storeId);
    }

    /**
     * The repository is constructed inline, and the boolean is the repository's outcome for
     * setting the status on the detail with id idVisitaDetalle.
     */
    public static boolean SetStatusVisitDetail(Context context, int idVisitaDetalle, SynchronizedEvent.EstadosSincronizacion estadoSincronizacion) throws Exception {

        return new Repository_SqlLite_VisitDetail(context).SetStatusVisitDetail(idVisitaDetalle, estadoSincronizacion);
    }
}
