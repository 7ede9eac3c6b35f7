/*
 * Links FichaClub's toolbar field to the view with id toolbar and clears it again on unbind. The
 * one-argument constructor searches the activity's whole decor view; findRequiredViewAsType throws
 * if the view is missing or is not a Toolbar.
 */
package com.Zaltalin.TgApp.Custom.Club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaClub_ViewBinding implements Unbinder {
  private FichaClub target;

  @UiThread
  public FichaClub_ViewBinding(FichaClub target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaClub_ViewBinding(FichaClub target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaClub target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
