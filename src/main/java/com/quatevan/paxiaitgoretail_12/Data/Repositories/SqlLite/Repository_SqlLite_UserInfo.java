/*
 * Persists user accounts in the Usuario table and reads them back by id, by name and password, or
 * all at once. Insert upserts by usuarioId after lowercasing the name, and stores the
 * authorization level as its enum ordinal; the read mappers turn that ordinal back into a level. A
 * single-row read also loads the linked Person through a second repository, while list reads leave
 * Persona unset. UpdateStatusUsrSincronizacion uses a raw UPDATE statement to change the level for
 * every user of one person.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Person;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_UserInfo extends Repository_SqlLite_Base implements IRepository_SqlLite<UserInfo> {

    public Repository_SqlLite_UserInfo(Context context){
        super(context);
    }
    @Override
    public Boolean Insert(UserInfo _userInfo) throws Exception {
        try{
            ContentValues values = new ContentValues();
            values.put("usuarioId",_userInfo.get_UsuarioId());
            values.put("PersonaID",_userInfo.get_PersonaId());
            // Names are stored in lowercase. A null name throws here, is caught below, and makes
            // Insert return false.
            values.put("NombreUsuario",_userInfo.get_NombreUsuario().toLowerCase());
            values.put("Contraseña",_userInfo.get_Contrasena());
            values.put("Activo",_userInfo.get_Activo());
            // The level is saved as its ordinal, so the mappers' cases 0, 1 and 2 must match the
            // order in which the enum is declared.
            values.put("Estatus",_userInfo.get_Estatus().ordinal());

            //Si retorna null es porque no EXISTE: Hacemos el Insert
            if (GetById(_userInfo.get_UsuarioId()) == null){
                //Hacemos un INSERT
                sqlLite_Provider.ExecuteInsert("Usuario",values);
            }
            //Update
            else {
                sqlLite_Provider.ExecuteUpdate("Usuario",values,"usuarioId = ?",new String[] {String.valueOf(_userInfo.get_UsuarioId())});
            }

            return true;
        }
        catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean InsertAll(List<UserInfo> _lsUserinfo) throws Exception {
        // Each Insert result is discarded, so this reports true even when some users failed.
        for (UserInfo userInfo: _lsUserinfo
        ) {
            Insert(userInfo);
        }
        return true;
    }

    public List<UserInfo>Get(String query)throws Exception{
        return null;
    }
    @Override
    public UserInfo GetById(int _id) throws Exception {
        // Returns null when no user has this id, which Insert uses to choose between insert and
        // update. A user that is found also comes with its Person loaded.
        String query = "SELECT *  FROM Usuario WHERE usuarioId = "+ String.valueOf(_id);
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        UserInfo userInfo = GetItemUserInfo(cursor);
        return userInfo;
    }

    @Override
    public List<UserInfo> GetAll() throws Exception {
        String query = "SELECT * FROM Usuario";
        Cursor cursor = sqlLite_Provider.ExecuteQuery(query);
        return GetListUserInfo(cursor);
    }

    @Override
    public Boolean update(UserInfo _userInfo) throws Exception {
        try{
            ContentValues values = new ContentValues();
            values.put("usuarioId",_userInfo.get_UsuarioId());
            values.put("PersonaID",_userInfo.get_PersonaId());
            values.put("NombreUsuario",_userInfo.get_NombreUsuario().toLowerCase());
            values.put("Contraseña",_userInfo.get_Contrasena());
            values.put("Activo",_userInfo.get_Activo());
            values.put("Estatus",_userInfo.get_Estatus().ordinal());
            // usuarioId is both written and used as the match key, so the row keeps its id. If no
            // row matches, true is still returned.
            sqlLite_Provider.ExecuteUpdate("Usuario",values,"usuarioId = ?",new String[] {String.valueOf(_userInfo.get_UsuarioId())});
            return true;
        }
        catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    public Boolean UpdateStatusUsrSincronizacion(int PersonaID, UserInfo.AuthorizationLevel authorizationLevel) throws Exception{
        try
        {
            // Matches by PersonaID, so every user row tied to that person gets the new level.
            String query = "UPDATE Usuario SET Estatus = " + authorizationLevel.ordinal() +
                    " WHERE PersonaID = " + String.valueOf(PersonaID);
            sqlLite_Provider.ExecuteNonQuery(query);
            return true;
        }
        catch (Exception ex)
        {
            // Unlike Insert and update, failures here reach the caller instead of becoming false.
            throw ex;
        }
    }

    @Override
    public Boolean Remove(UserInfo entity) throws Exception {
        //TODO: Implementar este metodo
        return false;
    }

    @Override
    public UserInfo GetLast() throws Exception {
        //TODO: Implementar este metodo
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        String query = "SELECT * FROM Usuario ORDER BY usuarioId DESC";
        UserInfo ui = GetItemUserInfo(sqlLite_Provider.ExecuteQuery(query));
        // Highest usuarioId first, so the single mapped row is the maximum, and mapping it also
        // loads its Person. An empty table gives 1.
        return (ui != null) ? ui.get_UsuarioId() : 1;
    }

    public UserInfo GetUserByNameAndPsw(String userName, String psw) throws  Exception{
        // Both values go through EscapeSql before being placed inside quotes. The name is not
        // lowercased here, while Insert and update store it in lowercase. Null is returned when
        // nothing matches.
        String query = "SELECT * FROM Usuario WHERE NombreUsuario= '" + EscapeSql(userName) +
                "' AND Contraseña= '"+ EscapeSql(psw) + "'";
        UserInfo ui = GetItemUserInfo(sqlLite_Provider.ExecuteQuery(query));
        return ui;
    }

    // Doubles single quotes so the value cannot break out of the SQL string literal
    private static String EscapeSql(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Maps only the first row, by column position, and returns null for a null or empty cursor.
     * The cursor is closed after the Person lookup.
     */
    private UserInfo GetItemUserInfo(Cursor _cursor)throws Exception{
        UserInfo userInfo = null;
        if (_cursor != null && _cursor.moveToFirst()) {

            userInfo = new UserInfo();
            userInfo.set_UsuarioId(_cursor.getInt(0));
            userInfo.set_PersonaId(_cursor.getInt(1));
            userInfo.set_NombreUsuario(_cursor.getString(2));
            userInfo.set_Contrasena(_cursor.getString(3));
            userInfo.set_Activo(Boolean.valueOf(_cursor.getInt(4) == 1));

            // Ordinals 0, 1 and 2 map back to Logged, Synchronized and Deny. Any other stored
            // value leaves Estatus as a new UserInfo holds it.
            switch (_cursor.getInt(5)) {
                case 0: {
                    userInfo.set_Estatus(UserInfo.AuthorizationLevel.Logged);
                    break;
                }
                case 1: {
                    userInfo.set_Estatus(UserInfo.AuthorizationLevel.Synchronized);
                    break;
                }
                case 2: {
                    userInfo.set_Estatus(UserInfo.AuthorizationLevel.Deny);
                    break;
                }
            }
            //Obtenemos la información de la persona
            Repository_SqlLite_Person repositoryPerson = new Repository_SqlLite_Person(context);
            // Adds one more query per user through Repository_SqlLite_Person, using the context
            // held by the base repository, and sets whatever that repository returns for the id.
            Person p = repositoryPerson.GetById(userInfo.get_PersonaId());
            userInfo.set_Persona(p);


        }
        if (_cursor != null) _cursor.close();
        return userInfo;
    }

    /**
     * Same column mapping and status switch as GetItemUserInfo, but Persona is not loaded, so list
     * entries carry only PersonaId. An empty cursor gives an empty list.
     */
    private List<UserInfo> GetListUserInfo(Cursor _cursor) throws Exception{
        List<UserInfo> lsUserInfo = new ArrayList<>();
        if (_cursor  != null && _cursor.moveToFirst()){
            do {
                UserInfo userInfo = new UserInfo();
                userInfo.set_UsuarioId(_cursor.getInt(0));
                userInfo.set_PersonaId(_cursor.getInt(1));
                userInfo.set_NombreUsuario(_cursor.getString(2));
                userInfo.set_Contrasena(_cursor.getString(3));
                userInfo.set_Activo(Boolean.valueOf(_cursor.getInt(4) == 1));

                switch (_cursor.getInt(5)){
                    case 0:{
                        userInfo.set_Estatus(UserInfo.AuthorizationLevel.Logged);
                        break;
                    }
                    case 1:{
                        userInfo.set_Estatus(UserInfo.AuthorizationLevel.Synchronized);
                        break;
                    }
                    case 2:{
                        userInfo.set_Estatus(UserInfo.AuthorizationLevel.Deny);
                        break;
                    }

                }
                lsUserInfo.add(userInfo);
            } while (_cursor.moveToNext());
        }

        if (_cursor != null) _cursor.close();
        return lsUserInfo;
    }
}
