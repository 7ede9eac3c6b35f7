/*
 * Connects Activity_Ranking_Ver_Premios to its toolbar for ButterKnife and releases it on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must be set first.
 * The lookup fails with a message naming field 'toolbar' if R.id.toolbar is missing or is not a
 * Toolbar.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class Activity_Ranking_Ver_Premios_ViewBinding implements Unbinder {

    private Activity_Ranking_Ver_Premios target;

    @UiThread
    public Activity_Ranking_Ver_Premios_ViewBinding(Activity_Ranking_Ver_Premios target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_Ranking_Ver_Premios_ViewBinding(Activity_Ranking_Ver_Premios target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_Ranking_Ver_Premios target = this.target;
        // Nulling target makes unbind single-use: a second call throws instead of clearing the
        // field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
