/*
 * Lists the planogram spaces of the current visit detail, filtered by a category chosen in a
 * spinner, and opens the product capture screen for the space tapped. onCreate loads the visit's
 * categories, puts a placeholder with id 0 at the top, and positions the spinner on the category
 * passed in as CategoryFilter. FillList then reloads arraySpaces and the list adapter each time a
 * category is chosen, treating id 0 as all spaces. A tap sends the space id, product id and
 * current category to CaptureProductDataActivity. Shared state is categories, whose indexes match
 * the spinner entries, and arraySpaces, whose indexes match the list rows.
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Categoria;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Categorie;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.Adapters.ProductAdapter;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

import java.util.ArrayList;
import java.util.List;

public class MenuProductActivity extends Activity {

    private ArrayList<Products> arrayProduct;
    /**
     * Rows currently shown; FillList replaces it on every call and the tap handler indexes it by
     * row position.
     */
    private ArrayList<SpacePlanogramVisit> arraySpaces;
    /**
     * Space id from the espacioPlanogramaVisitaId extra; 0, the default when the extra is missing,
     * means no row is scrolled to.
     */
    private int espacioPlanogramaVisitaIdSelectedId;

    private Spinner mAutoCompleteTsearch_category;
    private List<Categorie> categories;

    private Button mbtnCancel;
    private ListView dataList;
    /**
     * Row index computed by FillList for the preselected space; the spinner search in onCreate
     * uses its own local of the same name.
     */
    private int index;

    /**
     * Returning without calling super disables the back key; the cancel button leads to
     * MenuActivity.
     */
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // A non-null bundle means the activity is being recreated; the app restarts at
            // SplashScreenActivity and System.exit(0) ends the process before any restore happens.
            if (savedInstanceState != null) {

                final Intent mainIntent = new Intent().setClass(MenuProductActivity.this, SplashScreenActivity.class);
                startActivity(mainIntent);
                finish();
                System.exit(0);

            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_menu_product);

            // Cachar los parámetros que metieron de un extra

            espacioPlanogramaVisitaIdSelectedId= getIntent().getIntExtra("espacioPlanogramaVisitaId", 0);
            // Category id to preselect in the spinner; 0, also the default when the extra is
            // missing, matches the placeholder entry.
            final int mCategoryFilter = getIntent().getIntExtra("CategoryFilter", 0);

            // Buscar todos los componentes de la vista
            mbtnCancel = (Button) findViewById(R.id.btnListProductCancel);
            dataList = (ListView) findViewById(R.id.lvProductoM);
            dataList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

            categories = Facade_Categoria.GetCategoriesByDetailVisitId(MenuProductActivity.this, Configuration.get_currentVisit().get_detalleVisitaId());


            // The placeholder sits at position 0 with id 0, so spinner positions and categories
            // indexes stay aligned and choosing it makes FillList load every space of the visit.
            Categorie catSelect = new Categorie();
            catSelect.set_Descripcion("--- Seleccionar ---");
            catSelect.set_categoriaId(0);
            categories.add(0, catSelect);

            mAutoCompleteTsearch_category = (Spinner)findViewById(R.id.txt_search_category);
            List<String> listDescripcion = new ArrayList<>();
            for(Categorie category : categories)
            {
                listDescripcion.add(category.get_Descripcion());
            }
            // listDescripcion is built in the same order as categories, so a spinner position maps
            // directly to a category.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listDescripcion);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mAutoCompleteTsearch_category.setAdapter(dataAdapter);


            mAutoCompleteTsearch_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    try {

                        // Any failure while refiltering is reported with a toast instead of
                        // closing the screen.
                        FillList(categories.get(mAutoCompleteTsearch_category.getSelectedItemPosition()).get_categoriaId());

                    }
                    catch (Exception ex){
                        Toast.makeText(MenuProductActivity.this,"Ocurrió un problema al filtrar los productos. Intente nuevamente.",Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Posicionar el spinner en la categoría recibida como filtro
            int index = -1;
            // index counts up from -1 so it equals the position of the matching category: for ids
            // [0, 5, 7] and a filter of 7 it stops at 2. With no match it ends at the last
            // position.
            for (Categorie categorie : categories) {
                index = index + 1;
                if (categorie.get_categoriaId() == mCategoryFilter) {
                    break;
                }
            }
            // Passing false skips the animation; FillList is then called directly so the list
            // matches the preselected category.
            mAutoCompleteTsearch_category.setSelection(index,false);
            FillList(categories.get(mAutoCompleteTsearch_category.getSelectedItemPosition()).get_categoriaId());



            dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                    // Runs at once because the listener is on the UI thread; this dialog is not
                    // kept in a field.
                    MenuProductActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(MenuProductActivity.this, "Espere por favor...", false).show();
                        }
                    });

                    // arraySpaces is the list behind the current adapter, so position picks the
                    // row that was tapped.
                    SpacePlanogramVisit selectedItem = arraySpaces.get(position);
                    Intent intent = new Intent(MenuProductActivity.this, CaptureProductDataActivity.class);

                    intent.putExtra("SpacePlanogramVisitID", selectedItem.get_espacioPlanogramaVisitaId());
                    intent.putExtra("ProductoID", selectedItem.get_productoId());
                    // The category chosen in the spinner goes with the request as CategoryFilter.
                    intent.putExtra("CategoryFilter", categories.get(mAutoCompleteTsearch_category.getSelectedItemPosition()).get_categoriaId());
                    // Started with request code 1, the code onActivityResult checks; this screen
                    // finishes right after starting it.
                    startActivityForResult(intent, 1);
                    MenuProductActivity.this.finish();
                }
            });



            mbtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MenuProductActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(MenuProductActivity.this, "Espere por favor...", false).show();
                        }
                    });
                    Intent mainIntent = new Intent().setClass(MenuProductActivity.this, MenuActivity.class);
                    MenuProductActivity.this.startActivity(mainIntent);
                    MenuProductActivity.this.finish();
                }
            });

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the spaces for one category, rebuilds arraySpaces, sets a new ProductAdapter on the
     * list and scrolls to the preselected space if any; exceptions from the facades propagate to
     * the caller.
     */
    private void FillList(int categoryID) throws Exception
    {
        List<SpacePlanogramVisit> listSpacePlanogramVisits;

        // Category 0, the placeholder, selects all spaces of the visit detail; any other id
        // filters by that category.
        if(categoryID == 0)
        {
            listSpacePlanogramVisits = Facade_EspaciosPlanogramaVisita.GetSpacePlanogramIdByDetailVisitId(MenuProductActivity.this, Configuration.get_currentVisit().get_detalleVisitaId());
        }
        else{
            listSpacePlanogramVisits = Facade_EspaciosPlanogramaVisita.GetSpacePlanogramsByCategoryName(MenuProductActivity.this, Configuration.get_currentVisit().get_detalleVisitaId(), categoryID);
        }


        arraySpaces = new ArrayList<SpacePlanogramVisit>();
        for (SpacePlanogramVisit space : listSpacePlanogramVisits)
            arraySpaces.add(space);
        // Adapter
        ProductAdapter adapter = new ProductAdapter(MenuProductActivity.this, R.layout.layout_products, arraySpaces);

        dataList.setAdapter(adapter);
        // Marcar en el listview el prodcuto seleccionado
        if (espacioPlanogramaVisitaIdSelectedId != 0) {

            // Same linear search as the other menus: for space ids [11, 14, 20] and a preselected
            // 14, index stops at 1; with no match it ends at the row count.
            index = 0;
            for (SpacePlanogramVisit space : arraySpaces) {
                if (space.get_espacioPlanogramaVisitaId() == espacioPlanogramaVisitaIdSelectedId) {
                    break;
                }
                index = index + 1;
            }
            dataList.setSelection(index);

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK restarts this activity and finishes the current instance;
        // the new instance gets no extras, so it opens on the placeholder category.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Intent refresh = new Intent(MenuProductActivity.this, MenuProductActivity.class);
                MenuProductActivity.this.startActivity(refresh);
                MenuProductActivity.this.finish();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

}
