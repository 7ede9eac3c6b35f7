/*
 * Static helpers for screens: every prepare-style method funnels into hideKeyboard, and the
 * typeface getters resolve one of two asset font names through FontCache. The aliases behave
 * identically, so a caller may use any of them, and a change to hideKeyboard changes all of them
 * at once. getViewStyler and its aliases ignore the context and return a fresh ViewStyler on every
 * call.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers. The screens call one of the prepare methods with their activity before they
 * style their views with ViewStyler: it closes the soft keyboard and keeps it hidden when the
 * screen shows. The typefaces are the app's fonts from assets/fonts (Trade Gothic, and Helvetica
 * Neue as the secondary one); they are null when the font file is not there.
 */
public class ActivityUtils {

    /**
     * Font file names passed unchanged to FontCache.getTypeface as its first argument.
     */
    private static final String PRIMARY_FONT = "tradegothicltstd_bdcn20.otf";
    private static final String SECONDARY_FONT = "HelveticaNeue.ttf";

    /**
     * Private constructor: the class only offers static methods.
     */
    private ActivityUtils() {
    }

    /**
     * A null activity is ignored. Two steps are needed: the soft-input mode keeps the keyboard
     * hidden when the window next takes focus, and hideSoftInputFromWindow closes a keyboard that
     * is already open.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Closing needs the window token of the focused view; with no focused view only the
        // soft-input mode is set.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the close call is skipped rather than throwing.
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void applyTheme(Activity activity) {
        hideKeyboard(activity);
    }

    public static void configureActivity(Activity activity) {
        hideKeyboard(activity);
    }

    public static void configureWindow(Activity activity) {
        hideKeyboard(activity);
    }

    public static void prepareActivity(Activity activity) {
        hideKeyboard(activity);
    }

    public static void setupActivity(Activity activity) {
        hideKeyboard(activity);
    }

    public static void setupScreen(Activity activity) {
        hideKeyboard(activity);
    }

    public static void styleActivity(Activity activity) {
        hideKeyboard(activity);
    }

    public static void styleWindow(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Called with a context that may not be an activity (adapters and view holders); only an
     * activity has a keyboard to close.
     */
    public static void prepare(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static Typeface getTypeface(Context context) {
        return FontCache.getTypeface(PRIMARY_FONT, context);
    }

    public static Typeface getDefaultTypeface(Context context) {
        return getTypeface(context);
    }

    public static Typeface getPrimaryTypeface(Context context) {
        return getTypeface(context);
    }

    public static Typeface getSecondaryTypeface(Context context) {
        return FontCache.getTypeface(SECONDARY_FONT, context);
    }

    /**
     * The context is not used; each call builds a new ViewStyler, so no styler state is shared
     * between callers.
     */
    public static ViewStyler getViewStyler(Context context) {
        return new ViewStyler();
    }

    public static ViewStyler getStyler(Context context) {
        return getViewStyler(context);
    }

    public static ViewStyler createViewStyler(Context context) {
        return getViewStyler(context);
    }
}
