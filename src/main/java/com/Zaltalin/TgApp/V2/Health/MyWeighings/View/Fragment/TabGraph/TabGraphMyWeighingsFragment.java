/*
 * Shows a series of weighings as a four-line chart of weight, muscle, fat and water, with matching
 * text values, acting as the view half of a presenter pair. onCreateView creates a
 * WeighingListPresenter with this fragment and hands it the inflated layout; the overridden
 * MyWeighingsView2 methods are the hooks that presenter receives. Bound view fields stay null
 * until addHeaderView runs ButterKnife, and setupChart must run before showWeighings because it
 * stores the two axes in fields. A load is requested whenever the fragment's menu becomes visible,
 * and onDestroyView releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.KgValueFormatter;
import com.Zaltalin.TgApp.MyWeighingsView2;
import com.Zaltalin.TgApp.NamedCodeItem;
import com.Zaltalin.TgApp.PercentValueFormatter;
import com.Zaltalin.TgApp.ScanMode;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.WeighingListContract;
import com.Zaltalin.TgApp.WeighingListPresenter;
import com.Zaltalin.TgApp.Salud.TestAnalisis.MyMarkerView;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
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

public class TabGraphMyWeighingsFragment extends Fragment implements MyWeighingsView2, OnChartGestureListener,
        OnChartValueSelectedListener
{

    // region CONSTANTES
    private static final int maxEntries = 3;

    // endregion
    // region VARIABLES
    /**
     REFERENCIA A LA PRESENTADORA PARA GESTIONAR LA LISTA DE PESAJES*/
    private WeighingListContract presenter;
    /**
     INFORMACIÓN DEL EJE IZQUIERDO
     */
    private YAxis leftAxis;

    /**
     INFORMACIÓN DEL EJE DERECHO
     */
    private YAxis rightAxis;

    // endregion
    // region ENLACES A VISTAS
    @BindView(R.id.view)
    LinearLayout view;

    /**
     ENCABEZADO*/
    @BindView(R.id.tv_headerWeight)
    TextView tv_headerWeight;

    /**
     VALOR DEL PESO*/
    @BindView(R.id.tv_weightValue)
    TextView tv_weightValue;

    /**
     UNIDAD DEL PESO*/
    @BindView(R.id.tv_weightUnit)
    TextView tv_weightUnit;

    /**
     ETIQUETA DE MUSCULO*/
    @BindView(R.id.tv_muscle)
    TextView tv_muscle;

    /**
     VALOR DE MUSCULO*/
    @BindView(R.id.tv_muscleValue)
    TextView tv_muscleValue;

    /**
     UNIDAD DE MUSCULO*/
    @BindView(R.id.tv_muscleUnit)
    TextView tv_muscleUnit;

    /**
     ETIQUETA DE GRASA*/
    @BindView(R.id.tv_fat)
    TextView tv_fat;

    /**
     VALOR DE GRASA*/
    @BindView(R.id.tv_fatValue)
    TextView tv_fatValue;

    /**
     UNIDAD DE GRASA*/
    @BindView(R.id.tv_fatUnit)
    TextView tv_fatUnit;

    /**
     ETIQUETA DE AGUA*/
    @BindView(R.id.tv_water)
    TextView tv_water;

    /**
     VALOR DE AGUA*/
    @BindView(R.id.tv_waterValue)
    TextView tv_waterValue;

    /**
     UNIDAD DE AGUA*/
    @BindView(R.id.tv_waterUnit)
    TextView tv_waterUnit;

    /**
     * Panel toggled between VISIBLE and GONE by showMessageContainer and hideMessageContainer.
     */
    @BindView(R.id.message_container)
    RelativeLayout message_container;

    /**
     REFERENCIA AL GRÁFICO*/
    @BindView(R.id.graph)
    LineChart graph;

    // endregion
    // region CICLO DE VIDA DEL FRAGMENTO
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * A new presenter is built for every created view, so a recreated view never reuses the
     * previous one. It must exist before setMenuVisibility can request data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_graph_my_weighings, container, false);
        presenter = new WeighingListPresenter(this);
        presenter.bindView(view);

        return view;
    }

    // endregion
    // region COMPORTAMIENTOS DE VISTA
    @Override
    public void addHeaderView(View view)
    {
        // Fills every @BindView field of this fragment from the given view. Until this runs,
        // graph, the text views and message_container are null.
        ButterKnife.bind(this, view);
    }

    @Override
    public void applyStyles()
    {
        ActivityUtils.prepareActivity(getActivity());
        // Styles are applied to the bound LinearLayout field view, not to the inflated root.
        ViewStyler.applyStyle(view);
    }

    @Override
    public void showMessage(String message)
    {
        // The Snackbar is anchored to the bound LinearLayout, so it needs addHeaderView to have
        // run first.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Configures the chart once: weight and muscle go on the left axis with a kg formatter, fat
     * and water on the right with a percent formatter. The axes are kept in leftAxis and rightAxis
     * so that showWeighings can attach datasets to them.
     */
    @Override
    public void setupChart()
    {
        try
        {
            graph.setOnChartGestureListener(this);
            graph.setOnChartValueSelectedListener(this);
            graph.setDrawGridBackground(false);
            graph.setDescription("");
            graph.setNoDataTextDescription("");

            // ACTIVAR/DESACTIVAR TOUCH GESTURE PARA LA GRÁFICA
            graph.setTouchEnabled(true);
            // Touch stays enabled but drag, scale, pinch and double-tap zoom are off, so a touch
            // can only highlight a point and show the marker view.
            graph.setDragEnabled(false);
            graph.setScaleEnabled(false);
            graph.setPinchZoom(false);
            graph.setDoubleTapToZoomEnabled(false);

            graph.setMaxVisibleValueCount(10);

            // USAR MARKERVIEW PERSONALIZADO
            MyMarkerView myMarkerView = new MyMarkerView(getActivity(), R.layout.custom_marker_view);

            // The marker view appears over whichever entry is highlighted by a touch.
            graph.setMarkerView(myMarkerView);

            XAxis xAxis = graph.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(ActivityUtils.getTypeface(getActivity()));
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            xAxis.setEnabled(true);

            KgValueFormatter formatterKg = new KgValueFormatter();
            PercentValueFormatter formatterPercent = new PercentValueFormatter();

            // Left axis for kilogram values; 10 percent padding above and below keeps the lines
            // off the edges.
            leftAxis = graph.getAxisLeft();
            leftAxis.setTypeface(ActivityUtils.getTypeface(getActivity()));
            leftAxis.setLabelCount(8);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(10f);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            leftAxis.setEnabled(true);
            leftAxis.setValueFormatter(formatterKg);
            leftAxis.setSpaceBottom(10f);

            // Right axis for percentage values, with the same eight labels and padding as the left
            // one.
            rightAxis = graph.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(ActivityUtils.getTypeface(getActivity()));
            rightAxis.setLabelCount(8);
            rightAxis.setSpaceTop(10f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            rightAxis.setEnabled(true);
            rightAxis.setValueFormatter(formatterPercent);
            rightAxis.setSpaceBottom(10f);

            // The 2500 ms X animation is started here, during setup, not when data arrives.
            graph.animateX(2500, Easing.EasingOption.EaseInOutQuart);

            Legend legend = graph.getLegend();
            legend.setForm(Legend.LegendForm.LINE);
            // The legend is disabled, so dataset labels such as "PESO1, (1)" never appear on
            // screen.
            legend.setEnabled(false);
        }
        catch (Exception ex)
        {
            // Any failure is only logged, which can leave the chart partly configured.
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Plots at most four weighings, one point per series per weighing, using the list after
     * reversing it in place. The caller's list is therefore reordered as well. Example: given A,
     * B, C, D, E, F the list becomes F, E, D, C, B, A and the points at x = 0..3 are F, E, D, C.
     */
    @Override
    public void showWeighings(ArrayList<Weighings> weighings, String balanceName)
    {
        try
        {
            // INVERTIR EL ORDEN DE LA LISTA
            Collections.reverse(weighings);

            // Labels are capped at four by the same i == 3 break as the entries, so each entry
            // index 0..3 has a label. A list of two weighings gives two labels and two points per
            // series.
            ArrayList<String> xAxisLabels = new ArrayList<>();
            for (int i = 0; i < weighings.size(); i++) {
                xAxisLabels.add(weighings.get(i).getDateScale());
                // SOLO SE HACEN LAS 4 PRIMERAS ETIQUETAS
                if (i == 3) break;
            }

            ArrayList<Entry> yValsWeight = new ArrayList<>();
            ArrayList<Entry> yValsMuscle = new ArrayList<>();
            ArrayList<Entry> yValsFat = new ArrayList<>();
            ArrayList<Entry> yValsWater = new ArrayList<>();

            for (int i = 0; i < weighings.size(); i++)
            {
                final Weighings weighing = weighings.get(i);

                // The string values are parsed with Float.parseFloat. A non-numeric value throws
                // NumberFormatException and a null throws NullPointerException; the catch below
                // then leaves the chart as it was. Each entry also carries a NamedCodeItem holding
                // the series caption, date, balanceName (weight and muscle) or "%" (fat and
                // water), and a colour.
                yValsWeight.add(new Entry(Float.parseFloat(weighing.getWeight()), (i), new NamedCodeItem(getResources().getString(R.string.txt_leyenda_peso), weighing.getDateScale(), balanceName, Color.rgb(251, 199, 0))));
                yValsMuscle.add(new Entry(Float.parseFloat(weighing.getMassMuscle()), (i), new NamedCodeItem(getResources().getString(R.string.txt_leyenda_musculo), weighing.getDateScale(),balanceName,Color.rgb(237, 2, 44))));
                yValsFat.add(new Entry(Float.parseFloat(weighing.getMassFat()), (i), new NamedCodeItem(getResources().getString(R.string.txt_leyenda_grasa), weighing.getDateScale(),"%",Color.rgb(245, 114, 35))));
                yValsWater.add(new Entry(Float.parseFloat(weighing.getWater()), (i), new NamedCodeItem(getResources().getString(R.string.txt_leyenda_agua), weighing.getDateScale(),"%",Color.rgb(65, 35, 245))));

                // SOLO SE RECOGEN LOS 4 PRIMEROS
                if (i == 3) break;
            }

            // CREAR UN CONJUNTO DE DATOS
            LineDataSet peso = new LineDataSet(yValsWeight, "PESO1, (1)");
            peso.setLineWidth(3.5f);
            peso.setCircleSize(6f);
            peso.setDrawValues(false);
            peso.setColor(Color.rgb(251, 199, 0));
            peso.setCircleColor(Color.rgb(251, 199, 0));
            // The axis is taken from the field set in setupChart, so that method must run
            // first; if it has not, leftAxis is null, the catch swallows the exception, and
            // nothing is drawn.
            peso.setAxisDependency(leftAxis.getAxisDependency());

            LineDataSet musculo = new LineDataSet(yValsMuscle, "MUSC2, (2)");
            musculo.setLineWidth(3.5f);
            musculo.setCircleSize(6f);
            musculo.setDrawValues(false);
            musculo.setColor(Color.rgb(237, 2, 44));
            musculo.setCircleColor(Color.rgb(237, 2, 44));
            // Muscle shares the left kg axis with weight.
            musculo.setAxisDependency(leftAxis.getAxisDependency());

            LineDataSet grasa = new LineDataSet(yValsFat, "GRASA3, (3)");
            grasa.setLineWidth(3.5f);
            grasa.setCircleSize(6f);
            grasa.setDrawValues(false);
            grasa.setColor(Color.rgb(245, 114, 35));
            grasa.setCircleColor(Color.rgb(245, 144, 35));
            // Fat and water use the right percent axis, so their scale is independent of the kg
            // lines.
            grasa.setAxisDependency(rightAxis.getAxisDependency());

            LineDataSet agua = new LineDataSet(yValsWater, "AGUA4, (4)");
            agua.setLineWidth(3.5f);
            agua.setCircleSize(6f);
            agua.setDrawValues(false);
            agua.setColor(Color.rgb(65, 35, 245));
            agua.setCircleColor(Color.rgb(65, 35, 245));
            agua.setAxisDependency(rightAxis.getAxisDependency());

            // The order added here gives the dataSetIndex reported to onValueSelected: 0 weight, 1
            // muscle, 2 fat, 3 water.
            ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(peso);
            lineDataSets.add(musculo);
            lineDataSets.add(grasa);
            lineDataSets.add(agua);

            // The labels list sets the x slots and the datasets place entries by index into it.
            LineData lineData = new LineData(xAxisLabels, lineDataSets);
            lineData.setValueTextColor(Color.WHITE);
            lineData.setValueTextSize(9f);

            // Replaces whatever data the chart held before.
            graph.setData(lineData);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * This and the following setters write presenter-supplied text straight into bound views. They
     * need addHeaderView to have run first.
     */
    @Override
    public void showWeightValue(String message)
    {
        tv_weightValue.setText(message);
    }

    @Override
    public void showWeightUnit(String message)
    {
        tv_weightUnit.setText(message);
    }

    @Override
    public void showMuscleValue(String message)
    {
        tv_muscleValue.setText(message);
    }

    @Override
    public void showMuscleUnit(String message)
    {
        tv_muscleUnit.setText(message);
    }

    @Override
    public void showFatValue(String message)
    {
        tv_fatValue.setText(message);
    }

    @Override
    public void showFatUnit(String message)
    {
        tv_fatUnit.setText(message);
    }

    @Override
    public void showWaterValue(String message)
    {
        tv_waterValue.setText(message);
    }

    @Override
    public void showWaterUnit(String message)
    {
        tv_waterUnit.setText(message);
    }

    @Override
    public void showMessageContainer()
    {
        // The message container is shown by showMessageContainer and hidden again by hideMessageContainer.
        message_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageContainer()
    {
        // GONE also removes the panel from layout space, unlike INVISIBLE.
        message_container.setVisibility(View.GONE);
    }

    // endregion
    // region EVENTOS DEL ACTIVITY
    @Override
    public void setMenuVisibility(boolean visible)
    {
        // Used as the signal that this tab became visible. It can arrive before onCreateView, when
        // presenter is still null, and then nothing is loaded. Each later visible call asks for a
        // fresh load.
        if (visible && presenter != null)
        {
            presenter.loadWeighings(ScanMode.enabled);
        }

        super.setMenuVisibility(visible);
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is released before the view hierarchy is torn down.
        presenter.release();
        super.onDestroyView();
    }

    // endregion
    // region IMPLEMENTACIONES DE LAS CLASES OnChart...
    @Override
    public void onChartLongPressed(MotionEvent me)
    {
    }

    /**
     * This and the neighbouring empty methods exist only to satisfy the two chart listener
     * interfaces registered in setupChart. Touches are still handled by the chart's own
     * highlighting.
     */
    @Override
    public void onChartDoubleTapped(MotionEvent me)
    {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me)
    {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY)
    {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY)
    {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY)
    {
    }

    /**
     * Selection needs no handling here; the highlight alone makes the chart show its marker view.
     */
    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight h)
    {
    }

    @Override
    public void onNothingSelected()
    {
    }

    // endregion
}
