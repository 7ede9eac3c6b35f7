/*
 * Binds the toolbar, center list and sync progress bar of a ViewCenterActivity to views found
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind may run only once, because it nulls the stored target
 * first and throws on any later call.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ViewCenterActivity_ViewBinding implements Unbinder {
  private ViewCenterActivity target;

  @UiThread
  public ViewCenterActivity_ViewBinding(ViewCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCenterActivity_ViewBinding(ViewCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list_centros = Utils.findRequiredViewAsType(source, R.id.list_centros, "field 'list_centros'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list_centros = null;
    target.pb_sync = null;
  }
}
