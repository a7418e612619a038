/*
 * Decides a user's authorization level, checking the local SQLite user table first and the remote
 * client service second, and records the result in the shared Security.Configuration state.
 * VerifyConfiguration fetches the company with the key, points the client service at that
 * company's URL and runs ValidateAccess. Only on success does it store the company both locally
 * and globally. ValidateAccess can also run on its own; when a user is fetched remotely, it saves
 * that user so later attempts find it in the local table.
 */
package com.quatevan.paxiaitgoretail_12.Business.Process;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_Configuration;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_Person;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login.Facade_UserInfo;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Facade_SW_Client;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Facade_SW_ConfigurationService;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Person;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Configuration.Company;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

public class Authentication
{
    private Context context;
    private String userName;
    private String password;
    /**
     * Only the four-argument constructor sets this; otherwise it stays null, and only
     * VerifyConfiguration reads it.
     */
    private String key;

    public Authentication(Context _context, String _userName, String _password)
    {
        context = _context;
        userName = _userName;
        password = _password;
    }

    public Authentication(Context _context, String _userName, String _password, String _key)
    {
        context = _context;
        userName = _userName;
        password = _password;
        key = _key;
    }

    /**
     * Descripción: Verifica si existe configuración
     */
    public UserInfo.AuthorizationLevel VerifyConfiguration() throws Exception {
        UserInfo.AuthorizationLevel authorizationLevel;

        // Errors from the configuration service are not caught here and propagate to the caller; a
        // null company yields Deny.
        Company com = Facade_SW_ConfigurationService.GetMyConfiguration(key);
        if (com != null)
        {
            Facade_SW_ConfigurationService.set_url_SwClient(com.get_configuration().get_servicio());
            authorizationLevel = this.ValidateAccess();
            // Any level other than Deny, including a status read from the local user table,
            // becomes Logged once the company has been saved locally and set as the current
            // company.
            if (authorizationLevel != UserInfo.AuthorizationLevel.Deny){                
                Facade_Configuration.Add(com, context);
                Configuration.set_company(com);
                authorizationLevel = UserInfo.AuthorizationLevel.Logged;
            }
        }
        else {
            authorizationLevel = UserInfo.AuthorizationLevel.Deny;
        }
        return authorizationLevel;
    }
    
    /**
     * Valida el usuario en la base local y, si no existe, contra el servicio remoto.
     */
    public UserInfo.AuthorizationLevel ValidateAccess() {
        UserInfo.AuthorizationLevel authorizationLevel = UserInfo.AuthorizationLevel.Deny;
        // Cleared first so that a failed attempt never leaves the person from an earlier login in
        // place.
        Configuration.set_loggedPerson(null);
        try {
                UserInfo userInfoLocal = Facade_UserInfo.GetUserByNameAndPsw(context, userName, password);
                if (userInfoLocal != null) {
                    // The stored status alone decides the level, so a local user saved with Deny
                    // is rejected without asking the remote service.
                    authorizationLevel = userInfoLocal.get_Estatus();
                    Configuration.set_loggedPerson(userInfoLocal.get_Persona());
                } else {
                    UserInfo userInfo = null;
                    try {
                        userInfo = Facade_SW_Client.AuthenticateMobilUser(userName, password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (userInfo != null) {
                        // The level is set before the local saves, so if saving throws, the outer
                        // catch still returns Logged while the logged person stays null.
                        authorizationLevel = UserInfo.AuthorizationLevel.Logged;
                        // The person is saved before the user that refers to it. The user is
                        // stored with status Logged, so the next local lookup returns Logged.
                        Facade_Person.AddPerson(userInfo.get_Persona(), context);
                        userInfo.set_Estatus(UserInfo.AuthorizationLevel.Logged);
                        Facade_UserInfo.AddUser(userInfo, context);

                        // Only the person id and parent id are copied into the logged person,
                        // whereas the local path uses the stored Persona as it is.
                        Person loggedPerson = new Person();
                        loggedPerson.set_personaId(userInfo.get_Persona().get_personaId());
                        loggedPerson.set_personaPadreId(userInfo.get_Persona().get_personaPadreId());
                        Configuration.set_loggedPerson(loggedPerson);
                    }
                }

        } catch (Exception ex) {
            // Errors from the local lookup or the saves are printed and swallowed, and the level
            // reached so far is returned.
            ex.printStackTrace();
        }

        return authorizationLevel;
    }
}
