/*
 * Keeps SpaceNegotiatedVisit records, including an evidence image blob, in the
 * EspaciosNegociadosVisita SQLite table. Unlike the other repositories here, Insert takes the id
 * from the item and never computes one: it inserts when no row has that id and updates otherwise,
 * while update writes the same columns but only as an update. Reads go through
 * GetItemSpaceNegotiatedVisit or GetListSpaceNegotiatedVisit, which map columns by position and
 * close the cursor. The two join queries sort by TipoEspacio's Descripcion, and one of them
 * filters to captured rows.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceNegotiatedVisit;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_SpaceNegotiatedVisit extends Repository_SqlLite_Base implements IRepository_SqlLite<SpaceNegotiatedVisit> {
    public Repository_SqlLite_SpaceNegotiatedVisit(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(SpaceNegotiatedVisit item) throws Exception {
        try {
            ContentValues values = new ContentValues();
            // The caller's id is written in both branches; for example, id 5 with no stored row
            // inserts a row with id 5, and a second call with 5 updates that row.
            values.put("EspacioNegociadoVisitaId", item.get_espacioNegociadoVisitaId());
            // A value of -1 on either foreign id becomes SQL NULL.
            values.put("DetalleVisitaId", item.get_detalleVisitaId() == -1 ? null : item.get_detalleVisitaId());
            values.put("TipoEspacioId", item.get_tipoEspacioId() == -1 ? null : item.get_tipoEspacioId());
            values.put("ImagenEvidencia", item.get_imagenEvidencia());
            // Stored as 1 or 0, which matches the Capturado = 1 filter in GetListCapturado.
            values.put("Capturado", item.is_capturado() ? 1 : 0);

            if (GetById(item.get_espacioNegociadoVisitaId()) == null) {
                sqlLite_Provider.ExecuteInsert("EspaciosNegociadosVisita", values);
            } else {
                sqlLite_Provider.ExecuteUpdate("EspaciosNegociadosVisita", values, "EspacioNegociadoVisitaId = ?", new String[]{String.valueOf(item.get_espacioNegociadoVisitaId())});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public Boolean InsertAll(List<SpaceNegotiatedVisit> items) throws Exception {
        // The result of each Insert is ignored, so this returns true even when items fail; a null
        // list throws from the loop instead.
        for (SpaceNegotiatedVisit item : items) {
            Insert(item);
        }

        return true;
    }

    @Override
    public SpaceNegotiatedVisit GetById(int id) throws Exception {
        String sQuery = "SELECT *  FROM EspaciosNegociadosVisita WHERE EspacioNegociadoVisitaId = " + String.valueOf(id);
        Cursor row = sqlLite_Provider.ExecuteQuery(sQuery);
        // Returns null when no row matches, and Insert uses that to choose between insert and
        // update.
        return GetItemSpaceNegotiatedVisit(row);
    }

    @Override
    public List<SpaceNegotiatedVisit> GetAll() throws Exception {
        String sQuery = "SELECT * FROM EspaciosNegociadosVisita";
        return GetListSpaceNegotiatedVisit(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    @Override
    public Boolean update(SpaceNegotiatedVisit item) throws Exception {
        try {
            ContentValues values = new ContentValues();
            // The id is included in the values, so the matched row's id is rewritten with the same
            // value.
            values.put("EspacioNegociadoVisitaId", item.get_espacioNegociadoVisitaId());
            values.put("DetalleVisitaId", item.get_detalleVisitaId() == -1 ? null : item.get_detalleVisitaId());
            values.put("TipoEspacioId", item.get_tipoEspacioId() == -1 ? null : item.get_tipoEspacioId());
            values.put("ImagenEvidencia", item.get_imagenEvidencia());
            values.put("Capturado",item.is_capturado() ? 1 : 0);

            // The row is matched on the item's id, so an id with no stored row changes nothing.
            sqlLite_Provider.ExecuteUpdate("EspaciosNegociadosVisita", values, "EspacioNegociadoVisitaId = ?", new String[]{String.valueOf(item.get_espacioNegociadoVisitaId())});
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public Boolean Remove(SpaceNegotiatedVisit item) throws Exception {
        // Returns true only when the provider reports at least one deleted row.
        return sqlLite_Provider.Delete("EspaciosNegociadosVisita", "EspacioNegociadoVisitaId = ?", new String[]{item.get_espacioNegociadoVisitaId() + ""}) > 0;
    }

    public Boolean Remove(int SpaceNegotiatedVisitId) throws Exception {
        ContentValues values = new ContentValues();
        return sqlLite_Provider.Delete("EspaciosNegociadosVisita", "EspacioNegociadoVisitaId = ?", new String[]{SpaceNegotiatedVisitId + ""}) > 0;
    }

    public int RemoveAll() throws Exception{
        // The null where-clause clears the whole table.
        return sqlLite_Provider.Delete("EspaciosNegociadosVisita",null,null);
    }

    @Override
    public SpaceNegotiatedVisit GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Example: stored ids 2 and 6 give 6, and an empty table gives 0; Insert in this class
        // does not call this method.
        int maxId = 0;
        String sQuery = "SELECT * FROM EspaciosNegociadosVisita ORDER BY EspacioNegociadoVisitaId DESC";
        Cursor row = sqlLite_Provider.ExecuteQuery(sQuery);
        SpaceNegotiatedVisit spaceNegVis = GetItemSpaceNegotiatedVisit(row);
        if (spaceNegVis != null) {
            return spaceNegVis.get_espacioNegociadoVisitaId();
        }

        return maxId;
    }

    public List<SpaceNegotiatedVisit> GetListSpaceIdByPromotionVisit(int DetailVisitId) throws Exception {
        // The inner join excludes rows without a matching TipoEspacio, and SELECT * lists env's
        // columns first, so the positional reads in the list helper still refer to this table.
        String sQuery = "SELECT * " +
                " FROM EspaciosNegociadosVisita env " +
                " INNER JOIN TipoEspacio tp " +
                " on tp.TipoEspacioId = env.TipoEspacioId " +
                " WHERE env.DetalleVisitaId = " + String.valueOf(DetailVisitId) +
                " ORDER BY Descripcion ASC";
        return GetListSpaceNegotiatedVisit(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    public List<SpaceNegotiatedVisit> GetListCapturado(int DetailVisitId) throws Exception {
        // Adds the Capturado = 1 filter to the same join and order.
        String sQuery = "SELECT * " +
                " FROM EspaciosNegociadosVisita env " +
                " INNER JOIN TipoEspacio tp " +
                " on tp.TipoEspacioId = env.TipoEspacioId " +
                " WHERE env.DetalleVisitaId = " + String.valueOf(DetailVisitId) +
                " AND env.Capturado = 1" +
                " ORDER BY Descripcion ASC";
        return GetListSpaceNegotiatedVisit(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    private SpaceNegotiatedVisit GetItemSpaceNegotiatedVisit(Cursor row) throws Exception {
        SpaceNegotiatedVisit spaceNegVis = null;
        // Only the first row is mapped; column 4 is not read and Capturado comes from position 5,
        // so the table must keep that column at that position.
        if (row != null && row.moveToFirst()) {
            spaceNegVis = new SpaceNegotiatedVisit();
            spaceNegVis.set_espacioNegociadoVisitaId(row.getInt(0));
            spaceNegVis.set_detalleVisitaId(row.getInt(1));
            spaceNegVis.set_tipoEspacioId(row.getInt(2));
            spaceNegVis.set_imagenEvidencia(row.getBlob(3));
            spaceNegVis.set_capturado(row.getInt(5) == 1);
        }

        // The cursor is closed before returning, whether or not a row was found.
        row.close();
        return spaceNegVis;
    }

    private List<SpaceNegotiatedVisit> GetListSpaceNegotiatedVisit(Cursor rows) throws Exception {
        List<SpaceNegotiatedVisit> lsSpaceContrVis = new ArrayList<>();

        // A result with no rows gives an empty list.
        if (rows != null && rows.moveToFirst()) {
            do {
                SpaceNegotiatedVisit spaceNegVis = new SpaceNegotiatedVisit();
                spaceNegVis.set_espacioNegociadoVisitaId(rows.getInt(0));
                spaceNegVis.set_detalleVisitaId(rows.getInt(1));
                spaceNegVis.set_tipoEspacioId(rows.getInt(2));
                spaceNegVis.set_imagenEvidencia(rows.getBlob(3));
                spaceNegVis.set_capturado((rows.getInt(5) == 1));

                lsSpaceContrVis.add(spaceNegVis);
            } while (rows.moveToNext());
        }

        rows.close();
        return lsSpaceContrVis;
    }
}
