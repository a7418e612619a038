/*
 * Mutable record with its own int id, a second int id that refers to another entry, a String and a
 * nullable Boolean flag.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class Categorie {

    int _categoriaId;
    int _CategoriaPadreId;
    String _Descripcion;
    /**
     * This is a boxed Boolean, so it stays null after the no-argument constructor.
     */
    Boolean _EstadoRegistro;

    public Categorie(){

    }

    /**
     * The parameters come in the order id, description, parent id, flag, which differs from the
     * field order. For example, Categorie(5, "x", 2, true) sets _categoriaId to 5 and
     * _CategoriaPadreId to 2.
     */
    public Categorie(int categoriaId,String categoriaDescripcion,int categoriaPadreId,Boolean EstadoRegistro){
        this._categoriaId=categoriaId;
        this._CategoriaPadreId=categoriaPadreId;
        this._Descripcion=categoriaDescripcion;
        this._EstadoRegistro=EstadoRegistro;
    }

    public int get_categoriaId() {
        return _categoriaId;
    }

    public void set_categoriaId(int categoriaId) {
        this._categoriaId = categoriaId;
    }

    public String get_Descripcion() {
        return _Descripcion;
    }

    public void set_Descripcion(String descripcion) {
        this._Descripcion = descripcion;
    }

    public int get_CategoriaPadreId() {
        return _CategoriaPadreId;
    }

    public void set_CategoriaPadreId(int categoriaPadreId) {
        this._CategoriaPadreId = categoriaPadreId;
    }

    public Boolean get_EstadoRegistro() {
        return _EstadoRegistro;
    }

    public void set_EstadoRegistro(Boolean EstadoRegistro) {
        this._EstadoRegistro = EstadoRegistro;
    }
}
