/*
 * Loads one fixed font as a Typeface and falls back to Typeface.DEFAULT if loading throws.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public class TypefaceProvider {

    private Context context;

    public TypefaceProvider (Context applicationContext) {
        this.context = applicationContext;
    }

    public Typeface loadDefaultTypeface() {
        Typeface typeface = Typeface.DEFAULT;

        try {
            String fontAsset = "Assets/fonts/tradegothicltstd_bdcn20.otf";

            if (!fontAsset.equals("")) {
                // A path that starts with Assets/fonts/ (13 characters) is loaded from the app
                // assets with the Assets/ prefix removed, here fonts/tradegothicltstd_bdcn20.otf.
                // Any other path is read as a file, and a path shorter than 13 characters makes
                // substring throw into the catch.
                if (fontAsset.substring(0, 13).equals("Assets/fonts/")) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontAsset.replace("Assets/", ""));
                } else {
                    typeface = Typeface.createFromFile(fontAsset);
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return typeface;
    }
}
