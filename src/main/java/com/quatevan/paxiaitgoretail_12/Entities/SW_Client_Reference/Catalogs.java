package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

/**
 * Holds an int id, a String and a byte array for one entry, set through any of the constructors or
 * the setters.
 */
public class Catalogs {

    int _ID;
    String _Catalog;
    byte[] _Image;

    public Catalogs(){

    }

    public Catalogs(int keyId, String catalog,byte[] image) {
        this._ID = keyId;
        this._Catalog = catalog;
        // The array is stored by reference, not copied, so the caller and this object share it.
        this._Image=image;
    }

    /**
     * Leaves _ID at its default of 0, so an object built this way has no id until setID is called.
     */
    public Catalogs(String catalog,byte[] image){
        this._Catalog = catalog;
        this._Image=image;
    }

    public int getID() {
        return this._ID;
    }


    public void setID(int keyId) {
        this._ID = keyId;
    }


    public String getCatalog() {
        return this._Catalog;
    }


    public void setCatalog(String name) {
        this._Catalog = name;
    }


    public byte[] getImage() {
        return _Image;
    }

    public void setImage(byte[] image) {
        this._Image=image;
    }
}
