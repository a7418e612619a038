/*
 * Plain data holder for a promotion's location: its own id, the product-promotion id, the
 * space-type id and an evidence image as bytes.
 */
package com.quatevan.paxiaitgoretail_12.Entities.Local;

public class PromotionalLocation
{
    public PromotionalLocation(int ubicacionPromocionId, int productoPromocionVistaId, int tipoEspacioId, byte[] imagenEvidencia)
    {
        this._UbicacionPromocionId = ubicacionPromocionId;
        this._ProductoPromocionVistaId = productoPromocionVistaId;
        this._TipoEspacioId = tipoEspacioId;
        this._ImagenEvidencia = imagenEvidencia;
    }

    /**
     * Leaves all three ids at 0 and the image null, so reading an unset object gives 0 rather than
     * an error.
     */
    public PromotionalLocation(){}

    //#region Propiedades
    int _UbicacionPromocionId;
    int _ProductoPromocionVistaId;
    int _TipoEspacioId;
    /**
     * The array is kept by reference; edits made to it after set_imagenEvidencia are visible
     * through get_imagenEvidencia.
     */
    byte[] _ImagenEvidencia;

    public int get_ubicacionPromocionId() {
        return _UbicacionPromocionId;
    }

    public void set_ubicacionPromocionId(int _ubicacionPromocionId) {
        this._UbicacionPromocionId = _ubicacionPromocionId;
    }

    public int get_productoPromocionVistaId() {
        return _ProductoPromocionVistaId;
    }

    public void set_productoPromocionVistaId(int _productoPromocionVistaId) {
        this._ProductoPromocionVistaId = _productoPromocionVistaId;
    }

    public int get_tipoEspacioId() {
        return _TipoEspacioId;
    }

    public void set_tipoEspacioId(int _tipoEspacioId) {
        this._TipoEspacioId = _tipoEspacioId;
    }

    public byte[] get_imagenEvidencia() {
        return _ImagenEvidencia;
    }

    public void set_imagenEvidencia(byte[] _imagenEvidencia) {
        this._ImagenEvidencia = _imagenEvidencia;
    }

    //#endregion
}
