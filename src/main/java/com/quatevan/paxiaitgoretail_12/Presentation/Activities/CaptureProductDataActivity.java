/*
 * Shows a capture form for one product in a planogram visit space, fills it from stored data and
 * saves the counts and prices that are entered. onCreate reads the space id, product id and
 * category filter from the launching Intent. It loads the product, the visit-space record and the
 * price catalog through the facades, then wires the Cancel and Save buttons. The spacePlano field
 * links loading and saving: Save edits that same object and hands it to the facade update. Every
 * exit path starts MenuProductActivity with the category filter and then calls finish().
 */
package com.quatevan.paxiaitgoretail_12.Presentation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Catalogo_Precios;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_EspaciosPlanogramaVisita;
import com.quatevan.paxiaitgoretail_12.Business.Facade.Business.Facade.SqlLite.Catalogs.Facade_Productos;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.CatalogPrices;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.Products;
import com.quatevan.paxiaitgoretail_12.Entities.SW_Client_Reference.SpacePlanogramVisit;
import com.quatevan.paxiaitgoretail_12.R;
import com.quatevan.paxiaitgoretail_12.Resources.MessageCreator;
import com.quatevan.paxiaitgoretail_12.Security.Configuration;

public class CaptureProductDataActivity extends Activity {

    //region Attributes
    private TextView lblTitleProductEdit, lblMin, lblMax, txtProductoCompetenciaNombre;
    private EditText txtNoFrentes, txtExhibicion, txtBodega, txtCurrent, txtPrecioCompetencia, txtSugerenciaPedido;
    /**
     * Competitor section; it is hidden when the product's competitor name is empty.
     */
    private LinearLayout productoCompetencia;
    private Button btGuardar;
    /**
     * Taken from the Intent (0 when absent) and passed unchanged to MenuProductActivity on each
     * exit, including the error path.
     */
    private int CategoryFilter;
    /**
     * Visit-space record loaded once in onCreate; when it is null the Save handler returns without
     * doing anything.
     */
    private SpacePlanogramVisit spacePlano;
    /**
     * Reference to this activity, used inside the anonymous listeners to call runOnUiThread.
     */
    private CaptureProductDataActivity obj;
    //endregion

    //region Methods Android Studio
    @Override
    public void onBackPressed(){
        //Nada va a pasar!
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated, so the app restarts at
        // SplashScreenActivity. System.exit(0) ends the process before super.onCreate or any setup
        // below runs.
        if (savedInstanceState != null) {
            Intent mainIntent = new Intent().setClass(this, SplashScreenActivity.class);
            startActivity(mainIntent);
            finish();
            System.exit(0);
        }
        // Any exception thrown during setup goes to the catch at the end, which shows a toast and
        // returns to the product menu.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_capture_product_data);
            //region assign controls
            lblTitleProductEdit = (TextView) findViewById(R.id.lblTitleProductEdit);

            txtNoFrentes = (EditText) findViewById(R.id.txtNoFrentes);
            txtExhibicion = (EditText) findViewById(R.id.txtExhibicion);
            txtBodega = (EditText) findViewById(R.id.txtBodega);
            lblMin = (TextView) findViewById(R.id.lblMin);
            txtCurrent = (EditText) findViewById(R.id.txtCurrent);
            lblMax = (TextView) findViewById(R.id.lblMax);
            txtProductoCompetenciaNombre = (TextView) findViewById(R.id.txtProductoCompetenciaNombre);
            txtPrecioCompetencia = (EditText) findViewById(R.id.txtPrecioCompetencia);
            txtSugerenciaPedido = (EditText) findViewById(R.id.txtSugerenciaPedido);
            productoCompetencia = (LinearLayout) findViewById(R.id.LayoutCompetencia);
            btGuardar = (Button) findViewById(R.id.btnProductSave);
            obj = this;
            //endregion

            //region get extra values
            Intent mIntent = getIntent();
            // Missing extras default to 0, and those zeros are then used as lookup ids.
            int mSpacePlanogramVisitID = mIntent.getIntExtra("SpacePlanogramVisitID", 0);
            int mProductoID = mIntent.getIntExtra("ProductoID", 0);
            CategoryFilter = mIntent.getIntExtra("CategoryFilter", 0);
            Products _product = Facade_Productos.GetById(this, mProductoID);
            //endregion

            //region validate is new form or completed form

            //Focus number of fronts field
            txtNoFrentes.requestFocus();
            //Se Valida el estado deshabilitar botón guardar
            if (Configuration.get_currentVisit().get_estadoVisitaId() == 10) {
                // With visit status 10 only Cancel remains, so values typed into the fields cannot
                // be saved.
                btGuardar.setVisibility(View.GONE);
            }

            // Compared with equals(""), so only an exactly empty competitor name hides the
            // section.
            if (_product.get_ProductoCompetencia().equals("")) {
                productoCompetencia.setVisibility(View.GONE);
            }
            lblTitleProductEdit.setText(_product.get_Descripcion());
            spacePlano = Facade_EspaciosPlanogramaVisita.GetById(this, mSpacePlanogramVisitID);
            // Without a space record the fields keep their layout defaults.
            if (spacePlano != null) {
                txtProductoCompetenciaNombre.setText(_product.get_ProductoCompetencia());
                // The competitor price is shown whenever the record exists. The captured values
                // below are filled only once is_capturado is true, which Save sets.
                txtPrecioCompetencia.setText(String.valueOf(spacePlano.get_precioCompetencia()));
                if (spacePlano.is_capturado()) {
                    txtNoFrentes.setText(String.valueOf(spacePlano.get_numeroFrentesReal()));
                    txtExhibicion.setText(String.valueOf(spacePlano.get_existenciaExhibicion()));
                    txtBodega.setText(String.valueOf(spacePlano.get_existenciaBodega()));
                    txtSugerenciaPedido.setText(String.valueOf(spacePlano.get_sugerenciaPedido()));
                    txtCurrent.setText(String.valueOf(spacePlano.get_precioActual()));
                }
            }
            // The min/max labels show the allowed price range from the product's catalog entry;
            // with no entry they keep their layout text.
            CatalogPrices catalogPrices = Facade_Catalogo_Precios.GetByProdcutId(this, _product.get_CatalogoPrecioId());
            if (catalogPrices != null) {
                lblMin.setText(String.valueOf(catalogPrices.get_PrecioMinimo()));
                lblMax.setText(String.valueOf(catalogPrices.get_PrecioMaximo()));
            }
            //endregion

            //region assign actions for buttons
            Button btCancelar = (Button) findViewById(R.id.btnProductCancel);
            btCancelar.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click already runs on the UI thread, so runOnUiThread runs the dialog
                    // code at once, before navigation starts.
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(CaptureProductDataActivity.this, "Espere por favor...", false)
                                    .show();
                        }
                    });
                    Intent mainIntent = new Intent().setClass(CaptureProductDataActivity.this, MenuProductActivity.class);
                    // Cancel returns the id received in the Intent, while Save returns the id read
                    // from the loaded record.
                    mainIntent.putExtra("espacioPlanogramaVisitaId", mSpacePlanogramVisitID);
                    mainIntent.putExtra("CategoryFilter", CategoryFilter);
                    startActivity(mainIntent);
                    finish();
                }
            });
            btGuardar.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns before any dialog is shown, so nothing visible happens on click.
                    if (spacePlano == null)
                        return;
                    obj.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageCreator.MakeProgress(CaptureProductDataActivity.this, "Guardando información...", false)
                                    .show();
                        }
                    });
                    // update refers to the same object as spacePlano, so each setter below changes
                    // the activity's field directly.
                    SpacePlanogramVisit update = spacePlano;
                    // matches("") is true only for empty text, which stores 0. Text that is not an
                    // integer, such as "3.5", makes parseInt throw. This handler does not catch
                    // that, and the outer try only covers onCreate's setup.
                    if (txtNoFrentes.getText().toString().matches("")) {
                        update.set_numeroFrentesReal(0);
                    } else {
                        int noFrentes = Integer.parseInt(txtNoFrentes.getText().toString());
                        update.set_numeroFrentesReal(noFrentes);
                    }
                    if (txtExhibicion.getText().toString().matches("")) {
                        update.set_existenciaExhibicion(0);
                    } else {
                        int existenciaExhibicion = Integer.parseInt(txtExhibicion.getText().toString());
                        update.set_existenciaExhibicion(existenciaExhibicion);
                    }
                    if (txtBodega.getText().toString().matches("")) {
                        update.set_existenciaBodega(0);
                    } else {
                        int existenciaBodega = Integer.parseInt(txtBodega.getText().toString());
                        update.set_existenciaBodega(existenciaBodega);
                    }
                    if (txtCurrent.getText().toString().matches("")) {
                        update.set_precioActual(0);
                    } else {
                        // Price fields are parsed as float, so "12.50" is stored as 12.5.
                        float precioActual = Float.parseFloat(txtCurrent.getText().toString());
                        update.set_precioActual(precioActual);
                    }
                    if (txtPrecioCompetencia.getText().toString().matches("")) {
                        update.set_precioCompetencia(0);
                    } else {
                        float precioCompetencia = Float.parseFloat(txtPrecioCompetencia.getText().toString());
                        update.set_precioCompetencia(precioCompetencia);
                    }

                    if (txtSugerenciaPedido.getText().toString().matches("")) {
                        update.set_sugerenciaPedido(0);
                    } else {
                        int pedido = Integer.parseInt(txtSugerenciaPedido.getText().toString());
                        update.set_sugerenciaPedido(pedido);
                    }
                    if (update != null) {
                        try {
                            // Marking the record captured (and not out of stock) makes the next
                            // visit to this form pre-fill the saved values.
                            update.set_capturado(true);
                            update.set_agotado(false);
                            Facade_EspaciosPlanogramaVisita.update(CaptureProductDataActivity.this, update);
                            Intent mainIntent = new Intent().setClass(CaptureProductDataActivity.this, MenuProductActivity.class);
                            // Sends the id of the record that was just saved so the menu can
                            // identify the space.
                            mainIntent.putExtra("espacioPlanogramaVisitaId", spacePlano.get_espacioPlanogramaVisitaId());
                            mainIntent.putExtra("CategoryFilter", CategoryFilter);
                            startActivity(mainIntent);
                            finish();
                        } catch (Exception ex) {
                            // If the update or navigation throws, the trace is printed and the
                            // activity stays on this screen.
                            ex.printStackTrace();
                        }
                    }
                }
            });
            //endregion
        } catch (Exception ex) {
            // The error path passes only the category filter, with no space id, to
            // MenuProductActivity.
            ex.printStackTrace();
            Toast.makeText(getBaseContext(), "No fue posible obtener los datos del producto.", Toast.LENGTH_SHORT).show();
            Intent mainIntent = new Intent().setClass(this, MenuProductActivity.class);
            mainIntent.putExtra("CategoryFilter", CategoryFilter);
            startActivity(mainIntent);
            finish();
        }
    }
    //endregion
}
