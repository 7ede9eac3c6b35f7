/*
 * Connects FichaNovedades' toolbar field to the Toolbar with id toolbar in the given view tree,
 * defaulting to the activity's decor view. findRequiredViewAsType fails at bind time if that view
 * is missing or not a Toolbar. unbind clears both the field and the stored target.
 */
package com.Zaltalin.TgApp.Custom.Novedades;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaNovedades_ViewBinding implements Unbinder
{
    private FichaNovedades target;

    @UiThread
    public FichaNovedades_ViewBinding(FichaNovedades target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FichaNovedades_ViewBinding(FichaNovedades target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FichaNovedades target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
