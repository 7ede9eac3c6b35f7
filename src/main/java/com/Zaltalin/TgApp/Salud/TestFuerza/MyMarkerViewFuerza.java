/*
 * A chart marker popup for MPAndroidChart. The constructor inflates the given layout and applies
 * the TradeGothic font to its four text views. On each refresh it copies four strings and two text
 * colors from the DetailedRecord attached to the selected entry. The offsets place the popup
 * centered above the touched point.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.content.Context;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.DetailedRecord;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.proyecto.mygofit.R;

public class MyMarkerViewFuerza extends MarkerView
{
    private TextView titlePesoView;
    private TextView titleRepView;
    private TextView valuePesoView;
    private TextView valueRepView;


    public MyMarkerViewFuerza (Context context, int layoutResource)
    {
        super(context, layoutResource);

        // find your layout components
        titlePesoView = (TextView) findViewById(R.id.txt_titulo_peso);
        AppUtils.applyTradeGothic(context, titlePesoView);

        titleRepView = (TextView) findViewById(R.id.txt_titulo_rep);
        AppUtils.applyTradeGothic(context, titleRepView);

        valuePesoView = (TextView) findViewById(R.id.txt_val_peso);
        AppUtils.applyTradeGothic(context, valuePesoView);

        valueRepView = (TextView) findViewById(R.id.txt_val_rep);
        AppUtils.applyTradeGothic(context, valueRepView);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry entry, int dataSetIndex)
    {
        // The entry's data must be a DetailedRecord. Any other type throws ClassCastException, and
        // null data throws at the first getter. The candle and non-candle branches set the same
        // views the same way.
        DetailedRecord model = (DetailedRecord)entry.getData();
        if (entry instanceof CandleEntry)
        {
            CandleEntry ce = (CandleEntry) entry;
            titlePesoView.setText(model.getName());
            titleRepView.setText(model.getLabel());
            valuePesoView.setText(model.getCode());
            valueRepView.setText(model.getDescription());

            // getCount and getTotal are passed as color ints to setTextColor, so they must hold
            // ARGB values.
            valuePesoView.setTextColor(model.getCount());
            valueRepView.setTextColor(model.getTotal());

        } else
        {
            titlePesoView.setText(model.getName());
            titleRepView.setText(model.getLabel());
            valuePesoView.setText(model.getCode());
            valueRepView.setText(model.getDescription());

            valuePesoView.setTextColor(model.getCount());
            valueRepView.setTextColor(model.getTotal());
        }
    }

    @Override
    public int getXOffset()
    {
        // Shifts left by half the width to center the popup on the point. For example, a width of
        // 120 gives -60.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset()
    {
        // Shifts up by the full height so the bottom edge sits on the point. For example, a height
        // of 80 gives -80.
        return -getHeight();
    }

}
