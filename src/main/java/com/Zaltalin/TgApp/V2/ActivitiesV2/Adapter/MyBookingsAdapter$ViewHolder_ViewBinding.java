/*
 * Connects a MyBookingsAdapter.ViewHolder to its inflated row layout. The constructor looks up
 * each required view in source and stores it on the holder, typed wherever the field is a view
 * subclass; a missing id makes the lookup fail with the field name in its message. unbind nulls
 * the same fields and can run only once, since it clears target first and throws if called again.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MyBookingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBookingsAdapter.ViewHolder target;

  @UiThread
  public MyBookingsAdapter$ViewHolder_ViewBinding(MyBookingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // view_status is a plain View, so the untyped lookup is enough; the adapter only sets its
    // background colour.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.tv_tagDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_tagDifficulty, "field 'tv_tagDifficulty'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.tv_places = Utils.findRequiredViewAsType(source, R.id.tv_places, "field 'tv_places'", TextView.class);
    target.container_button = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'container_button'", RelativeLayout.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    // The layout id iv_icon_streaming feeds the field ic_streaming, so renaming either one must
    // keep this pairing.
    target.ic_streaming = Utils.findRequiredViewAsType(source, R.id.iv_icon_streaming, "field 'ic_streaming'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail the check above.
    this.target = null;

    target.view_status = null;
    target.tv_hour = null;
    target.ic_difficulty = null;
    target.ic_adaptiv = null;
    target.tv_tagDifficulty = null;
    target.tv_title = null;
    target.tv_room = null;
    target.tv_staff = null;
    target.tv_places = null;
    target.container_button = null;
    target.tv_action = null;
    target.ic_streaming = null;
  }
}
