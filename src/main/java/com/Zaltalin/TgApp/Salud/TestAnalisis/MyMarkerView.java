/*
 * Marker drawn above a tapped chart point, showing its value with a unit, a title and a date. The
 * constructor finds and styles the three text views in the given layout. refreshContent fills them
 * from the NamedCodeItem that each Entry carries as data, and the two offsets place the view
 * centred above the point.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.NamedCodeItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.proyecto.mygofit.R;

public class MyMarkerView extends MarkerView {

    private TextView valueText;
    private TextView titleText;
    private TextView dateText;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateText = (TextView) findViewById(R.id.txt_fecha);
        AppUtils.applyTradeGothic(context, dateText);
        titleText = (TextView) findViewById(R.id.txt_titulo);
        AppUtils.applyTradeGothic(context, titleText);
        valueText = (TextView) findViewById(R.id.txt_valor);
        AppUtils.applyTradeGothic(context, valueText);
    }

    // Callbacks everytime the MarkerView is redrawn, can be used to update the content (user-interface)
    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // The cast needs every Entry to carry a NamedCodeItem, as fillChart supplies. Its name
        // becomes the title, its code the date, its note the unit suffix and its count the text
        // colour.
        NamedCodeItem codeItem = (NamedCodeItem) e.getData();
        // Candle entries show their high value and all others their own value. Either way the
        // number has zero decimal digits and the note appended, so a fat entry of 18 with note %
        // reads 18%.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            String value = Utils.formatNumber(ce.getHigh(), 0, true);
            value += codeItem.getNote();
            valueText.setText(value);
            valueText.setTextColor(codeItem.getCount());
            titleText.setText(codeItem.getName());
            dateText.setText(codeItem.getCode());
        } else {
            String value = Utils.formatNumber(e.getVal(), 0, true);
            value += codeItem.getNote();
            valueText.setText(value);
            valueText.setTextColor(codeItem.getCount());
            titleText.setText(codeItem.getName());
            dateText.setText(codeItem.getCode());
        }
    }

    /**
     * A marker 200 pixels wide returns -100, which centres it on the point.
     */
    @Override
    public int getXOffset() {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    /**
     * Shifting up by the full height puts the marker's bottom edge at the point.
     */
    @Override
    public int getYOffset() {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
