/*
 * Shows the legend table for one health test record picked from a list of dates. onCreate reads
 * the first record from the intent and takes its test number (2, 3, 4 or 7). That number picks a
 * legend JSON string from SharedPreferences, which is parsed into value and axis-label lists kept
 * in fields. Those lists then become ListView rows: two columns through TestListAdapter for tests
 * 2–4, three columns through LegendAdapter for test 7. Each parse and build step catches and logs
 * its own exceptions, so a bad record or legend leaves the screen partly filled.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Salud.Model_ArrayCooper_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayFlexibilidad_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayRockport_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayTensionArterial_WS;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.UnselectableItem;
import com.Zaltalin.TgApp.SelectableItem;
import com.Zaltalin.TgApp.LegendLabel;
import com.Zaltalin.TgApp.TextTriple2;
import com.Zaltalin.TgApp.TestListAdapter;
import com.Zaltalin.TgApp.LegendAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class FichaLeyendaTestGenerica extends TgBaseActivity {

    private Context context;
    private Typeface typeface;
    private TextView testTitle, titulo, tituloVal;
    /**
     * Value shown beside the title label; loadFechas sets it from the record's data and showTitles
     * writes it out.
     */
    private String tituloDist;
    private ListView legend;
    // holds both the header (SelectableItem) and the rows (UnselectableItem)
    private ArrayList rowItems;
    private LegendAdapter adapter;
    /**
     * legendValues holds the parsed "valores" entries, and both build methods remove entries as
     * they use them; secondLegendValues holds the even-index values for test 7.
     */
    private ArrayList<TextTriple2> legendValues, secondLegendValues;
    /**
     * legendLabels come from "ejeX" and label each row; only the first entry of
     * secondLegendLabels, from "ejeY", is used, as the value column header.
     */
    private ArrayList<LegendLabel> legendLabels, secondLegendLabels;
    /**
     * Odd-index values for test 7, shown as the third column.
     */
    private ArrayList<TextTriple2> rowItems3;
    private TestListAdapter adaptador;
    /**
     * valores, ejeX and ejeY hold the raw JSON text of the last entry parseLeyenda read.
     */
    private String valores, ejeX, ejeY, leyendaCooper, leyendaFlexibilidad, leyendaRockport, leyendaTensionArterial, tituloTest;
    private ArrayList listadoFechas;
    /**
     * Set by loadFechas; stays 0 when the list can't be read, and then no branch in onCreate
     * builds a legend.
     */
    private int testNumber;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_salud_ficha_leyenda_test_generica);
        context = getApplicationContext();
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        ButterKnife.bind(this, this);
        setupToolbar();
        // Views must exist before loadFechas, which writes into titulo.
        initViews();
        // The parse methods clear these lists instead of creating them, so they must be created
        // before parseLeyenda runs.
        legendValues = new ArrayList<>();
        legendLabels = new ArrayList<>();
        secondLegendLabels = new ArrayList<>();
        rowItems = new ArrayList<>();
        tituloTest = getIntent().getStringExtra("TituloTest");
        listadoFechas = getIntent().getParcelableArrayListExtra("ObjFechaSelect");
        // Must run before showTitles and the branch below, since it sets tituloDist and
        // testNumber.
        loadFechas(listadoFechas);
        showTitles();
        // With the empty default string, JSON parsing fails and is logged and the lists stay
        // empty; buildLegend then throws on get(0) and logs, so no adapter is set.
        if (testNumber == 2) {
            SharedPreferences prefCooper = getSharedPreferences("ListaLeyendaCooper", Context.MODE_PRIVATE);
            this.leyendaCooper = prefCooper.getString("LeyendaCooper", "");
            parseLeyenda(leyendaCooper);
            buildLegend();
        } else if (testNumber == 3){
            SharedPreferences prefFlexibilidad = getSharedPreferences("ListaLeyendaFlexibilidad", Context.MODE_PRIVATE);
            this.leyendaFlexibilidad = prefFlexibilidad.getString("LeyendaFlexibilidad", "");
            parseLeyenda(leyendaFlexibilidad);
            buildLegend();
        }else if (testNumber == 4){
            SharedPreferences prefRockport = getSharedPreferences("ListaLeyendaRockport", Context.MODE_PRIVATE);
            this.leyendaRockport = prefRockport.getString("LeyendaRockport", "");
            parseLeyenda(leyendaRockport);
            buildLegend();
        }else if (testNumber == 7){
            // Only buildTensionLegend uses these two lists, so they are created only for test 7.
            rowItems3 = new ArrayList<>();
            secondLegendValues = new ArrayList<>();
            SharedPreferences prefTensionArterial = getSharedPreferences("ListaLeyendaTensionArterial", Context.MODE_PRIVATE);
            this.leyendaTensionArterial = prefTensionArterial.getString("LeyendaTensionArterial", "");
            parseLeyenda(leyendaTensionArterial);
            buildTensionLegend();
        }
    }

    private void setupToolbar() {
        TextView toolbarTitleTextView;
        toolbarTitleTextView = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitleTextView);
        toolbarTitleTextView.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        toolbarTitleTextView.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The text goes in the custom toolbar_title view; the built-in title is set empty.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back); // set a custom icon for the default home button
            ab.setDisplayHomeAsUpEnabled(true); // show or hide the default home button
        }
    }

    private void initViews() {
        // If one lookup throws, the later fields stay null; showTitles checks for null before
        // writing.
        try {
            //Textos
            testTitle = findViewById(R.id.txt_titulo_test);
            testTitle.setTypeface(typeface, Typeface.ITALIC);
            titulo = findViewById(R.id.txt_titulo);
            AppUtils.applyTradeGothic(context, titulo);
            tituloVal = findViewById(R.id.txt_val_titulo);
            AppUtils.applyTradeGothic(context, tituloVal);
            legend = findViewById(R.id.list_leyenda);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void showTitles() {
        if (testTitle != null) {
            testTitle.setText(tituloTest.toUpperCase());
        }
        if (tituloVal != null) {
            tituloVal.setText(tituloDist);
        }
    }

    /**
     * Reads only the first record. testNumber is assigned before the cast, so a null or empty list
     * leaves it at 0, while data of the wrong class leaves tituloDist null but the legend is still
     * built.
     */
    private void loadFechas(ArrayList objF) {
        try {
            Model_ListadoFechas objFecha = (Model_ListadoFechas) objF.get(0);
            testNumber = objFecha.getTestNumber();
            if (testNumber == 2) {
                titulo.setText(getResources().getString(R.string.txt_distance).toUpperCase());
                tituloDist = ((Model_ArrayCooper_WS) objFecha.getData()).getDistancia();
            } else if (testNumber == 3) {
                titulo.setText(getResources().getString(R.string.txt_distance).toUpperCase());
                tituloDist = ((Model_ArrayFlexibilidad_WS) objFecha.getData()).getDistancia();
            } else if (testNumber == 4) {
                titulo.setText("FC:");
                tituloDist = ((Model_ArrayRockport_WS) objFecha.getData()).getFc();
            } else if (testNumber == 7) {
                titulo.setText("FCR:");
                tituloDist = ((Model_ArrayTensionArterial_WS) objFecha.getData()).getFcr();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Each array element carries "valores", "ejeX" and "ejeY", each itself JSON array text; every
     * pass overwrites the fields.
     */
    private void parseLeyenda(String result) {
        try {
            JSONArray mainObject = new JSONArray(result);
            for (int i = 0; i < mainObject.length(); i++) {
                JSONObject arrJson = mainObject.getJSONObject(i);
                this.valores = arrJson.getString("valores");
                this.ejeX = arrJson.getString("ejeX");
                this.ejeY = arrJson.getString("ejeY");
            }
            // Parsing runs after the loop, so with three elements only the third element's strings
            // are used.
            parseValores(valores);
            parseEjeX(ejeX);
            parseEjeY(ejeY);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Entries keep file order; a missing key stops the loop, keeping the entries already added.
     */
    private void parseValores(String valores) {
        try {
            legendValues.clear();
            JSONArray mainObject = new JSONArray(valores);
            for (int i = 0; i < mainObject.length(); i++) {
                JSONObject arrJson = mainObject.getJSONObject(i);
                String indiceX = arrJson.getString("indiceX");
                String indiceY = arrJson.getString("indiceY");
                String valor = arrJson.getString("valor");
                legendValues.add(new TextTriple2(indiceX, indiceY, valor));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Positions are stored, but buildLegend pairs labels with values by list order alone.
     */
    private void parseEjeX(String ejeX) {
        try {
            legendLabels.clear();
            JSONArray mainObject = new JSONArray(ejeX);
            for (int i = 0; i < mainObject.length(); i++) {
                JSONObject arrJson = mainObject.getJSONObject(i);
                String etiqueta = arrJson.getString("etiqueta");
                String posicion = arrJson.getString("posicion");
                legendLabels.add(new LegendLabel(etiqueta, posicion));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void parseEjeY(String ejeY) {
        try {
            secondLegendLabels.clear();
            JSONArray mainObject = new JSONArray(ejeY);
            for (int i = 0; i < mainObject.length(); i++) {
                JSONObject arrJson = mainObject.getJSONObject(i);
                String etiqueta = arrJson.getString("etiqueta");
                String posicion = arrJson.getString("posicion");
                secondLegendLabels.add(new LegendLabel(etiqueta, posicion));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Builds a header row from the category string and the first Y-axis label, then one row per
     * label and value matched by position.
     */
    private void buildLegend() {
        try {
            rowItems.clear();
            // An empty Y-axis list throws here, so no rows are shown and no adapter is set.
            LegendLabel finalLab = secondLegendLabels.get(0);

            rowItems.add(new SelectableItem(getResources().getString(R.string.txt_leyenda_test_categoria), finalLab.getLabel()));
            Collection<TextTriple2> valo = legendValues;
            Iterator<TextTriple2> iVal = valo.iterator();

            Collection<LegendLabel> labels = legendLabels;
            Iterator<LegendLabel> iLabels = labels.iterator();

            // The inner loop runs at most once per value because of the break, and it takes the
            // next label. After the labels run out, the remaining values are skipped and stay in
            // legendValues. For example, values [a,b,c] with labels [X,Y] give rows (X,a) and
            // (Y,b), and c remains.
            while (iVal.hasNext()) {
                TextTriple2 iteradorVal = iVal.next();
                while (iLabels.hasNext()) {
                    LegendLabel iteradorLab = iLabels.next();
                    rowItems.add(new UnselectableItem(iteradorLab.getLabel(), iteradorVal.getBody()));

                    // Removing through the iterators consumes the entries, so a second call
                    // without reparsing would produce only the header.
                    iVal.remove();
                    iLabels.remove();
                    break;
                }
            }

            adaptador = new TestListAdapter(this,
                    rowItems);
            legend.setAdapter(adaptador);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Legend values alternate: even indices fill the second column and odd indices the third, in
     * the same order as the sistolica and diastolica header strings.
     */
    private void buildTensionLegend() {
        try {
            rowItems.clear();
            rowItems3.clear();
            secondLegendValues.clear();
            rowItems.add(new SelectableItem(getResources().getString(R.string.txt_leyenda_test_categoria), getResources().getString(R.string.txt_leyenda_test_sistolica),
                    getResources().getString(R.string.txt_leyenda_test_diastolica)));
            // For example, v0..v5 split into [v0,v2,v4] for the second column and [v1,v3,v5] for
            // the third.
            for (int cont = 0; cont < legendValues.size(); cont++) {
                TextTriple2 fILV = legendValues.get(cont);
                if (cont % 2 != 0) {
                    rowItems3.add(fILV);
                } else {
                    secondLegendValues.add(fILV);
                }
            }
            Collection<TextTriple2> lab = rowItems3;
            Iterator<TextTriple2> iLab = lab.iterator();

            // For each odd-index value, the loop pairs the first remaining even-index value with
            // the first remaining label and removes all three. Row k is therefore (label k, v2k,
            // v2k+1). With labels L0..L2 and values v0..v5, the rows are (L0,v0,v1), (L1,v2,v3)
            // and (L2,v4,v5).
            while (iLab.hasNext()) {
                TextTriple2 iteradorVal = iLab.next();
                Iterator<TextTriple2> iVal = secondLegendValues.iterator();
                boolean stop = false;
                // When labels run out, nothing is added or removed and stop stays false, so this
                // loop only walks the remaining values.
                while (iVal.hasNext() && !stop) {
                    TextTriple2 valor = iVal.next();
                    Iterator<LegendLabel> iLabels = legendLabels.iterator();
                    if (iLabels.hasNext()) {
                        LegendLabel iteradorLab = iLabels.next();
                        rowItems.add(new UnselectableItem(iteradorLab.getLabel(), valor.getBody(), iteradorVal.getBody()));
                        iLab.remove();
                        iVal.remove();
                        iLabels.remove();
                        stop = true;
                    }
                }
            }

            adapter = new LegendAdapter(this,
                    rowItems);
            legend.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen with a slide animation; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
