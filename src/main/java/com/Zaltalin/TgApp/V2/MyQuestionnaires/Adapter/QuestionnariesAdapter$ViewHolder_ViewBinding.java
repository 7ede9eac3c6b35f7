/*
 * Fills the two view fields of a QuestionnariesAdapter.ViewHolder from a row view, and unbind
 * clears them again so the holder keeps no view references afterwards.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class QuestionnariesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionnariesAdapter.ViewHolder target;

    @UiThread
    public QuestionnariesAdapter$ViewHolder_ViewBinding(QuestionnariesAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted field name goes into that error.
        target.container_title = Utils.findRequiredViewAsType(source, R.id.container_title, "field 'container_title'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionnariesAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind call throw here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container_title = null;
        target.tv_title = null;
    }
}
