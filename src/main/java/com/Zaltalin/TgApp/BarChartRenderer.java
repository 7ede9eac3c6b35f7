/*
 * Two-step contract for bar charts: styleChart sets the look once, then drawChart fills the chart
 * from a list of statistics series.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

public interface BarChartRenderer {

    void styleChart(BarChart chart, int typeResourceId);

    void drawChart(BarChart chart, List<StadisticsSeries> series, String label, int typeResourceId);

}
