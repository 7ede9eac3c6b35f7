/*
 * Looks up the twelve views of one activity row for AADDAdapter.ViewHolder and clears them on
 * unbind. It is created through ButterKnife.bind in the holder's constructor. Every view is
 * required, so a row layout missing any id throws at bind time. The binding keeps the holder until
 * unbind, which then nulls all fields so the holder no longer refers to its views.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class AADDAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AADDAdapter.ViewHolder target;

  @UiThread
  public AADDAdapter$ViewHolder_ViewBinding(AADDAdapter.ViewHolder target, View source) {
    this.target = target;

    // view_status uses the untyped lookup because the field is a plain View, so any view type is
    // accepted for the status strip.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.tv_tagDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_tagDifficulty, "field 'tv_tagDifficulty'", TextView.class);
    // separador_difficulty and container_button must be RelativeLayouts in the row layout, or the
    // typed lookup throws.
    target.separador_difficulty = Utils.findRequiredViewAsType(source, R.id.separador_difficulty, "field 'separador_difficulty'", RelativeLayout.class);
    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.tv_places = Utils.findRequiredViewAsType(source, R.id.tv_places, "field 'tv_places'", TextView.class);
    target.container_button = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'container_button'", RelativeLayout.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AADDAdapter.ViewHolder target = this.target;
    // unbind is single-use. After the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views.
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
  }
}
