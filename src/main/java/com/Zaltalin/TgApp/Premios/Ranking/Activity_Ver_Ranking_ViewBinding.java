/*
 * Looks up the toolbar in Activity_Ver_Ranking's view tree, stores it in the activity's @BindView
 * field and clears that field on unbind. The one-argument constructor searches from the window's
 * decor view.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class Activity_Ver_Ranking_ViewBinding implements Unbinder {
    private Activity_Ver_Ranking target;

    @UiThread
    public Activity_Ver_Ranking_ViewBinding(Activity_Ver_Ranking target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_Ver_Ranking_ViewBinding(Activity_Ver_Ranking target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.toolbar is missing or is not a Toolbar. Because
        // bind and setupToolbar share one try block, setupToolbar only runs once this field is
        // set.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_Ver_Ranking target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
