/*
 * Static entry points to the web-service repository Repository_SW_Client. They authenticate a
 * mobile user, download catalog lists each parameterised by a last-update Date and an isComplete
 * flag, fetch a promoter's route and stores for a date, and report a route as synchronized. Unlike
 * the SQLite facades they take no Context, and each call creates a new Repository_SW_Client, so
 * nothing is shared between requests. The Chain, CatalogPrices, Categorie, Formats and Materials
 * lists returned here have the same element types the SQLite catalog facades accept in InsertAll,
 * so a result can be handed to them directly.
 */
package com.quatevan.paxiaitgoretail_12.Business.Facade;

import com.quatevan.paxiaitgoretail_12.Data.Repositories.WebServices.Repository_SW_Client;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.CatalogPrices;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Chain;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Formats;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Materials;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.PromoterRoute;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.RouteSynchronize.RutaPromotor;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceType;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Stores;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Tour;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.UserInfo;

import java.util.Date;
import java.util.List;

public class Facade_SW_Client {

    /**
     * Credentials are forwarded as given. The returned UserInfo comes straight from the
     * repository, and what it holds for a rejected login is the repository's choice.
     */
    public static UserInfo AuthenticateMobilUser(String userName, String password) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();
        return repository_sw_client.AuthenticateMobilUser(userName, password);
    }

    /**
     * lastUpdate and isComplete are forwarded without checks, so a null Date or Boolean reaches
     * the repository as null; the same holds for every catalog download below.
     */
    public static List<Products> GetList_Productos(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetList_Productos(lastUpdate, isComplete);
    }

    /**
     * The route request is keyed by a date and a promoter id, the same argument pair that
     * GetSynchronizeTiendas takes.
     */
    public static PromoterRoute GetPromoterRouteSynchronize(Date DateNow, int PromotorId) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetPromoterRouteSynchronize(DateNow, PromotorId);
    }

    public static List<Chain> GetSynchronizeCadenas(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeCadenas(lastUpdate, isComplete);
    }

    public static List<CatalogPrices> GetSynchronizeCatalogPrice(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeCatalogPrice(lastUpdate, isComplete);
    }

    public static List<Categorie> GetSynchronizeCategorias(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeCategorias(lastUpdate, isComplete);
    }

    public static List<Formats> GetSynchronizeFormatos(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeFormatos(lastUpdate, isComplete);
    }

    public static List<Materials> GetSynchronizeMateriales(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeMateriales(lastUpdate, isComplete);
    }

    public static List<Stores> GetSynchronizeTiendas(Date dateNow, int promotorId) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeTiendas(dateNow, promotorId);
    }

    public static List<Tour> GetSynchronizeVisitaGuiadas(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeVisitaGuiadas(lastUpdate, isComplete);
    }

    public static List<SpaceType> GetSynchronizeSpaceTypes(Date lastUpdate, Boolean isComplete) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.GetSynchronizeSpaceTypes(lastUpdate, isComplete);
    }

    /**
     * Sends a RutaPromotor through the repository and returns its Boolean. RutaPromotor is a
     * different type from the PromoterRoute that GetPromoterRouteSynchronize returns, so a caller
     * has to build one rather than pass the received object back.
     */
    public static Boolean SetPromoterRouteSynchronized(RutaPromotor rutaPromotor) throws Exception {

        Repository_SW_Client repository_sw_client = new Repository_SW_Client();

        return repository_sw_client.SetPromoterRouteSynchronized(rutaPromotor);
    }

}
