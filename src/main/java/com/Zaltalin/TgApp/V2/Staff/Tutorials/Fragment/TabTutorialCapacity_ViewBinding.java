/*
 * Fills the capacity tutorial fragment's five view fields from the inflated layout and clears them
 * on unbind. ButterKnife.bind builds it and returns it to the fragment, which stores it and calls
 * unbind once when its view is destroyed.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TabTutorialCapacity_ViewBinding implements Unbinder {
  private TabTutorialCapacity target;

  @UiThread
  public TabTutorialCapacity_ViewBinding(TabTutorialCapacity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or has another view
    // type.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.iv_imgTutorial = Utils.findRequiredViewAsType(source, R.id.iv_imgTutorial, "field 'iv_imgTutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialCapacity target = this.target;
    // Because target is cleared first, a second unbind throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.iv_imgTutorial = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_description = null;
  }
}
