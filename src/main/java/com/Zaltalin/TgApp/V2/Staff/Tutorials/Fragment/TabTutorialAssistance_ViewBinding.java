/*
 * Connects the assistance tutorial fragment's five view fields to views in its inflated layout and
 * clears them again. ButterKnife.bind(fragment, view) constructs this class and returns it as the
 * Unbinder the fragment keeps.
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

public class TabTutorialAssistance_ViewBinding implements Unbinder {
  private TabTutorialAssistance target;

  @UiThread
  public TabTutorialAssistance_ViewBinding(TabTutorialAssistance target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.iv_imgTutorial = Utils.findRequiredViewAsType(source, R.id.iv_imgTutorial, "field 'iv_imgTutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialAssistance target = this.target;
    // Clearing target before the fields makes a second unbind fail loudly instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.iv_imgTutorial = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_description = null;
  }
}
