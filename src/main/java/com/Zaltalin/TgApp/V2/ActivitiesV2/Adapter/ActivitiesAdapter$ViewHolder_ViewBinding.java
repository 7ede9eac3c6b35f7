/*
 * Connects the child views of an inflated activity row to the fields of an
 * ActivitiesAdapter.ViewHolder, and later releases them. The constructor looks up each id inside
 * source and writes the result into the matching holder field, so the holder can use those fields
 * as soon as construction returns. unbind then nulls every field and the stored target, so each
 * binding can be undone only once.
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

public class ActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ActivitiesAdapter.ViewHolder target;

  @UiThread
  public ActivitiesAdapter$ViewHolder_ViewBinding(ActivitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException with the quoted field name in its message when
    // the id is absent from source. The typed variants also cast to the given class. A layout
    // missing any of these ids therefore fails at construction rather than leaving a null field.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.tv_tagDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_tagDifficulty, "field 'tv_tagDifficulty'", TextView.class);
    target.separador_difficulty = Utils.findRequiredViewAsType(source, R.id.separador_difficulty, "field 'separador_difficulty'", RelativeLayout.class);
    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.tv_places = Utils.findRequiredViewAsType(source, R.id.tv_places, "field 'tv_places'", TextView.class);
    target.container_button = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'container_button'", RelativeLayout.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.iv_icon_streaming = Utils.findRequiredViewAsType(source, R.id.iv_icon_streaming, "field 'iv_icon_streaming'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status = null;
    target.tv_hour = null;
    target.ic_difficulty = null;
    target.tv_tagDifficulty = null;
    target.separador_difficulty = null;
    target.ic_adaptiv = null;
    target.tv_title = null;
    target.tv_room = null;
    target.tv_staff = null;
    target.tv_places = null;
    target.container_button = null;
    target.tv_action = null;
    target.iv_icon_streaming = null;
  }
}
