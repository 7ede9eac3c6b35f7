/*
 * Finds the toolbar in ListadoRanking's view tree, stores it in the activity's @BindView field and
 * clears that field on unbind. The one-argument constructor starts its search from the window's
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

public class ListadoRanking_ViewBinding implements Unbinder {
    private ListadoRanking target;

    @UiThread
    public ListadoRanking_ViewBinding(ListadoRanking target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListadoRanking_ViewBinding(ListadoRanking target, View source) {
        this.target = target;

        // Throws if R.id.toolbar is missing or is not a Toolbar, so a successful bind never leaves
        // the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListadoRanking target = this.target;
        // A second call throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
