/*
 * Keeps Persona rows (names, street, number, phone, mobile, email, record state and a parent
 * person id) in SQLite. No ids are generated here: Insert writes the id the Person carries,
 * inserting when GetById finds nothing and updating otherwise, while update only issues an UPDATE
 * for that id. Reads build SQL and hand the cursor to a private mapper that reads twelve columns
 * by position and closes it.
 */
package com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Person;

import java.util.ArrayList;
import java.util.List;

public class Repository_SqlLite_Person extends Repository_SqlLite_Base implements IRepository_SqlLite<Person> {

    public Repository_SqlLite_Person(Context context) {
        super(context);
    }

    @Override
    public Boolean Insert(Person person) {

        try {
            ContentValues nvComponents = new ContentValues();

            // The caller's id is written on both paths; on update it sets PersonaID to the same
            // value the where clause matches.
            nvComponents.put("PersonaID", person.get_personaId());
            nvComponents.put("PersonaPadreId", person.get_personaPadreId());
            nvComponents.put("Clave", person.get_clave());
            nvComponents.put("Nombre", person.get_nombre());
            nvComponents.put("ApellidoPaterno", person.get_apellidoPaterno());
            nvComponents.put("ApellidoMaterno", person.get_apellidoMaterno());
            nvComponents.put("Calle", person.get_calle());
            nvComponents.put("Numero", person.get_numero());
            nvComponents.put("Telefono", person.get_telefono());
            nvComponents.put("Celular", person.get_celular());
            nvComponents.put("Correo", person.get_correo());
            nvComponents.put("EstadoRegistro", person.get_estadoRegistro());

            if(GetById(person.get_personaId()) == null)
               sqlLite_Provider.ExecuteInsert("Persona", nvComponents);
            else
                sqlLite_Provider.ExecuteUpdate("Persona", nvComponents,
                        "PersonaID = ?",
                        new String[]{ String.valueOf(person.get_personaId()) }
                        );

            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return false;
    }

    @Override
    public Boolean InsertAll(List<Person> entities) throws Exception {
        // Each person is inserted or updated in turn and Insert's result is not checked, so the
        // return is true for any list, empty or not, even if some rows failed.
        for (Person entity : entities)
            Insert(entity);

        return true;
    }

    @Override
    public Person GetById(int id) throws Exception {
        // Returns null when no person has this id, which is the test Insert uses to choose between
        // insert and update.
        String sSQL  = "SELECT * " +
                " FROM Persona " +
                " WHERE PersonaID = " + String.valueOf(id);

        return this.GetItemPerson(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    @Override
    public List<Person> GetAll() throws Exception {
        String sSQL  = "SELECT * FROM Persona";

        return this.GetListPerson(sqlLite_Provider.ExecuteQuery(sSQL));
    }

    @Override
    public Boolean update(Person entity) throws Exception {
        // Unlike Insert this never inserts: the UPDATE matches on PersonaID, so a person not yet
        // stored stays absent while the method still returns true.
        try
        {
            ContentValues nvComponents = new ContentValues();
            nvComponents.put("PersonaID", entity.get_personaId());
            nvComponents.put("PersonaPadreId", entity.get_personaPadreId());
            nvComponents.put("Clave", entity.get_clave());
            nvComponents.put("Nombre", entity.get_nombre());
            nvComponents.put("ApellidoPaterno", entity.get_apellidoPaterno());
            nvComponents.put("ApellidoMaterno", entity.get_apellidoMaterno());
            nvComponents.put("Calle", entity.get_calle());
            nvComponents.put("Numero", entity.get_numero());
            nvComponents.put("Telefono", entity.get_telefono());
            nvComponents.put("Celular", entity.get_celular());
            nvComponents.put("Correo", entity.get_correo());
            nvComponents.put("EstadoRegistro", entity.get_estadoRegistro());

            sqlLite_Provider.ExecuteUpdate("Persona", nvComponents,
                    "PersonaID = ?",
                    new String[]{String.valueOf(entity.get_personaId())}
                    );

            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return false;
    }

    @Override
    public Boolean Remove(Person entity) throws Exception {
        return false;
    }

    @Override
    public Person GetLast() throws Exception {
        return null;
    }

    @Override
    public int GetLastId() throws Exception {
        // Highest PersonaID, or 1 on an empty table; Insert does not use this, since it keeps the
        // ids callers supply.
        String sSQL  = "SELECT * FROM Persona ORDER BY PersonaID DESC" ;

        Person pers  = this.GetItemPerson(sqlLite_Provider.ExecuteQuery(sSQL));

        return pers != null ? pers.get_personaId() : 1;
    }

    private Person GetItemPerson(Cursor cursor) throws Exception
    {
        // Only the first row is mapped; the cursor is closed on both the found and the not-found
        // path.
        if (cursor != null && cursor.moveToFirst())
        {
            Person person = new Person();

            person.set_personaId(cursor.getInt(0));
            // Columns are read by position, so the Persona table must keep this order: id, parent
            // id, then Clave through Correo as text and the record state as an integer.
            person.set_personaPadreId(cursor.getInt(1));
            person.set_clave(cursor.getString(2));
            person.set_nombre(cursor.getString(3));
            person.set_apellidoPaterno(cursor.getString(4));
            person.set_apellidoMaterno(cursor.getString(5));
            person.set_calle(cursor.getString(6));
            person.set_numero(cursor.getString(7));
            person.set_telefono(cursor.getString(8));
            person.set_celular(cursor.getString(9));
            person.set_correo(cursor.getString(10));
            person.set_estadoRegistro(cursor.getInt(11));

            if (cursor != null) cursor.close();
            return person;
        }

        if (cursor != null) cursor.close();
        return null;
    }

    private List<Person> GetListPerson(Cursor cursor) throws Exception {

        List<Person> lsPers = new ArrayList<>();

        // Walks every row with moveToFirst and moveToNext; a null or empty cursor gives an empty
        // list rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Person person = new Person();

                person.set_personaId(cursor.getInt(0));
                person.set_personaPadreId(cursor.getInt(1));
                person.set_clave(cursor.getString(2));
                person.set_nombre(cursor.getString(3));
                person.set_apellidoPaterno(cursor.getString(4));
                person.set_apellidoMaterno(cursor.getString(5));
                person.set_calle(cursor.getString(6));
                person.set_numero(cursor.getString(7));
                person.set_telefono(cursor.getString(8));
                person.set_celular(cursor.getString(9));
                person.set_correo(cursor.getString(10));
                person.set_estadoRegistro(cursor.getInt(11));

                lsPers.add(person);

            } while ( cursor.moveToNext() );
        }

        if (cursor != null) cursor.close();
        return lsPers;
    }
}
