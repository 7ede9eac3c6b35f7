/*
 * Finds the two labels and the yes and no buttons of SaveEventCalendarActivity by id and assigns
 * them to its fields. unbind sets those four fields back to null. Each lookup is required and
 * type-checked, so a missing or retyped view makes construction throw.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SaveEventCalendarActivity_ViewBinding implements Unbinder {
  private SaveEventCalendarActivity target;

  @UiThread
  public SaveEventCalendarActivity_ViewBinding(SaveEventCalendarActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveEventCalendarActivity_ViewBinding(SaveEventCalendarActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", Button.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveEventCalendarActivity target = this.target;
    // A second unbind throws, and the target is cleared before its view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_yes = null;
    target.btn_no = null;
  }
}
