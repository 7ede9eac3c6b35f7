/*
 * Shows a line chart of up to four stored body-composition tests and a header with the figures of
 * one test. onCreateView reads the kg unit from one SharedPreferences file and the test list from
 * another, then calls parseTests, setupChart, fillChart and bindValues in that order. The last two
 * depend on the list filled by parseTests and on the chart and axes set by setupChart. The test
 * list lives in the shared tests field, which fillChart and bindValues each reverse in place.
 * Chart gestures and selections are received but every callback ignores them; tapped points are
 * shown through MyMarkerView.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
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
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.KgValueFormatter;
import com.Zaltalin.TgApp.PercentValueFormatter;
import com.Zaltalin.TgApp.QuadItem;
import com.Zaltalin.TgApp.NamedCodeItem;
import com.Zaltalin.TgApp.BodyCompositionRecord;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Salud_Analisis_Tab_Grafica extends Fragment implements
		OnChartGestureListener, OnChartValueSelectedListener {

	private View rootView;
	private LineChart chart;
	private String entryLabel;
	private String dateLabel;
	private ArrayList analysisList;
	private ArrayList tests;
	private int selectedIndex;
	private String testName;
	private String day;
	private String month;
	private String year;
	private String analysisJson;
	private String savedName;
	private String savedUnit;
	private YAxis leftAxis;
	private YAxis rightAxis;
	private SharedPreferences prefs;

	// Valores de la cabecera
	private TextView weightHeader;
	private TextView weightValue;
	private TextView weightUnit;

	private TextView muscleHeader;
	private TextView muscleValue;
	private TextView muscleUnit;

	private TextView fatHeader;
	private TextView fatValue;
	private TextView fatUnit;

	private TextView waterHeader;
	private TextView waterValue;
	private TextView waterUnit;

	private String defaultText = "";
	private String unitKg;

	// Para los valores
	private Typeface typeface;
	private String taskName = "tareaGetAnalisisCorporal";

	/**
	 * Cap on tests read from the stored list; with six stored entries only the first four are
	 * kept.
	 */
	private static final int MAX_TESTS = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// ///////////////////////////
	// CREAR VISTA
	// ///////////////////////////
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Obtenemos el root
		rootView = inflater.inflate(R.layout.fragment_salud_analisis_tab_grafica, container,
				false);

		// Recuperamos la fuente
		typeface = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/tradegothicltstd_bdcn20.otf");
		// Any exception from parsing, chart setup or binding ends the sequence here and is only
		// logged, so the inflated view is still returned, possibly with an empty chart or header.
		// For example, an empty test list makes bindValues fail at get(0) after the header views
		// are styled.
		try {
			// Obtenemos el valor sel saved preference
			unitKg = getActivity().getSharedPreferences("InfoUnidadKg",
					Context.MODE_PRIVATE).getString("unidadKg", defaultText);

			// Both lists are created before parseTests, which clears and fills tests through the
			// field.
			tests = new ArrayList();
			analysisList = new ArrayList();

			// Parseo de los datos que nos mandan
			parseTests(getActivity().getSharedPreferences("ListaTestAnalisis",
					Context.MODE_PRIVATE).getString("TestAnalisis", ""));
			// setupChart must run before fillChart, which reads chart, leftAxis and rightAxis.
			setupChart(rootView);
			fillChart(tests);
			// bindValues receives the same list object that fillChart has just reversed.
			bindValues(rootView, tests);
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
		return rootView;
	}

	// ///////////////////////////
	// CONFIGURACION DE LA GRAFICA
	// ///////////////////////////
	private void setupChart(View rootView) {
		try {
			chart = (LineChart) rootView.findViewById(R.id.grafica_analisis);
			chart.setOnChartGestureListener(this);
			chart.setOnChartValueSelectedListener(this);
			chart.setDrawGridBackground(false);
			chart.setDescription("");
			String noData = getResources().getString(R.string.msg_test_analisis);
			chart.setNoDataTextDescription(noData);
			chart.setTouchEnabled(true);
			// Touch stays on so a point can be tapped and MyMarkerView shown, while dragging,
			// scaling and zooming are all turned off.
			chart.setDragEnabled(false);
			chart.setScaleEnabled(false);
			chart.setPinchZoom(false);
			chart.setDoubleTapToZoomEnabled(false);
			chart.setMaxVisibleValueCount(10);
			// The marker is drawn over a tapped point from the NamedCodeItem that each Entry
			// carries.
			MyMarkerView mv = new MyMarkerView(getActivity(),
					R.layout.custom_marker_view);
			chart.setMarkerView(mv);

			final XAxis xAxis = chart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.setTypeface(typeface);
			xAxis.setDrawGridLines(false);
			xAxis.setSpaceBetweenLabels(1);
			xAxis.setTextSize(12);
			xAxis.setTextColor(getResources().getColor(
					R.color.color_txt_title_menu_list_text));
			xAxis.setEnabled(true);

			KgValueFormatter kg = new KgValueFormatter();
			PercentValueFormatter per = new PercentValueFormatter();

			// The left axis formats labels as kg and carries weight and lean mass; the right axis
			// formats them as percent and carries fat and water, as bound in fillChart. spaceTop
			// and spaceBottom of 10 add ten percent of the range as headroom above and below the
			// data.
			leftAxis = chart.getAxisLeft();
			leftAxis.setTypeface(typeface);
			leftAxis.setLabelCount(8);
			leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
			leftAxis.setSpaceTop(10f);
			leftAxis.setTextSize(12);
			leftAxis.setTextColor(getResources().getColor(
					R.color.color_txt_subtitle_gris_claro));
			leftAxis.setEnabled(true);
			leftAxis.setValueFormatter(kg);
			leftAxis.setSpaceBottom(10f);

			rightAxis = chart.getAxisRight();
			rightAxis.setDrawGridLines(false);
			rightAxis.setTypeface(typeface);
			rightAxis.setLabelCount(8);
			rightAxis.setSpaceTop(10f);
			rightAxis.setTextSize(12);
			rightAxis.setTextColor(getResources().getColor(
					R.color.color_txt_subtitle_gris_claro));
			rightAxis.setEnabled(true);
			rightAxis.setValueFormatter(per);
			rightAxis.setSpaceBottom(10f);

			// Lines are revealed from left to right over 2500 ms.
			chart.animateX(2500, Easing.EasingOption.EaseInOutQuart);

			// The legend is disabled, so the data set labels given in fillChart are not shown.
			Legend l = chart.getLegend();
			l.setForm(Legend.LegendForm.LINE);
			l.setEnabled(false);

		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}

	}

	// ------------Leo los test realizados--------------
	private void parseTests(String tests) {
		// If the string is not a JSON array, or an element lacks one of the keys test, d, m or y,
		// the exception is logged and tests keeps whatever was added before the failure; an empty
		// string leaves it empty.
		try {
			JSONObject obj;
			// The parameter named tests hides the field, so the field is reached through
			// this.tests; clearing first keeps a repeat call from appending.
			this.tests.clear();
			JSONArray arr = new JSONArray(tests);
			int limit = Math.min(arr.length(), MAX_TESTS);
			for (int i = 0; i < limit; i++) {
				obj = arr.getJSONObject(i);
				testName = obj.getString("test");
				day = obj.getString("d");
				month = obj.getString("m");
				year = obj.getString("y");
				// The item is built from day, month, year and the test string in that order;
				// fillChart and bindValues read them back through getName, getCode, getDescription
				// and getExtra.
				this.tests.add(new QuadItem(day, month, year, testName));
			}
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	// ---------Relleno la grafica al entrar----------
	private void fillChart(ArrayList testListForFill) throws JSONException {
		// Reversing the shared field runs the chart backwards from the stored order: stored A, B,
		// C gives x labels C, B, A.
		Collections.reverse(tests);

		// One label per test joins three fields with slashes, and its index is the x position that
		// each Entry uses.
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < tests.size(); i++) {
			QuadItem item = (QuadItem) tests.get(i);
			dateLabel = item.getName() + "/" + item.getCode() + "/"
					+ item.getDescription();
			xVals.add(dateLabel);
		}

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		ArrayList<Entry> yVals3 = new ArrayList<Entry>();
		ArrayList<Entry> yVals4 = new ArrayList<Entry>();

		for (int i = 0; i < tests.size(); i++) {
			QuadItem item = (QuadItem) tests.get(i);
			analysisJson = item.getExtra();
			entryLabel = item.getName() + "/" + item.getCode() + "/"
					+ item.getDescription();

			JSONObject obj = null;
			JSONArray arr = new JSONArray(analysisJson);

			// A test whose array is empty adds no entry at its index, leaving that x label without
			// points; only the first object of a non-empty array is used.
			if (arr.length() > 0) {
				obj = arr.getJSONObject(0);

				BodyCompositionRecord analysis = new BodyCompositionRecord(obj);

				// A value that Float.parseFloat cannot read throws NumberFormatException, which
				// leaves fillChart and, back in onCreateView, skips bindValues.
				float val1 = Float.parseFloat(analysis.getWeight());
				// Each Entry stores its value, the x index i, and a NamedCodeItem with the legend
				// text, date label, unit and line colour that MyMarkerView shows for a tapped
				// point.
				yVals1.add(new Entry(
						val1,
						i,
						new NamedCodeItem(getResources().getString(
								R.string.txt_leyenda_peso), entryLabel,
								unitKg, Color.rgb(139, 189, 14))));

				float val2 = Float.parseFloat((analysis.getLeanMass()));
				yVals2.add(new Entry(
						val2,
						i,
						new NamedCodeItem(getResources().getString(
								R.string.txt_leyenda_musculo), entryLabel,
								unitKg, Color.rgb(224, 0, 52))));

				// Fat and water use % as the unit, unlike the stored kg unit used for weight and
				// muscle.
				float val3 = Float.parseFloat((analysis.getFatMass()));
				yVals3.add(new Entry(
						val3,
						i,
						new NamedCodeItem(getResources().getString(
								R.string.txt_leyenda_grasa), entryLabel, "%",
								Color.rgb(255, 182, 0))));

				float val4 = Float.parseFloat((analysis.getWaterMass()));
				yVals4.add(new Entry(
						val4,
						i,
						new NamedCodeItem(getResources().getString(
								R.string.txt_leyenda_agua), entryLabel, "%",
								Color.rgb(0, 150, 255))));

			}
		}

		LineDataSet set1 = new LineDataSet(yVals1, "PESO1, (1)");
		set1.setLineWidth(3.5f);
		set1.setCircleSize(6f);
		set1.setDrawValues(false);
		set1.setColor(Color.rgb(139, 189, 14));
		set1.setCircleColor(Color.rgb(139, 189, 14));
		// Binding to leftAxis's dependency plots weight against the kg-formatted left axis; sets 3
		// and 4 bind to the percent-formatted right axis.
		set1.setAxisDependency(leftAxis.getAxisDependency());

		LineDataSet set2 = new LineDataSet(yVals2, "M\ufffdSC2, (2)");
		set2.setLineWidth(3.5f);
		set2.setCircleSize(6f);
		set2.setDrawValues(false);
		set2.setColor(Color.rgb(224, 0, 52));
		set2.setCircleColor(Color.rgb(224, 0, 52));
		set2.setAxisDependency(leftAxis.getAxisDependency());

		LineDataSet set3 = new LineDataSet(yVals3, "GRASA3, (3)");
		set3.setLineWidth(3.5f);
		set3.setCircleSize(6f);
		set3.setDrawValues(false);
		set3.setColor(Color.rgb(255, 182, 0));
		set3.setCircleColor(Color.rgb(255, 182, 0));
		set3.setAxisDependency(rightAxis.getAxisDependency());

		LineDataSet set4 = new LineDataSet(yVals4, "AGUA4, (4)");
		set4.setLineWidth(3.5f);
		set4.setCircleSize(6f);
		set4.setDrawValues(false);
		set4.setColor(Color.rgb(0, 150, 255));
		set4.setCircleColor(Color.rgb(0, 150, 255));
		set4.setAxisDependency(rightAxis.getAxisDependency());

		// Ponemos todo junto
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);
		dataSets.add(set4);

		// xVals and all four sets share x indices, so point i of each set sits under label i.
		LineData data = new LineData(xVals, dataSets);
		data.setValueTextColor(Color.WHITE);
		data.setValueTextSize(9f);
		chart.setData(data);

	}

	/**
	 * Styles the four header groups and sets their unit texts, then fills the value texts from the
	 * first analysis object of one test.
	 */
	private void bindValues(View rootView, ArrayList testList)
			throws JSONException {

		// Etiqueta peso
		weightHeader = (TextView) rootView.findViewById(R.id.txt_cabecera_peso);
		AppUtils.applyTradeGothic(getActivity(), weightHeader);
		// Valor peso
		weightValue = (TextView) rootView.findViewById(R.id.txt_val_peso);
		AppUtils.applyTradeGothic(getActivity(), weightValue);
		// Valor de unidad de medida
		weightUnit = (TextView) rootView.findViewById(R.id.txt_val_unidad_peso);
		AppUtils.applyTradeGothic(getActivity(), weightUnit);
		weightUnit.setText(unitKg);

		// Etiqueta musculo
		muscleHeader = (TextView) rootView
				.findViewById(R.id.txt_cabecera_musculo);
		AppUtils.applyTradeGothic(getActivity(), muscleHeader);
		muscleValue = (TextView) rootView.findViewById(R.id.txt_val_musculo);
		AppUtils.applyTradeGothic(getActivity(), muscleValue);
		// Valor de unidad de medida
		muscleUnit = (TextView) rootView
				.findViewById(R.id.txt_val_unidad_musculo);
		AppUtils.applyTradeGothic(getActivity(), muscleUnit);
		muscleUnit.setText(unitKg);

		// Etiqueta grasa
		fatHeader = (TextView) rootView.findViewById(R.id.txt_cabecera_grasa);
		AppUtils.applyTradeGothic(getActivity(), fatHeader);
		fatValue = (TextView) rootView.findViewById(R.id.txt_val_grasa);
		AppUtils.applyTradeGothic(getActivity(), fatValue);
		// Valor de unidad de medida
		fatUnit = (TextView) rootView.findViewById(R.id.txt_val_unidad_grasa);
		AppUtils.applyTradeGothic(getActivity(), fatUnit);
		fatUnit.setText("%");

		// Etiqueta agua
		waterHeader = (TextView) rootView.findViewById(R.id.txt_cabecera_agua);
		AppUtils.applyTradeGothic(getActivity(), waterHeader);
		waterValue = (TextView) rootView.findViewById(R.id.txt_val_agua);
		AppUtils.applyTradeGothic(getActivity(), waterValue);
		// Valor de unidad de medida
		waterUnit = (TextView) rootView.findViewById(R.id.txt_val_unidad_agua);
		AppUtils.applyTradeGothic(getActivity(), waterUnit);
		waterUnit.setText("%");

		// testList is the same object fillChart already reversed, so this second reverse restores
		// the stored order and index 0 is the first test parsed from preferences. With no tests,
		// get(0) throws and the value texts stay unset.
		Collections.reverse(testList);
		QuadItem item = (QuadItem) testList.get(0);

		// Obtenemos el json del analisis
		analysisJson = item.getExtra();

		// JSONArray Contiene un objeto
		JSONObject obj = null;
		JSONArray arr = new JSONArray(analysisJson);
		// An empty analysis array leaves the four value texts unchanged.
		if (arr.length() > 0) {
			obj = arr.getJSONObject(0);
			BodyCompositionRecord analysis = new BodyCompositionRecord(obj);

			// Asignacion del valor de peso
			weightValue.setText(analysis.getWeight());
			// Asignacion del valor de musculo
			muscleValue.setText(analysis.getLeanMass());
			// Asignacion del valor de grasa
			fatValue.setText(analysis.getFatMass());
			// Asignacion del valor de agua
			waterValue.setText(analysis.getWaterMass());

		}
	}

	// ----------Callback evento tocar puntos en la grafica----------
	@Override
	public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
	}

	// ----------Implementacion de los Override----------
	@Override
	public void onChartLongPressed(MotionEvent e) {

	}

	@Override
	public void onChartDoubleTapped(MotionEvent e) {

	}

	@Override
	public void onChartSingleTapped(MotionEvent e) {

	}

	@Override
	public void onChartFling(MotionEvent arg0, MotionEvent arg1,
			float velocityX, float velocityY) {

	}

	@Override
	public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

	}

	@Override
	public void onChartTranslate(MotionEvent me, float dX, float dY) {

	}

	@Override
	public void onNothingSelected() {

	}

}
