/*
 * Derives darker and lighter variants of ARGB colors channel by channel while keeping alpha, and
 * builds a two-stop horizontal gradient from a color resource: the lightened color on the left,
 * the color itself on the right.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

public class ColorUtils2 {

    public static int darken(int color, double fraction) {

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = darkenChannel(red, fraction);
        green = darkenChannel(green, fraction);
        blue = darkenChannel(blue, fraction);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Removes the fraction of the channel, floors at zero, then truncates: channel 200 with 0.25
     * gives 150, and any fraction above 1 gives 0.
     */
    private static int darkenChannel(int channel, double fraction) {

        return (int) Math.max(channel - (double) channel * fraction, 0.0D);
    }

    public static int lighten(int color, float fraction) {

        float red = (float) Color.red(color);
        float green = (float) Color.green(color);
        float blue = (float) Color.blue(color);
        // Moves each channel toward 255 by the fraction, which equals c*(1-f)+255*f: red 100 with
        // 0.2 gives 80+51 = 131.
        red = (red * (1F - fraction) / 255F + fraction) * 255F;
        green = (green * (1F - fraction) / 255F + fraction) * 255F;
        blue = (blue * (1F - fraction) / 255F + fraction) * 255F;
        int alpha = Color.alpha(color);
        return Color.argb(
                alpha,
                (int) red,
                (int) green,
                (int) blue);
    }


    public static GradientDrawable createGradientDrawable(Context context, int colorId) {

        return createGradientFromColors(buildGradientColors(context, colorId));
    }


    private static GradientDrawable createGradientFromColors(final int[] colors) {

        // LEFT_RIGHT orientation places colors[0] on the left; a corner radius of 0 keeps square
        // corners.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setCornerRadius(0f);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradient;
    }

    /**
     * Resolves the resource id to a color, then lightens it by 0.2 for the left stop.
     */
    private static int[] buildGradientColors(final Context context, int colorId) {

        final int mainColor = ContextCompat.getColor(context, colorId);
        return new int[]{lighten(mainColor, 0.2F), mainColor};
    }
}
