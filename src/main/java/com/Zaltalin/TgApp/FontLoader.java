/*
 * Sets typefaces on text views from bundled asset fonts. Each method loads its font file on its
 * first call only and keeps it in a static field for every later call.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontLoader {
    /**
     * Each static field holds one font for the life of the process once loaded; the method that
     * fills a field decides which font it holds.
     */
    private static Typeface helveticaTypeface;
    private static Typeface fuente1Typeface;
    private static Typeface fuente2Typeface;
    private static Typeface fuente3Typeface;
    private static Typeface boldTypeface;

    public static final void applyHelveticaFont(Context context, TextView target) {
        // The Helvetica method caches in fuente1Typeface, and the bold method in boldTypeface.
        if (fuente1Typeface == null) {
            fuente1Typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
        }
        target.setTypeface(fuente1Typeface);
    }

    public static final void applyBoldFont(Context context, TextView target) {
        // A missing asset makes createFromAsset throw and leaves the field null, so the next call
        // tries to load it again.
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        }
        target.setTypeface(boldTypeface);
    }

    public static final void applyFuente1Font(Context context, TextView target) {
        // fuente1.ttf is kept in fuente2Typeface.
        if (fuente2Typeface == null) {
            fuente2Typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fuente1.ttf");
        }
        target.setTypeface(fuente2Typeface);
    }

    public static final void applyFuente2Font(Context context, TextView target) {
        // fuente2.ttf is kept in fuente3Typeface.
        if (fuente3Typeface == null) {
            fuente3Typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fuente2.ttf");
        }
        target.setTypeface(fuente3Typeface);
    }

    public static final void applyFuente3Font(Context context, TextView target) {
        // fuente3.ttf is kept in helveticaTypeface.
        if (helveticaTypeface == null) {
            helveticaTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fuente3.ttf");
        }
        target.setTypeface(helveticaTypeface);
    }
}
