/*
 * Connects the view fields of a SportsFragmentActivity to the views of its content layout and
 * later clears them. The constructor resolves each id from the given root view, checks the
 * expected widget type and writes the result into the activity's package-visible field. unbind()
 * gives up the activity reference first and then nulls each field. A second unbind() throws.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SportsFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() runs, and that null state is what the guard in unbind() tests.
   */
  private SportsFragmentActivity target;

  @UiThread
  public SportsFragmentActivity_ViewBinding(SportsFragmentActivity target) {
    // The decor view is the root of the whole window, so this form is for activities whose layout
    // is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsFragmentActivity_ViewBinding(SportsFragmentActivity target, View source) {
    // Keeps the activity so that unbind() can clear exactly the fields set below.
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException here, with the quoted
    // field name in the message, and the activity's onCreate fails with it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    // tv_title_activity and pb_receiving_data appear here but not in RunActivity's binding, so
    // each activity's layout must provide its own ids.
    target.tv_title_activity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'tv_title_activity'", TextView.class);
    target.tv_subtitle_activity = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_activity, "field 'tv_subtitle_activity'", TextView.class);
    target.iv_hour = Utils.findRequiredViewAsType(source, R.id.iv_hour, "field 'iv_hour'", ImageView.class);
    target.tv_title_hour = Utils.findRequiredViewAsType(source, R.id.tv_title_hour, "field 'tv_title_hour'", TextView.class);
    target.tv_subtitle_hour = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_hour, "field 'tv_subtitle_hour'", TextView.class);
    target.iv_duraction = Utils.findRequiredViewAsType(source, R.id.iv_duraction, "field 'iv_duraction'", ImageView.class);
    target.tv_title_duration = Utils.findRequiredViewAsType(source, R.id.tv_title_duration, "field 'tv_title_duration'", TextView.class);
    target.tv_subtitle_duration = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_duration, "field 'tv_subtitle_duration'", TextView.class);
    target.btn_add_exercise = Utils.findRequiredViewAsType(source, R.id.btn_add_exercise, "field 'btn_add_exercise'", Button.class);
    target.container_activity = Utils.findRequiredViewAsType(source, R.id.container_activity, "field 'container_activity'", LinearLayout.class);
    target.container_hour = Utils.findRequiredViewAsType(source, R.id.container_hour, "field 'container_hour'", LinearLayout.class);
    target.container_duration = Utils.findRequiredViewAsType(source, R.id.container_duration, "field 'container_duration'", LinearLayout.class);
    // The progress bar must be present in the layout, because showProgress and hideProgress use it
    // without a null check.
    target.pb_receiving_data = Utils.findRequiredViewAsType(source, R.id.pb_receiving_data, "field 'pb_receiving_data'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsFragmentActivity target = this.target;
    // Calling unbind() a second time throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference before the field loop, so the binding does not keep the
    // activity after release.
    this.target = null;

    // With the fields nulled, any later use of a view in the activity fails fast with a
    // NullPointerException.
    target.toolbar = null;
    target.iv_header = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_header = null;
    target.iv_activity = null;
    target.tv_title_activity = null;
    target.tv_subtitle_activity = null;
    target.iv_hour = null;
    target.tv_title_hour = null;
    target.tv_subtitle_hour = null;
    target.iv_duraction = null;
    target.tv_title_duration = null;
    target.tv_subtitle_duration = null;
    target.btn_add_exercise = null;
    target.container_activity = null;
    target.container_hour = null;
    target.container_duration = null;
    target.pb_receiving_data = null;
  }
}
