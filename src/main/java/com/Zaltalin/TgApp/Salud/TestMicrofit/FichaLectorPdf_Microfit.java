/*
 * Sets up the toolbar and turns each serialized Microfit entry from the intent into a numbered,
 * dated row. Tapping a row opens that entry's file through PdfOpener, or shows a toast when the
 * entry has none. All setup runs inside one try. Any failure, including a missing or mistyped
 * extra, is only logged and leaves the list without an adapter.
 */
package com.Zaltalin.TgApp.Salud.TestMicrofit;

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


import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.FollowUpAdapter;
import com.Zaltalin.TgApp.PdfOpener;
import com.Zaltalin.TgApp.Salud.Model_ArrayMicrofit_WS;
import com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Microfit reports: lists the dates of the reports SaludFragment passes in "listTestMicrofit" and opens the PDF of the
 * date the user taps, as FichaLectorPdf does for the follow-up reports.
 */
public class FichaLectorPdf_Microfit extends TgBaseActivity {

    private ListView listFechas;
    /**
     * Backs the adapter: rows are appended here in intent order, and the adapter reads this same
     * list.
     */
    private ArrayList<Model_ListadoFechaSeguimiento> listaFechas = new ArrayList<>();
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_salud_seguimiento_lector_pdf);
        // The screen view is tracked before setup, so it is logged even when setup fails.
        ClassApplication.getInstance().trackScreen("View_Health_Microfit", null);
        try {
            // no generated binding for this screen: its toolbar is looked up directly
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            AppUtils.applyTradeGothic(this, toolbarTitle);
            toolbarTitle.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
            toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
            listFechas = (ListView) findViewById(R.id.list_fechas);
            // Raw cast: the extra must be a list of Model_ArrayMicrofit_WS. A null list or a
            // different element type throws inside loadFechas and ends up in the catch below.
            loadFechas((ArrayList) getIntent().getSerializableExtra("listTestMicrofit"));
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    private void loadFechas(ArrayList listTest) {
        // Rows are numbered from 1, so the third entry becomes row 3.
        for (int i = 0; i < listTest.size(); i++) {
            Model_ArrayMicrofit_WS item = (Model_ArrayMicrofit_WS) listTest.get(i);
            // The parts are joined with slashes and no zero padding, so a single-digit day or
            // month stays one digit.
            String fecha = item.getDay() + "/" + item.getMonth() + "/" + item.getYear();
            // The source item travels with the row as its object, so the click handler can read
            // its file back later.
            listaFechas.add(new Model_ListadoFechaSeguimiento(i + 1, fecha, item, item.getObservacion()));
        }
        listFechas.setAdapter(new FollowUpAdapter(this, listaFechas));
        listFechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read back from the adapter by position, and its object is cast back
                // to Model_ArrayMicrofit_WS to get the file value.
                Model_ListadoFechaSeguimiento row = (Model_ListadoFechaSeguimiento) listFechas.getAdapter().getItem(position);
                String pdfUrl = ((Model_ArrayMicrofit_WS) row.getObject()).getFichero();
                // A null and an empty value both count as no file and show the msg_no_existe_pdf
                // toast instead.
                if (pdfUrl != null && !pdfUrl.isEmpty()) {
                    PdfOpener.openPdf(FichaLectorPdf_Microfit.this, pdfUrl);
                } else {
                    Toast.makeText(FichaLectorPdf_Microfit.this, getResources().getString(R.string.msg_no_existe_pdf), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow finishes the screen with the slide-out animation; other items
        // go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
