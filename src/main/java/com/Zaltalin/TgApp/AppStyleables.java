/*
 * Exposes a styleable attribute array under another name: CustomNumberPickerV2 is the same array
 * object as R.styleable.CustomProgressTab.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

/**
 * Attribute sets that the app's custom views read from their layouts.
 */
public class AppStyleables {

    public static class StyleableAttrs {
        /**
         * Read by CustomProgressTab: selected colour, unselected colour and divider width, in that
         * order.
         */
        public static final int[] CustomNumberPickerV2 = R.styleable.CustomProgressTab;
    }
}
