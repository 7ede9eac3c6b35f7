/*
 * Connects FormBlockFragment's rv_questions field to the RecyclerView with id rv_questions inside
 * the given view, and sets that field back to null when unbind is called.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FormBlockFragment_ViewBinding implements Unbinder {
    private FormBlockFragment target;

    @UiThread
    public FormBlockFragment_ViewBinding(FormBlockFragment target, View source) {
        this.target = target;

        target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormBlockFragment target = this.target;
        // The target is set to null on the first unbind, so a second call throws instead of
        // quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_questions = null;
    }
}
