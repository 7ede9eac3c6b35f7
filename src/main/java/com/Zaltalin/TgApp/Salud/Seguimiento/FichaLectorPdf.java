/*
 * Shows a list of follow-up entries passed in through the intent, each labelled with its date, and
 * opens the PDF attached to the tapped entry. onCreate reads the serialized list, binds and sets
 * up the toolbar and finds the list view. loadFechas then wraps each entry in a
 * Model_ListadoFechaSeguimiento and sets up the adapter and the tap listener. A tap reads the
 * entry's file URL and either hands it to PdfOpener or shows a toast. Exceptions are logged, and
 * the remaining steps of the failing block are skipped.
 */
package com.Zaltalin.TgApp.Salud.Seguimiento;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Salud.Model_ArraySeguimiento_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.PdfOpener;
import com.Zaltalin.TgApp.FollowUpAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class FichaLectorPdf extends TgBaseActivity {

    private Context context;
    private ListView listFechas;
    private FollowUpAdapter adapter;
    /**
     * Elements are read as Model_ArraySeguimiento_WS in loadFechas; the list stays null if the
     * intent carries no such extra.
     */
    private ArrayList listTestSeguimiento;
    private String titulo;
    /**
     * One row per received entry, in the same order, so position i in the list view matches index
     * i of listTestSeguimiento.
     */
    private ArrayList<Model_ListadoFechaSeguimiento> listaFechas;
    /**
     * Overwritten for every entry in the loadFechas loop, so once loading ends it holds the last
     * entry's date, not a tapped one.
     */
    private String fechaSeleccionada;
    private String pdfUrl;
    /**
     * Cleared on each tap, so it holds at most the one row tapped last.
     */
    private ArrayList itemsSeleccionados;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    //---------------------------------------------------------------------//
    // Lifecycle events
    //---------------------------------------------------------------------//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_salud_seguimiento_lector_pdf);

        ClassApplication.getInstance().trackScreen("View_Health_Seguimiento", null);

        try {
            context = getApplicationContext();

            titulo = getIntent().getStringExtra("TituloTest");

            // getSerializableExtra returns null when the extra is absent; loadFechas then throws
            // on listTest.size() and logs it, leaving the list without an adapter.
            listTestSeguimiento = (ArrayList) getIntent().getSerializableExtra("listTestSeguimiento");

            listaFechas = new ArrayList();

            itemsSeleccionados = new ArrayList();

            // Must run before setupToolbar, which reads the bound toolbar field; called earlier it
            // would throw on a null toolbar.
            ButterKnife.bind(this, this);

            setupToolbar();

            bindViews();

            loadFechas(listTestSeguimiento);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Sets up the toolbar title and the back button.
     */
    public void setupToolbar() {
        // Setting app bar
        final TextView toolbarTitle = ((TextView) toolbar.findViewById(R.id.toolbar_title));
        AppUtils.applyTradeGothic(this, toolbarTitle);
        // The heading comes from a string resource and is upper-cased with the device's default
        // locale.
        String name = getResources().getString(R.string.txt_cabecera_salud).toUpperCase();
        toolbarTitle.setText(name);
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");


        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar and enable the Up button
        final ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is only configured when an action
        // bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Looks up the list of dates
    private void bindViews() {
        listFechas = (ListView) findViewById(R.id.list_fechas);
    }

    private void loadFechas(ArrayList listTest) {
        try {
            for (int i = 0; i < listTest.size(); i++) {
                Model_ArraySeguimiento_WS item = (Model_ArraySeguimiento_WS) listTest.get(i);
                // The parts are concatenated as returned, in day/month/year order; for example, 5,
                // 3 and 2020 give "5/3/2020", with no padding added here.
                fechaSeleccionada = item.getD() + "/" + item.getM() + "/" + item.getY();
                // Row numbers are 1-based, so the entry at index 0 is shown as row 1.
                listaFechas.add(new Model_ListadoFechaSeguimiento(i + 1, fechaSeleccionada, item, item.getObservacion()));
            }

            adapter = new FollowUpAdapter(this, listaFechas);
            listFechas.setAdapter(adapter);

            listFechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        itemsSeleccionados.clear();
                        Model_ListadoFechaSeguimiento testFechaSeleccionado = (Model_ListadoFechaSeguimiento) listFechas.getAdapter().getItem(position);
                        itemsSeleccionados.add(testFechaSeleccionado);
                        Model_ArraySeguimiento_WS fecha = (Model_ArraySeguimiento_WS) testFechaSeleccionado.getObject();
                        pdfUrl = fecha.getFichero();
                        // An empty URL shows the toast instead; a null URL throws here and is only
                        // logged, so no toast appears.
                        if (!pdfUrl.isEmpty()) {
                            PdfOpener.openPdf(FichaLectorPdf.this, pdfUrl);
                        }
                        else {
                            // Uses the application context stored in onCreate rather than the
                            // activity.
                            Toast.makeText(context, getResources().getString(R.string.msg_no_existe_pdf), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }
            });
        } catch (NullPointerException ex) {
            Log.e("tg-android", "Generic exception", ex);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Action bar on back pressed click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called right after finish so that the closing uses the right-side slide animations
            // instead of the default ones.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
