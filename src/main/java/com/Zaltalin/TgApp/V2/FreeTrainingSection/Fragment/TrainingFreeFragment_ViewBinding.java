/*
 * Binds TrainingFreeFragment's list and progress bar to views found in a layout, and unbind clears
 * both fields. The constructor fails if either id is missing or has the wrong type. unbind works
 * once, and a second call throws IllegalStateException because the stored fragment is nulled
 * first.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TrainingFreeFragment_ViewBinding implements Unbinder {
    private TrainingFreeFragment fragment;

    @UiThread
    public TrainingFreeFragment_ViewBinding(TrainingFreeFragment fragment, View source) {
        this.fragment = fragment;

        fragment.lv_training_free = Utils.findRequiredViewAsType(source, R.id.lv_training_free, "field 'lv_training_free'", ListView.class);
        fragment.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingFreeFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first is what makes a repeated unbind detectable.
        this.fragment = null;

        fragment.lv_training_free = null;
        fragment.pg_sync = null;
    }
}
