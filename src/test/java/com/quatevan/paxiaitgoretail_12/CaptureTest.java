/*
 * Each test starts from the synchronized route, opens the first store, starts its visit at
 * latitude 19.43, longitude -99.13 and ends the tour to reach the visit menu. From there it works
 * the capture screens as a user would. Results are checked on the screens, in the stored rows read
 * through the SQLite facades, and in the last test in the setVisit XML the service replacement
 * stored when the visit closed. AppTest starts the service replacement anew for each test.
 */
package com.quatevan.paxiaitgoretail_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.Spinner;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_PromotionalLocation;
import com.quatevan.paxiaitgoretail_12.Entities.Local.PromotionalLocation;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.ProductPromotionVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.CaptureProductDataActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuProductActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuPromoActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuStoreActivity;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import host.AppHost;

/** Prices and products, promotions with photos, suggested orders. */
public class CaptureTest extends AppTest {

    @Test
    public void productsAreCapturedWithTheirPriceRangeAndReopenWithTheirValues() throws Exception {
        Activity menu = menu(startVisit(openStore(route(), 0), 19.43, -99.13));
        Activity products = open(menu, 0, MenuProductActivity.class);
        // Three products before filtering; choosing entry 2 of the category spinner, "Refrescos y
        // agua", leaves two.
        assertEquals(3, ((ListView) products.findViewById(R.id.lvProductoM)).getAdapter().getCount());
        Spinner categories = (Spinner) products.findViewById(R.id.txt_search_category);
        categories.setSelection(2);
        // Runs the main looper's queued work so the spinner's selection has filtered the list
        // before it is counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Refrescos y agua", categories.getSelectedItem());
        assertEquals(2, ((ListView) products.findViewById(R.id.lvProductoM)).getAdapter().getCount());

        // By capture's field order: 4 fronts, 10 in exhibition, 6 in the warehouse, price 15.5,
        // competitor price 14.9, suggested order 12.
        Activity form = capture(products, 0, "4", "10", "6", "15.5", "14.9", "12");
        assertEquals("Refresco Cola 600 ml", text(form, R.id.lblTitleProductEdit));
        // The form shows the price range 14.0 to 17.0; the typed 15.5 lies inside it.
        assertEquals("14.0", text(form, R.id.lblMin));
        assertEquals("17.0", text(form, R.id.lblMax));
        assertEquals("Cola Rival 600 ml", text(form, R.id.txtProductoCompetenciaNombre));
        form.findViewById(R.id.btnProductSave).performClick();
        // Saving finishes the form; the screen that follows is the product list again.
        products = AppHost.next(form, 5000);

        // Product id 1 is read back as the row saved from filtered position 0.
        SpacePlanogramVisit saved = planogram(form, 1);
        assertTrue(saved.is_capturado());
        assertEquals(4, saved.get_numeroFrentesReal());
        assertEquals(10, saved.get_existenciaExhibicion());
        assertEquals(6, saved.get_existenciaBodega());
        // 15.5 is exact as a float, so no tolerance is needed; 14.9 is not, hence the 1e-6 below.
        assertEquals(15.5f, saved.get_precioActual(), 0);
        assertEquals(14.9f, saved.get_precioCompetencia(), 1e-6);
        assertEquals(12, saved.get_sugerenciaPedido());
        // Reopening the same row shows the stored values, not empty fields.
        form = openItem(products, R.id.lvProductoM, 0);
        assertEquals("15.5", text(form, R.id.txtCurrent));
        assertEquals("12", text(form, R.id.txtSugerenciaPedido));
    }

    @Test
    public void productWithoutCompetitorHidesItAndOutOfStockIsMarkedFromTheList() throws Exception {
        Activity menu = menu(startVisit(openStore(route(), 0), 19.43, -99.13));
        Activity products = open(menu, 0, MenuProductActivity.class);
        ListView list = (ListView) products.findViewById(R.id.lvProductoM);
        // A row built by the adapter outside the list still stores the flag: ticking its box marks
        // product id 2 out of stock without opening the form.
        View row = list.getAdapter().getView(2, null, list);
        ((CheckBox) row.findViewById(R.id.checkProd)).setChecked(true);
        assertTrue(planogram(products, 2).is_agotado());

        Activity form = openItem(products, R.id.lvProductoM, 2);
        assertEquals("Refresco Naranja 600 ml", text(form, R.id.lblTitleProductEdit));
        // With no competitor the whole competitor block is gone, not just empty.
        assertEquals(View.GONE, form.findViewById(R.id.LayoutCompetencia).getVisibility());
    }

    @Test
    public void aClosedVisitOpensTheProductFormWithoutSaving() throws Exception {
        Activity menu = menu(startVisit(openStore(route(), 0), 19.43, -99.13));
        // Setting state id 10 on the current visit before the form opens makes it come up with no
        // save button.
        Configuration.get_currentVisit().set_estadoVisitaId(10);
        Activity form = openItem(open(menu, 0, MenuProductActivity.class), R.id.lvProductoM, 0);
        assertEquals(View.GONE, form.findViewById(R.id.btnProductSave).getVisibility());
    }

    @Test
    public void promotionIsSavedWithPhotosOfTwoSpaceTypesAndReopens() throws Exception {
        Activity menu = menu(startVisit(openStore(route(), 0), 19.43, -99.13));
        Activity promos = open(menu, 1, MenuPromoActivity.class);
        assertTrue(AppHost.describe(promos).contains("Agua Natural 1 L"));
        Activity form = openItem(promos, R.id.lvPromoM, 0);
        type(form, R.id.txtPromotionNumFrentes, "3");
        type(form, R.id.txtPromotionExistence, "20");
        type(form, R.id.PromotionBodega, "40");
        File first = takePhoto(form, R.id.btnAddPicturePromotion, Color.RED);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GoPromoEvidence"), first.getParentFile());
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        // After spinner entry 1 is chosen, the second photo is stored with space type 2; the
        // first, taken at entry 0, has type 1, as checked below.
        takePhoto(form, R.id.btnAddPicturePromotion, Color.BLUE);
        assertEquals(2, ((Gallery) form.findViewById(R.id.galGalery)).getAdapter().getCount());
        form.findViewById(R.id.btnProductSave).performClick();
        assertEquals("Se guardo la promoción", ShadowToast.getTextOfLatestToast());
        promos = AppHost.next(form, 5000);

        // 10107 is the promotion-visit id under which the saved values and photos are read back.
        ProductPromotionVisit promo = Facade_ProductPromotionVisit.GetById(promos, 10107);
        assertEquals(3, promo.get_NumeroFrentesReal());
        assertEquals(20, promo.get_ExhibicionReal());
        assertEquals(40, promo.get_ExistenciasBodegaReal());
        List<PromotionalLocation> photos = Facade_PromotionalLocation.GetListByProductoPromocionVisitaId(promos, 10107);
        assertEquals(2, photos.size());
        assertEquals(1, photos.get(0).get_tipoEspacioId());
        assertEquals(2, photos.get(1).get_tipoEspacioId());

        form = openItem(promos, R.id.lvPromoM, 0);
        assertEquals("40", text(form, R.id.PromotionBodega));
        assertEquals(2, ((Gallery) form.findViewById(R.id.galGalery)).getAdapter().getCount());
        Gallery gallery = (Gallery) form.findViewById(R.id.galGalery);
        // Selecting gallery item 0, the first photo with space type 1, makes it the one the delete
        // button removes.
        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        form.findViewById(R.id.btnDeletePicturePromotion).performClick();
        // Deleting asks for confirmation first; the toast shows only after "Si".
        confirm();
        assertEquals("Foto eliminada", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.btnProductSave).performClick();
        AppHost.next(form, 5000);
        // The finished form still serves as the Context for the database read.
        photos = Facade_PromotionalLocation.GetListByProductoPromocionVisitaId(form, 10107);
        assertEquals(1, photos.size());
        assertEquals(2, photos.get(0).get_tipoEspacioId());
    }

    @Test
    public void promotionFormNamesWhatIsMissing() throws Exception {
        Activity menu = menu(startVisit(openStore(route(), 0), 19.43, -99.13));
        Activity form = openItem(open(menu, 1, MenuPromoActivity.class), R.id.lvPromoM, 0);
        type(form, R.id.txtPromotionNumFrentes, "3");
        // Fronts alone are not enough: the missing-fields message comes before any check on
        // photos.
        form.findViewById(R.id.btnProductSave).performClick();
        assertEquals("faltan campos por llenar", ShadowToast.getTextOfLatestToast());
        type(form, R.id.txtPromotionExistence, "20");
        type(form, R.id.PromotionBodega, "40");
        // With all three numbers typed, the next rule is at least one photo.
        form.findViewById(R.id.btnProductSave).performClick();
        assertEquals("debe tomar al menos una foto como evidencia", ShadowToast.getTextOfLatestToast());
    }

    /** Suggested orders, then the close: what these screens stored is what the visit sends. */
    @Test
    public void suggestedOrdersShowTheCapturedQuantitiesAndTheClosedVisitSendsItAll() throws Exception {
        Activity menu = menu(startVisit(openStore(route(), 0), 19.43, -99.13));
        Activity form = capture(open(menu, 0, MenuProductActivity.class), 0, "4", "10", "6", "15.5", "", "12");
        form.findViewById(R.id.btnProductSave).performClick();
        AppHost.next(form, 5000);
        // The form has finished, so the product list is opened again by intent; row 2 is the third
        // product of the unfiltered list.
        form = capture(AppHost.open(new Intent(menu, MenuProductActivity.class)), 2, "2", "3", "5", "19.9", "", "8");
        form.findViewById(R.id.btnProductSave).performClick();
        AppHost.next(form, 5000);

        menu = AppHost.open(new Intent(menu, MenuActivity.class));
        // Menu entry 4 opens the suggested orders, which list only the two products captured with
        // an order.
        Activity orders = open(menu, 4, com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuSuggestedOrderActivity.class);
        ListView suggested = (ListView) orders.findViewById(R.id.list_order_suggestion);
        assertEquals(2, suggested.getAdapter().getCount());
        String shown = AppHost.texts(suggested.getAdapter().getView(0, null, suggested)) + AppHost.texts(suggested.getAdapter().getView(1, null, suggested));
        // Existencia adds exhibition and warehouse: 10 + 6 = 16 here and 3 + 5 = 8 below, next to
        // the typed orders 12 and 8.
        assertTrue(shown, shown.contains("Galletas Avena 200 g\n  Galletas\n  Pedido sugerido\n  12\n  Existencia\n  16"));
        assertTrue(shown, shown.contains("Refresco Naranja 600 ml\n  Refrescos y agua\n  Pedido sugerido\n  8\n  Existencia\n  8"));

        menu = AppHost.open(new Intent(menu, MenuActivity.class));
        Activity promo = openItem(open(menu, 1, MenuPromoActivity.class), R.id.lvPromoM, 0);
        type(promo, R.id.txtPromotionNumFrentes, "3");
        type(promo, R.id.txtPromotionExistence, "20");
        type(promo, R.id.PromotionBodega, "40");
        takePhoto(promo, R.id.btnAddPicturePromotion, Color.GREEN);
        promo.findViewById(R.id.btnProductSave).performClick();
        AppHost.next(promo, 5000);

        menu = AppHost.open(new Intent(menu, MenuActivity.class));
        // Closing the visit returns to the store list and sends the visit; sentVisit then waits
        // for the first setVisit upload.
        assertEquals(MenuStoreActivity.class, closeVisit(menu).getClass());
        String visit = sentVisit();
        // A product's four counts are matched as one run, so their order in the sent XML matters.
        assertTrue(visit, visit.contains("<NumeroFrentesReal>4</NumeroFrentesReal><ExistenciaExhibicion>10</ExistenciaExhibicion><ExistenciaBodega>6</ExistenciaBodega><PrecioActual>15.5</PrecioActual>"));
        assertTrue(visit, visit.contains("<SugerenciasPedido>12</SugerenciasPedido>"));
        assertTrue(visit, visit.contains("<SugerenciasPedido>8</SugerenciasPedido>"));
        assertTrue(visit, visit.contains("<ExistenciaBodegaReal>40</ExistenciaBodegaReal>"));
        // (?s) lets .* span lines; the photo must travel as at least 100 base64 characters, with
        // location id 0 and space type 1, the spinner being left at its first entry.
        assertTrue(visit, visit.matches("(?s).*<UbicacionPromocion><UbicacionPromocionId>0</UbicacionPromocionId><ImagenEvidencia>[A-Za-z0-9+/=]{100,}</ImagenEvidencia><TipoEspacioId>1</TipoEspacioId>.*"));
    }

    /** Opens a product's form and types fronts, exhibition, warehouse, price, competitor price and order. */
    private static Activity capture(Activity products, int position, String... values) throws Exception {
        Activity form = openItem(products, R.id.lvProductoM, position);
        assertEquals(CaptureProductDataActivity.class, form.getClass());
        // values must follow this order and hold at least six entries, or indexing them fails.
        int[] fields = {R.id.txtNoFrentes, R.id.txtExhibicion, R.id.txtBodega, R.id.txtCurrent, R.id.txtPrecioCompetencia, R.id.txtSugerenciaPedido};
        for (int i = 0; i < fields.length; i++)
            type(form, fields[i], values[i]);
        return form;
    }

    private static SpacePlanogramVisit planogram(Activity activity, int productId) throws Exception {
        // Looks the row up under the current visit's detail id, so it only finds rows of the visit
        // still open in Configuration.
        return Facade_EspaciosPlanogramaVisita.GetSpacePlanogramIdByDetailVisitIdAndProductId(activity, Configuration.get_currentVisit().get_detalleVisitaId(), productId);
    }
}
