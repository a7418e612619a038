/*
 * Defines the app's local SQLite schema on top of Android's SQLiteOpenHelper. Public string
 * constants spell every column and table name, and private CREATE TABLE statements put those names
 * together into 33 tables. The two lifecycle callbacks run those statements. The constructor opens
 * nothing: the first call to getDB_instance makes the platform open or create the file named by
 * Configuration. It then runs onCreate for a new file, or onUpgrade when the stored version is
 * lower than the configured one. onUpgrade drops the same 33 tables and rebuilds them through
 * onCreate, so the create list and the drop list must name the same tables.
 */
package com.quatevan.paxiaitgoretail_12.Data.SqlLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatevan.paxiaitgoretail_12.Security.Configuration;

/**
 * SQLiteOpenHelper caches the database it opens, so repeated getDB_instance calls on one instance
 * return the same object until it is closed; a second instance of this class opens its own
 * separate connection to the same file.
 */
public class CreateDB_MyStoreData extends SQLiteOpenHelper {

    /**
     * Read once, when the class is initialized. If Configuration returns a different name, the
     * helper works on a different file. Any earlier file stays on disk, and the next open of the
     * new name starts from onCreate.
     */
    private static final String DATABASE_NAME =  Configuration._sqlBd_Name();
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. Equal runs no callback,
     * and higher runs onUpgrade. Lower runs the default onDowngrade, which throws because it is
     * not overridden here. The helper's constructor rejects values below 1. Example: a file
     * created at version 3 and opened with version 4 runs onUpgrade(db, 3, 4), which empties and
     * recreates every table.
     */
    private static final int DATABASE_VERSION = Configuration.get_DATABASE_VERSION();

    //region Key Tablas
    public static final String KEY_CATEGORIASRUTAID = "CategoriasRutaId";
    public static final String KEY_DETALLERUTAID = "DetalleRutaId";
    public static final String KEY_AREANIELSEN = "AreaNielsen";
    /**
     * Holds the same text as KEY_CLAVE, so both constants name one column. The create statements
     * for Tienda, Persona and Producto spell it through KEY_CLAVE.
     */
    public static final String KEY_CLAVETIENDA = "Clave";
    public static final String KEY_APELLIDOPATERNO = "ApellidoPaterno";
    public static final String KEY_APELLIDOMATERNO = "ApellidoMaterno";
    public static final String KEY_NUMERO = "Numero";
    /**
     * Declared as DATETIME in Configuracion, EventosSincronizados, RutaPromotor and
     * SeguimientoRuta. DATETIME gets NUMERIC affinity in SQLite, so text dates stay text and whole
     * numbers are stored as integers.
     */
    public static final String KEY_FECHA = "Fecha";
    public static final String KEY_SERVICIO = "Servicio";
    public static final String KEY_NOMBRE = "Nombre";
    public static final String KEY_CONFIGURACIONID = "ConfiguracionId";
    /**
     * Starts with a lowercase letter. SQLite matches column names without regard to case, so SQL
     * that spells it UsuarioId still reaches this column.
     */
    public static final String KEY_USUARIOID = "usuarioId";
    public static final String KEY_NOMBREUSUARIO = "NombreUsuario";
    /**
     * The column name contains a non-ASCII letter. A retyped ASCII spelling would be a different
     * identifier to SQLite, so queries against Usuario should use this constant.
     */
    public static final String KEY_CONTRASENA = "Contraseña";
    public static final String KEY_ESTATUS = "Estatus";
    public static final String KEY_NFRENTES = "NFrentes";
    public static final String KEY_CAPTURADO = "Capturado";
    public static final String KEY_PROMOCIONID = "PromocionId";
    public static final String KEY_EXHIBICIONREAL = "ExhibicionReal";
    public static final String KEY_EXISTENCIASBODEGAREAL = "ExistenciasBodegaReal";
    public static final String KEY_PRODUCTOPROMOCIONVISITAID = "ProductoPromocionVisitaId";
    public static final String KEY_PRODUCTOESPACIONEGOCIADOID = "ProductoEspacioNegociadoId";
    public static final String KEY_AGOTADO = "Agotado";
    public static final String KEY_IMAGENCOMPETENCIA = "ImagenCompetencia";
    public static final String KEY_FECHAACTUALIZACION = "FechaActualizacion";
    public static final String KEY_TIPOESPACIOID = "TipoEspacioId";
    public static final String KEY_ESPACIOCONTRATADOVISITAID = "EspacioContratadoVisitaId";
    public static final String KEY_ESPACIOCONTRATADOID = "EspacioContratadoId";
    public static final String KEY_TITULO = "Titulo";
    public static final String KEY_VISITAGUIADAID = "visitaGuiadaId";
    /**
     * Primary key of Formatos. It differs from KEY_FORMATOID only in letter case, and SQLite
     * compares column names case-insensitively, so FormatoId in Formatos and FormatoID in Tienda
     * and VisitaGuiada are the same name in any join.
     */
    public static final String KEY_FORTAMTOID = "FormatoId";
    public static final String KEY_LATITUDFINAL = "LatitudFinal";
    public static final String KEY_LONGITUDFINAL = "LongitudFinal";
    public static final String KEY_SECUENCIAREAL = "SecuenciaReal";
    public static final String KEY_LOGO = "Logo";
    /**
     * Text column of EventosSincronizados only, kept next to its integer Estado and its two
     * DATETIME columns.
     */
    public static final String KEY_LOG = "Log";
    public static final String KEY_PERSONAPADREID = "PersonaPadreId";
    public static final String KEY_CELULAR = "Celular";
    public static final String KEY_CORREO = "Correo";
    public static final String KEY_PRODUCTOID = "ProductoId";
    public static final String KEY_PRECIOCOMPETENCIA = "PrecioCompetencia";
    public static final String KEY_SUGERENCIAPEDIDO = "SugerenciaPedido";
    public static final String KEY_EXISTENCIAEXHIBICION = "ExistenciaExhibicion";
    public static final String KEY_EXISTENCIABODEGA = "ExistenciaBodega";
    public static final String KEY_PRECIOACTUAL = "PrecioActual";
    public static final String KEY_NUMEROFRENTESREAL = "NumeroFrentesReal";
    public static final String KEY_CANTIDADREAL = "CantidadReal";
    public static final String KEY_EXISTENCIA = "Existencia";
    public static final String KEY_EXHIBICION = "Exhibicion";
    public static final String KEY_MATERIALVISITAID = "MaterialVisitaId";
    public static final String KEY_MATERIALID = "MaterialId";
    public static final String KEY_EVICENCIAMATERIALID = "EvidenciaMaterialId";
    public static final String KEY_RUTAPROMOTORID = "RutaPromotorId";
    public static final String KEY_FINVISITA = "FinVisita";
    public static final String KEY_INICIOVISITA = "InicioVisita";
    /**
     * Typed TEXT in Tienda but INTEGER in EventosSincronizados, so one value is stored differently
     * in each. Example: writing 1 to Tienda stores the text '1', while EventosSincronizados keeps
     * the integer 1.
     */
    public static final String KEY_ESTADO = "Estado";
    public static final String KEY_ESTADOVISITAID = "EstadoVisitaId";
    public static final String KEY_DETALLEVISITAID = "DetalleVisitaId";
    public static final String KEY_CATEGORIAPADREID = "CategoriaPadreId";
    public static final String KEY_CODIGOBARRAS = "CodigoBarras";
    public static final String KEY_COMPETENCIA = "Competencia";
    public static final String KEY_PRECIOMAXIMO = "PrecioMaximo";
    public static final String KEY_PRECIOMINIMO = "PrecioMinimo";
    public static final String KEY_CATALOGOPRECIOID = "CatalogoPrecioId";
    /**
     * Primary key of Categorias and a plain integer column in Producto. No REFERENCES clause links
     * the two, so SQLite does not check that a product's category exists.
     */
    public static final String KEY_CATEGORIAID = "CategoriaID";
    public static final String KEY_DIRECCION = "Direccion";
    public static final String KEY_CONTACTO = "Contacto";
    public static final String KEY_DIASEMANAID = "DiaSemanaId";
    public static final String KEY_COLONIA = "Colonia";
    public static final String KEY_CODIGOPOSTAL = "CodigoPostal";
    public static final String KEY_MUNICIPIO = "Municipio";
    public static final String KEY_ESTADOREGISTRO = "EstadoRegistro";
    /**
     * Same text as KEY_TIENDA. DetalleRuta, DetalleVisita and Tienda use this constant, while
     * Actividad uses KEY_TIENDA, and both constants reach the same column.
     */
    public static final String KEY_TIENDAID = "TiendaId";
    public static final String KEY_SECUENCIA = "Secuencia";
    public static final String KEY_PRODUCTOESPACIOCONTRATADOVISITAID = "ProductoEspacioContratadoVisitaId";
    public static final String KEY_RUTAID = "RutaId";
    public static final String KEY_FINPROG = "FinProg";
    public static final String KEY_INICIOPROG = "InicioProg";
    /**
     * Same text as KEY_ELPROMOTORID. RutaPromotor declares it through this constant and EventLog
     * through the EL_ one.
     */
    public static final String KEY_PROMOTORID = "PromotorId";
    public static final String KEY_DESCRIPCION = "Descripcion";
    public static final String KEY_ACTIVO = "Activo";
    public static final String KEY_TIENDA = "TiendaId";
    public static final String KEY_CADENAID = "CadenaId";
    public static final String KEY_FORMATOID = "FormatoID";
    public static final String KEY_CLAVE = "Clave";
    public static final String KEY_IMAGENEVIDENCIA = "ImagenEvidencia";
    /**
     * Declared only in DetalleVisita, as INTEGER. No default is given, so rows inserted without it
     * hold NULL.
     */
    public static final String KEY_STATUSSINCRONIZACION = "StatusSincronizacion";
    public static final String KEY_ESPACIOPLANOGRAMAVISITAID = "EspacioPlanogramaVisitaId";
    /**
     * INTEGER in DetalleVisita and SeguimientoRuta, TEXT in Tienda. INTEGER affinity turns a real
     * into an integer only when it has no fractional part, so 19.4326 stays the REAL 19.4326 while
     * 20.0 becomes 20. In Tienda the same 19.4326 is stored as the text '19.4326' and sorts as
     * text.
     */
    public static final String KEY_LATITUD = "Latitud";
    public static final String KEY_LONGITUD = "Longitud";
    /**
     * This and the following EL_ constants name the EventLog columns. Their text is plain English,
     * unlike the rest of the schema.
     */
    public static final String KEY_ELSOURCE = "Source";
    public static final String KEY_ELDATE = "Date";
    public static final String KEY_ELMESSAGE = "Message";
    public static final String KEY_ELINNEREXCEPTION = "InnerException";
    public static final String KEY_ELACTIVITYNAME = "ActivityName";
    public static final String KEY_ELPROMOTORID = "PromotorId";
    public static final String KEY_ELLEVEL = "Level";
    public static final String KEY_ESPACIONEGOCIADOVISITAID = "EspacioNegociadoVisitaId";
    public static final String KEY_EVICENCIAESPACIOCONTRATADOID = "EvidenciaEspacioContratadoId";
    public static final String KEY_NUEVO = "Nuevo";
    /**
     * Differs in spelling from KEY_PRODUCTOPROMOCIONVISITAID, so the two name different columns.
     * UbicacionPromocion declares this one, and ProductoPromocionVisita declares the other.
     */
    public static final String KEY_PRODUCTOPROMOCIONVISTAID = "ProductoPromocionVistaId";
    public static final String KEY_UBICACIONPROMOCIONID = "UbicacionPromocionId";
    public static final String KEY_ACTIVIDADID = "ActividadId";
    public static final String KEY_CALLE = "Calle";
    /**
     * The EventLog key is just Id. Being INTEGER PRIMARY KEY, it aliases the rowid, so inserts
     * that omit it receive the next number.
     */
    public static final String KEY_EVENTLOGID = "Id";
    public static final String KEY_EVENTOSSINCRONIZACIONID = "EventosSincronizadosId";
    public static final String KEY_FECHASINCRONIZACION = "FechaSincronizacion";
    public static final String KEY_IMAGEN = "Imagen";
    /**
     * Primary key of Persona, and a plain integer column in Usuario, EventosSincronizados and
     * SeguimientoRuta.
     */
    public static final String KEY_PERSONAID = "PersonaID";
    public static final String KEY_RELACIONPRECIOID = "RelacionPrecioID";
    public static final String KEY_SEGUIMIENTORUTAID = "SeguimientoRutaId";
    public static final String KEY_TELEFONO = "Telefono";
    //endregion

    //region Definicion de tablas de la BD
    public static final String TABLE_DIASEMANA = "DiaSemana";
    public static final String TABLE_TIPOESPACIO = "TipoEspacio";
    public static final String TABLE_PERSONA = "Persona";
    public static final String TABLE_USUARIO = "Usuario";
    public static final String TABLE_CONFIGURACION = "Configuracion";
    public static final String TABLE_TIENDA = "Tienda";
    public static final String TABLE_CADENA = "Cadena";
    public static final String TABLE_RUTA = "Ruta";
    public static final String TABLE_RUTAPROMOTOR ="RutaPromotor";
    public static final String TABLE_DETALLERUTA = "DetalleRuta";
    public static final String TABLE_DETALLEVISITA = "DetalleVisita";
    /**
     * The stored table name is the string here, not the constant's name. Queries must use the
     * constant so they match the table that onCreate made.
     */
    public static final String TABLE_ESPACIOSCONTRATADOSVISITA = "EspaciosContatadosVisita";
    public static final String TABLE_CATEGORIASVISITA = "CategoriasVisita";
    public static final String TABLE_CATEGORIASRUTA = "CategoriasRuta";
    /**
     * The stored name is plural, Categorias, like Formatos below, so the constant is the only
     * dependable spelling.
     */
    public static final String TABLE_CATEGORIA = "Categorias";
    public static final String TABLE_EVENTLOG = "EventLog";
    public static final String TABLE_ESPACIOSNEGOCIADOSVISITA = "EspaciosNegociadosVisita";
    public static final String TABLE_EVIDENCIAESPACIOSCONTRATADOS = "EvidenciaEspaciosContratados";
    public static final String TABLE_CATALOGOPRECIOS = "CatalogoPrecios";
    public static final String TABLE_PRODUCTO =  "Producto";
    public static final String TABLE_PRODUCTOPROMOCIONVISITA = "ProductoPromocionVisita";
    public static final String TABLE_UBICACIONPROMOCION = "UbicacionPromocion";
    public static final String TABLE_MATERIALES = "Materiales";
    public static final String TABLE_MATERIALESVISITA ="MaterialesVisita";
    public static final String TABLE_EVIDENCIAMATERIAL = "EvidenciaMaterial";
    public static final String TABLE_PRODUCTOPORESPACIOVISITA = "ProductoPorEspacioVisita";
    public static final String TABLE_PRODUCTOESPACIONEGOCIADO ="ProductoEspacioNegociado";
    public static final String TABLE_SEGUIMIENTORUTA = "SeguimientoRuta";
    public static final String TABLE_ACTIVIDAD = "Actividad";
    public static final String TABLE_VISITAGUIADA = "VisitaGuiada";
    public static final String TABLE_FORMATO = "Formatos";
    public static final String TABLE_ESPACIOSPLANOGRAMAVISITA = "EspaciosPlanogramaVisita";
    public static final String TABLE_EVENTOSSINCRONIZADOS = "EventosSincronizados";
    //endregion

    //region Sentencias de creacion de tablas
    private static final String CREATE_TABLE_ACTIVIDAD = "CREATE TABLE IF NOT EXISTS " + TABLE_ACTIVIDAD + "("
            + KEY_ACTIVIDADID + " INTEGER PRIMARY KEY,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_ACTIVO + " INTEGER,"
            + KEY_TIENDA + " INTEGER);";

    /**
     * In this and the other tables, INTEGER PRIMARY KEY makes the column an alias of SQLite's
     * rowid. An insert that omits it receives one more than the largest key present, and an insert
     * that repeats an existing key fails unless it uses a replace conflict rule.
     */
    private static final String CREATE_TABLE_CADENA = "CREATE TABLE IF NOT EXISTS " + TABLE_CADENA + "("
            + KEY_CADENAID + " INTEGER PRIMARY KEY,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_ESTADOREGISTRO + " INTEGER)";

    /**
     * Prices use INTEGER affinity. Example: 12.5 is kept as the REAL 12.5, but reading it with
     * Cursor.getInt yields 12, while 12.0 is stored as the integer 12.
     */
    private static final String CREATE_TABLE_CATALOGOPRECIOS = "CREATE TABLE IF NOT EXISTS " + TABLE_CATALOGOPRECIOS + "("
            + KEY_CATALOGOPRECIOID + " INTEGER PRIMARY KEY,"
            + KEY_PRECIOMINIMO + " INTEGER,"
            + KEY_PRECIOMAXIMO + " INTEGER,"
            + KEY_PRECIOCOMPETENCIA + " INTEGER,"
            + KEY_PRODUCTOID + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME)";

    /**
     * CategoriaPadreId points at another row of this table only by value. With no REFERENCES
     * clause, a missing parent is accepted, and deleting a parent leaves its children as they are.
     */
    private static final String CREATE_TABLE_CATEGORIA = "CREATE TABLE IF NOT EXISTS " + TABLE_CATEGORIA + "("
            + KEY_CATEGORIAID + " INTEGER PRIMARY KEY,"
            + KEY_CATEGORIAPADREID + " INTEGER,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_ESTADOREGISTRO + " INTEGER)";

    /**
     * This table has no primary key, so the same (DetalleRutaId, CategoriasRutaId) pair can be
     * inserted twice. Rows are told apart only by SQLite's hidden rowid.
     */
    private static final String CREATE_TABLE_CATEGORIASRUTA = "CREATE TABLE IF NOT EXISTS " + TABLE_CATEGORIASRUTA + "("
            + KEY_DETALLERUTAID + " INTEGER,"
            + KEY_CATEGORIASRUTAID + " INTEGER)";

    /**
     * This table has no primary key either. It reuses the CategoriasRutaId column name next to
     * DetalleVisitaId, and duplicate pairs are accepted.
     */
    private static final String CREATE_TABLE_CATEGORIASVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_CATEGORIASVISITA + "("
            + KEY_DETALLEVISITAID + " INTEGER,"
            + KEY_CATEGORIASRUTAID + " INTEGER)";

    /**
     * Logo is a BLOB column, so it holds whatever bytes are written to it.
     */
    private static final String CREATE_TABLE_CONFIGURACION = "CREATE TABLE IF NOT EXISTS " + TABLE_CONFIGURACION + "("
            + KEY_CONFIGURACIONID + " INTEGER PRIMARY KEY,"
            + KEY_SERVICIO + " TEXT,"
            + KEY_NOMBRE + " TEXT,"
            + KEY_FECHA + " DATETIME,"
            + KEY_ACTIVO + " INTEGER,"
            + KEY_LOGO + " BLOB)";

    private static final String CREATE_TABLE_DETALLERUTA = "CREATE TABLE IF NOT EXISTS " + TABLE_DETALLERUTA + "("
            + KEY_DETALLERUTAID + " INTEGER PRIMARY KEY,"
            + KEY_RUTAID + " INTEGER,"
            + KEY_TIENDAID + " INTEGER,"
            + KEY_DIASEMANAID + " INTEGER,"
            + KEY_SECUENCIA + " INTEGER,"
            + KEY_ESTADOREGISTRO + " INTEGER)";

    /**
     * This table has the widest row of the visit tables. It holds planned and real sequence
     * numbers, start and end times, start and end coordinates, and a sync status, all without
     * defaults, so unset fields read back as NULL.
     */
    private static final String CREATE_TABLE_DETALLEVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_DETALLEVISITA + "("
            + KEY_DETALLEVISITAID + " INTEGER PRIMARY KEY,"
            + KEY_RUTAPROMOTORID + " INTEGER,"
            + KEY_TIENDAID + " INTEGER,"
            + KEY_ESTADOVISITAID + " INTEGER,"
            + KEY_SECUENCIA + " INTEGER,"
            + KEY_INICIOVISITA + " DATETIME,"
            + KEY_FINVISITA + " DATETIME,"
            + KEY_LATITUD + " INTEGER,"
            + KEY_LONGITUD + " INTEGER,"
            + KEY_LATITUDFINAL + " INTEGER,"
            + KEY_LONGITUDFINAL + " INTEGER,"
            + KEY_SECUENCIAREAL + " INTEGER,"
            + KEY_STATUSSINCRONIZACION + " INTEGER)";

    private static final String CREATE_TABLE_DIASEMANA = "CREATE TABLE IF NOT EXISTS " + TABLE_DIASEMANA + "("
            + KEY_DIASEMANAID + " INTEGER PRIMARY KEY,"
            + KEY_NOMBRE + " TEXT)";

    /**
     * Keyed by EspacioContratadoVisitaId. EvidenciaEspaciosContratados and
     * ProductoPorEspacioVisita carry that same column name, which is the only tie between them
     * because none of the tables declares a foreign key.
     */
    private static final String CREATE_TABLE_ESPACIOSCONTRATADOSVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_ESPACIOSCONTRATADOSVISITA + "("
            + KEY_ESPACIOCONTRATADOVISITAID + " INTEGER PRIMARY KEY,"
            + KEY_ESPACIOCONTRATADOID + " INTEGER,"
            + KEY_DETALLEVISITAID + " INTEGER,"
            + KEY_TIPOESPACIOID + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME,"
            + KEY_CAPTURADO + " INTEGER)";

    private static final String CREATE_TABLE_ESPACIOSNEGOCIADOSVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_ESPACIOSNEGOCIADOSVISITA + "("
            + KEY_ESPACIONEGOCIADOVISITAID + " INTEGER PRIMARY KEY,"
            + KEY_DETALLEVISITAID + " INTEGER,"
            + KEY_TIPOESPACIOID + " INTEGER,"
            + KEY_IMAGENEVIDENCIA + " BLOB,"
            + KEY_FECHAACTUALIZACION + " DATETIME,"
            + KEY_CAPTURADO + " INTEGER)";

    /**
     * This is the only visit table with an Agotado column. Every count and price here has INTEGER
     * affinity, so fractional prices are kept as REAL values.
     */
    private static final String CREATE_TABLE_ESPACIOSPLANOGRAMAVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_ESPACIOSPLANOGRAMAVISITA + "("
            + KEY_ESPACIOPLANOGRAMAVISITAID + " INTEGER PRIMARY KEY,"
            + KEY_DETALLEVISITAID + " INTEGER,"
            + KEY_PRODUCTOID + " INTEGER,"
            + KEY_NUMEROFRENTESREAL + " INTEGER,"
            + KEY_EXISTENCIAEXHIBICION + " INTEGER,"
            + KEY_EXISTENCIABODEGA + " INTEGER,"
            + KEY_PRECIOACTUAL + " INTEGER,"
            + KEY_PRECIOCOMPETENCIA + " INTEGER,"
            + KEY_SUGERENCIAPEDIDO + " INTEGER,"
            + KEY_CAPTURADO + " INTEGER,"
            + KEY_AGOTADO + " INTEGER)";

    /**
     * Log rows live in the same file as the business data and are dropped by onUpgrade like every
     * other table.
     */
    private static final String CREATE_TABLE_EVENTLOG = "CREATE TABLE IF NOT EXISTS " + TABLE_EVENTLOG + "("
            + KEY_EVENTLOGID + " INTEGER PRIMARY KEY,"
            + KEY_ELDATE + " DATETIME,"
            + KEY_ELMESSAGE + " TEXT,"
            + KEY_ELINNEREXCEPTION + " TEXT,"
            + KEY_ELSOURCE + " TEXT,"
            + KEY_ELACTIVITYNAME + " TEXT,"
            + KEY_ELPROMOTORID + " INTEGER,"
            + KEY_ELLEVEL + " INTEGER)";

    /**
     * Two DATETIME columns, Fecha and FechaSincronizacion, sit beside an INTEGER Estado and a TEXT
     * Log.
     */
    private static final String CREATE_TABLE_EVENTOSSINCRONIZADOS = "CREATE TABLE IF NOT EXISTS " + TABLE_EVENTOSSINCRONIZADOS + "("
            + KEY_EVENTOSSINCRONIZACIONID + " INTEGER PRIMARY KEY,"
            + KEY_PERSONAID + " INTEGER,"
            + KEY_FECHA + " DATETIME,"
            + KEY_ESTADO + " INTEGER,"
            + KEY_LOG + " TEXT,"
            + KEY_FECHASINCRONIZACION + " DATETIME)";

    private static final String CREATE_TABLE_EVIDENCIAESPACIOSCONTRATADOS = "CREATE TABLE IF NOT EXISTS " + TABLE_EVIDENCIAESPACIOSCONTRATADOS + "("
            + KEY_EVICENCIAESPACIOCONTRATADOID + " INTEGER PRIMARY KEY,"
            + KEY_ESPACIOCONTRATADOVISITAID + " INTEGER,"
            + KEY_IMAGEN + " BLOB,"
            + KEY_FECHAACTUALIZACION + " DATETIME)";

    /**
     * Each row holds one image BLOB plus the MaterialVisitaId it was captured for. Nothing stops
     * several rows from sharing that id.
     */
    private static final String CREATE_TABLE_EVIDENCIAMATERIAL = "CREATE TABLE IF NOT EXISTS " + TABLE_EVIDENCIAMATERIAL + "("
            + KEY_EVICENCIAMATERIALID + " INTEGER PRIMARY KEY,"
            + KEY_IMAGEN + " BLOB,"
            + KEY_MATERIALVISITAID + " INTEGER)";

    /**
     * The key comes from KEY_FORTAMTOID, while Tienda and VisitaGuiada declare KEY_FORMATOID.
     * Under SQLite's case-insensitive matching, both spell the same column name.
     */
    private static final String CREATE_TABLE_FORMATO = "CREATE TABLE IF NOT EXISTS " + TABLE_FORMATO + "("
            + KEY_FORTAMTOID + " INTEGER PRIMARY KEY,"
            + KEY_CADENAID + " INTEGER,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_ESTADOREGISTRO + " INTEGER,"
            + KEY_IMAGEN + " BLOB);";

    /**
     * The trailing semicolon inside the string is accepted by execSQL, which runs one statement.
     * The same holds for the other statements that end in a semicolon.
     */
    private static final String CREATE_TABLE_MATERIALES = "CREATE TABLE IF NOT EXISTS " + TABLE_MATERIALES + "("
            + KEY_MATERIALID + " INTEGER PRIMARY KEY,"
            + KEY_NOMBRE + " TEXT,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_IMAGEN + " BLOB,"
            + KEY_ESTADOREGISTRO + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME "
            + ");";

    private static final String CREATE_TABLE_MATERIALESVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_MATERIALESVISITA + "("
            + KEY_MATERIALVISITAID + " INTEGER PRIMARY KEY,"
            + KEY_MATERIALID + " INTEGER,"
            + KEY_DETALLEVISITAID + " INTEGER,"
            + KEY_EXISTENCIA + " INTEGER,"
            + KEY_CANTIDADREAL + " INTEGER,"
            + KEY_EXHIBICION + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME,"
            + KEY_CAPTURADO + " INTEGER);";

    /**
     * Every contact field, including Numero and the phone columns, is TEXT. Digits written here
     * keep any leading zeros.
     */
    private static final String CREATE_TABLE_PERSONA = "CREATE TABLE IF NOT EXISTS " + TABLE_PERSONA + "("
            + KEY_PERSONAID + " INTEGER PRIMARY KEY,"
            + KEY_PERSONAPADREID + " INTEGER,"
            + KEY_CLAVE + " TEXT,"
            + KEY_NOMBRE + " TEXT,"
            + KEY_APELLIDOPATERNO + " TEXT,"
            + KEY_APELLIDOMATERNO + " TEXT,"
            + KEY_CALLE + " TEXT,"
            + KEY_NUMERO + " TEXT,"
            + KEY_TELEFONO + " TEXT,"
            + KEY_CELULAR + " TEXT,"
            + KEY_CORREO + " TEXT,"
            + KEY_ESTADOREGISTRO + " INTEGER "
            + ");";

    /**
     * Producto carries its own CatalogoPrecioId and RelacionPrecioID. CatalogoPrecios also holds a
     * ProductoId, so the link can be read in either direction.
     */
    private static final String CREATE_TABLE_PRODUCTO = "CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCTO + " ("
            + KEY_PRODUCTOID + " INTEGER PRIMARY KEY,"
            + KEY_RELACIONPRECIOID + " INTEGER,"
            + KEY_CATEGORIAID + " INTEGER,"
            + KEY_CLAVE + " TEXT,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_IMAGEN + " BLOB,"
            + KEY_COMPETENCIA + " TEXT,"
            + KEY_IMAGENCOMPETENCIA + " BLOB,"
            + KEY_ESTADOREGISTRO + " INTEGER,"
            + KEY_NUEVO + " INTEGER,"
            + KEY_CODIGOBARRAS + " TEXT,"
            + KEY_CATALOGOPRECIOID + " INTEGER);";

    private static final String CREATE_TABLE_PRODUCTOPROMOCIONVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCTOPROMOCIONVISITA + " ("
            + KEY_PRODUCTOPROMOCIONVISITAID + " INTEGER PRIMARY KEY,"
            + KEY_DETALLEVISITAID + " INTEGER,"
            + KEY_PRODUCTOID + " INTEGER,"
            + KEY_PROMOCIONID + " INTEGER,"
            + KEY_EXISTENCIASBODEGAREAL + " INTEGER,"
            + KEY_EXHIBICIONREAL + " INTEGER,"
            + KEY_NUMEROFRENTESREAL + " INTEGER,"
            + KEY_CAPTURADO + " INTEGER "
            + ");";

    /**
     * The key column is ProductoEspacioContratadoVisitaId, and EspacioContratadoVisitaId groups
     * the products of one contracted-space visit row.
     */
    private static final String CREATE_TABLE_PRODUCTOPORESPACIOVISITA = "CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCTOPORESPACIOVISITA + " ("
            + KEY_PRODUCTOESPACIOCONTRATADOVISITAID + " INTEGER PRIMARY KEY,"
            + KEY_ESPACIOCONTRATADOVISITAID + " INTEGER,"
            + KEY_PRODUCTOID + " INTEGER,"
            + KEY_NFRENTES + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME,"
            + KEY_CAPTURADO + " INTEGER "
            + ");";

    /**
     * This table has the same shape as ProductoPorEspacioVisita, but is grouped by
     * EspacioNegociadoVisitaId instead.
     */
    private static final String CREATE_TABLE_PRODUCTOESPACIONEGOCIADO = "CREATE TABLE IF NOT EXISTS " + TABLE_PRODUCTOESPACIONEGOCIADO + " ("
            + KEY_PRODUCTOESPACIONEGOCIADOID + " INTEGER PRIMARY KEY,"
            + KEY_ESPACIONEGOCIADOVISITAID + " INTEGER,"
            + KEY_PRODUCTOID + " INTEGER,"
            + KEY_NFRENTES + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME,"
            + KEY_CAPTURADO + " INTEGER "
            + ");";

    /**
     * Ruta stores a RutaPromotorId, and RutaPromotor stores a RutaId, so either side can be used
     * to relate the two.
     */
    private static final String CREATE_TABLE_RUTA = "CREATE TABLE IF NOT EXISTS " + TABLE_RUTA + " ("
            + KEY_RUTAID + " INTEGER PRIMARY KEY,"
            + KEY_RUTAPROMOTORID + " INTEGER,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_INICIOPROG + " DATETIME,"
            + KEY_FINPROG + " DATETIME,"
            + KEY_ESTADOREGISTRO + " INTEGER "
            + ");";

    private static final String CREATE_TABLE_RUTAPROMOTOR = "CREATE TABLE IF NOT EXISTS " + TABLE_RUTAPROMOTOR + " ("
            + KEY_RUTAPROMOTORID + " INTEGER PRIMARY KEY,"
            + KEY_PROMOTORID + " INTEGER,"
            + KEY_RUTAID + " INTEGER,"
            + KEY_FECHA + " DATETIME,"
            + KEY_ESTADOREGISTRO + " INTEGER "
            + ");";

    /**
     * SeguimientoRutaId is a plain INTEGER, not a primary key. It is never filled in
     * automatically, and an insert without it stores NULL, so many tracking points can share one
     * id.
     */
    private static final String CREATE_TABLE_SEGUIMIENTORUTA = "CREATE TABLE IF NOT EXISTS " + TABLE_SEGUIMIENTORUTA + " ("
            + KEY_SEGUIMIENTORUTAID + " INTEGER,"
            + KEY_FECHA + " DATETIME,"
            + KEY_LATITUD + " INTEGER,"
            + KEY_LONGITUD + " INTEGER,"
            + KEY_PERSONAID + " INTEGER "
            + ");";

    /**
     * Latitud, Longitud and Estado are TEXT here, while Numero and AreaNielsen are INTEGER. Values
     * read back keep those storage classes.
     */
    private static final String CREATE_TABLE_TIENDA = "CREATE TABLE IF NOT EXISTS " + TABLE_TIENDA + "("
            + KEY_TIENDAID + " INTEGER PRIMARY KEY,"
            + KEY_FORMATOID + " INTEGER,"
            + KEY_CLAVE + " TEXT,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_DIRECCION + " TEXT,"
            + KEY_COLONIA + " TEXT,"
            + KEY_CODIGOPOSTAL + " TEXT,"
            + KEY_MUNICIPIO + " TEXT,"
            + KEY_ESTADO + " TEXT,"
            + KEY_TELEFONO + " TEXT,"
            + KEY_CONTACTO + " TEXT,"
            + KEY_LATITUD + " TEXT,"
            + KEY_LONGITUD + " TEXT,"
            + KEY_ESTADOREGISTRO + " INTEGER,"
            + KEY_NUMERO + " INTEGER,"
            + KEY_AREANIELSEN + " INTEGER)";

    private static final String CREATE_TABLE_TIPOESPACIO = "CREATE TABLE IF NOT EXISTS " + TABLE_TIPOESPACIO + "("
            + KEY_TIPOESPACIOID + " INTEGER PRIMARY KEY,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_ESTADOREGISTRO + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME )";

    /**
     * Rows link to a promotion product through the ProductoPromocionVistaId spelling, not the
     * ProductoPromocionVisitaId column of ProductoPromocionVisita.
     */
    private static final String CREATE_TABLE_UBICACIONPROMOCION = "CREATE TABLE IF NOT EXISTS " + TABLE_UBICACIONPROMOCION + "("
            + KEY_UBICACIONPROMOCIONID + " INTEGER PRIMARY KEY,"
            + KEY_PRODUCTOPROMOCIONVISTAID + " INTEGER,"
            + KEY_TIPOESPACIOID + " INTEGER,"
            + KEY_IMAGENEVIDENCIA + " BLOB)";

    /**
     * Estatus and Activo are separate integer columns with no defaults.
     */
    private static final String CREATE_TABLE_USUARIO = "CREATE TABLE IF NOT EXISTS " + TABLE_USUARIO + "("
            + KEY_USUARIOID + " INTEGER PRIMARY KEY,"
            + KEY_PERSONAID + " INTEGER,"
            + KEY_NOMBREUSUARIO + " TEXT,"
            + KEY_CONTRASENA + " TEXT,"
            + KEY_ACTIVO + " INTEGER,"
            + KEY_ESTATUS + " INTEGER "
            + ");";

    /**
     * Secuencia gives the display order of the guided-visit entries for a FormatoID, but no
     * uniqueness is enforced.
     */
    private static final String CREATE_TABLE_VISITAGUIADA = "CREATE TABLE IF NOT EXISTS " + TABLE_VISITAGUIADA + "("
            + KEY_VISITAGUIADAID + " INTEGER PRIMARY KEY,"
            + KEY_FORMATOID + " INTEGER,"
            + KEY_TITULO + " TEXT,"
            + KEY_DESCRIPCION + " TEXT,"
            + KEY_IMAGEN + " BLOB,"
            + KEY_SECUENCIA + " INTEGER,"
            + KEY_FECHAACTUALIZACION + " DATETIME "
            + ");";
    //endregion

    public CreateDB_MyStoreData(Context context) {
        // The cursor factory is null, so queries use the default cursor type. The name and version
        // are the static values fixed when the class loaded.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no version yet, inside a transaction. If
     * any statement throws, all of the tables are rolled back and the version is not recorded, so
     * the next open tries again. No table references another, so the statement order does not
     * matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_ACTIVIDAD);
        db.execSQL(CREATE_TABLE_CADENA);
        db.execSQL(CREATE_TABLE_CATALOGOPRECIOS);
        db.execSQL(CREATE_TABLE_CATEGORIA);
        db.execSQL(CREATE_TABLE_CATEGORIASRUTA);
        db.execSQL(CREATE_TABLE_CATEGORIASVISITA);
        db.execSQL(CREATE_TABLE_CONFIGURACION);
        db.execSQL(CREATE_TABLE_DETALLERUTA);
        db.execSQL(CREATE_TABLE_DETALLEVISITA);
        db.execSQL(CREATE_TABLE_DIASEMANA);
        db.execSQL(CREATE_TABLE_ESPACIOSCONTRATADOSVISITA);
        db.execSQL(CREATE_TABLE_ESPACIOSNEGOCIADOSVISITA);
        db.execSQL(CREATE_TABLE_ESPACIOSPLANOGRAMAVISITA);
        db.execSQL(CREATE_TABLE_EVENTLOG);
        db.execSQL(CREATE_TABLE_EVENTOSSINCRONIZADOS);
        db.execSQL(CREATE_TABLE_EVIDENCIAESPACIOSCONTRATADOS);
        db.execSQL(CREATE_TABLE_EVIDENCIAMATERIAL);
        db.execSQL(CREATE_TABLE_FORMATO);
        db.execSQL(CREATE_TABLE_MATERIALES);
        db.execSQL(CREATE_TABLE_MATERIALESVISITA);
        db.execSQL(CREATE_TABLE_PERSONA);
        db.execSQL(CREATE_TABLE_PRODUCTO);
        db.execSQL(CREATE_TABLE_PRODUCTOPROMOCIONVISITA);
        db.execSQL(CREATE_TABLE_PRODUCTOPORESPACIOVISITA);
        db.execSQL(CREATE_TABLE_PRODUCTOESPACIONEGOCIADO);
        db.execSQL(CREATE_TABLE_RUTA);
        db.execSQL(CREATE_TABLE_RUTAPROMOTOR);
        db.execSQL(CREATE_TABLE_SEGUIMIENTORUTA);
        db.execSQL(CREATE_TABLE_TIENDA);
        db.execSQL(CREATE_TABLE_TIPOESPACIO);
        db.execSQL(CREATE_TABLE_UBICACIONPROMOCION);
        db.execSQL(CREATE_TABLE_USUARIO);
        db.execSQL(CREATE_TABLE_VISITAGUIADA);
    }

    /**
     * The version numbers are ignored. Any increase discards every row in all 33 tables, including
     * EventLog and unsynced visit data, and then recreates empty tables. This runs in the same
     * transaction as the version update, so a failure leaves the old tables and version in place.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the upgrade continue when the old file lacks one of the tables.
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_ACTIVIDAD);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_CADENA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_CATALOGOPRECIOS);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_CATEGORIA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_CATEGORIASRUTA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_CATEGORIASVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_CONFIGURACION);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_DETALLERUTA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_DETALLEVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_DIASEMANA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_ESPACIOSCONTRATADOSVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_ESPACIOSNEGOCIADOSVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_ESPACIOSPLANOGRAMAVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_EVENTLOG);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_EVENTOSSINCRONIZADOS);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_EVIDENCIAESPACIOSCONTRATADOS);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_EVIDENCIAMATERIAL);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_FORMATO);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_MATERIALES);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_MATERIALESVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_PERSONA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_PRODUCTO);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_PRODUCTOPROMOCIONVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_PRODUCTOPORESPACIOVISITA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_PRODUCTOESPACIONEGOCIADO);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_RUTA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_RUTAPROMOTOR);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_SEGUIMIENTORUTA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_TIENDA);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_TIPOESPACIO);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_UBICACIONPROMOCION);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_USUARIO);
        db.execSQL("DROP TABLE  IF EXISTS " + TABLE_VISITAGUIADA);
        // The rebuild reuses onCreate so the schema is defined in one place. A table added to
        // onCreate but not dropped here would survive upgrades with its old columns, because
        // CREATE TABLE IF NOT EXISTS skips a table that already exists.
        onCreate(db);
    }

    /**
     * The first call opens the file and may run onCreate or onUpgrade, so it does disk work and
     * can be slow. getWritableDatabase throws SQLiteException when the file cannot be opened for
     * writing.
     */
    public SQLiteDatabase getDB_instance() {
        return this.getWritableDatabase();
    }
}
