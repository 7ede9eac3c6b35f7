/*
 * Styles and fills an MPAndroidChart BarChart with statistics values. styleChart sets touch
 * handling, axes and legend once. drawChart pads or trims the input to maxBars items through
 * fitSeries and builds x labels and bar entries from either the load or the distance of each item.
 * It then sets the data on the chart. The fitted list stays in the series field between calls.
 * Both public methods catch every exception and only log it, so a failure leaves the chart
 * configured only up to the failing step.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartRendererImpl implements BarChartRenderer {

    /**
     * Holds the last fitted list; each drawChart call replaces it, so it reflects only the most
     * recent draw.
     */
    List<StadisticsSeries> series = new ArrayList<>();
    /**
     * Bar count of every fitted list: shorter input is padded with empty items, and longer input
     * keeps only its last maxBars entries.
     */
    private int maxBars = 10;
    private Context context;
    private Typeface typeface;

    public BarChartRendererImpl(Context context) {
        this.context = context;
        // Loaded once from the app assets and reused for axis labels and bar value text.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
    }

    @Override
    public void styleChart(BarChart chart, int typeResourceId) {
        // All settings share one try block, so an exception skips every setting after it and is
        // only logged.
        try {
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(true);
            // An empty description hides the chart's description text.
            chart.setDescription("");
            // scaling of bars
            chart.setMaxVisibleValueCount(10);

            // no double tap to zoom
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);

            // draw shadows for each bar that show the maximum value
            chart.setDrawBarShadow(true);

            chart.setDrawGridBackground(false);
            chart.setSelected(false);

            // Bars grow vertically over 2000 milliseconds when data is drawn.
            chart.animateY(2000);

            chart.setHorizontalScrollBarEnabled(true);

            chart.setDragEnabled(true);
            // Dragging stays on while scaling is off, so the chart can be panned but not zoomed.
            chart.setScaleEnabled(false);
            chart.setFitsSystemWindows(true);


            ////xaxis
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(typeface);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_txt_title_menu_list_text));

            ////leftaxis
            UnitSuffixValueFormatter formatter;
            // One formatter instance serves both the left and the right axis.
            formatter = new UnitSuffixValueFormatter("");
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setTypeface(typeface);
            leftAxis.setLabelCount(1);
            leftAxis.setValueFormatter(formatter);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // Keeps 7 percent of the axis range free above the tallest bar.
            leftAxis.setSpaceTop(7f);
            leftAxis.setEnabled(true);
            ////right axis
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(typeface);
            rightAxis.setLabelCount(0);
            rightAxis.setValueFormatter(formatter);
            rightAxis.setSpaceTop(20f);
            rightAxis.setTextSize(0f);
            rightAxis.setTextColor(ContextCompat.getColor(context, R.color.background_layout));
            // The right axis is configured and then disabled with labels off; drawChart still
            // attaches its zero limit line to it.
            rightAxis.setEnabled(false);
            rightAxis.setDrawLabels(false);
            ////legend
            Legend l = chart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(0f);
            l.setXEntrySpace(2f);
            // The legend is styled but disabled, so the dataset label passed to drawChart is not
            // shown.
            l.setEnabled(false);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void drawChart(BarChart mChart, List<StadisticsSeries> series, String label, int typeResourceId) {
        try {
            this.series.clear();
            // For non-null input the fitted list holds maxBars items: 3 items become 7 empty items
            // followed by those 3, and 14 items become the last 10 in their original order.
            this.series = fitSeries(series);

            ArrayList<String> xVals = new ArrayList<String>();
            StadisticsSeries item;
            // Each x label is the same value its bar plots, one label per bar.
            for (int i = 0; i < this.series.size(); i++) {
                item = this.series.get(i);
                // A typeResourceId of 5 or 7 plots each item's load; any other id plots its
                // distance. The second loop makes the same choice, so labels and bar heights
                // match.
                if (typeResourceId == 5 || typeResourceId == 7) {
                    xVals.add(String.valueOf(item.getLoad()));
                } else {
                    xVals.add(String.valueOf(item.getDistance()));
                }
            }

            ArrayList<BarEntry> values = new ArrayList<BarEntry>();
            for (int i = 0; i < this.series.size(); i++) {
                item = this.series.get(i);
                if (typeResourceId == 5 || typeResourceId == 7) {
                    // Each value is turned into text and parsed back as a float, with the bar's x
                    // index equal to its position i; text that is not a number makes parseFloat
                    // throw and ends the draw in the catch.
                    values.add(new BarEntry(Float.parseFloat(String.valueOf(item.getLoad())), i));
                } else {
                    values.add(new BarEntry(Float.parseFloat(String.valueOf(item.getDistance())), i));
                }
            }

            // A limit line at value zero goes on the right axis; disableDashedLine keeps it solid.
            LimitLine zeroLine = new LimitLine(0);
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.addLimitLine(zeroLine);
            zeroLine.disableDashedLine();

            BarDataSet dataSet;
            dataSet = new BarDataSet(values, label);
            // Leaves 3 percent of each bar slot empty between bars.
            dataSet.setBarSpacePercent(3f);
            dataSet.setColor(ContextCompat.getColor(context, R.color.bg_barras_grafica_pulsera));

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(dataSet);

            // BarData pairs labels and entries by index; both loops walk the same fitted list, so
            // xVals and values have equal length.
            BarData data = new BarData(xVals, dataSets);
            // A value text size of 0 keeps the number over each bar from showing.
            data.setValueTextSize(0f);
            data.setValueTypeface(typeface);
            data.setValueTextColor(ContextCompat.getColor(context, R.color.color_txt_title_menu_list_text));
            // Turns bar shadows off again, overriding the shadow setting from styleChart, before
            // the data is set.
            mChart.setDrawBarShadow(false);
            mChart.setData(data);

            // Disabling highlighting on the data means taps do not select bars.
            data.setHighlightEnabled(false);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    /**
     * Returns a new list and never changes the input. If input is shorter than maxBars, freshly
     * built empty StadisticsSeries items come first and the real items sit at the right end; e.g.
     * 4 items give 6 blanks then the 4. If input has maxBars or more, only its last maxBars items
     * are kept. On an exception, such as null input, the list built so far is returned.
     */
    private List fitSeries(List<StadisticsSeries> series) {

        List<StadisticsSeries> stadisticsSeriesList = new ArrayList<>();
        stadisticsSeriesList.clear();

        try {
            StadisticsSeries item;
            if (series.size() < maxBars) {
                // Number of blank items placed before the real ones; e.g. maxBars 10 and 4 items
                // give 6.
                int freeSpaces = maxBars - series.size();
                for (int i = 0; i < freeSpaces; i++) {
                    StadisticsSeries st = new StadisticsSeries();
                    stadisticsSeriesList.add(st);
                }
                stadisticsSeriesList.addAll(series);

            } else {
                // Walks backwards from the last item; size - i counts how many are taken, so with
                // 15 items indexes 14 down to 5 are kept and index 4 (count 11) breaks the loop.
                for (int i = series.size() - 1; i >= 0; i--) {
                    item = series.get(i);
                    if ((series.size() - i) <= maxBars) {
                        stadisticsSeriesList.add(item);
                    } else {
                        break;
                    }
                }
                // The backward walk collected items newest-position-first; reversing restores the
                // input order.
                reverseSeries(stadisticsSeriesList);
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return stadisticsSeriesList;

    }

    private void reverseSeries(List<StadisticsSeries> series) {
        Collections.reverse(series);
    }

}
