/*
 * Drives the visit's exhibition and POP material screens end to end through AppHost and
 * Robolectric, then reads back what the SQLite facades stored and, in the last test, what the
 * closed visit sends. Each test starts from visitMenu, which opens the route's first store and
 * starts a visit there. From that menu, exhibitions picks contracted (0) or negotiated (1) spaces.
 * On the forms, addProduct and answerPopup wait for the fronts dialog, and preview waits for the
 * started picture activity. Read-backs go through Configuration's current visit, so they only see
 * rows of the visit the same test started.
 */
package com.quatevan.paxiaitgoretail_12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosContratadosVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosNegociadosVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EvidenciaEspaciosContratados;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Material_Evidencia;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_MaterialesVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_ProductSpaceNegotiated;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_ProductoPorEspacioVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.MaterialsVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceNegotiatedVisit;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpaceProductsVisit;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.CaptureMaterialDataActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.ExhibitionActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuExhibitionActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.MenuMaterialsActivity;
import com.quatevan.paxiaitgoretail_12.Presentation.Activities.ViewPictureActivity;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppHost;

/** Exhibitions (contracted and negotiated spaces) with their picture, and POP materials. */
public class ExhibitionTest extends AppTest {

    @Test
    public void contractedSpaceGetsProductsFrontsAndAPhotoThatThePreviewShows() throws Exception {
        Activity list = exhibitions(visitMenu(), 0);
        // Contracted spaces come with the visit and can't be added, so the add-button row is gone;
        // the negotiated list shows it.
        assertEquals(View.GONE, list.findViewById(R.id.lvButtonAddExhibition).getVisibility());
        // The visit has exactly one contracted space, and its form opens titled with its type
        // already selected.
        assertEquals(1, ((ListView) list.findViewById(R.id.lvExhibition)).getAdapter().getCount());
        Activity form = openItem(list, R.id.lvExhibition, 0);
        assertEquals("Espacio contratado", form.getTitle().toString());
        assertEquals("Cabecera", ((Spinner) form.findViewById(R.id.exhibition_spinner)).getSelectedItem());
        // Two products are already listed for the space, so after addProduct the stored count is
        // 3.
        assertEquals(2, ((ListView) form.findViewById(R.id.list_products)).getAdapter().getCount());

        addProduct(form, "Galletas Avena 200 g", "5");
        // The toast confirms the photo was written before the preview is asked to show it.
        takePhoto(form, R.id.btnAddProductImage, Color.MAGENTA);
        assertEquals("Se guardo la imagen con éxito.", ShadowToast.getTextOfLatestToast());
        assertEquals(ViewPictureActivity.class, preview(form).getClass());
        form.findViewById(R.id.btnProductSave).performClick();
        // Saving returns to the exhibition list; the wait of up to 10000 ms covers the database
        // write and the screen change.
        Activity saved = AppHost.next(form, 10000);
        assertEquals(ExhibitionActivity.class, saved.getClass());

        // The space is found through the current visit's detail id, so this reads the row the form
        // just saved and not one from another visit.
        int spaceId = Facade_EspaciosContratadosVisita.GetSpaceIdByPromotionVisit(saved, Configuration.get_currentVisit().get_detalleVisitaId()).get(0).get_espacioContratadoVisitaId();
        assertTrue(Facade_EspaciosContratadosVisita.GetById(saved, spaceId).is_capturado());
        List<SpaceProductsVisit> products = Facade_ProductoPorEspacioVisita.GetBySpaceContractedId(saved, spaceId);
        // The added product comes last, at index 2 after the two listed ones, holding the 5 fronts
        // typed into the popup.
        assertEquals(3, products.size());
        assertEquals(5, products.get(2).get_nFrentes());
        // One evidence row for the one photo taken.
        assertEquals(1, Facade_EvidenciaEspaciosContratados.GetBySpaceContractedId(saved, spaceId).size());

        // Reopening rebuilds the form from storage: three products, and a preview whose image view
        // has a drawable.
        Activity reopened = openItem(saved, R.id.lvExhibition, 0);
        assertEquals(3, ((ListView) reopened.findViewById(R.id.list_products)).getAdapter().getCount());
        assertNotNull(((ImageView) preview(reopened).findViewById(R.id.imvPicturePreview)).getDrawable());
    }

    /** With under 100 MB free no photo is taken: the warning shows and the button works again. */
    @Test
    public void photoWithLowStorageWarnsAndLeavesTheButtonEnabled() throws Exception {
        Activity form = openItem(exhibitions(visitMenu(), 0), R.id.lvExhibition, 0);
        // Registers 1000 total, 10 free and 10 available blocks, far short of the 100 MB the check
        // needs.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 10, 10);
        form.findViewById(R.id.btnAddProductImage).performClick();
        // Only the start of the warning is fixed; startsWith lets the rest of the message vary.
        assertTrue(awaitDialogMessage().startsWith("Insuficiente espacio en memoria."));
        // The refusal leaves the button enabled, so the user can try again once space is freed.
        assertTrue(form.findViewById(R.id.btnAddProductImage).isEnabled());
    }

    @Test
    public void negotiatedSpaceIsCreatedWithItsTypeProductsAndPhotoThenEdited() throws Exception {
        Activity list = exhibitions(visitMenu(), 1);
        // Negotiated spaces can be created on the device, so the add row is visible and
        // btnExhibition opens an empty form.
        assertEquals(View.VISIBLE, list.findViewById(R.id.lvButtonAddExhibition).getVisibility());
        list.findViewById(R.id.btnExhibition).performClick();
        Activity form = AppHost.next(list, 5000);
        assertEquals("Espacio negociado", form.getTitle().toString());
        ((Spinner) form.findViewById(R.id.exhibition_spinner)).setSelection(1);
        addProduct(form, "Papas Sal 150 g", "6");
        takePhoto(form, R.id.btnAddProductImage, Color.CYAN);
        form.findViewById(R.id.btnProductSave).performClick();
        list = AppHost.next(form, 10000);

        // The list now holds only the space just created.
        assertEquals(1, ((ListView) list.findViewById(R.id.lvExhibition)).getAdapter().getCount());
        SpaceNegotiatedVisit space = Facade_EspaciosNegociadosVisita.GetListSpaceIdByPromotionVisit(list, Configuration.get_currentVisit().get_detalleVisitaId()).get(0);
        // Spinner position 1 is stored as space type id 2 and shows as Isla on reopening.
        assertEquals(2, space.get_tipoEspacioId());
        // Unlike a contracted space, whose photo goes to a separate evidence table, the negotiated
        // space keeps its photo as a byte array on its own row.
        assertTrue(space.get_imagenEvidencia().length > 0);
        assertEquals(6, Facade_ProductSpaceNegotiated.GetBySpaceNegotitedId(list, space.get_espacioNegociadoVisitaId()).get(0).get_nFrentes());

        form = openItem(list, R.id.lvExhibition, 0);
        assertEquals("Isla", ((Spinner) form.findViewById(R.id.exhibition_spinner)).getSelectedItem());
        // Clicking the listed product opens the same fronts popup, and answering 9 edits that
        // product.
        clickItem(form, R.id.list_products, 0);
        answerPopup("9");
        form.findViewById(R.id.btnProductSave).performClick();
        AppHost.next(form, 10000);
        // Index 0 now holds 9 instead of 6, so the edit updated the row in place rather than
        // adding one.
        assertEquals(9, Facade_ProductSpaceNegotiated.GetBySpaceNegotitedId(list, space.get_espacioNegociadoVisitaId()).get(0).get_nFrentes());
    }

    @Test
    public void exhibitionFormRefusesARepeatedOrUnknownProduct() throws Exception {
        // The contracted space already lists the cola product, so typing it again is a duplicate.
        Activity form = openItem(exhibitions(visitMenu(), 0), R.id.lvExhibition, 0);
        type(form, R.id.txt_add_product, "Refresco Cola 600 ml");
        form.findViewById(R.id.btnAddProduct).performClick();
        assertEquals("El producto ya existe en la lista.", awaitDialogMessage());
        // A name that matches no catalog product gets a different refusal.
        type(form, R.id.txt_add_product, "Producto inventado");
        form.findViewById(R.id.btnAddProduct).performClick();
        assertEquals("Producto no valido.", awaitDialogMessage());
    }

    @Test
    public void materialIsSavedWithItsEvidenceWhichASecondSaveReplaces() throws Exception {
        // Position 3 of the visit menu is materials, and the visit has two of them to capture.
        Activity materials = open(visitMenu(), 3, MenuMaterialsActivity.class);
        assertEquals(2, ((ListView) materials.findViewById(R.id.lvMaterial)).getAdapter().getCount());
        Activity form = openItem(materials, R.id.lvMaterial, 0);
        assertEquals(CaptureMaterialDataActivity.class, form.getClass());
        // The material's name is kept so its visit row can be found after saving, since the list
        // position gives no id.
        String name = text(form, R.id.lblTitleMaterialEdit);
        type(form, R.id.txtMaterialExitenceEdit, "2");
        form.findViewById(R.id.btnMaterialSave).performClick();
        // With only the existence typed, the required-field check fails before the photo check
        // runs.
        assertEquals("Faltan campos por llenar", ShadowToast.getTextOfLatestToast());
        type(form, R.id.txtMaterialExisExhibition, "1");
        form.findViewById(R.id.btnMaterialSave).performClick();
        // With both numbers filled, the next rule is that at least one photo is needed.
        assertEquals("Debe tomar al menos una foto como evidencia", ShadowToast.getTextOfLatestToast());
        takePhoto(form, R.id.btnAddPictureMaterial, Color.YELLOW);
        takePhoto(form, R.id.btnAddPictureMaterial, Color.BLACK);
        Gallery gallery = (Gallery) form.findViewById(R.id.galGalery);
        // Selects the first of the two photos so the delete acts on it alone, leaving one in the
        // gallery.
        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        form.findViewById(R.id.btnDeletePictureMaterial).performClick();
        confirm();
        assertEquals(1, gallery.getAdapter().getCount());
        form.findViewById(R.id.btnMaterialSave).performClick();
        assertEquals("Se guardo el Material", ShadowToast.getTextOfLatestToast());
        materials = AppHost.next(form, 5000);

        // material matches by catalog name among the current visit's material rows.
        MaterialsVisit visit = material(materials, name);
        assertTrue(visit.is_capturado());
        // 2 and 1 are the existence and exhibited amounts typed above.
        assertEquals(2, visit.get_cantidadReal());
        assertEquals(1, visit.get_exhibicion());
        // Only the photo that survived the delete is stored.
        assertEquals(1, Facade_Material_Evidencia.GetByMaterialVisitaId(materials, visit.get_materialVisitaId()).size());

        form = openItem(materials, R.id.lvMaterial, 0);
        // The reopened form restores the saved existence as text.
        assertEquals("2", text(form, R.id.txtMaterialExitenceEdit));
        // Deleting with no photo picked drops them all, and the gallery shows none.
        gallery = (Gallery) form.findViewById(R.id.galGalery);
        // The one stored photo is back as a gallery child.
        assertEquals(1, gallery.getChildCount());
        form.findViewById(R.id.btnDeletePictureMaterial).performClick();
        confirm();
        assertEquals(0, gallery.getChildCount());
        takePhoto(form, R.id.btnAddPictureMaterial, Color.WHITE);
        form.findViewById(R.id.btnMaterialSave).performClick();
        AppHost.next(form, 5000);
        // After deleting all photos and adding one, a save leaves exactly one evidence row, so the
        // second save replaced the first set instead of appending to it.
        assertEquals(1, Facade_Material_Evidencia.GetByMaterialVisitaId(form, visit.get_materialVisitaId()).size());
    }

    @Test
    public void aClosedVisitOpensExhibitionsAndMaterialsWithoutSaving() throws Exception {
        Activity menu = visitMenu();
        // Sets the current visit's status to 10, the state this test treats as closed, after the
        // menu is open but before either form is.
        Configuration.get_currentVisit().set_estadoVisitaId(10);
        Activity form = openItem(exhibitions(menu, 0), R.id.lvExhibition, 0);
        assertEquals(View.GONE, form.findViewById(R.id.btnProductSave).getVisibility());
        // Materials are reached through a newly opened visit menu built from the first menu's
        // context.
        form = openItem(open(AppHost.open(new Intent(menu, MenuActivity.class)), 3, MenuMaterialsActivity.class), R.id.lvMaterial, 0);
        assertEquals(View.GONE, form.findViewById(R.id.btnMaterialSave).getVisibility());
    }

    /** What these screens store is what the closed visit sends. */
    @Test
    public void theClosedVisitSendsSpacesMaterialsAndTheirPhotos() throws Exception {
        Activity menu = visitMenu();
        Activity form = openItem(exhibitions(menu, 0), R.id.lvExhibition, 0);
        // The contracted space is saved with only a photo, keeping its two listed products.
        takePhoto(form, R.id.btnAddProductImage, Color.MAGENTA);
        form.findViewById(R.id.btnProductSave).performClick();
        AppHost.next(form, 10000);
        // A new negotiated space with one product and a photo follows, then a material with both
        // amounts and a photo.
        Activity list = exhibitions(AppHost.open(new Intent(menu, MenuActivity.class)), 1);
        list.findViewById(R.id.btnExhibition).performClick();
        form = AppHost.next(list, 5000);
        addProduct(form, "Papas Sal 150 g", "6");
        takePhoto(form, R.id.btnAddProductImage, Color.CYAN);
        form.findViewById(R.id.btnProductSave).performClick();
        AppHost.next(form, 10000);
        form = openItem(open(AppHost.open(new Intent(menu, MenuActivity.class)), 3, MenuMaterialsActivity.class), R.id.lvMaterial, 0);
        type(form, R.id.txtMaterialExitenceEdit, "2");
        type(form, R.id.txtMaterialExisExhibition, "1");
        takePhoto(form, R.id.btnAddPictureMaterial, Color.YELLOW);
        form.findViewById(R.id.btnMaterialSave).performClick();
        AppHost.next(form, 5000);

        menu = AppHost.open(new Intent(menu, MenuActivity.class));
        closeVisit(menu);
        // sentVisit returns the body sent when closeVisit finishes the visit, as one string.
        String visit = sentVisit();
        // Photos are matched as 100 or more base64 characters rather than exact bytes, since each
        // is a fresh capture.
        String image = "[A-Za-z0-9+/=]{100,}";
        // (?s) lets . span line breaks. Contracted space 21 must go out marked as existing, with
        // its evidence image and a product list that includes product 1. The body is the failure
        // message, so a mismatch shows what was sent.
        assertTrue(visit, visit.matches("(?s).*<EspaciosContratadosVisita>.*<EspacioContratadoId>21</EspacioContratadoId>.*<Existe>true</Existe>"
                + "<EvidenciaEspaciosContratados><EvidenciaEspaciosContratado><Imagen>" + image + "</Imagen></EvidenciaEspaciosContratado></EvidenciaEspaciosContratados>"
                + "<ProductosPorEspacioVisitas><ProductosPorEspacioVisita>.*<ProductoId>1</ProductoId>.*"));
        // A space created on the device is sent with id 0, its image inline, and product 6 with
        // the 6 fronts typed.
        assertTrue(visit, visit.matches("(?s).*<EspaciosNegociadosVisita><EspacioNegociadoVisitaId>0</EspacioNegociadoVisitaId><ImagenEvidencia>" + image
                + "</ImagenEvidencia>.*<ProductosEspacioNegociado>.*<ProductoId>6</ProductoId><NFrentes>6</NFrentes>.*"));
        // The material goes out with the typed amounts 2 and 1, followed by its photo.
        assertTrue(visit, visit.matches("(?s).*<MaterialesVisita>.*<CantidadReal>2</CantidadReal><Exhibicion>1</Exhibicion>.*<EvidenciasMaterial><Imagen>" + image + "</Imagen>.*"));
    }

    private Activity visitMenu() throws Exception {
        // Opens the first store (index 0) of the route, starts a visit at fixed coordinates and
        // returns that visit's menu.
        return menu(startVisit(openStore(route(), 0), 19.43, -99.13));
    }

    /** Opens the exhibitions entry of the visit menu, then contracted (0) or negotiated (1). */
    private static Activity exhibitions(Activity menu, int kind) throws Exception {
        // Position 2 of the visit menu is the exhibition menu; kind then picks the row inside it.
        Activity exhibitions = open(menu, 2, MenuExhibitionActivity.class);
        clickItem(exhibitions, R.id.lvMenuExhibition, kind);
        return AppHost.next(exhibitions, 5000);
    }

    /** Types a product's name, adds it and answers its fronts. */
    private static void addProduct(Activity form, String product, String fronts) throws Exception {
        type(form, R.id.txt_add_product, product);
        form.findViewById(R.id.btnAddProduct).performClick();
        answerPopup(fronts);
    }

    /** Types into the popup that asks for a number of fronts and accepts it. */
    private static void answerPopup(String fronts) throws Exception {
        // Waits up to 10000 ms for the newest dialog that is showing and whose custom view is an
        // EditText, so message dialogs shown before it are skipped.
        AlertDialog popup = AppHost.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() && shadowOf(latest).getView() instanceof EditText ? latest : null;
        }, 10000);
        ((EditText) shadowOf(popup).getView()).setText(fronts);
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the positive button's work and anything it posts finish before
        // the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the picture preview from an exhibition form. */
    private static Activity preview(final Activity form) throws Exception {
        form.findViewById(R.id.btnViewPicture).performClick();
        // Robolectric records the viewer's intent without starting it, so the test waits for that
        // intent and launches it itself.
        return AppHost.open(AppHost.await(() -> shadowOf(form).getNextStartedActivity(), 5000));
    }

    private static MaterialsVisit material(Activity activity, String name) throws Exception {
        // Returns the first of the current visit's material rows whose catalog material has this
        // name.
        for (MaterialsVisit visit : Facade_MaterialesVisita.GetMaterialsVisitIdByDetailVisitId(activity, Configuration.get_currentVisit().get_detalleVisitaId()))
            if (com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Material.GetById(activity, visit.get_materialId()).get_Nombre().equals(name))
                return visit;
        // No match fails the test, with the name as the message.
        throw new AssertionError(name);
    }
}
