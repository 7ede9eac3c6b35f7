/*
 * Chart marker that shows the value and date of the highlighted entry, drawn centred above the
 * touched point. refreshContent expects each entry to carry a NamedCodeItem as its data, which
 * supplies the unit suffix, the text colour and the date. The value is formatted with no decimals
 * and with thousands grouping.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils;

import android.content.Context;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.NamedCodeItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.proyecto.mygofit.R;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class MarkerViewGraph extends MarkerView {

    private TextView valueText, dateText, highlightText;
    public MarkerViewGraph(Context context, int layoutResource) {
        super(context, layoutResource);

        dateText = (TextView) findViewById(R.id.txt_fecha);
        AppUtils.applyTradeGothic(context,dateText);

        valueText = (TextView) findViewById(R.id.txt_valor);
        AppUtils.applyTradeGothic(context,valueText);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        NamedCodeItem d = (NamedCodeItem) e.getData();
        if(e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // Candle entries show their high value. A null data object makes d.getSuffix() throw.
            valueText.setText(Utils.formatNumber(ce.getHigh(), 0, true)+d.getSuffix());
            valueText.setTextColor(d.getColor());
            dateText.setText(d.getDate());
        }

        else{
            valueText.setText(Utils.formatNumber(e.getVal(), 0, true)+d.getSuffix());
            valueText.setTextColor(d.getColor());
            dateText.setText(d.getDate());
        }
    }

    @Override
    public int getXOffset() {
        // A negative half-width and a negative height shift the marker so its bottom centre sits
        // on the point; for example, a 120x40 marker is drawn 60 px left and 40 px up.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset() {
        return -getHeight();
    }
}
