/*
 * Connects the four value TextViews and four RelativeLayout containers of
 * EditSeriesDetailCalendarAdapter.ViewHolderGroup to views found under a row's root view, and
 * clears them again on unbind. The constructor runs on the UI thread when ButterKnife.bind is
 * called from the ViewHolderGroup constructor. unbind may then be called once: it drops the stored
 * target before nulling the fields, so a second call finds no target and throws.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class EditSeriesDetailCalendarAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private EditSeriesDetailCalendarAdapter.ViewHolderGroup target;

  @UiThread
  public EditSeriesDetailCalendarAdapter$ViewHolderGroup_ViewBinding(
      EditSeriesDetailCalendarAdapter.ViewHolderGroup target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws
    // IllegalStateException naming the field from the quoted description. A holder whose binding
    // finished therefore has all eight fields set.
    target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
    target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
    target.tv_value4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tv_value4'", TextView.class);
    target.container_value1 = Utils.findRequiredViewAsType(source, R.id.container_value1, "field 'container_value1'", RelativeLayout.class);
    target.container_value2 = Utils.findRequiredViewAsType(source, R.id.container_value2, "field 'container_value2'", RelativeLayout.class);
    target.container_value3 = Utils.findRequiredViewAsType(source, R.id.container_value3, "field 'container_value3'", RelativeLayout.class);
    target.container_value4 = Utils.findRequiredViewAsType(source, R.id.container_value4, "field 'container_value4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSeriesDetailCalendarAdapter.ViewHolderGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value1 = null;
    target.tv_value2 = null;
    target.tv_value3 = null;
    target.tv_value4 = null;
    target.container_value1 = null;
    target.container_value2 = null;
    target.container_value3 = null;
    target.container_value4 = null;
  }
}
