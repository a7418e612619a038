/*
 * Records one product's check within a visit. It holds counts of fronts and of stock on display
 * and in storage, a current and a competitor price, an order suggestion, and captured and sold-out
 * flags. It is a mutable bean: each field has a getter and setter, and nothing is computed or
 * cross-checked. For example, _agotado can be true while _existenciaExhibicion holds 5, because no
 * rule links the flags to the counts.
 */
package com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference;

public class SpacePlanogramVisit {

    /**
     * Id de Espacio Planograma Visita - PK
     */
    int _espacioPlanogramaVisitaId;

    /**
     * Id de Visita
     */
    int _detalleVisitaId;

    /**
     * Id de Producto
     */
    int  _productoId;

    /**
     * Numero de Frentes Real
     */
    int _numeroFrentesReal;

    /**
     * Existencia en Exhibicion
     */
    int _existenciaExhibicion;

    /**
     * Existencia en Bodega
     */
    int _existenciaBodega;

    /**
     * Precio Actual
     */
    float _precioActual;

    /**
     * Precio de Competencia
     */
    float _precioCompetencia;

    /**
     * Sugerencia de Pedido
     */
    int _sugerenciaPedido;

    /**
     * Capturado
     */
    boolean _capturado;

    /**
     * Agotado
     */
    boolean _agotado;

    /**
     * Leaves every count and id at 0, both prices at 0.0f and both flags false. A record built
     * this way cannot be told apart from one captured with all-zero values.
     */
    public SpacePlanogramVisit(){

    }

    /**
     * precioCompetencia arrives as an int and Java widens it to float on assignment, so 19 is
     * stored as 19.0f. Only set_precioCompetencia accepts a float with a fractional part. The
     * arguments must follow this exact order, and most of them are adjacent ints, so a swap
     * compiles without error.
     */
    public SpacePlanogramVisit(int espacioPlanogramaVisitaId, int detalleVisitaId, int productoId, int numeroFrentesReal, int existenciaExhibicion, int existenciaBodega, float precioActual, int precioCompetencia, int sugerenciaPedido, boolean capturado, boolean agotado) {
        this._espacioPlanogramaVisitaId = espacioPlanogramaVisitaId;
        this._detalleVisitaId = detalleVisitaId;
        this._productoId = productoId;
        this._numeroFrentesReal = numeroFrentesReal;
        this._existenciaExhibicion = existenciaExhibicion;
        this._existenciaBodega = existenciaBodega;
        this._precioActual = precioActual;
        this._precioCompetencia = precioCompetencia;
        this._sugerenciaPedido = sugerenciaPedido;
        this._capturado = capturado;
        this._agotado = agotado;
    }

    public int get_espacioPlanogramaVisitaId() {
        return _espacioPlanogramaVisitaId;
    }

    public void set_espacioPlanogramaVisitaId(int _espacioPlanogramaVisitaId) {
        this._espacioPlanogramaVisitaId = _espacioPlanogramaVisitaId;
    }

    public int get_detalleVisitaId() {
        return _detalleVisitaId;
    }

    public void set_detalleVisitaId(int _detalleVisitaId) {
        this._detalleVisitaId = _detalleVisitaId;
    }

    public int get_productoId() {
        return _productoId;
    }

    public void set_productoId(int _productoId) {
        this._productoId = _productoId;
    }

    public int get_numeroFrentesReal() {
        return _numeroFrentesReal;
    }

    public void set_numeroFrentesReal(int _numeroFrentesReal) {
        this._numeroFrentesReal = _numeroFrentesReal;
    }

    public int get_existenciaExhibicion() {
        return _existenciaExhibicion;
    }

    public void set_existenciaExhibicion(int _existenciaExhibicion) {
        this._existenciaExhibicion = _existenciaExhibicion;
    }

    public int get_existenciaBodega() {
        return _existenciaBodega;
    }

    public void set_existenciaBodega(int _existenciaBodega) {
        this._existenciaBodega = _existenciaBodega;
    }

    public float get_precioActual() {
        return _precioActual;
    }

    public void set_precioActual(float _precioActual) {
        this._precioActual = _precioActual;
    }

    public float get_precioCompetencia() {
        return _precioCompetencia;
    }

    public void set_precioCompetencia(float _precioCompetencia) {
        this._precioCompetencia = _precioCompetencia;
    }

    public int get_sugerenciaPedido() {
        return _sugerenciaPedido;
    }

    public void set_sugerenciaPedido(int _sugerenciaPedido) {
        this._sugerenciaPedido = _sugerenciaPedido;
    }

    /**
     * The two flags are independent; setting one never changes the other or any count.
     */
    public boolean is_capturado() {
        return _capturado;
    }

    public void set_capturado(boolean _capturado) {
        this._capturado = _capturado;
    }

    public boolean is_agotado() {
        return _agotado;
    }

    public void set_agotado(boolean _agotado) {
        this._agotado = _agotado;
    }
}
