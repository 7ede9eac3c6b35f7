/*
 * Fills the staff screen's annotated view fields with views looked up by id and clears them again.
 * The one-argument constructor uses the window's decor view, so the layout must already be set.
 * Each of the five lookups checks the declared type and names the field in any error. unbind can
 * run once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class StaffSurveyRecommendsAppActivity_ViewBinding implements Unbinder
{
  private StaffSurveyRecommendsAppActivity target;

  @UiThread
  public StaffSurveyRecommendsAppActivity_ViewBinding(StaffSurveyRecommendsAppActivity target)
  {
    // The decor view is the root of the window, so it contains every view inflated for the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffSurveyRecommendsAppActivity_ViewBinding(StaffSurveyRecommendsAppActivity target,
      View source)
  {
    this.target = target;

    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    // lv_staff must be a ListView, because the activity sets a StaffListAdapter on it.
    target.lv_staff = Utils.findRequiredViewAsType(source, R.id.lv_staff, "field 'lv_staff'", ListView.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    StaffSurveyRecommendsAppActivity target = this.target;
    // Once target has been cleared, a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.lv_staff = null;
    target.btn_send = null;
  }
}
