/*
 * A second NumberPicker subclass with no added behaviour; like CustomNumberPicker, its
 * constructors only forward to the platform widget's.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The number picker of the staff screens (staff of a lesson, room of the capacity screen),
 * declared in their layouts.
 */
public class CustomNumberPickerV2 extends NumberPicker {

    public CustomNumberPickerV2(Context context) {
        super(context);
    }

    /**
     * Used when the picker is inflated from a layout; attrs carries its XML attributes.
     */
    public CustomNumberPickerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPickerV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
