/*
 * Vertical progress bar: every constructor funnels into the three-argument one, which installs a
 * fixed progress drawable, and onDraw rotates the canvas so the bar fills upward.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.proyecto.mygofit.R;

public class PogressBarCopaPremios extends ProgressBar {


    public PogressBarCopaPremios(Context context) {
        this(context, null);
    }

    public PogressBarCopaPremios(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PogressBarCopaPremios(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        Drawable draw = context.getResources().getDrawable(R.drawable.custom_progress_grafica_copa_premios);
        // Called after super, so it replaces any progress drawable set through XML attributes.
        setProgressDrawable(draw);


    }

    // Draws the bar vertically: rotate, then shift back into the visible area.
    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // A drawn point (x, y) ends up at (y, getHeight() - x); with height 200, x = 0 lands at
        // the bottom edge.
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }
}
