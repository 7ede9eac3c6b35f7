// Stand-in for MPAndroidChart v2.0.x MarkerView (JitPack only, not served): a layout the chart fills and draws at the selected value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        // Only inflates here; the library also measures and lays out the marker.
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    // Fills the marker for the entry about to be shown.
    public abstract void refreshContent(Entry e, int dataSetIndex);

    // Shift of the marker from the value's point, in pixels.
    public abstract int getXOffset();

    public abstract int getYOffset();
}
