/*
 * Binds the three views of a weekly training group row holder from a row view by resource id: a
 * state image, a title and a subtitle. Unbind nulls them again. The holder's constructor triggers
 * this through ButterKnife.bind each time WeeklyTrainingAdapter inflates a group row.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WeeklyTrainingAdapter$ViewHolderGroup_ViewBinding implements Unbinder
{
    private WeeklyTrainingAdapter.ViewHolderGroup target;

    @UiThread
    public WeeklyTrainingAdapter$ViewHolderGroup_ViewBinding(WeeklyTrainingAdapter.ViewHolderGroup target, View source)
    {
        this.target = target;

        target.iv_sessionState = Utils.findRequiredViewAsType(source, R.id.iv_sessionState, "field 'iv_sessionState'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        WeeklyTrainingAdapter.ViewHolderGroup target = this.target;
        // The cleared target makes any second unbind throw rather than silently succeed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_sessionState = null;
        target.tv_title = null;
        target.tv_subtitle = null;
    }
}
