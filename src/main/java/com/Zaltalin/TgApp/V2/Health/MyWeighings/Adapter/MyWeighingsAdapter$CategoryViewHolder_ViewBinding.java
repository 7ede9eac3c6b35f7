/*
 * Generated ButterKnife binder for MyWeighingsAdapter.CategoryViewHolder. It assigns the icon
 * background, name, score and icon views found under the row view to the holder's fields, and
 * unbind sets them back to null.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MyWeighingsAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MyWeighingsAdapter.CategoryViewHolder target;

  /**
   * Runs from the holder's constructor through ButterKnife.bind. Each of the four ids must exist
   * in the row with the declared type, or the lookup throws.
   */
  @UiThread
  public MyWeighingsAdapter$CategoryViewHolder_ViewBinding(
      MyWeighingsAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.view_category_icon_bg = Utils.findRequiredViewAsType(source, R.id.view_category_icon_bg, "field 'view_category_icon_bg'", ImageView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_category_score_value = Utils.findRequiredViewAsType(source, R.id.tv_category_score_value, "field 'tv_category_score_value'", TextView.class);
    target.iv_category_icon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'iv_category_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeighingsAdapter.CategoryViewHolder target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_category_icon_bg = null;
    target.tv_category_name = null;
    target.tv_category_score_value = null;
    target.iv_category_icon = null;
  }
}
