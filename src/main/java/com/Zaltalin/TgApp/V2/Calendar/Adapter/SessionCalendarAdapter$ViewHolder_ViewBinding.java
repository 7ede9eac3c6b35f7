/*
 * Fills the six views of a session calendar row holder from a row view by resource id: a time
 * text, a calories text and four icon images. Unbind clears them again. The holder's constructor
 * reaches this through ButterKnife.bind, so every id must exist in the row layout; otherwise
 * binding fails with an exception naming the missing field.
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

public class SessionCalendarAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private SessionCalendarAdapter.ViewHolder target;

    @UiThread
    public SessionCalendarAdapter$ViewHolder_ViewBinding(SessionCalendarAdapter.ViewHolder target, View source)
    {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_calories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tv_calories'", TextView.class);
        target.iv_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'iv_icon1'", ImageView.class);
        target.iv_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'iv_icon2'", ImageView.class);
        target.iv_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
        target.iv_icon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'iv_icon4'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        SessionCalendarAdapter.ViewHolder target = this.target;
        // The first call nulls target, so any later call throws instead of touching the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_calories = null;
        target.iv_icon1 = null;
        target.iv_icon2 = null;
        target.iv_icon3 = null;
        target.iv_icon4 = null;
    }
}
