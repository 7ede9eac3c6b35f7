/*
 * Shows a line chart of exercise records, with four test titles and values beside it, in a
 * fragment that serves as an ExerciseRecordView. onCreateView inflates the layout, creates a
 * ListScreenPresenter and attaches it, and the view fields are filled when bindViews is called
 * with the inflated root. setupChart configures the chart and keeps both Y axes in fields, which
 * showRecords reads to give each series its axis, so setupChart has to run before showRecords. The
 * chart's gesture and selection callbacks are registered but do nothing.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ExerciseRecord;
import com.Zaltalin.TgApp.ExerciseRecordView;
import com.Zaltalin.TgApp.KgValueFormatter;
import com.Zaltalin.TgApp.ListScreenPresenter;
import com.Zaltalin.TgApp.NamedCodeItem;
import com.Zaltalin.TgApp.PercentValueFormatter;
import com.Zaltalin.TgApp.ScreenCallbacks;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.MarkerViewGraph;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Chart screen for test records: four series share one x index per record, two plotted against the
 * left axis and two against the right. View fields are null until bindViews binds them, so
 * every callback that touches a view must run after that.
 */
public class GraphicFitquessFragment extends Fragment implements ExerciseRecordView, OnChartGestureListener,
        OnChartValueSelectedListener {
    /**
     * Root layout of the screen. hideLoading restyles it and showMessage uses it as the Snackbar
     * anchor.
     */
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Configured by setupChart and filled by showRecords. Both touch it only inside try blocks, so
     * a failure there is logged rather than thrown.
     */
    @BindView(R.id.graph)
    LineChart graph;
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    /**
     * Each of the four tests has a title view, set in upper case, and a value view, set as given.
     */
    @BindView(R.id.tv_testFQLowerBodyStrength)
    TextView tv_testFQLowerBodyStrength;
    @BindView(R.id.tv_valueTestFQLowerBodyStrength)
    TextView tv_valueTestFQLowerBodyStrength;
    @BindView(R.id.tv_testFQUpperBodyStrength)
    TextView tv_testFQUpperBodyStrength;
    @BindView(R.id.tv_valueTestFQUpperBodyStrength)
    TextView tv_valueTestFQUpperBodyStrength;
    @BindView(R.id.tv_testFQExplosiveLegPower)
    TextView tv_testFQExplosiveLegPower;
    @BindView(R.id.tv_valueTestFQExplosiveLegPower)
    TextView tv_valueTestFQExplosiveLegPower;
    @BindView(R.id.tv_testFQMotorSensoryControl)
    TextView tv_testFQMotorSensoryControl;
    @BindView(R.id.tv_valueTestFQMotorSensoryControl)
    TextView tv_valueTestFQMotorSensoryControl;
    @BindView(R.id.message_container)
    RelativeLayout message_container;
    @BindView(R.id.tv_message)
    TextView tv_message;
    /**
     * Set by setupChart and read by showRecords for each series' axis dependency. Both stay null
     * until setupChart has run.
     */
    private YAxis leftAxis;
    private YAxis rightAxis;
    private View rootView;
    /**
     * Created in onCreateView and detached in onDestroy. It is not set anywhere else.
     */
    private ScreenCallbacks presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager, not the inflater, adds the returned view
        // to the container.
        rootView = inflater.inflate(R.layout.fragment_graphic_fitquess, container, false);
        presenter = new ListScreenPresenter(this);
        // Must come after inflation and before iv_back is used below; the fields are only set if
        // attach leads to bindViews with the inflated root.
        presenter.attach(rootView);

        // Closes the whole hosting activity, not just this fragment.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        return rootView;
    }

    @Override
    public void bindViews(View view) {
        // Binding happens here rather than in onCreateView, so the click listener on iv_back and
        // every other view field depend on the presenter calling bindViews from attach before
        // control returns to onCreateView.
        ButterKnife.bind(this, view);

    }

    /**
     * Styles the toolbar title; it needs the bound views.
     */
    @Override
    public void styleToolbarTitle() {
        AppUtils.applyTradeGothic(getActivity(),toolbar_title);
        // The title is the fitquest string in upper case, converted with the default locale.
        toolbar_title.setText(getResources().getString(R.string.txt_fitquest).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
    }

    @Override
    public void hideLoading() {
        // Hides the soft keyboard, then restyles the root layout. Both steps need the activity and
        // the bound view.
        ActivityUtils.hideSoftKeyboard(getActivity());
        ViewStyler.styleView(view);
    }

    /**
     * showProgress and hideProgress only toggle the progress bar, hideProgress using
     * INVISIBLE so layout does not shift.
     */
    @Override
    public void showProgress() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pg_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Short Snackbar anchored on the root layout. It needs bindViews to have run first.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setupChart() {
        // Exceptions are only logged, so a failure leaves the chart partly set up but the screen
        // alive.
        try{
            // Config MPAndroidChart
            graph.setOnChartGestureListener(this);
            // This fragment receives the gesture and selection callbacks, and their bodies are
            // empty.
            graph.setOnChartValueSelectedListener(this);
            graph.setDrawGridBackground(false);
            // The empty description and no-data texts keep the chart blank until showRecords
            // supplies data.
            graph.setDescription("");
            graph.setNoDataText("");
            graph.setNoDataTextDescription("");

            //Turn On / Off
            graph.setTouchEnabled(true);
            // Touch stays on so a tap can highlight a point and show the marker. Dragging,
            // scaling, pinch and double-tap zoom are all off, so the chart always shows its full
            // range.
            graph.setDragEnabled(false);
            graph.setScaleEnabled(false);

            graph.setPinchZoom(false);
            graph.setDoubleTapToZoomEnabled(false);

            // Quantity Data Visible
            graph.setMaxVisibleValueCount(10);

            // Marker shown over a highlighted entry. Each entry carries the NamedCodeItem built in
            // showRecords as its data.
            MarkerViewGraph mv = new MarkerViewGraph(getActivity(), R.layout.custom_marker_view_graph_fitquess);
            graph.setMarkerView(mv);

            // Configuration Axes X
            XAxis xAxis = graph.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(ActivityUtils.getTypeface(getActivity()));
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            xAxis.setEnabled(true);

            // Value format left and right
            KgValueFormatter mKgFormat = new KgValueFormatter();
            PercentValueFormatter mPercentFormat = new PercentValueFormatter();

            // Configuration Axes Y Left
            leftAxis = graph.getAxisLeft();
            // Left-axis values go through KgValueFormatter and right-axis values through
            // PercentValueFormatter. The first two series use the left axis and the last two use
            // the right.
            leftAxis.setTypeface(ActivityUtils.getTypeface(getActivity()));
            leftAxis.setLabelCount(8);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // setSpaceTop and setSpaceBottom each add 10 percent of the axis range, so values from
            // 20 to 70 (range 50) give an axis from about 15 to 75.
            leftAxis.setSpaceTop(10f);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            leftAxis.setEnabled(true);
            leftAxis.setValueFormatter(mKgFormat);
            leftAxis.setSpaceBottom(10f);

            // Configuration Axes Y Right
            rightAxis = graph.getAxisRight();
            // Only the left axis draws horizontal grid lines, so the two scales do not lay two
            // grids over each other.
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(ActivityUtils.getTypeface(getActivity()));
            rightAxis.setLabelCount(8);
            rightAxis.setSpaceTop(10f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            rightAxis.setEnabled(true);
            rightAxis.setValueFormatter(mPercentFormat);
            rightAxis.setSpaceBottom(10f);

            // Animate Graphic
            graph.animateX(2500, Easing.EasingOption.EaseInOutQuart);

            //Aspect Legend
            Legend l = graph.getLegend();
            // The legend is disabled, so neither the line form nor the series labels set in
            // showRecords appear in a legend.
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showRecords(ArrayList<ExerciseRecord> records) {
        // Records are plotted in the reverse of the order they arrive in. For a list [r2, r1, r0],
        // index 0 becomes r0, so r0's date is the first X label and every series has its r0 point
        // at x index 0.
        try {
            // Collections.reverse reorders the caller's list in place. The caller sees the
            // reversed order afterwards, and passing the same list again flips it back.
            Collections.reverse(records);

            // Config Data Axis X
            ArrayList<String> xVals = new ArrayList<String>();
            for (int j = 0; j < records.size(); j++) {
                // Each label is the record time, parsed as ISO UTC and formatted dd/MM/yyyy. Two
                // records on the same day get the same label but separate x indices. One
                // unparsable time throws ParseException before setData, which leaves the chart as
                // it was.
                String xvalue = AppUtils.formatDate(AppUtils.parseIsoUtc(records.get(j).getTime()), "dd/MM/yyyy");
                xVals.add(xvalue);
            }


            // Config Data Axis Y
            ArrayList<Entry> yMuscularForceInfVals = new ArrayList<Entry>();    //fuerza_inferior
            ArrayList<Entry> yMuscularForceSupVals = new ArrayList<Entry>();    //fuerza_superior
            ArrayList<Entry> yMuscularForceExpVals = new ArrayList<Entry>();    //fuerza_explosiva
            ArrayList<Entry> yMotorControlVals = new ArrayList<Entry>();        //control_motor

            // Each record adds exactly one entry to each of the four lists, all at x index j, so
            // every list stays the same length as xVals.
            for (int j = 0; j < records.size(); j++) {
                ExerciseRecord rg = records.get(j);
                if (records.size() > 0) {
                    ExerciseRecord rg0 = records.get(0);

                    //ADICIONA DATA A CADA ARRAY DE VALORES Y INYECTAR EN EL GRAFICO
                    //FUERZA INFERIOR ==> VERDE
                    NamedCodeItem namedCodeItem = new NamedCodeItem(rg.getNotes(),
                            AppUtils.formatDate(AppUtils.parseIsoUtc(rg.getTime()), "dd/MM/yyyy"), "",
                            Color.rgb(139, 189, 14));
                    // Green series: the value is getSets, and the payload NamedCodeItem holds
                    // getNotes, the formatted date, an empty string and the same colour as the
                    // line.
                    yMuscularForceInfVals.add(new Entry(rg.getSets(), j, namedCodeItem));

                    //FUERZA SUPERIOR ==> ROJO
                    namedCodeItem = new NamedCodeItem(rg.getUnit(),
                            AppUtils.formatDate(AppUtils.parseIsoUtc(rg.getTime()), "dd/MM/yyyy"), "",
                            Color.rgb(224, 0, 52));
                    // Red series: the value is getRestSeconds, and getUnit goes into its item.
                    yMuscularForceSupVals.add(new Entry(rg.getRestSeconds(), j, namedCodeItem));

                    //FUERZA EXPLOSIVA ==> AMARILLO
                    namedCodeItem = new NamedCodeItem(rg.getPace(),
                            AppUtils.formatDate(AppUtils.parseIsoUtc(rg.getTime()), "dd/MM/yyyy"), "",
                            Color.rgb(255, 182, 0));
                    // Yellow series: the value is getHeartRate, and getPace goes into its item.
                    yMuscularForceExpVals.add(new Entry(rg.getHeartRate(), j, namedCodeItem));

                    //CONTROL MOTOR ==> AZUL
                    namedCodeItem = new NamedCodeItem(rg.getZone(),
                            AppUtils.formatDate(AppUtils.parseIsoUtc(rg.getTime()), "dd/MM/yyyy"), "",
                            Color.rgb(0, 150, 255));
                    // Blue series: the value is getSteps, and getZone goes into its item.
                    yMotorControlVals.add(new Entry(rg.getSteps(), j, namedCodeItem));
                }
            }

            // ADD DATA SET
            LineDataSet ds1 = new LineDataSet(yMuscularForceInfVals, "FUERZA_INFERIOR1, (1)");
            // The four data sets differ only in entries, label, colour and axis. Values are not
            // drawn on the points, so a reading shows only through the marker.
            ds1.setLineWidth(3.5f);
            ds1.setCircleSize(6f);
            ds1.setDrawValues(false);
            ds1.setColor(Color.rgb(139, 189, 14));
            ds1.setCircleColor(Color.rgb(139, 189, 14));
            // Reading the dependency from leftAxis needs setupChart to have run. If it has not,
            // leftAxis is null and the NullPointerException is caught below, so no data is set.
            ds1.setAxisDependency(leftAxis.getAxisDependency());

            LineDataSet ds2 = new LineDataSet(yMuscularForceSupVals, "FUERZA_SUPERIOR2, (2)");
            ds2.setLineWidth(3.5f);
            ds2.setCircleSize(6f);
            ds2.setDrawValues(false);
            ds2.setColor(Color.rgb(224, 0, 52));
            ds2.setCircleColor(Color.rgb(224, 0, 52));
            ds2.setAxisDependency(leftAxis.getAxisDependency());

            LineDataSet ds3 = new LineDataSet(yMuscularForceExpVals, "FUERZA_EXPLOSIVA3, (3)");
            ds3.setLineWidth(3.5f);
            ds3.setCircleSize(6f);
            ds3.setDrawValues(false);
            ds3.setColor(Color.rgb(255, 182, 0));
            ds3.setCircleColor(Color.rgb(255, 182, 0));
            // Series three and four depend on the right axis and its percent formatter.
            ds3.setAxisDependency(rightAxis.getAxisDependency());

            LineDataSet d4 = new LineDataSet(yMotorControlVals, "MOTOR_CONTROL_SENSIBILIDAD4, (4)");
            d4.setLineWidth(3.5f);
            d4.setCircleSize(6f);
            d4.setDrawValues(false);
            d4.setColor(Color.rgb(0, 150, 255));
            d4.setCircleColor(Color.rgb(0, 150, 255));
            d4.setAxisDependency(rightAxis.getAxisDependency());

            //ADD DATA IN CHART LINE
            ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
            dataSets.add(ds1);
            dataSets.add(ds2);
            dataSets.add(ds3);
            dataSets.add(d4);
            // LineData pairs xVals with the entries' x indices, so there must be one label per
            // record, which the first loop provides.
            LineData data = new LineData(xVals, dataSets);
            // Value text colour and size matter only where a set draws its values, and all four
            // have that turned off.
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // setData replaces any earlier data, so each call shows only the records given.
            graph.setData(data);
        } catch (ParseException pex) {
            Log.e("tg-android", "Generic exception", pex);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showLowerBodyStrengthTest(String title) {
        // Titles are upper-cased with the default locale, and a null title throws
        // NullPointerException here. Value texts are shown as given.
        tv_testFQLowerBodyStrength.setText(title.toUpperCase());
    }

    @Override
    public void showLowerBodyStrengthValue(String title) {
        tv_valueTestFQLowerBodyStrength.setText(title);
    }

    @Override
    public void showUpperBodyStrengthTest(String title) {
        tv_testFQUpperBodyStrength.setText(title.toUpperCase());
    }

    @Override
    public void showUpperBodyStrengthValue(String title) {
        tv_valueTestFQUpperBodyStrength.setText(title);
    }

    @Override
    public void showExplosiveLegPowerTest(String title) {
        tv_testFQExplosiveLegPower.setText(title.toUpperCase());
    }

    @Override
    public void showExplosiveLegPowerValue(String title) {
        tv_valueTestFQExplosiveLegPower.setText(title);
    }

    @Override
    public void showMotorSensoryControlTest(String title) {
        tv_testFQMotorSensoryControl.setText(title.toUpperCase());
    }

    @Override
    public void showMotorSensoryControlValue(String title) {
        tv_valueTestFQMotorSensoryControl.setText(title);
    }

    /**
     * showMessageContainer shows the message container and hideMessageContainer hides it; they are
     * the only places that change its visibility.
     */
    @Override
    public void showMessageContainer() {
        // Component visibility control
        message_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageContainer() {
        // Component visibility control
        message_container.setVisibility(View.GONE);
    }

    /**
     * onResume and onStop only call the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // presenter is set only in onCreateView, so this relies on onCreateView having run.
        presenter.detach();
        super.onDestroy();
    }


    /**
     * Required by OnChartGestureListener but empty. Dragging and zooming are turned off in
     * setupChart anyway.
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

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    /**
     * Selection callbacks are empty too, so a tapped point only highlights and shows the marker.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
