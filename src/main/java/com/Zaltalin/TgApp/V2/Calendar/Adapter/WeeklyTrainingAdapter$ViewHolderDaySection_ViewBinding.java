/*
 * Binds the day-section row holder's single title text view from a row view by the tv_title id,
 * and nulls it on unbind. Binding fails with an exception naming the field if the row lacks that
 * id. Unbinding a second time throws because target is already cleared.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WeeklyTrainingAdapter$ViewHolderDaySection_ViewBinding implements Unbinder
{
    private WeeklyTrainingAdapter.ViewHolderDaySection target;

    @UiThread
    public WeeklyTrainingAdapter$ViewHolderDaySection_ViewBinding(WeeklyTrainingAdapter.ViewHolderDaySection target, View source)
    {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        WeeklyTrainingAdapter.ViewHolderDaySection target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
    }
}
