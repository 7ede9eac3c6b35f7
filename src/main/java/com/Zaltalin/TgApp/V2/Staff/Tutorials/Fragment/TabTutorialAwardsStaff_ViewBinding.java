/*
 * Assigns the awards tutorial fragment's five view fields from its inflated layout and later sets
 * them back to null. ButterKnife.bind creates it and hands it to the fragment as its Unbinder;
 * unbind is meant to run once.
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

public class TabTutorialAwardsStaff_ViewBinding implements Unbinder {
  private TabTutorialAwardsStaff target;

  @UiThread
  public TabTutorialAwardsStaff_ViewBinding(TabTutorialAwardsStaff target, View source) {
    this.target = target;

    // Throws if the id is missing from source or is not of the given class; the label names the
    // field in the message.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.iv_imgTutorial = Utils.findRequiredViewAsType(source, R.id.iv_imgTutorial, "field 'iv_imgTutorial'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTutorialAwardsStaff target = this.target;
    // Nulling target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.iv_imgTutorial = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_description = null;
  }
}
