package com.Zaltalin.TgApp.V2.NavigationView;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws a drawer menu title in the given typeface and text size (in pixels).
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
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        if (newType != null) {
            paint.setTypeface(newType);
        }
        paint.setTextSize(size);
    }
}
