/*
 * Shows a bar chart of muscle-group perimeter measurements handed over by the launching activity.
 * onCreate reads the header title and the measurement list from Intent extras, binds and sets up
 * the toolbar, and fills the header. It then copies the list into the measurements field,
 * configures the chart, loads the first entries into it and writes the unit label under it.
 * setupChart must run before populateChart, which uses the barChart field it assigns, and
 * measurements must exist before copyMeasurements fills it. Each step catches and logs its own
 * exceptions, so one failing step leaves the later ones running on whatever state it reached.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CmValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class FichaDetalleGrafica_GrupoMuscular extends TgBaseActivity implements OnChartValueSelectedListener {

    /**
     * Static, so every instance of this activity shares it; each onCreate overwrites it with the
     * list from the "ListGrupoMSelect" extra, and only copyMeasurements reads it.
     */
    public static ArrayList selectedMuscleGroups;
    private Context appContext;
    private BarChart barChart;
    /**
     * Number of bars drawn: the list size capped at 4 by populateChart.
     */
    private int entryCount;
    private Typeface typeface;
    private TextView headerText;
    private TextView legendText;
    private TextView legendValueText;
    /**
     * Header text from the "TituloGrupoMuscular" extra; if the extra is absent it is null, and the
     * toUpperCase call in populateHeader throws, which is caught and logged there.
     */
    private String muscleGroupTitle;
    /**
     * Package-private so the ButterKnife binding can assign it during ButterKnife.bind; it stays
     * null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_detalle_grafica_mediciones);

        try {

            appContext = this.getApplicationContext();
            // One font instance reused by the header, the axes and the bar value labels; a missing
            // asset throws here, and the outer catch then skips every remaining step of onCreate.
            typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

            // Obtengo la información seleccionada anteriormente
            muscleGroupTitle = getIntent().getStringExtra("TituloGrupoMuscular");
            // Null when the extra is missing; copyMeasurements then fails on size() and logs it,
            // measurements stays empty, and the chart ends up with zero bars.
            selectedMuscleGroups = getIntent().getParcelableArrayListExtra("ListGrupoMSelect");

            // Binding must come before setupToolbar, which reads the toolbar field that
            // ButterKnife fills in.
            ButterKnife.bind(this, this);
            setupToolbar();

            // Cargo la cabecera
            populateHeader();

            // Cargo las mediciones
            measurements = new ArrayList<Model_TestMedicion>();
            // Runs after measurements is created just above; the chart is fed these copies rather
            // than the list held in selectedMuscleGroups.
            copyMeasurements(selectedMuscleGroups);

            // Inicializo el gráfico
            setupChart();

            // Le asigno la información al gráfico
            populateChart(measurements, "m");

            // Asigno la leyenda
            setLegend("centimetros".toUpperCase());

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //------------------------------------------------------------------------------------------------------
    private void setupActionBar() {
        int actionBarTitle = getResources().getIdentifier("action_bar_title", "id", "android");

        TextView title = (TextView) this.findViewById(actionBarTitle);
        title.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(appContext, title);
        String titulo = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(titulo);
        getActionBar().setIcon((new ColorDrawable(getResources().getColor(
                android.R.color.transparent))));
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(
                getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //------------------------------------------------------------------------------------------------------
    public void setupToolbar() {

        // The title goes into the toolbar_title TextView inside the toolbar, and the toolbar's own
        // title is set to empty below so only this custom view carries text.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // get a support action bar
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, in which case the back arrow is not configured.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true); // show or hide the default home button
        }
    }

    //------------------------------------------------------------------------------------------------------
    private void populateHeader() {

        // The typeface is applied before the text, so a null title leaves the header styled but
        // with its existing text.
        try {
            headerText = (TextView) findViewById(R.id.txt_cabecera);
            headerText.setTypeface(typeface, Typeface.ITALIC);
            headerText.setText(muscleGroupTitle.toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //------------------------------------------------------------------------------------------------------

    // --------------------------------------------------
    // Listado de Meas
    // --------------------------------------------------

    private ArrayList<Model_TestMedicion> measurements;

    //------------------------------------------------------------------------------------------------------
    private void copyMeasurements(ArrayList fromMeasurements) {

        try {

            // Clearing first means a repeated call replaces the contents instead of appending to
            // them.
            measurements.clear();

            Model_TestMedicion currentTest;

            for (int i = 0; i < fromMeasurements.size(); i++) {
                currentTest = (Model_TestMedicion) fromMeasurements.get(i);
                // Each element is rebuilt from its four getters into a new object, so later
                // changes to these copies don't touch the caller's objects. An element of another
                // type throws ClassCastException and stops the loop, keeping the copies made so
                // far.
                measurements.add(new Model_TestMedicion(currentTest.getIdGrupoMuscular(), currentTest.getPerimetro(), currentTest.getGrupoMuscular(), currentTest.getFecha()));
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // --------------------------------------------------
    // Inicializacion del Gráfico
    // --------------------------------------------------

    //------------------------------------------------------------------------------------------------------
    private void setupChart() {

        try {

            // Inicializo el gráfico
            barChart = (BarChart) findViewById(R.id.chart_test_generica);
            // Both listener callbacks further down are empty, so selecting a bar does nothing.
            barChart.setOnChartValueSelectedListener(this);
            // setDrawBarShadow is called again with true a few lines below, and that later value
            // is the one in effect.
            barChart.setDrawBarShadow(false);
            barChart.setDrawValueAboveBar(true);
            barChart.setDescription("");
            // Value labels are drawn only while at most 10 entries are visible; populateChart
            // never adds more than 4, so the labels show.
            barChart.setMaxVisibleValueCount(10);
            barChart.setPinchZoom(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setDrawBarShadow(true);
            barChart.setDrawGridBackground(false);
            // Bars rise along the Y direction over 2000 ms.
            barChart.animateY(2000);

            // Inicializo el Eje X
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(typeface);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(2);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));

            // Inicializo el Eje Y
            CmValueFormatter valueFormatter = new CmValueFormatter();

            // The same formatter instance serves both axes, but this left axis is disabled below,
            // so only the right axis shows formatted labels.
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setTypeface(typeface);
            leftAxis.setLabelCount(8);
            leftAxis.setValueFormatter(valueFormatter);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);
            leftAxis.setEnabled(false); // Deshabilito el eje Y Izquierdo

            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(typeface);
            rightAxis.setLabelCount(8);
            rightAxis.setValueFormatter(valueFormatter);
            rightAxis.setSpaceTop(20f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));

            Legend l = barChart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);
            // With the chart legend off, the data set label passed to populateChart never appears;
            // setLegend puts the unit text in separate TextViews instead.
            l.setEnabled(false); // Deshabilito la leyenda para que no la muestre

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //------------------------------------------------------------------------------------------------------
    private void setLegend(String legend) {

        // Aplico los valores a la leyenda
        try {

            // legendText only receives the font; the passed string, the upper-cased "CENTIMETROS"
            // from onCreate, goes into legendValueText.
            legendText = (TextView) findViewById(R.id.txt_leyenda);
            AppUtils.applyTradeGothic(appContext, legendText);
            legendValueText = (TextView) findViewById(R.id.txt_val_leyenda);
            AppUtils.applyTradeGothic(appContext, legendValueText);
            legendValueText.setText(legend);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // --------------------------------------------------
    // Asignación al Gráfico
    // --------------------------------------------------

    //------------------------------------------------------------------------------------------------------
    private void populateChart(ArrayList testMeasurements, String unit) {

        // -- Mediciones -----------------------------------

        try {

            // Only the first four measurements, in list order, become bars: a list of 7 gives
            // entryCount 4 (indices 0 to 3), a list of 3 gives 3, and an empty list gives 0 and an
            // empty chart.
            entryCount = 0;

            // Si la cantidad de registros es 4 o más, fijo la cantidad de mediciones (BarEntry) en 4
            if (testMeasurements.size() > 4) {
                entryCount = 4;
            } else {
                entryCount = testMeasurements.size(); // De lo contrario tomo por cantidad de mediciones (BarEntry) el tamaño del listado recibido
            }

            // -- Eje X Labels ---------------------------------
            ArrayList<String> valsX = new ArrayList<String>();

            for (int i = 0; i < entryCount; i++) {
                // Dates become the X labels, so label i lines up with the bar built at x-index i
                // in the next loop.
                valsX.add(((Model_TestMedicion) testMeasurements.get(i)).getFecha());
            }

            // -- Datos para el Eje Y --------------------------
            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

            Model_TestMedicion BarDataX;

            for (int i = 0; i < entryCount; i++) {
                BarDataX = (Model_TestMedicion) testMeasurements.get(i);
                // Perimeter text is parsed as a float, so "38.5" gives a bar of height 38.5. A
                // null or non-numeric value throws, the catch below logs it, and setData is never
                // reached, leaving the chart without data.
                yVals.add(new BarEntry(Float.parseFloat(BarDataX.getPerimetro()), i));
            }

            // -- Apariencia de las Barras ---------------------
            BarDataSet chartDataSet = new BarDataSet(yVals, unit);
            // 35 percent of each bar's slot is left as a gap between bars.
            chartDataSet.setBarSpacePercent(35f);
            chartDataSet.setColor(getResources().getColor(R.color.color_bg_barra_test));

            ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
            barDataSets.add(chartDataSet);

            // -- Creación de la Data --------------------------
            BarData barData = new BarData(valsX, barDataSets);
            barData.setValueTextSize(12f);
            barData.setValueTypeface(typeface);
            barData.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            // The chart shows nothing until this call; any exception above skips it.
            barChart.setData(barData);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    //------------------------------------------------------------------------------------------------------
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    // --------------------------------------------------
    // Otros
    // --------------------------------------------------
    //------------------------------------------------------------------------------------------------------
    @Override
    public void onNothingSelected() {

    }

    //------------------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar back arrow arrives as android.R.id.home: it closes this screen with a
        // right-slide animation and returns true to mark the item handled, while other items go to
        // the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // --- Métodos Sobrescritos --------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------------------
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
