/*
 * Applies the typeface that ActivityUtils.getTypeface returns by walking the view tree. A text
 * view gets the typeface directly, a layout sends each child back through the same walk, and any
 * other view is left as it is. Every public static method does exactly the same thing: it hands
 * the view to workOutViewAndChildren.
 */
package com.Zaltalin.TgApp;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts the app's typeface on a view and, for a layout, on every text view inside it. Screens get
 * one from ActivityUtils.getViewStyler or call the static methods directly; every method takes
 * the view to style and reads the font through the view's own context. A text view keeps its bold
 * or italic style.
 */
public class ViewStyler {

    ViewStyler() {
    }

    /**
     * The walk is depth-first, so nested layouts of any depth are covered. When getTypeface
     * returns null, nothing changes and each text view keeps its current font.
     */
    public static void workOutViewAndChildren(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface typeface = ActivityUtils.getTypeface(view.getContext());
            if (typeface != null) {
                Typeface current = textView.getTypeface();
                // A text view that has no typeface yet has no style to keep, so it falls back to
                // Typeface.NORMAL.
                textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                workOutViewAndChildren(group.getChildAt(i));
            }
        }
    }

    public static void apply(View view) {
        workOutViewAndChildren(view);
    }

    public static void applyFont(View view) {
        workOutViewAndChildren(view);
    }

    public static void applyStyle(View view) {
        workOutViewAndChildren(view);
    }

    public static void applyStyles(View view) {
        workOutViewAndChildren(view);
    }

    public static void applyTitleStyle(View view) {
        workOutViewAndChildren(view);
    }

    public static void applyTypeface(View view) {
        workOutViewAndChildren(view);
    }

    public static void setTextAndAppropriateFonts(View view) {
        workOutViewAndChildren(view);
    }

    public static void style(View view) {
        workOutViewAndChildren(view);
    }

    public static void styleView(View view) {
        workOutViewAndChildren(view);
    }
}
