/*
 * Loads typefaces from the app's fonts/ asset folder and keeps them in a static map keyed by file
 * name, so each font is read from assets at most once per process.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache
{

    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getTypeface(String name, Context context)
    {
        Typeface typeface = typefaceCache.get(name);

        if (typeface == null)
        {
            try
            {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            }
            catch (Exception e)
            {
                // A missing or unreadable asset returns null without caching anything, so the next
                // call tries the load again.
                return null;
            }
            typefaceCache.put(name, typeface);
        }

        return typeface;
    }
}
