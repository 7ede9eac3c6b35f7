/*
 * Connects a PlacesAdapter.ViewHolder to a grid cell layout. The constructor looks up the required
 * contenedor and calendar_day_gridcell views in source and stores them on the holder, and unbind
 * nulls both fields.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class PlacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlacesAdapter.ViewHolder target;

  @UiThread
  public PlacesAdapter$ViewHolder_ViewBinding(PlacesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.contenedor = Utils.findRequiredViewAsType(source, R.id.contenedor, "field 'contenedor'", RelativeLayout.class);
    target.calendar_day_gridcell = Utils.findRequiredViewAsType(source, R.id.calendar_day_gridcell, "field 'calendar_day_gridcell'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacesAdapter.ViewHolder target = this.target;
    // A second unbind finds target cleared and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contenedor = null;
    target.calendar_day_gridcell = null;
  }
}
