package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Radio group shown as a row of segments (the history filters: points / rewards, sent
 * invitations); it behaves as a plain RadioGroup, one segment checked at a time.
 */
public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
