/*
 * Static wrappers over the user repository, each opening a new repository instance per call. They
 * look up a user by credentials, add or update a user, and change the stored authorization level
 * for a person's user.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.SqlLite.Repository_SqlLite_UserInfo;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;

public class Facade_UserInfo {

    /**
     * Returns null when no local user matches, and Authentication checks for that null before
     * falling back to the remote service.
     */
    public static UserInfo GetUserByNameAndPsw(Context context, String userName, String password) throws Exception {
        return  new Repository_SqlLite_UserInfo(context).GetUserByNameAndPsw(userName, password);
    }

    public static Boolean AddUser(UserInfo userInfo, Context context) throws Exception {
        return  new Repository_SqlLite_UserInfo(context).Insert(userInfo);
    }

    public static Boolean update(Context context,UserInfo entity) throws Exception {
        return  new Repository_SqlLite_UserInfo(context).update(entity);

    }    

    /**
     * Changes the authorization level stored for the user of the given person id and returns the
     * repository's success flag.
     */
    public static  Boolean UpdateStatusUsrSincronizacion(Context context, int PersonaID, UserInfo.AuthorizationLevel authorizationLevel) throws Exception
    {
        return new Repository_SqlLite_UserInfo(context).UpdateStatusUsrSincronizacion(PersonaID, authorizationLevel);        
    }
}
