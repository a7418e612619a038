/*
 * Static entry points for login that each build a new Authentication from the given context and
 * credentials and return its result. The overloads with a key pass it on, so VerifyConfiguration
 * can fetch the company configuration with it. The three-argument forms leave the key unset.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Login;

import android.content.Context;

import com.quatevan.paxiaitgoretail_12.Business.Process.Authentication;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;

public class Facade_Authentication
{

    public static UserInfo.AuthorizationLevel VerifyConfiguration(Context _context, String _userName, String _password) throws Exception {
        return new Authentication(_context, _userName, _password).VerifyConfiguration();
    }

    public static UserInfo.AuthorizationLevel VerifyConfiguration(Context _context, String _userName, String _password, String _key) throws Exception {
        return new Authentication(_context, _userName, _password, _key).VerifyConfiguration();
    }

    /**
     * ValidateAccess catches its own exceptions, so this call reports failures through the
     * returned level rather than by throwing.
     */
    public static UserInfo.AuthorizationLevel ValidateAccess(Context _context, String _userName, String _password) throws Exception{
        return new Authentication(_context, _userName, _password).ValidateAccess();
    }    

    public static UserInfo.AuthorizationLevel ValidateAccess(Context _context, String _userName, String _password, String _key) throws Exception{
        return new Authentication(_context, _userName, _password, _key).ValidateAccess();
    } 
}
