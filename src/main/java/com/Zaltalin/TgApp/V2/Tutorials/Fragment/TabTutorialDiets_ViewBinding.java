/*
 * Connects a TabTutorialDiets instance to the views of an inflated layout and later disconnects
 * it. The constructor looks up five views by resource id and stores them in the target's fields.
 * unbind() then sets those same fields back to null, so the required order is construct, use, then
 * unbind once.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TabTutorialDiets_ViewBinding implements Unbinder {
  /**
   * This reference is held only until unbind(); after that it is null, which marks the bindings as
   * released.
   */
  private TabTutorialDiets target;

  @UiThread
  public TabTutorialDiets_ViewBinding(TabTutorialDiets target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not the requested class, so a layout mismatch fails here at bind time.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.iv_imgTutorial = Utils.findRequiredViewAsType(source, R.id.iv_imgTutorial, "field 'iv_imgTutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialDiets target = this.target;
    // Any second call lands here because the first call already cleared target, so a double
    // release throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.iv_imgTutorial = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_description = null;
  }
}
