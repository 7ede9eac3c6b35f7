/*
 * A RadioGroup with no behaviour of its own, so layouts can name it; both constructors pass
 * straight through, and the two-argument one is the one used when a layout is inflated.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The segmented selector of the history screens: a radio group whose buttons the layout draws as
 * side-by-side segments.
 */
public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
