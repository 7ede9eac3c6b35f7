/*
 * A span that sets both the typeface and the text size on the paint, for drawing and measuring
 * alike.
 */
package com.Zaltalin.TgApp.V2.NavigationView;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;

/**
 * Draws a drawer menu title in the given typeface and text size (read as sp, as setTextSize reads it).
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;
    private final int size;

    public CustomTypefaceSpan(String family, Typeface type, int size) {
        super(family);
        this.newType = type;
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Drawing and measuring both go through apply, so text is laid out at the same size and
        // typeface it is drawn with.
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /**
     * A null typeface leaves the paint's own typeface in place, but the size is always set.
     */
    private void apply(Paint paint) {
        if (newType != null) {
            paint.setTypeface(newType);
        }
        // Converted with the system display metrics, not the view's. For example, 16 sp with a
        // scaled density of 2 gives 32 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, Resources.getSystem().getDisplayMetrics()));
    }
}
