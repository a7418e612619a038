/*
 * Thin wrappers that open a new person repository for each call. AddPerson is static, while update
 * needs an instance.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_Person;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Person;

public class Facade_Person {

    public static void AddPerson(Person person, Context context) throws Exception{
        new Repository_SqlLite_Person(context).Insert(person);
    }

    public Boolean update(Context context,Person entity) throws Exception{
        return  new Repository_SqlLite_Person(context).update(entity);

    }
}
