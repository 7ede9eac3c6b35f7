/*
 * Binds the section header holder's title text view from a row view by the tv_title id, and nulls
 * it on unbind. WeeklyTrainingAdapter builds a fresh holder, and so a fresh binding, for every
 * header row it inflates. A repeated unbind throws because target is already null.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WeeklyTrainingAdapter$ViewHolderSection_ViewBinding implements Unbinder
{
    private WeeklyTrainingAdapter.ViewHolderSection target;

    @UiThread
    public WeeklyTrainingAdapter$ViewHolderSection_ViewBinding(WeeklyTrainingAdapter.ViewHolderSection target, View source)
    {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        WeeklyTrainingAdapter.ViewHolderSection target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
    }
}
