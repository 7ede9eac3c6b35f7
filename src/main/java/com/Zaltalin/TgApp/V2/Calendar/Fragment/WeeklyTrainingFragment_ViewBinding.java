/*
 * Binds the six views used by WeeklyTrainingFragment into its fields and clears them again on
 * unbind. Each view is found by id under the given root, checked against the field's type and
 * assigned. unbind nulls each field and refuses a second call.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WeeklyTrainingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private WeeklyTrainingFragment target;

    @UiThread
    public WeeklyTrainingFragment_ViewBinding(WeeklyTrainingFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws at once, naming the field in the
        // message.
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_objetive = Utils.findRequiredViewAsType(source, R.id.tv_objetive, "field 'tv_objetive'", TextView.class);
        target.tv_difficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tv_difficulty'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.lv_sessions = Utils.findRequiredViewAsType(source, R.id.lv_sessions, "field 'lv_sessions'", ListView.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeeklyTrainingFragment target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_header = null;
        target.tv_objetive = null;
        target.tv_difficulty = null;
        target.tv_description = null;
        target.lv_sessions = null;
        target.pb_sync = null;
    }
}
