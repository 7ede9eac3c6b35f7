/*
 * Assigns TabTutorialActivity's close button, tutorial image and three text fields from a given
 * root view, and clears them in unbind. Each lookup uses findRequiredViewAsType, which throws with
 * the field's name when the id is absent or the view has another type. Only the constructor that
 * takes a source view exists, matching the fragment's ButterKnife.bind(this, v) call.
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

public class TabTutorialActivity_ViewBinding implements Unbinder {
  private TabTutorialActivity target;

  @UiThread
  public TabTutorialActivity_ViewBinding(TabTutorialActivity target, View source) {
    this.target = target;

    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.iv_imgTutorial = Utils.findRequiredViewAsType(source, R.id.iv_imgTutorial, "field 'iv_imgTutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialActivity target = this.target;
    // Because target is set to null before the fields are cleared, calling unbind twice throws
    // here instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.iv_imgTutorial = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_description = null;
  }
}
