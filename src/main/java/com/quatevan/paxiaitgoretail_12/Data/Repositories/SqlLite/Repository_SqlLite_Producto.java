/*
 * Saves and reads products in the local SQLite table Producto through the inherited
 * sqlLite_Provider. Insert upserts by ProductoId and writes -1 markers as SQL NULL, and InsertAll
 * repeats this for each product. Lookups either read Producto on its own or join it with the visit
 * planogram, promotion, contracted-space or negotiated-space tables and with categories. Each
 * result cursor goes to GetItemProducto or GetListProductos, which read twelve columns by
 * position. update and Remove do nothing and return false.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Producto extends Repository_SqlLite_Base implements
        IRepository_SqlLite<Products> {

    public Repository_SqlLite_Producto(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(Products entity) throws Exception {

        try
        {

            ContentValues values = new ContentValues();
            // The caller must supply ProductoId; no key is generated here, unlike in the promotion
            // visit repository.
            values.put("ProductoId", entity.get_ProductoId());
            values.put("RelacionPrecioID", entity.get_RelacionPrecio() == -1 ? null : entity.get_RelacionPrecio());
            values.put("CategoriaID", entity.get_CategoriaId() == -1 ? null : entity.get_CategoriaId());
            values.put("Clave", entity.get_Clave());
            values.put("Descripcion", entity.get_Descripcion());
            values.put("Imagen", entity.get_Imagen());
            values.put("Competencia", entity.get_ProductoCompetencia());
            values.put("ImagenCompetencia", entity.get_ImagenProductoCompetencia());
            // -1 becomes SQL NULL; a product saved this way is then left out of GetAll, because in
            // SQL the test NULL <> 0 is not true.
            values.put("EstadoRegistro", entity.get_EstadoRegistro() == -1 ? null : entity.get_EstadoRegistro());
            values.put("Nuevo", entity.get_Nuevo() == -1 ? null : entity.get_Nuevo());
            values.put("CodigoBarras", entity.get_CodigoBarras());
            values.put("CatalogoPrecioId", entity.get_CatalogoPrecioId() == -1 ? null : entity.get_CatalogoPrecioId());

            // Upsert step: an existing ProductoId is updated in place, otherwise a new row is
            // inserted.
            if(GetById(entity.get_ProductoId()) == null){
                sqlLite_Provider.ExecuteInsert("Producto", values);
            }else{
                sqlLite_Provider.ExecuteUpdate("Producto",values, "ProductoId = ?", new String[]{String.valueOf(entity.get_ProductoId())});
            }
            return true;
        }catch (Exception ex)
        {
            // Failures are printed and reported as false rather than thrown.
            ex.printStackTrace();
            return false;
        }

    }

    @Override
    public Boolean InsertAll(List<Products> entities) throws Exception {
        // False when any product could not be saved.
        Boolean bRet = true;
        // Every product is tried even after one fails.
        for(Products prod : entities)
        {
            if (!Insert(prod))
                bRet = false;
        }
        return bRet;
    }

    @Override
    public Products GetById(int id) throws Exception {
        // No EstadoRegistro filter is applied here, so this finds products that GetAll hides; it
        // returns null when the id is absent.
        String query = "SELECT *  FROM Producto WHERE ProductoId = " + String.valueOf(id);
        return GetItemProducto(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public List<Products> GetAll() throws Exception {
        // Rows with EstadoRegistro 0 are left out, and so are rows where it is NULL.
        String query = "SELECT * FROM Producto WHERE Producto.EstadoRegistro <> 0";
        return GetListProductos(sqlLite_Provider.ExecuteQuery(query));
    }

    @Override
    public Boolean update(Products entity) throws Exception {
        return false;
    }

    @Override
    public Boolean Remove(Products entity) throws Exception {
        return false;
    }

    @Override
    public Products GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // The descending sort makes the single-row mapper return the highest ProductoId; an empty
        // table gives 1.
        String query = "SELECT * FROM Producto ORDER BY ProductoId DESC";
        Products Prod = (Products) GetItemProducto(sqlLite_Provider.ExecuteQuery(query));
        return Prod != null ? Prod.get_ProductoId() : 1;
    }


    public List<Products> GetProductsIdByDetailVisitId(int visitDetailId) throws Exception {
        // Producto is first in FROM, so its twelve columns lead the SELECT * result and the
        // positional mapper reads product fields, even though the joined columns follow. A product
        // placed in several planogram spaces of the visit appears once per space, and products
        // whose category has no row are dropped. Results are sorted by category description, then
        // by product description.
        String query = "SELECT *" +
                " FROM Producto p" +
                " INNER JOIN EspaciosPlanogramaVisita epv" +
                " on epv.ProductoId = p.ProductoId" +
                " INNER JOIN Categorias cat" +
                " on cat.CategoriaID = p.CategoriaID"+
                " WHERE epv.DetalleVisitaId = " + visitDetailId +
                " ORDER BY cat.Descripcion, p.Descripcion ASC";
        return GetListProductos(sqlLite_Provider.ExecuteQuery(query));
    }

    public List<Products> GetListProductsIdByDetailVisitId(int visitDetailId) throws Exception {
        // Same column layout as the planogram query, but the products come from the promotion rows
        // of the visit detail; a product with several promotion rows appears once per row.
        String query = "SELECT *" +
                " FROM Producto p" +
                " INNER JOIN ProductoPromocionVisita ppv" +
                " on ppv.ProductoId= p.ProductoId " +
                "INNER JOIN Categorias cat" +
                " on cat.CategoriaID = p.CategoriaID"+
                " WHERE ppv.DetalleVisitaId = " + String.valueOf(visitDetailId) +
                " ORDER BY cat.Descripcion, p.Descripcion ASC";
        return GetListProductos(sqlLite_Provider.ExecuteQuery(query));
    }

    public List<Products> GetProductsIdForSuggestedOrderByDetailVisitId(int visitDetailId) throws Exception {
        // Like GetProductsIdByDetailVisitId, but keeps only planogram rows whose SugerenciaPedido
        // is above 0.
        String query = "SELECT *" +
                " FROM Producto p" +
                " INNER JOIN EspaciosPlanogramaVisita epv" +
                " on epv.ProductoId= p.ProductoId" +
                " INNER JOIN Categorias cat" +
                " on cat.CategoriaID= p.CategoriaID"+
                " WHERE epv.DetalleVisitaId = " + visitDetailId + " AND epv.SugerenciaPedido > 0" +
                " ORDER BY cat.Descripcion, p.Descripcion ASC";
        return GetListProductos(sqlLite_Provider.ExecuteQuery(query));
    }

    public List<Products> GetBySpaceContractedId(int spaceContractedId) throws Exception {
        // Selecting p.* limits the result to Producto's columns in table order; the Categorias
        // join only removes products whose category has no row.
        String query = "SELECT p.* FROM ProductoPorEspacioVisita pev " +
                "INNER JOIN Producto p ON pev.ProductoId = p.ProductoId " +
                "INNER JOIN Categorias cat ON cat.CategoriaID = p.CategoriaID " +
                "WHERE pev.EspacioContratadoVisitaId = " + spaceContractedId +
                " ORDER BY CategoriaID ,ProductoId ASC";
        return GetListProductos(sqlLite_Provider.ExecuteQuery(query));
    }

    public List<Products> GetBySpaceNegotiatedId(int spaceNegotiatedId) throws Exception {
        // Filters the negotiated-space table by its ProductoEspacioNegociadoId column, using the
        // given value.
        String query = "SELECT p.* FROM ProductoEspacioNegociado pev " +
                "INNER JOIN Producto p ON pev.ProductoId = p.ProductoId " +
                "INNER JOIN Categorias cat ON cat.CategoriaID = p.CategoriaID " +
                "WHERE pev.ProductoEspacioNegociadoId = " + spaceNegotiatedId +
                " ORDER BY CategoriaID ,ProductoId ASC";
        return GetListProductos(sqlLite_Provider.ExecuteQuery(query));
    }


    /* PRIVATE_METHODS */

    private Products GetItemProducto(Cursor cursor) throws Exception {
        // Returns null when there are no rows. The cursor is closed once read.
        Products product = null;
        // Positions 0 to 11 follow Producto's column order, with the two images at 5 and 7 read as
        // blobs; the list mapper repeats this mapping and must be kept in step with it.
        if (cursor != null && cursor.moveToFirst()) {
            product = new Products();
            product.set_ProductoId(cursor.getInt(0));
            product.set_RelacionPrecio(cursor.getInt(1));
            product.set_CategoriaId(cursor.getInt(2));
            product.set_Clave(cursor.getString(3));
            product.set_Descripcion(cursor.getString(4));
            product.set_Imagen(cursor.getBlob(5));
            product.set_ProductoCompetencia(cursor.getString(6));
            product.set_ImagenProductoCompetencia(cursor.getBlob(7));
            product.set_EstadoRegistro(cursor.getInt(8));
            product.set_Nuevo(cursor.getInt(9));
            product.set_CodigoBarras(cursor.getString(10));
            product.set_CatalogoPrecioId(cursor.getInt(11));
        }
        if (cursor != null) cursor.close();
        return product;
    }

    private List<Products> GetListProductos(Cursor cursor) throws Exception {

        // An empty result gives an empty list. The cursor is closed once read.
        List<Products> lsProd = new ArrayList<Products>();

        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                Products product = new Products();
                product.set_ProductoId(cursor.getInt(0));
                product.set_RelacionPrecio(cursor.getInt(1));
                product.set_CategoriaId(cursor.getInt(2));
                product.set_Clave(cursor.getString(3));
                product.set_Descripcion(cursor.getString(4));
                product.set_Imagen(cursor.getBlob(5));
                product.set_ProductoCompetencia(cursor.getString(6));
                product.set_ImagenProductoCompetencia(cursor.getBlob(7));
                product.set_EstadoRegistro(cursor.getInt(8));
                product.set_Nuevo(cursor.getInt(9));
                product.set_CodigoBarras(cursor.getString(10));
                product.set_CatalogoPrecioId(cursor.getInt(11));
                lsProd.add(product);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return lsProd;
    }

}
