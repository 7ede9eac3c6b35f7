/*
 * Binds a TabTutorialLogin to four views of its layout: the close icon, image, title and
 * description. The constructor assigns them by id. unbind() nulls them and is valid once per
 * binding.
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

public class TabTutorialLogin_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind(), and the unbind() guard relies on
   * that.
   */
  private TabTutorialLogin target;

  @UiThread
  public TabTutorialLogin_ViewBinding(TabTutorialLogin target, View source) {
    this.target = target;

    // Each view is required: a missing id or the wrong view class throws, and the message carries
    // the quoted field name.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.iv_imgTutorial = Utils.findRequiredViewAsType(source, R.id.iv_imgTutorial, "field 'iv_imgTutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialLogin target = this.target;
    // A repeated unbind() finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.iv_imgTutorial = null;
    target.tv_title = null;
    target.tv_description = null;
  }
}
