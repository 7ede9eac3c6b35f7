/*
 * Draws the chart for one health test in a tab, choosing the layout and chart from the static
 * FichaTest.testType that onCreateView reads. Test types 2, 3, 4 and 12 parse a JSON array stored
 * in SharedPreferences into model objects, configure one shared BarChart, and plot at most the
 * first four records. Test 7 draws three line series and prints the newest reading beside them.
 * Test 6 shows two muscle-group lists; each tap filters SaludFragment's strength records by group
 * and plots weight and repetitions. Each stage logs and swallows its own exceptions, and shared
 * fields (the chart references, leftAxis, entryCount) must be set by the setup methods before the
 * display methods read them.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Salud.TestAnalisis.MyMarkerView;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;
import com.Zaltalin.TgApp.Salud.TestFuerza.MyMarkerViewFuerza;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.KgValueFormatter;
import com.Zaltalin.TgApp.UnitValueFormatter;
import com.Zaltalin.TgApp.UnitSuffixValueFormatter;
import com.Zaltalin.TgApp.RepsValueFormatter;
import com.Zaltalin.TgApp.SpacedValueFormatterB;
import com.Zaltalin.TgApp.SpacedValueFormatterC;
import com.Zaltalin.TgApp.Vo2Measurement;
import com.Zaltalin.TgApp.NamedCodeItem;
import com.Zaltalin.TgApp.DetailedRecord;
import com.Zaltalin.TgApp.IndexedLabel;
import com.Zaltalin.TgApp.MuscleGroupAdapter2;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both chart listener interfaces so the charts can register this fragment as their
 * listener; every callback at the end of the class is empty, so selecting a value or making a
 * gesture runs no code of its own here.
 */
public class Fragment_Salud_Grafica extends Fragment implements OnChartGestureListener, OnChartValueSelectedListener {

    /**
     * Holds the layout inflated by the onCreateView branch that matches the test type. Test type 5
     * and any type without a branch inflate nothing, so onCreateView returns whatever this field
     * already held, which is null on a fresh instance.
     */
    private View rootView;

    /**
     * Header, value and unit views of the blood pressure layout; only showTensionValues looks them
     * up and fills them, and it does so from the newest reading.
     */
    private TextView systolicHeader, pulseHeader, diastolicHeader;
    private TextView systolicUnit, pulseUnit, diastolicUnit;
    private TextView systolicValue, pulseValue, diastolicValue;

    /**
     * Loaded from assets on every onCreateView and applied to axis labels and bar values; plain
     * TextViews get their font through AppUtils.applyTradeGothic instead.
     */
    private Typeface fontTypeface;

    /**
     * cooperChart is the single BarChart used by test types 2, 3, 4 and 12: setupBarChart assigns
     * it, and every show method for bars writes its data into it.
     */
    private BarChart cooperChart, flexibilityChart, rockportChart;

    /**
     * Lists filled by the load methods. Each onCreateView branch creates only the list it needs,
     * so the others stay null for that view.
     */
    private ArrayList cooperResults, flexibilityResults, rockportResults, tensionResults, filteredStrengthTests, strengthRecords;

    /**
     * entryCount is the number of bars or points drawn by the last show method, from 0 to 4;
     * strengthEntryCount is the same cap applied to the strength x-axis labels.
     */
    private int entryCount, strengthEntryCount;

    /**
     * tensionChart and strengthChart are both found under the grafica_analisis id, each in the
     * layout inflated by its own branch, so only one is assigned per view.
     */
    private LineChart tensionChart, strengthChart;

    /**
     * Set by whichever line-chart setup ran; showTensionLines and showStrengthLines read leftAxis
     * to choose the axis each series depends on, so a setup method must run before them or they
     * throw a NullPointerException.
     */
    private YAxis leftAxis, rightAxis;

    /**
     * Short unit texts from the ListaUnidades preferences, empty when a key is absent. mText feeds
     * the Cooper formatter and data set label, shortCmText the flexibility ones, and fcText the
     * Rockport label, Rockport legend and pulse unit.
     */
    private String mText, kmText, shortCmText, fcText;

    /**
     * Long unit texts; longMText and longCmText are upper-cased and shown as the legend value of
     * the Cooper and flexibility charts.
     */
    private String longMText, longCmText, longKmText;

    /**
     * Legend views of the generic bar layout; legendValue gets the unit text, while legendLabel
     * only receives the font and keeps its layout text.
     */
    private TextView legendLabel, legendValue;

    /**
     * The two muscle-group lists of the strength layout; their item clicks decide which strength
     * data gets plotted.
     */
    private ListView muscleGroupList1, muscleGroupList2;

    private MuscleGroupAdapter2 upperBodyAdapter, lowerBodyAdapter;

    /**
     * IndexedLabel items whose index is the group id that loadStrengthTests compares with
     * idGrupoMuscular in the strength JSON.
     */
    private ArrayList upperBodyGroups, lowerBodyGroups;

    /**
     * strengthLabel keeps the last x-axis label written by showStrengthLines; rmText comes from
     * preferences and reaches showStrengthLines upper-cased.
     */
    private String strengthLabel, rmText;

    /**
     * Overwritten on each pass of the loops in showTensionLines, so once it returns both hold the
     * date label of the last plotted reading.
     */
    private String tensionDateLabel, tensionEntryLabel;

    /**
     * Weight text of the last strength point plotted, after commas are replaced by dots for
     * parsing.
     */
    private String weightText = "";

    /**
     * Repetitions text of the last strength point plotted, parsed as given.
     */
    private String repText = "";

    /**
     * JSON text of the strength record that loadStrengthTests is currently scanning.
     */
    private String rawStrengthJson;

    /**
     * Dates of matched strength tests, appended in step with filteredStrengthTests and reversed
     * together with it in showStrengthLines.
     */
    private ArrayList<String> filteredStrengthLabels = new ArrayList<String>();

    private String rhythmText;

    private BarChart vo2Chart;

    /**
     * VO2 records parsed by loadVo2Tests; each Vo2Measurement is built from its whole JSON object.
     */
    private ArrayList vo2Results;

    /*****************************************************************************************************************************************************************************************************
	 *************************************************************** MEDODOS GENERALES DEL FRAGMENT Y OTROS ******************************************************************************************
	 ****************************************************************************************************************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view for the current test type. The branches are exclusive, and each one sends
     * its analytics events before inflating, so a failure in tracking leaves nothing inflated.
     */
    @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Loaded before branching because the axis and value text of every chart type uses this
        // font.
        fontTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        // Textos de las unidades
        SharedPreferences preferences = getActivity().getSharedPreferences("ListaUnidades", getActivity().MODE_PRIVATE);
        // Every unit text falls back to an empty string when its key is missing from the
        // preferences file.
        longCmText = preferences.getString("texto_largo_cm", "");
        longKmText = preferences.getString("texto_largo_km", "");
        longMText = preferences.getString("texto_largo_m", "");

        shortCmText = preferences.getString("texto_cm", "");
        kmText = preferences.getString("texto_km", "");
        mText = preferences.getString("texto_m", "");
        rhythmText = preferences.getString("texto_ritmo", "");
        rmText = preferences.getString("texto_rm", "");
        fcText = preferences.getString("texto_fc", "");

        // Each branch inflates its layout, then loads data, configures the chart and draws. An
        // exception anywhere in a branch skips its remaining steps, but the view inflated so far
        // is still returned and shown.
        if (FichaTest.testType==2) {

            try {

                // If tracking throws, the catch runs before inflate, so rootView is not set for
                // this test.
                ClassApplication.getInstance().trackEvent("View_Health_TestCooper", null);
                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_CooperTest", null);

                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                // A fresh list for each view creation; loadCooperTests clears it again before
                // parsing.
                cooperResults = new ArrayList<Model_ArrayCooper_WS>();
                SharedPreferences detalles = getActivity().getSharedPreferences("ListaTestCooper", getActivity().MODE_PRIVATE);
                // An absent key yields an empty string, which JSONArray rejects; loadCooperTests
                // logs that and leaves the list empty, so the chart receives a data set with no
                // bars.
                String dataCooper = detalles.getString("TestCooper", "");
                loadCooperTests(dataCooper);
                // Must come before showCooperBars, because it assigns cooperChart and the show
                // method writes data into that field.
                setupBarChart(rootView, FichaTest.testType);
                showCooperBars(cooperResults, mText);
                setLegend(rootView, longMText.toUpperCase());

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

        } else if (FichaTest.testType==3) {

            // Same sequence as the Cooper branch, using the flexibility preferences with
            // shortCmText for the data set and longCmText for the legend.
            try {

                ClassApplication.getInstance().trackEvent("View_Health_Flexibilidad", null);
                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_Flexibility", null);

                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                flexibilityResults = new ArrayList<Model_ArrayFlexibilidad_WS>();
                SharedPreferences detalles = getActivity().getSharedPreferences("ListaTestFlexibilidad", getActivity().MODE_PRIVATE);
                String dataFlexibility = detalles.getString("TestFlexibilidad", "");
                loadFlexibilityTests(dataFlexibility);
                setupBarChart(rootView, FichaTest.testType);
                showFlexibilityBars(flexibilityResults, shortCmText);
                setLegend(rootView, longCmText.toUpperCase());

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

        } else if (FichaTest.testType==4) {

            try {

                ClassApplication.getInstance().trackEvent("View_Health_RockPort", null);
                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_RockPort", null);
                // Here fcText serves as both the data set label and, upper-cased, as the legend
                // text.
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                rockportResults = new ArrayList<Model_ArrayRockport_WS>();
                SharedPreferences detalles = getActivity().getSharedPreferences("ListaTestRockport", getActivity().MODE_PRIVATE);
                String dataRockport = detalles.getString("TestRockport", "");
                loadRockportTests(dataRockport);
                setupBarChart(rootView, FichaTest.testType);
                showRockportBars(rockportResults, fcText);
                setLegend(rootView, fcText.toUpperCase());

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }
        } else if (FichaTest.testType==5) {



        } else if (FichaTest.testType==6) {

            // Uses a layout with a LineChart and two ListViews; nothing is plotted until the user
            // taps a muscle group.
            try {

                ClassApplication.getInstance().trackEvent("View_Health_Fuerza", null);
                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_Strength", null);
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica, container, false);
                lowerBodyGroups = new ArrayList<IndexedLabel>();
                upperBodyGroups = new ArrayList<IndexedLabel>();
                filteredStrengthTests = new ArrayList<Model_TestFuerza>();
                // The ListViews must be found before setupMuscleGroups sets their adapters and
                // setupGroupClickListeners attaches the handlers.
                muscleGroupList1 = (ListView) rootView.findViewById(R.id.listview_grupos_musculares_1);
                muscleGroupList2 = (ListView) rootView.findViewById(R.id.listview_grupos_musculares_2);
                setupStrengthChart(rootView, FichaTest.testType);
                setupMuscleGroups(FichaTest.testType);
                // This is the same list object SaludFragment holds, not a copy made here.
                strengthRecords = SaludFragment.fuerzaTests;
                // The handlers read this list at the moment of each tap, so what they plot
                // reflects its contents then, not when the view was created.
                setupGroupClickListeners(strengthRecords);

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

        } else if (FichaTest.testType==7) {

            try {

                ClassApplication.getInstance().trackEvent("View Health_TensionArterial", null);
                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_BoodPressure", null);
                // This layout carries the line chart plus the header, value and unit views for the
                // three readings.
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_tension, container, false);
                tensionResults = new ArrayList<Model_ArrayTensionArterial_WS>();
                SharedPreferences detalles = getActivity().getSharedPreferences("ListaTestFrencuencia", getActivity().MODE_PRIVATE);
                String dataFrequency = detalles.getString("TestFrecuencia", "");
                // The calls run in this order: load, chart setup, lines, values. showTensionLines
                // needs the leftAxis field set by setupTensionChart, and it reverses
                // tensionResults (stored latest first), so showTensionValues reads the last element.
                loadTensionTests(dataFrequency);
                setupTensionChart(rootView);
                showTensionLines(tensionResults);
                // With no readings, showTensionLines sets empty data, and showTensionValues throws
                // on index -1; its catch leaves the value views with their layout text.
                showTensionValues(rootView, tensionResults);

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

        } else if (FichaTest.testType==12) {

            try {

                ClassApplication.getInstance().trackEvent("View_Health_TestVO2", null);
                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_TestVO2", null);
                // Uses the generic bar layout but hides the legend container instead of calling
                // setLegend.
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                vo2Results = new ArrayList<Vo2Measurement>();
                SharedPreferences detalles = getActivity().getSharedPreferences("ListaTestVO2", getActivity().MODE_PRIVATE);
                String vo2Data = detalles.getString("TestVO2", "");
                loadVo2Tests(vo2Data);
                // Test type 12 matches none of the formatter cases in setupBarChart, so both axes
                // receive a null formatter.
                setupBarChart(rootView, FichaTest.testType);

                /**
                 * Sin unidades de momento
                 */
                showVo2Bars(vo2Results, "");

                ((RelativeLayout) rootView.findViewById(R.id.contenedor_leyenda)).setVisibility(View.GONE);


            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

        }

        // The returned view may be only partly configured if a step in its branch threw.
        return rootView;

    }

	/*****************************************************************************************************************************************************************************************************
	 ********************************************************************** METODOS GENERALES DE GRAFICA DE BARRA *************************************************************************************
	 ****************************************************************************************************************************************************************************************************/
	
		/****************************************************** LLAMADOS DE LOS TEST ******************************************************/

	/**
	 * Leyenda de la grafica generica
	 * @param rootView
	 * @param label
	 */
	private void setLegend(View rootView, String label) {

        // Both views must exist in the inflated layout; a missing one throws a
        // NullPointerException, which the catch logs, and the label is then not set.
        try {

            legendLabel = (TextView) rootView.findViewById(R.id.txt_leyenda);
            AppUtils.applyTradeGothic(getActivity(), legendLabel);
            legendValue = (TextView) rootView.findViewById(R.id.txt_val_leyenda);
            AppUtils.applyTradeGothic(getActivity(), legendValue);
            legendValue.setText(label);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
	}

	/**
	 * Configures the one BarChart of the generic layout: bars animate upward over 2000 ms, values
	 * are drawn above the bars, and pinch and double-tap zoom are off. The left axis is disabled,
	 * so only the right axis shows a scale, formatted by the test type.
	 */
	private void setupBarChart(View rootView, int testType) {

         try {

             cooperChart = (BarChart) rootView.findViewById(R.id.chart_test_generica);
             cooperChart.setOnChartValueSelectedListener(this);
             cooperChart.setDrawBarShadow(false);
             cooperChart.setDrawValueAboveBar(true);
             cooperChart.setDescription("");
             // The bar show methods plot at most four bars, well under this limit on drawn value
             // labels.
             cooperChart.setMaxVisibleValueCount(10);
             cooperChart.setPinchZoom(false);
             cooperChart.setDoubleTapToZoomEnabled(false);
             // Bar shadows were switched off a few lines earlier; this later call wins, so bars
             // are drawn with a shadow.
             cooperChart.setDrawBarShadow(true);
             cooperChart.setDrawGridBackground(false);
             cooperChart.animateY(2000);

             XAxis xAxis = cooperChart.getXAxis();
             xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
             xAxis.setTypeface(fontTypeface);
             xAxis.setDrawGridLines(false);
             xAxis.setSpaceBetweenLabels(2);
             xAxis.setTextSize(12f);
             xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));

             // Stays null for test type 12 and any other type not listed below, and that null is
             // then passed to both axes.
             ValueFormatter customFormatter = null;

             if (testType == 2) {

                 customFormatter = new UnitValueFormatter(mText);

             } else if (testType == 3) {

                 customFormatter = new UnitSuffixValueFormatter(shortCmText);

             } else if (testType == 4) {

                 customFormatter = new SpacedValueFormatterB();
             }

             // This local variable shadows the leftAxis field, so setting up a bar chart never
             // changes the axis that the line series read.
             YAxis leftAxis = cooperChart.getAxisLeft();
             leftAxis.setTypeface(fontTypeface);
             leftAxis.setLabelCount(8);
             leftAxis.setValueFormatter(customFormatter);
             leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
             leftAxis.setSpaceTop(15f);
             // Disabled, so its formatter and spacing have no visible effect; the right axis
             // configured below carries the labels.
             leftAxis.setEnabled(false);


             YAxis rightAxis = cooperChart.getAxisRight();
             rightAxis.setDrawGridLines(false);
             rightAxis.setTypeface(fontTypeface);
             rightAxis.setLabelCount(8);
             rightAxis.setValueFormatter(customFormatter);
             // Leaves top space of 20 percent of the axis range above the tallest bar, so the
             // value drawn above it stays inside the chart.
             rightAxis.setSpaceTop(20f);
             rightAxis.setTextSize(12f);
             rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));

             Legend l = cooperChart.getLegend();
             l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
             l.setForm(Legend.LegendForm.SQUARE);
             l.setFormSize(9f);
             l.setTextSize(11f);
             l.setXEntrySpace(4f);
             // With the legend disabled, the data set label passed by each show method is not
             // drawn as a legend entry.
             l.setEnabled(false);

         } catch (Exception ex) {
             Log.e("tg-android", "Generic exception", ex);
         }
	}

	 /**
	  * Parses the stored JSON array in order. Each object must have the keys distancia, d, y and
	  * m; a missing key or malformed text throws inside the try, so the objects parsed before it
	  * stay in the list and the rest are dropped.
	  */
	 private void loadCooperTests(String dataCooper) {

         try {

             cooperResults.clear();
             JSONArray tempArray = new JSONArray(dataCooper);

             for (int j = 0; j < tempArray.length(); j++) {

                 JSONObject item = tempArray.getJSONObject(j);

                 // The constructor receives distancia, d, y, m in that order, whereas the Rockport
                 // constructor places y last.
                 cooperResults.add(new Model_ArrayCooper_WS(item.getString("distancia"), item.getString("d"), item.getString("y"), item.getString("m")));
             }

         } catch (Exception ex) {
             Log.e("tg-android", "Generic exception", ex);
         }
	}

     /**
      * Same parse loop as loadCooperTests, but each whole JSON object goes to Vo2Measurement, so
      * that constructor decides which keys are required.
      */
     private void loadVo2Tests(String vo2Data) {

         try {

             vo2Results.clear();

             JSONArray tempArray = new JSONArray(vo2Data);

             for (int j = 0; j < tempArray.length(); j++) {

                 JSONObject item = tempArray.getJSONObject(j);

                 vo2Results.add(new Vo2Measurement(item));
             }

         } catch (Exception ex) {

             Log.e("tg-android", "Generic exception", ex);
         }
     }

	 /**
	  * Plots at most the first four records, one bar each at x index 0 to 3. Example: seven
	  * records give bars for list positions 0 to 3; positions 4 to 6 are not shown.
	  */
	 private void showCooperBars(ArrayList tests, String unitType) {

         try {

             entryCount = 0;

             // Both loops below use this same count, which keeps the date labels and the bars
             // aligned index for index.
             if (tests.size() > 4) {
                 entryCount = 4;
             } else {
                 entryCount = tests.size();
             }

             ArrayList<String> xVals = new ArrayList<String>();

             for (int i = 0; i < entryCount; i++) {

                 Model_ArrayCooper_WS tempRecord = (Model_ArrayCooper_WS) tests.get(i);

                 // Cooper and flexibility labels use month/day/year, while the VO2, Rockport,
                 // tension and strength labels use day/month/year.
                 String label = tempRecord.getMonth() + "/" + tempRecord.getDay() + "/" + tempRecord.getYear();

                 xVals.add(label);

             }

             ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

             for (int i = 0; i < entryCount; i++) {

                 Model_ArrayCooper_WS tempRecord = (Model_ArrayCooper_WS) tests.get(i);
                 // The distance text must parse as a float; text such as "1,200" throws
                 // NumberFormatException, the catch logs it, and setData below is skipped.
                 yVals.add(new BarEntry(Float.parseFloat(tempRecord.getDistancia()), i));

             }

             BarDataSet set1 = new BarDataSet(yVals, unitType);
             // Leaves 36 percent of each slot as the gap between bars; the flexibility and
             // Rockport charts use 35.
             set1.setBarSpacePercent(36f);
             set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
             ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
             dataSets.add(set1);

             BarData data = new BarData(xVals, dataSets);
             data.setValueTextSize(12f);
             data.setValueTypeface(fontTypeface);
             data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));

             cooperChart.setData(data);

         } catch (Exception ex) {
             Log.e("tg-android", "Generic exception", ex);
         }
	}

     /**
      * Same four-bar cap as showCooperBars, with day/month/year labels and an x axis padded to
      * four slots.
      */
     private void showVo2Bars(ArrayList tests, String MeasurementType) {

         try {

             entryCount = 0;

             if (tests.size() > 4) {
                 entryCount = 4;
             } else {
                 entryCount = tests.size();
             }

             ArrayList<String> xVals = new ArrayList<String>();

             for (int i = 0; i < entryCount; i++) {

                 Vo2Measurement tempRecord = (Vo2Measurement) tests.get(i);

                 String label = tempRecord.getDay() + "/" + tempRecord.getMonth() + "/" + tempRecord.getYear();

                 xVals.add(label);

             }

             // Rellenar hasta cuatro etiquetas en el eje X
             if (xVals.size()<4){

                 // Example: two measurements give labels [d1, d2, "0", "0"] and only two bars, so
                 // the axis always has four slots and the padded ones show "0" with no bar.
                 int missing = 4 - xVals.size();

                 for (int j=0; j< missing; j++){

                     xVals.add("0");
                 }
             }

             ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

             for (int i = 0; i < entryCount; i++) {

                 Vo2Measurement tempRecord = (Vo2Measurement) tests.get(i);
                 // getVo2 returns text that must parse as a float, or the catch skips setData.
                 yVals.add(new BarEntry(Float.parseFloat(tempRecord.getVo2()), i));

             }

             BarDataSet set1 = new BarDataSet(yVals, MeasurementType);
             set1.setBarSpacePercent(36f);
             set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
             ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
             dataSets.add(set1);

             BarData data = new BarData(xVals, dataSets);
             data.setValueTextSize(12f);
             data.setValueTypeface(fontTypeface);
             data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));

             cooperChart.setData(data);

         } catch (Exception ex) {
             Log.e("tg-android", "Generic exception", ex);
         }
     }

	
	////////////////// GENERICOS PARA EL TEST DE FLEXIBILIDAD //////////////////
	 private void loadFlexibilityTests(String dataFlexibility) {

         // Same keys and argument order as loadCooperTests, read from the flexibility preferences
         // string.
         try {

             flexibilityResults.clear();
             JSONArray tempArray = new JSONArray(dataFlexibility);

             for (int j = 0; j < tempArray.length(); j++) {

                 JSONObject item = tempArray.getJSONObject(j);

                 flexibilityResults.add(new Model_ArrayFlexibilidad_WS(item.getString("distancia"), item.getString("d"), item.getString("y"), item.getString("m")));

             }

         } catch (Exception ex) {
             Log.e("tg-android", "Generic exception", ex);
         }
	}

	/**
	 * Same flow as showCooperBars with 35 percent bar spacing; the distancia value of each
	 * flexibility record gives the bar height.
	 */
	private void showFlexibilityBars(ArrayList tests, String unitType) {

        try {

            entryCount = 0;

            if (tests.size() > 4) {
                entryCount = 4;
            } else {
                entryCount = tests.size();
            }

            ArrayList<String> xVals = new ArrayList<String>();

            for (int i = 0; i < entryCount; i++) {

                Model_ArrayFlexibilidad_WS tempRecord = (Model_ArrayFlexibilidad_WS) tests.get(i);

                String label = tempRecord.getMonth() + "/" + tempRecord.getDay() + "/" + tempRecord.getYear();

                xVals.add(label);

            }

            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

            for (int i = 0; i < entryCount; i++) {

                Model_ArrayFlexibilidad_WS tempRecord = (Model_ArrayFlexibilidad_WS) tests.get(i);
                yVals.add(new BarEntry(Float.parseFloat(tempRecord.getDistancia()), i));

            }

            BarDataSet set1 = new BarDataSet(yVals, unitType);
            set1.setBarSpacePercent(35f);
            set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(12f);
            data.setValueTypeface(fontTypeface);
            data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));

            cooperChart.setData(data);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
	}

	
	////////////////// GENERICOS PARA EL TEST DE ROCK PORT //////////////////
	 private void loadRockportTests(String dataRockport) {

         // Reads fc, tiempo, d, m and y; tiempo is stored in the model, but showRockportBars plots
         // only fc.
         try {

             rockportResults.clear();
             JSONArray tempArray = new JSONArray(dataRockport);

             for (int j = 0; j < tempArray.length(); j++) {

                 JSONObject item = tempArray.getJSONObject(j);

                 rockportResults.add(new Model_ArrayRockport_WS(item.getString("fc"), item.getString("tiempo"), item.getString("d"), item.getString("m"), item.getString("y")));

             }

         } catch (Exception ex) {
             Log.e("tg-android", "Generic exception", ex);
         }
	}

	/**
	 * Bar height is the fc value, and the labels use getD, getM and getY in day/month/year order,
	 * capped at the first four records like the other bar charts.
	 */
	private void showRockportBars(ArrayList tests, String unitType) {

        try {

            entryCount = 0;

            if (tests.size() > 4) {
                entryCount = 4;
            } else {
                entryCount = tests.size();
            }

            ArrayList<String> xVals = new ArrayList<String>();

            for (int i = 0; i < entryCount; i++) {

                Model_ArrayRockport_WS tempRecord = (Model_ArrayRockport_WS) tests.get(i);

                String label = tempRecord.getD() + "/" + tempRecord.getM() + "/" + tempRecord.getY();

                xVals.add(label);

            }

            ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

            for (int i = 0; i < entryCount; i++) {

                Model_ArrayRockport_WS tempRecord = (Model_ArrayRockport_WS) tests.get(i);
                yVals.add(new BarEntry(Float.parseFloat(tempRecord.getFc()), i));

            }

            BarDataSet set1 = new BarDataSet(yVals, unitType);
            set1.setBarSpacePercent(35f);
            set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(12f);
            data.setValueTypeface(fontTypeface);
            data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));

            // Writes into the same cooperChart that setupBarChart configured for this test type.
            cooperChart.setData(data);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
	}
	
	 /*****************************************************************************************************************************************************************************************************
	 *************************************************************** METODOS DE GRAFICAS DE LINEA PARA EL TEST DE TENSION ARTERIAL **********************************************************************
	 ****************************************************************************************************************************************************************************************************/
	
	 	/********************************************* LLAMADOS PARA CARGAR LOS DATOS PARA EL TEST *********************************************/

    private void loadTensionTests(String dataFrequency) {

        // Each reading's JSON object goes whole to Model_ArrayTensionArterial_WS, whose string
        // getters showTensionLines later parses as floats.
        try {

            tensionResults.clear();
            JSONArray tempArray = new JSONArray(dataFrequency);

            for (int j = 0; j < tempArray.length(); j++) {

                JSONObject item = tempArray.getJSONObject(j);
                Model_ArrayTensionArterial_WS tempRecord = new Model_ArrayTensionArterial_WS(item);
                tensionResults.add(tempRecord);

            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /********************************************* LLAMADOS PARA CARGAR LA GRAFICA PARA EL TEST *********************************************/

    // Metodo que carga los graficos de la tension arterial
	private void setupTensionChart(View rootView) {

        // Unlike setupBarChart, this assigns the leftAxis and rightAxis fields, which
        // showTensionLines needs for axis dependency. Both axes share one SpacedValueFormatterC
        // with 10 percent space above and below; pinch zoom is on while double-tap zoom is off,
        // and the marker view from custom_marker_view is attached.
        try {

            tensionChart = (LineChart) rootView.findViewById(R.id.grafica_analisis);
            tensionChart.setOnChartGestureListener(Fragment_Salud_Grafica.this);
            tensionChart.setOnChartValueSelectedListener(Fragment_Salud_Grafica.this);
            tensionChart.setDrawGridBackground(false);
            tensionChart.setDescription("");
            // This text is what the chart shows when it has no data set, before showTensionLines
            // runs or when it throws.
            tensionChart.setNoDataTextDescription("No existen mediciones realizadas");
            tensionChart.setTouchEnabled(true);
            tensionChart.setPinchZoom(true);
            tensionChart.setDoubleTapToZoomEnabled(false);
            tensionChart.setMaxVisibleValueCount(10);

            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
            tensionChart.setMarkerView(mv);

            XAxis xAxis = tensionChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(fontTypeface);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            xAxis.setEnabled(true);

            SpacedValueFormatterC customFormatter = new SpacedValueFormatterC();

            leftAxis = tensionChart.getAxisLeft();
            leftAxis.setTypeface(fontTypeface);
            leftAxis.setLabelCount(8);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(10f);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            leftAxis.setEnabled(true);
            leftAxis.setValueFormatter(customFormatter);
            leftAxis.setSpaceBottom(10f);

            rightAxis = tensionChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(fontTypeface);
            rightAxis.setLabelCount(8);
            rightAxis.setSpaceTop(10f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            rightAxis.setEnabled(true);
            rightAxis.setValueFormatter(customFormatter);
            rightAxis.setSpaceBottom(10f);

            // The animation is started here, before showTensionLines sets the data.
            tensionChart.animateX(2500);

            Legend l = tensionChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

	}
	
/**
 * Metodo que carga los registros en la gráfica
 * @param result
 */

	 @SuppressWarnings("unchecked")
	private void showTensionLines(ArrayList result) throws JSONException {
		
		 // Reverses the field in place rather than a copy, so every later reader,
		 // showTensionValues included, sees the new order; calling this a second time would
		 // restore the old order.
		 Collections.reverse(tensionResults);
		 
		// Mostrar valores en el eje X
		ArrayList<String> xVals = new ArrayList<String>();
		
		for (int i=0;i<tensionResults.size();i++){
			 
			Model_ArrayTensionArterial_WS tempRecord = (Model_ArrayTensionArterial_WS) tensionResults.get(i);
			tensionDateLabel =  tempRecord.getD() + "/" + tempRecord.getM() + "/" + tempRecord.getY();
			xVals.add(tensionDateLabel);
		 }
		
		// Mostrar los valores en el eje Y
	   
		ArrayList<Entry> yValsSistolica = new ArrayList<Entry>();
		ArrayList<Entry> yValsDiastolica = new ArrayList<Entry>();
		ArrayList<Entry> yValsPulso = new ArrayList<Entry>();
		
		// Point x index i matches label i in xVals, since both loops walk the same reversed list.
		for (int i=0;i<tensionResults.size();i++){
			
			Model_ArrayTensionArterial_WS tempRecord = (Model_ArrayTensionArterial_WS) tensionResults.get(i);
			
			String label =  tempRecord.getD() + "/" + tempRecord.getM() + "/" + tempRecord.getY();
			tensionEntryLabel = label;
			// A reading whose systolic, diastolic or pulse text is not a float throws
			// NumberFormatException; nothing here catches it, so onCreateView's catch skips
			// showTensionValues. Each point carries a NamedCodeItem with the series name from
			// resources, its date label, an empty string and the series colour.
			yValsSistolica.add(new Entry(Float.parseFloat(tempRecord.getTensionS()), i, new NamedCodeItem(getResources().getString(R.string.txt_leyenda_sistolica), tensionEntryLabel, "", Color.rgb(139, 189, 14))));
			yValsDiastolica.add(new Entry(Float.parseFloat(tempRecord.getTensionD()), i, new NamedCodeItem(getResources().getString(R.string.txt_leyenda_diastolica), tensionEntryLabel, "", Color.rgb(224, 0, 52))));
			yValsPulso.add(new Entry(Float.parseFloat(tempRecord.getFcr()), i, new NamedCodeItem(getResources().getString(R.string.txt_leyenda_pulso), tensionEntryLabel, "", Color.rgb(255, 182, 0))));
		}
		
		 LineDataSet set1, set2, set3;
		
		set1 = new LineDataSet(yValsSistolica, "SIST\ufffdLICA1, (1)");
		set1.setLineWidth(3.5f);
		set1.setCircleSize(6f);
		set1.setDrawValues(false);
		set1.setColor(Color.rgb(139, 189, 14));
	    set1.setCircleColor(Color.rgb(139, 189, 14));
		// All three series depend on the left axis, so they are all scaled against it.
		set1.setAxisDependency(this.leftAxis.getAxisDependency());
						
		set2 = new LineDataSet(yValsDiastolica, "DIAST\ufffdLICA2, (2)");
		set2.setLineWidth(3.5f);
		set2.setCircleSize(6f);
		set2.setDrawValues(false);
		set2.setColor(Color.rgb(224, 0, 52));
	    set2.setCircleColor(Color.rgb(224, 0, 52));
		set2.setAxisDependency(this.leftAxis.getAxisDependency());
		
		set3 = new LineDataSet(yValsPulso, "PULSO3, (3)");
		set3.setLineWidth(3.5f);
		set3.setCircleSize(6f);
		set3.setDrawValues(false);
		set3.setColor(Color.rgb(255, 182, 0));
	    set3.setCircleColor(Color.rgb(255, 182, 0));
		set3.setAxisDependency(this.leftAxis.getAxisDependency());
		
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);
		
		LineData data = new LineData(xVals, dataSets);
		// These text settings have no visible effect, because each set disables drawing of its
		// values.
		data.setValueTextColor(Color.WHITE);
		data.setValueTextSize(9f);
				
		tensionChart.setData(data);
		
	}
	
/**
 * Metodo que mostrara los ultimos tres valores ingresados por el usuario	
 * @param rootView
 * @param result
 */
	
	 private void showTensionValues(View rootView, ArrayList result) {

         // result is the tensionResults field passed in by onCreateView. If it is empty, the index
         // read below throws, the catch logs it, and the value views keep their layout text.
         try {

             // Metodo de mostrar cabeceras de valores segun el test
             systolicHeader = (TextView) rootView.findViewById(R.id.txt_cabecera_sistolica);
             AppUtils.applyTradeGothic(getActivity(), systolicHeader);

             systolicValue = (TextView) rootView.findViewById(R.id.txt_val_sistolica);
             AppUtils.applyTradeGothic(getActivity(), systolicValue);

             systolicUnit = (TextView) rootView.findViewById(R.id.txt_val_unidad_sistolica);
             AppUtils.applyTradeGothic(getActivity(), systolicUnit);

             diastolicHeader = (TextView) rootView.findViewById(R.id.txt_cabecera_diastolica);
             AppUtils.applyTradeGothic(getActivity(), diastolicHeader);

             diastolicValue = (TextView) rootView.findViewById(R.id.txt_val_diastolica);
             AppUtils.applyTradeGothic(getActivity(), diastolicValue);

             diastolicUnit = (TextView) rootView.findViewById(R.id.txt_val_unidad_diastolica);
             AppUtils.applyTradeGothic(getActivity(), diastolicUnit);

             pulseHeader = (TextView) rootView.findViewById(R.id.txt_cabecera_pulso);
             AppUtils.applyTradeGothic(getActivity(), pulseHeader);

             pulseValue = (TextView) rootView.findViewById(R.id.txt_val_pulso);
             AppUtils.applyTradeGothic(getActivity(), pulseValue);

             pulseUnit = (TextView) rootView.findViewById(R.id.txt_val_unidad_pulso);
             AppUtils.applyTradeGothic(getActivity(), pulseUnit);

             // showTensionLines has reversed the list: the latest measurement is now the last one.
             Model_ArrayTensionArterial_WS data = (Model_ArrayTensionArterial_WS) result.get(result.size() - 1);

             // Mostrar los valores en las cabeceras segun el test
             systolicValue.setText(data.getTensionS());
             // The pressure unit is the literal "mmHg", while the pulse unit comes from the stored
             // heart-rate text.
             systolicUnit.setText("mmHg");

             // Values are shown as the raw strings from the model, without the float parsing that
             // the chart applies.
             diastolicValue.setText(data.getTensionD());
             diastolicUnit.setText("mmHg");

             pulseValue.setText(data.getFcr());
             pulseUnit.setText(fcText);

         } catch (Exception ex) {
             Log.e("tg-android", "Generic exception", ex);
         }
	}

	
	@Override
	 public void onDestroy() {
	  super.onDestroy();
	 }

	 /*****************************************************************************************************************************************************************************************************
	 *************************************************************** METODOS DE GRAFICAS DE LINEA PARA EL TEST DE FUERZA *****************************************************************************
	 ****************************************************************************************************************************************************************************************************/
	
	 	/********************************************* SETEO DE LOS TABS DE GRAFICA DE FUERZA *********************************************/

	 private void setupMuscleGroups(int testType) {

         // Acts only for test type 6. The first list gets ids 3, 4, 7 and 8 and the second 10, 12,
         // 14 and 17; these ids are what the click handlers compare and what loadStrengthTests
         // matches against idGrupoMuscular.
         if (testType == 6) {

             try {

                 // Clearing first keeps the items from doubling if this runs again on the same
                 // lists.
                 lowerBodyGroups.clear();
                 upperBodyGroups.clear();

                 upperBodyGroups.add(new IndexedLabel(3, getResources().getString(R.string.txt_spinner_grupo_hombros)));
                 upperBodyGroups.add(new IndexedLabel(4, getResources().getString(R.string.txt_spinner_grupo_pecho)));
                 upperBodyGroups.add(new IndexedLabel(7, getResources().getString(R.string.txt_spinner_grupo_biceps)));
                 upperBodyGroups.add(new IndexedLabel(8, getResources().getString(R.string.txt_spinner_grupo_triceps)));
                 lowerBodyGroups.add(new IndexedLabel(10, getResources().getString(R.string.txt_spinner_grupo_espalda)));
                 lowerBodyGroups.add(new IndexedLabel(12, getResources().getString(R.string.txt_spinner_grupo_cuadriceps)));
                 lowerBodyGroups.add(new IndexedLabel(14, getResources().getString(R.string.txt_spinner_grupo_isquiosurales)));
                 lowerBodyGroups.add(new IndexedLabel(17, getResources().getString(R.string.txt_spinner_grupo_gemelo)));

                 // The adapters hold the same lists filled above, so the items appear in the order
                 // they were added.
                 upperBodyAdapter = new MuscleGroupAdapter2(getActivity(), upperBodyGroups);
                 muscleGroupList1.setAdapter(upperBodyAdapter);

                 lowerBodyAdapter = new MuscleGroupAdapter2(getActivity(), lowerBodyGroups);
                 muscleGroupList2.setAdapter(lowerBodyAdapter);

             } catch (Exception ex) {
                 Log.e("tg-android", "Generic exception", ex);
             }
         }
	}

	 	/********************************************* LLAMADOS PARA CARGAR LOS DATOS PARA EL TEST *********************************************/

	
	private void setupGroupClickListeners(final ArrayList result) {

        // Each tap clears the chart and the filtered tests before loading, so points from one
        // group never mix with another's; loadStrengthTests clears the label list itself.
        muscleGroupList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                try {

                    strengthChart.clear();
                    filteredStrengthTests.clear();
                    IndexedLabel itemTipo = (IndexedLabel) muscleGroupList1.getAdapter().getItem(position);

                    // The if chain forwards only the four ids of this list; an item with any other
                    // index leaves the chart cleared and empty.
                    if (itemTipo.getIndex() == 3) {

                        loadStrengthTests(result, 3);

                    } else if (itemTipo.getIndex() == 4) {

                        loadStrengthTests(result, 4);

                    } else if (itemTipo.getIndex() == 7) {

                        loadStrengthTests(result, 7);

                    } else if (itemTipo.getIndex() == 8) {

                        loadStrengthTests(result, 8);
                    }


                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }

        });

		// CAPTURAR ITEM DE GRUPOS ESPALDA, CUADRICEPS, ISQUIOSURALES, GEMELO
		muscleGroupList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                try {

                    // Same sequence as the first list, for the ids 10, 12, 14 and 17.
                    strengthChart.clear();
                    filteredStrengthTests.clear();
                    IndexedLabel itemTipo = (IndexedLabel) muscleGroupList2.getAdapter().getItem(position);

                    if (itemTipo.getIndex() == 10) {

                        loadStrengthTests(result, 10);

                    } else if (itemTipo.getIndex() == 12) {

                        loadStrengthTests(result, 12);

                    } else if (itemTipo.getIndex() == 14) {

                        loadStrengthTests(result, 14);

                    } else if (itemTipo.getIndex() == 17) {

                        loadStrengthTests(result, 17);

                    }

                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }

        });
	
	}

	 /**
	  * Carga de Tests de cada grupo muscular
	  * @param result
	  * @param groupId
	  */
	private void loadStrengthTests(ArrayList result, int groupId) {

        // For each record in result, parses the JSON array from getTest and keeps items whose
        // idGrupoMuscular text equals groupId written in decimal, so "7" matches 7 but "07" does
        // not. Each match adds a Model_TestFuerza and the parent record's day/month/year, so
        // several matches in one record share a date label.
        try {

            filteredStrengthLabels.clear();
            for (int j = 0; j < result.size(); j++) {

                // Every element must be a Model_Fuerza; any other type throws ClassCastException,
                // and the load ends with no chart and no toast.
                Model_Fuerza tempRecord = (Model_Fuerza) result.get(j);
                rawStrengthJson = tempRecord.getTest();
                // Text that is not a JSON array throws here, which also drops matches already
                // collected and those in later records, since the chart is drawn only after the
                // loop.
                JSONArray tempArray = new JSONArray(rawStrengthJson);

                for (int i = 0; i < tempArray.length(); i++) {

                    JSONObject strengthItem = tempArray.getJSONObject(i);

                    if (strengthItem.getString("idGrupoMuscular").equals(String.valueOf(groupId))) {

                        // All five keys must be present; peso and repeticiones are later parsed as
                        // numbers by showStrengthLines.
                        filteredStrengthTests.add(new Model_TestFuerza(strengthItem.getString("peso"), strengthItem.getString("tablaRepeticion"), strengthItem.getString("idGrupoMuscular"), strengthItem.getString("grupoMuscular"), strengthItem.getString("repeticiones")));
                        // The date is added right after its test, so the two lists grow together,
                        // one label per matched test.
                        filteredStrengthLabels.add(tempRecord.getDay() + "/" + tempRecord.getMonth() + "/" + tempRecord.getYear());
                    }
                }
            }

            // When nothing matched, a toast with the msg_exception_grafica_test text appears and
            // the chart stays as the click handler cleared it.
            if (!filteredStrengthTests.isEmpty()) {

                // filteredStrengthTests is passed as result and is reversed in place there.
                showStrengthLines(filteredStrengthTests, rmText.toUpperCase(), result);

            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception_grafica_test), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
	}


	 /********************************************* LLAMADOS PARA CARGAR LA GRAFICA PARA EL TEST *********************************************/

	// Metodo que carga los graficos de la fuerza muscular
	private void setupStrengthChart(View rootView, int testType) {

        // Writes the shared leftAxis and rightAxis fields. The left axis labels with
        // KgValueFormatter and the right with RepsValueFormatter, six labels each, and the x
        // animation runs 2500 ms with an ease-in-out-quart curve.
        try {

            strengthChart = (LineChart) rootView.findViewById(R.id.grafica_analisis);
            strengthChart.setOnChartGestureListener(this);
            strengthChart.setOnChartValueSelectedListener(Fragment_Salud_Grafica.this);
            strengthChart.setDrawGridBackground(false);
            strengthChart.setDescription("");
            // Shown until the first tap sets data, and again whenever a tap clears the chart and
            // no data follows.
            strengthChart.setNoDataTextDescription(getResources().getString(R.string.txt_leyenda_grafica_test));
            strengthChart.setTouchEnabled(true);
            strengthChart.setPinchZoom(true);
            strengthChart.setDoubleTapToZoomEnabled(false);
            strengthChart.setMaxVisibleValueCount(10);

            MyMarkerViewFuerza mv = new MyMarkerViewFuerza(getActivity(), R.layout.custom_marker_view_fuerza);
            strengthChart.setMarkerView(mv);

            XAxis xAxis = strengthChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(fontTypeface);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            xAxis.setEnabled(true);

            KgValueFormatter customKgFormatter = new KgValueFormatter();
            RepsValueFormatter customRepsFormatter = new RepsValueFormatter();

            leftAxis = strengthChart.getAxisLeft();
            leftAxis.setTypeface(fontTypeface);
            leftAxis.setLabelCount(6);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(10f);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            leftAxis.setEnabled(true);
            leftAxis.setValueFormatter(customKgFormatter);
            leftAxis.setSpaceBottom(10f);

            rightAxis = strengthChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(fontTypeface);
            rightAxis.setLabelCount(6);
            rightAxis.setSpaceTop(10f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            rightAxis.setEnabled(true);
            rightAxis.setValueFormatter(customRepsFormatter);
            rightAxis.setSpaceBottom(10f);

            strengthChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);

            Legend l = strengthChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

	}

	/**
	 * Metodo que carga los registros en la gráfica
	 * @param result
	 */
	@SuppressWarnings("unchecked")
	private void showStrengthLines(ArrayList result, String groupText, ArrayList detailResults) throws JSONException {

        // Both reversals act on the lists in place; because the tests and labels are cleared
        // before every load, reversal never builds up across taps. Example: matches A to F in
        // record order become F to A, and the points plotted are F, E, D and C at x 0 to 3.
        Collections.reverse(result);
        Collections.reverse(filteredStrengthLabels);

        // The point count and the label count are capped at four independently: points come from
        // the filtered tests, labels from the dates of the records those tests came from.
        entryCount = 0;
        strengthEntryCount = 0;

        if (result.size() > 4) {
            entryCount = 4;
        } else {
            entryCount = result.size();
        }

        if (filteredStrengthLabels.size() > 4) {
            strengthEntryCount = 4;
        } else {
            strengthEntryCount = filteredStrengthLabels.size();
        }

        // Mostrar valores en el eje X
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < strengthEntryCount; i++) {

            // Labels come in the same reversed order as the points, so label i names the date of
            // point i.
            String label = filteredStrengthLabels.get(i);
            strengthLabel = label;
            xVals.add(strengthLabel);
        }

        // Mostrar los valores en el eje Y
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<Entry> yValsRM = new ArrayList<Entry>();

        for (int i = 0; i < entryCount; i++) {

            Model_TestFuerza tempRecord = (Model_TestFuerza) result.get(i);

            weightText = tempRecord.getPeso();
            // Comma decimals become dots, so "72,5" parses as 72.5; the repetitions text below is
            // parsed without this step.
            weightText = weightText.replace(",", ".");

            repText = tempRecord.getRepeticiones();

            // Points are built as BarEntry objects, which the line data set accepts as Entry. Each
            // one carries a DetailedRecord with the original weight and repetition strings and the
            // two line colours.
            yVals.add(new BarEntry(Float.parseFloat(weightText), i, new DetailedRecord("PESO", tempRecord.getPeso(), "REP", tempRecord.getRepeticiones(), Color.rgb(139, 189, 14), Color.rgb(151, 25, 124))));
            // The second series plots the repetition count at the same x index as its weight, with
            // the same DetailedRecord details.
            yValsRM.add(new BarEntry(Float.parseFloat(repText), i, new DetailedRecord("PESO", tempRecord.getPeso(), "REP", tempRecord.getRepeticiones(), Color.rgb(139, 189, 14), Color.rgb(151, 25, 124))));
        }

        LineDataSet set1, set2;

        set1 = new LineDataSet(yVals, "PESO1, (1)");
        set1.setLineWidth(3.5f);
        set1.setCircleSize(6f);
        set1.setDrawValues(false);
        set1.setColor(Color.rgb(139, 189, 14));
        set1.setCircleColor(Color.rgb(139, 189, 14));
        set1.setAxisDependency(this.leftAxis.getAxisDependency());

        set2 = new LineDataSet(yValsRM, "M\ufffdSC2, (2)");
        set2.setLineWidth(3.5f);
        set2.setCircleSize(6f);
        set2.setDrawValues(false);
        set2.setColor(Color.rgb(151, 25, 124));
        set2.setCircleColor(Color.rgb(151, 25, 124));
        // Both series depend on the left axis.
        set2.setAxisDependency(this.leftAxis.getAxisDependency());

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);

        // xVals has strengthEntryCount labels and each series has entryCount points, both at most
        // four.
        LineData data = new LineData(xVals, dataSets);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);

        strengthChart.setData(data);

	}



     /*****************************************************************************************************************************************************************************************************
     ********************************************************************* METODOS DE INTERFACE *******************************************************************
     ****************************************************************************************************************************************************************************************************/

     @Override
     public void onNothingSelected() {
     }

     /**
      * Value selection runs no code here; every chart, bar or line, registers this fragment for
      * these calls.
      */
     @Override
     public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

     }

     /**
      * Only the two line charts register this fragment as gesture listener, so the gesture
      * callbacks below fire only for them, and all are empty.
      */
     @Override
     public void onChartLongPressed(MotionEvent me) {

     }

     @Override
     public void onChartDoubleTapped(MotionEvent me) {

     }

     @Override
     public void onChartSingleTapped(MotionEvent me) {

     }

     @Override
     public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

     }

     @Override
     public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

     }

     /**
      * Dragging a zoomed line chart reaches this callback, which does nothing.
      */
     @Override
     public void onChartTranslate(MotionEvent me, float dX, float dY) {

     }


}
