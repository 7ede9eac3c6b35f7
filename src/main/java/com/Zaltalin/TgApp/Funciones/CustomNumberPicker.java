/*
 * A NumberPicker subclass with no behaviour of its own: each constructor passes its arguments
 * unchanged to the platform widget's.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The number picker of the app's selection dialogs, declared in their layouts; AppUtils colours
 * its divider.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, with the XML attributes in attrs.
     */
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
