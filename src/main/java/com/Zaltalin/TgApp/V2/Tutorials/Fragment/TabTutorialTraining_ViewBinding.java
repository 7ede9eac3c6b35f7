/*
 * Binds a TabTutorialTraining to the close icon, image, title, subtitle and description views of
 * its layout. The constructor writes them into the fragment's fields by id. unbind() sets them to
 * null and may be called only once.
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

public class TabTutorialTraining_ViewBinding implements Unbinder {
  /**
   * This is non-null only until the first unbind(), and that null state drives the guard in
   * unbind().
   */
  private TabTutorialTraining target;

  @UiThread
  public TabTutorialTraining_ViewBinding(TabTutorialTraining target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, when the id is absent or the view's class does
    // not match, so the fragment never receives a null or mistyped widget.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.iv_imgTutorial = Utils.findRequiredViewAsType(source, R.id.iv_imgTutorial, "field 'iv_imgTutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialTraining target = this.target;
    // Because target is cleared before the fields, a second unbind() always stops at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.iv_imgTutorial = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_description = null;
  }
}
