/*
 * Persists visit material records in the MaterialesVisita table: stock, real quantity, display and
 * a captured flag, linked to a material and a visit detail. Insert picks between insert and update
 * by looking the entity's id up with GetById, and gives an entity carrying id 0 a new id from
 * GetLastId. The lookup queries join Materiales and DetalleVisita to filter and sort by Nombre,
 * then hand their cursor to one of two private mappers that read the first eight columns by
 * position and close the cursor.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.Resources.Tools;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_MaterialsVisit extends Repository_SqlLite_Base implements IRepository_SqlLite<MaterialsVisit> {

    public Repository_SqlLite_MaterialsVisit(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(MaterialsVisit entity) throws Exception {
        try
        {
            // Held as a null Integer so that a detail id of -1 is stored as NULL; both branches of
            // the ternary below are Integer.
            Integer detalleVisitaId = null;

            ContentValues nvComponents = new ContentValues();

            // An id of 0 marks a new record and gets one past the highest stored id. GetLastId
            // reports 1 on an empty table, so the first generated id there is 2; with ids 4 and 9
            // stored, the next is 10. Any other id is written as given.
            if(entity.get_materialVisitaId() == 0)
                nvComponents.put("MaterialVisitaId", GetLastId() + 1);
                else
                nvComponents.put("MaterialVisitaId", entity.get_materialVisitaId());

            nvComponents.put("MaterialId", entity.get_materialId() == -1 ? null : entity.get_materialId());
            nvComponents.put("DetalleVisitaId", entity.get_detalleVisitaId() != -1 ? Integer.valueOf(entity.get_detalleVisitaId()) : detalleVisitaId);
            nvComponents.put("Existencia", entity.get_existencia());
            nvComponents.put("CantidadReal", entity.get_cantidadReal());
            nvComponents.put("Exhibicion", entity.get_exhibicion());
            // Stored as 1 or 0; the mappers turn 1 back into true and anything else into false.
            nvComponents.put("Capturado", entity.is_capturado() ? 1: 0);

            // The lookup uses the entity's own id, not the generated one: an entity with id 0 is
            // inserted under its new id whenever no row 0 exists, and a nonzero id is inserted as
            // is when absent or updated in place when present.
            if(GetById(entity.get_materialVisitaId()) == null)
                sqlLite_Provider.ExecuteInsert("MaterialesVisita", nvComponents);
            else
                sqlLite_Provider.ExecuteUpdate("MaterialesVisita", nvComponents,
                        "MaterialVisitaId = ?",
                        new String[]{ String.valueOf(entity.get_materialVisitaId()) }
                );

            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Returns false when any row could not be saved.
     */
    @Override
    public Boolean InsertAll(List<MaterialsVisit> entities) throws Exception {
        Boolean bRet = true;
        // Every entity is still attempted after a failure, and an empty list returns true.
        for (MaterialsVisit entity : entities)
            if (!Insert(entity))
                bRet = false;

        return bRet;
    }

    @Override
    public Boolean update(MaterialsVisit entity) throws Exception {
        return null;
    }

    @Override
    public MaterialsVisit GetById(int id) throws Exception {
        // Returns null when no row matches, which is the test Insert uses to choose between insert
        // and update.
        String sSQL  = "SELECT * " +
                " FROM MaterialesVisita " +
                " WHERE MaterialVisitaId = " + String.valueOf(id);

        return this.GetItemMaterialsVisit(sqlLite_Provider.ExecuteQuery(sSQL));

    }

    @Override
    public List<MaterialsVisit> GetAll() throws Exception {
        String sSQL  = "SELECT * FROM MaterialesVisita";

        return this.GetListMaterialsVisit(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    @Override
    public Boolean Remove(MaterialsVisit entity) throws Exception {
        return null;
    }

    public int RemoveAll()
    {
        // Deletes every row with no filter; EvidenciaMaterial rows that point at these ids are not
        // removed by this call.
        return
                sqlLite_Provider.Delete("MaterialesVisita", null, null);
    }

    @Override
    public MaterialsVisit GetLast() throws Exception {

        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Only the first row of the descending sort is mapped, giving the highest id; an empty
        // table reports 1.
        String sSQL  = "SELECT * FROM MaterialesVisita ORDER BY MaterialVisitaId DESC" ;

        MaterialsVisit matVisit  = this.GetItemMaterialsVisit(sqlLite_Provider.ExecuteQuery(sSQL));

        return matVisit != null ? matVisit.get_materialVisitaId() : 1;
    }

    public List<MaterialsVisit> GetMaterialsVisitIdByDetailVisitId(int visitDetailId) throws Exception {
        // mv is first in FROM, so SELECT * keeps MaterialesVisita's columns at positions 0 to 7
        // ahead of the joined tables' columns, which the list mapper relies on. The inner joins
        // leave out records whose material or visit detail has no matching row.
        String sSQL  = "SELECT *  FROM MaterialesVisita mv " +
                " INNER JOIN Materiales m " +
                " on mv.MaterialId = m.MaterialId INNER JOIN DetalleVisita dt " +
                " on dt.DetalleVisitaId = mv.DetalleVisitaId " +
                " WHERE mv.DetalleVisitaId = " + visitDetailId +
                " ORDER BY Nombre ASC";

        return this.GetListMaterialsVisit(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    public List<MaterialsVisit> GetByCapturado(int visitDetailId) throws Exception {

        // Same joins and ordering as the query above, narrowed to records whose Capturado flag is
        // 1.
        String sSQL  = "SELECT *  FROM MaterialesVisita mv " +
                " INNER JOIN Materiales m " +
                " on mv.MaterialId = m.MaterialId INNER JOIN DetalleVisita dt " +
                " on dt.DetalleVisitaId = mv.DetalleVisitaId " +
                " WHERE mv.DetalleVisitaId = " + visitDetailId +
                " AND mv.Capturado = 1 ORDER BY Nombre ASC";

        return this.GetListMaterialsVisit(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    public MaterialsVisit GetItemMaterialVisitIdByDetailVisitIdAndProdcutId(int visitDetailId, int materialId) throws Exception  {
        // Only the first row is mapped, so one record is returned even if the visit detail lists
        // this material more than once; null when none match.
        String sSQL  = "SELECT *  FROM MaterialesVisita mv " +
                " INNER JOIN Materiales m " +
                " on mv.MaterialId = m.MaterialId INNER JOIN DetalleVisita dt " +
                " on dt.DetalleVisitaId = mv.DetalleVisitaId " +
                " WHERE mv.DetalleVisitaId = " + visitDetailId +
                " AND mv.MaterialId = " + materialId +
                " ORDER BY Nombre ASC";

        return this.GetItemMaterialsVisit(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    private MaterialsVisit GetItemMaterialsVisit(Cursor cursor) throws Exception {

        MaterialsVisit matVisit = null;

        // Maps only the first row; the result stays null for an empty cursor.
        if (cursor != null && cursor.moveToFirst())
        {
            matVisit = new MaterialsVisit();
            matVisit.set_materialVisitaId(cursor.getInt(0));
            matVisit.set_materialId(cursor.getInt(1));
            matVisit.set_detalleVisitaId(cursor.getInt(2));
            matVisit.set_existencia(cursor.getInt(3));
            matVisit.set_cantidadReal(cursor.getInt(4));
            matVisit.set_exhibicion(cursor.getInt(5));
            // Column 6 is read as text and parsed by Tools into the update date; Insert does not
            // write this column.
            matVisit.set_fechaActualizacion(Tools.ParserFormatter_DateToSqLite(cursor.getString(6)));
            matVisit.set_capturado(cursor.getInt(7) == 1 ? true : false);
        }

        cursor.close();

        return matVisit;
    }

    private List<MaterialsVisit> GetListMaterialsVisit(Cursor cursor) throws Exception {

        List<MaterialsVisit> lsMatVisit = new ArrayList<>();

        // Walks every row with moveToFirst and moveToNext; an empty result gives an empty list
        // rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MaterialsVisit matVisit = new MaterialsVisit();

                matVisit.set_materialVisitaId(cursor.getInt(0));
                matVisit.set_materialId(cursor.getInt(1));
                matVisit.set_detalleVisitaId(cursor.getInt(2));
                matVisit.set_existencia(cursor.getInt(3));
                matVisit.set_cantidadReal(cursor.getInt(4));
                matVisit.set_exhibicion(cursor.getInt(5));
                matVisit.set_fechaActualizacion(Tools.ParserFormatter_DateToSqLite(cursor.getString(6)));
                matVisit.set_capturado(cursor.getInt(7) == 1 ? true : false);

                lsMatVisit.add(matVisit);

            } while ( cursor.moveToNext() );
        }

        cursor.close();

        return lsMatVisit;
    }
}
