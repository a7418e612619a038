/*
 * Keeps SpaceContractedVisit records in the EspaciosContatadosVisita SQLite table and writes their
 * SpaceProductsVisit children through Repository_SqlLite_SpaceProductsVisit. Insert picks the row
 * id, writes the parent row, then passes that same id to each child insert, so the parent and its
 * products share one key. Queries build SQL strings, and GetItemSpaceContractedVisit or
 * GetListSpaceContractedVisit turn the cursor into records and close it. Two queries join
 * TipoEspacio to sort by Descripcion, and one of them keeps only captured rows.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceContractedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_SpaceContractedVisit extends Repository_SqlLite_Base implements IRepository_SqlLite<SpaceContractedVisit> {
    public Repository_SqlLite_SpaceContractedVisit(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(SpaceContractedVisit item) throws Exception {
        // Any exception in the parent write or in a child write is caught, and the method then
        // returns false.
        boolean bReturn = true;

        try {
            ContentValues values = new ContentValues();
            // The id is kept in a local because each child row below is written with it, which
            // links the children to this row. Example: if the highest existing id is 12, a new row
            // and its products both get 13. An existing row keeps its id.
            boolean exists = GetById(item.get_espacioContratadoVisitaId()) != null;
            int _espacioContratadoVisitaId = exists ? item.get_espacioContratadoVisitaId() : GetLastId() + 1;
            values.put("EspacioContratadoVisitaId", _espacioContratadoVisitaId);

            // A value of -1 on the item becomes SQL NULL; TipoEspacioId has no such mapping and is
            // stored exactly as given.
            values.put("EspacioContratadoId", item.get_espacioContratadoId() == -1 ? null : item.get_espacioContratadoId());
            values.put("DetalleVisitaId", item.get_detalleVisitaId() == -1 ? null : item.get_detalleVisitaId());
            values.put("TipoEspacioId", item.get_tipoEspacioId());
            // The boolean is stored as 1 or 0, and GetCapturado filters on Capturado = 1.
            values.put("Capturado", item.is_capturado() ? 1 : 0);

            if (!exists) {
                sqlLite_Provider.ExecuteInsert("EspaciosContatadosVisita", values);
            } else {
                // When the row exists, the item's id equals _espacioContratadoVisitaId, so the
                // update targets the same row that the children are linked to.
                sqlLite_Provider.ExecuteUpdate("EspaciosContatadosVisita", values, "EspacioContratadoVisitaId = ?", new String[]{String.valueOf(item.get_espacioContratadoVisitaId())});
            }

            // Children are written only after the parent row, and a null or empty list writes
            // none.
            if (item.get_listSpaceProductsVisit() != null && item.get_listSpaceProductsVisit().size() > 0) {
                for (SpaceProductsVisit spaProdVis : item.get_listSpaceProductsVisit()) {
                    // A new child repository is built for each product with this repository's
                    // context, and the two-argument Insert receives the parent id rather than any
                    // id on the product.
                    Repository_SqlLite_SpaceProductsVisit spaceProductsVisit = new Repository_SqlLite_SpaceProductsVisit(context);
                    spaceProductsVisit.Insert(spaProdVis, _espacioContratadoVisitaId);
                }
            }

        } catch (Exception ex) {
            bReturn = false;
            ex.printStackTrace();
        }

        return bReturn;
    }

    @Override
    public Boolean InsertAll(List<SpaceContractedVisit> items) throws Exception {
        // Per-item failures come back as false from Insert and make the result false.
        Boolean bRet = true;
        for (SpaceContractedVisit item : items) {
            if (!Insert(item))
                bRet = false;
        }

        return bRet;
    }

    @Override
    public SpaceContractedVisit GetById(int id) throws Exception {
        String sQuery = "SELECT *  FROM EspaciosContatadosVisita WHERE EspacioContratadoVisitaId = " + String.valueOf(id);
        Cursor row = sqlLite_Provider.ExecuteQuery(sQuery);
        // Returns null when no row has that id, and Insert relies on this to choose between insert
        // and update.
        return GetItemSpaceContractedVisit(row);
    }

    @Override
    public List<SpaceContractedVisit> GetAll() throws Exception {
        String sQuery = "SELECT * FROM EspaciosContatadosVisita";
        return GetListSpaceContractedVisit(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    @Override
    public Boolean update(SpaceContractedVisit item) throws Exception {
        // Only the parent row is written here; unlike Insert, the item's product list is not
        // written.
        boolean bReturn = true;
        try {
            ContentValues values = new ContentValues();
            values.put("EspacioContratadoVisitaId", item.get_espacioContratadoVisitaId());
            values.put("EspacioContratadoId", item.get_espacioContratadoId() == -1 ? null : item.get_espacioContratadoId());
            values.put("DetalleVisitaId", item.get_detalleVisitaId() == -1 ? null : item.get_detalleVisitaId());
            values.put("TipoEspacioId", item.get_tipoEspacioId());
            values.put("Capturado", item.is_capturado() ? 1 : 0);

            // The row is matched on the item's own id and no new id is assigned, so an id with no
            // stored row matches nothing.
            sqlLite_Provider.ExecuteUpdate("EspaciosContatadosVisita", values, "EspacioContratadoVisitaId = ?", new String[]{String.valueOf(item.get_espacioContratadoVisitaId())});

        } catch (Exception ex) {
            bReturn = false;
            ex.printStackTrace();
        }

        return bReturn;
    }

    @Override
    public Boolean Remove(SpaceContractedVisit item) throws Exception {
        // Returns true when at least one row was deleted, so an id that is not stored gives false;
        // product rows linked to the id are not deleted here.
        return sqlLite_Provider.Delete("EspaciosContatadosVisita", "EspacioContratadoVisitaId = ?", new String[]{item.get_espacioContratadoVisitaId() + ""}) > 0;
    }

    /**
     * Performs the same delete as Remove(item), keyed directly by the id.
     */
    public Boolean Remove(int identifier) throws Exception {
        ContentValues values = new ContentValues();
        return sqlLite_Provider.Delete("EspaciosContatadosVisita", "EspacioContratadoVisitaId = ?", new String[]{identifier + ""}) > 0;
    }

    public int RemoveAll()throws Exception {
        // The null where-clause deletes every row of this table only.
        return sqlLite_Provider.Delete("EspaciosContatadosVisita", null, null);
    }

    public List<SpaceContractedVisit> GetSpaceIdByPromotionVisit(int DetailVisitId) throws Exception {
        // The inner join drops rows whose TipoEspacioId has no TipoEspacio match, and SELECT *
        // lists the ecv columns first, so the helper's positional reads 0 to 5 still land on this
        // table's columns.
        String sQuery = "SELECT * " +
                " FROM EspaciosContatadosVisita ecv " +
                " INNER JOIN TipoEspacio tp " +
                " on tp.TipoEspacioId = ecv.TipoEspacioId " +
                " WHERE ecv.DetalleVisitaId = " + String.valueOf(DetailVisitId) +
                " ORDER BY Descripcion ASC";
        return GetListSpaceContractedVisit(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    public List<SpaceContractedVisit> GetCapturado(int DetailVisitId) throws Exception {
        // Uses the same join and order, restricted to rows saved with Capturado = 1.
        String sQuery = "SELECT * " +
                " FROM EspaciosContatadosVisita ecv " +
                " INNER JOIN TipoEspacio tp " +
                " on tp.TipoEspacioId = ecv.TipoEspacioId " +
                " WHERE ecv.DetalleVisitaId = " + String.valueOf(DetailVisitId) +
                " AND ecv.Capturado = 1" +
                " ORDER BY Descripcion ASC";
        return GetListSpaceContractedVisit(sqlLite_Provider.ExecuteQuery(sQuery));
    }

    @Override
    public SpaceContractedVisit GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        int maxId = 0;
        // Example: with ids 4, 9 and 12 stored, descending order puts 12 first and the result is
        // 12; an empty table gives 0.
        String sQuery = "SELECT * FROM EspaciosContatadosVisita ORDER BY EspacioContratadoVisitaId DESC";
        Cursor row = sqlLite_Provider.ExecuteQuery(sQuery);
        SpaceContractedVisit spaceContVisit = GetItemSpaceContractedVisit(row);
        if (spaceContVisit != null) {
            return spaceContVisit.get_espacioContratadoVisitaId();
        }

        return maxId;
    }

    private SpaceContractedVisit GetItemSpaceContractedVisit(Cursor row) throws Exception {
        SpaceContractedVisit spaceContVisit = null;
        // Only the first cursor row is read, and the positions assume the column order
        // EspacioContratadoVisitaId, EspacioContratadoId, DetalleVisitaId, TipoEspacioId, then a
        // text column at 4 parsed by Tools.ParserFormatter_DateToSqLite, then Capturado.
        if (row != null && row.moveToFirst()) {
            spaceContVisit = new SpaceContractedVisit();
            spaceContVisit.set_espacioContratadoVisitaId(row.getInt(0));
            spaceContVisit.set_espacioContratadoId(row.getInt(1));
            spaceContVisit.set_detalleVisitaId(row.getInt(2));
            spaceContVisit.set_tipoEspacioId(row.getInt(3));
            spaceContVisit.set_fechaActualizacion(Tools.ParserFormatter_DateToSqLite(row.getString(4)));
            // Any stored value other than 1 reads as false.
            spaceContVisit.set_capturado(row.getInt(5) == 1);
        }
        // The cursor is closed before returning, whether or not a row was found.
        row.close();
        return spaceContVisit;
    }

    private List<SpaceContractedVisit> GetListSpaceContractedVisit(Cursor rows) throws Exception {
        List<SpaceContractedVisit> lsSpaceContrVis = new ArrayList<>();

        // An empty result gives an empty list, not null.
        if (rows != null && rows.moveToFirst()) {
            do {
                SpaceContractedVisit spaceContrVis = new SpaceContractedVisit();
                spaceContrVis.set_espacioContratadoVisitaId(rows.getInt(0));
                spaceContrVis.set_espacioContratadoId(rows.getInt(1));
                spaceContrVis.set_detalleVisitaId(rows.getInt(2));
                spaceContrVis.set_tipoEspacioId(rows.getInt(3));
                spaceContrVis.set_fechaActualizacion(Tools.ParserFormatter_DateToSqLite(rows.getString(4)));
                spaceContrVis.set_capturado(rows.getInt(5) == 1);

                lsSpaceContrVis.add(spaceContrVis);
            } while (rows.moveToNext());
        }

        rows.close();
        return lsSpaceContrVis;
    }
}
