/*
 * Generated ButterKnife binder for MyWeighingsAdapter.GraphViewHolder. It finds the multi-ring
 * progress view and the five text views under the row view and stores them in the holder; unbind
 * clears them.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.proyecto.mygofit.R;

public class MyWeighingsAdapter$GraphViewHolder_ViewBinding implements Unbinder {
  private MyWeighingsAdapter.GraphViewHolder target;

  /**
   * Called through ButterKnife.bind in the holder's constructor, before the holder applies fonts
   * and the circle background, so those steps can rely on every field being non-null.
   */
  @UiThread
  public MyWeighingsAdapter$GraphViewHolder_ViewBinding(MyWeighingsAdapter.GraphViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is not of the
    // requested type.
    target.circle_multi_progress_bars = Utils.findRequiredViewAsType(source, R.id.circle_multi_progress_bars, "field 'circle_multi_progress_bars'", CircleMultiProgressBar.class);
    target.tv_fatTitle = Utils.findRequiredViewAsType(source, R.id.tv_fatTitle, "field 'tv_fatTitle'", TextView.class);
    target.tv_muscTitle = Utils.findRequiredViewAsType(source, R.id.tv_muscTitle, "field 'tv_muscTitle'", TextView.class);
    target.tv_otherTitle = Utils.findRequiredViewAsType(source, R.id.tv_otherTitle, "field 'tv_otherTitle'", TextView.class);
    target.tv_weightValue = Utils.findRequiredViewAsType(source, R.id.tv_weightValue, "field 'tv_weightValue'", TextView.class);
    target.tv_unitTitle = Utils.findRequiredViewAsType(source, R.id.tv_unitTitle, "field 'tv_unitTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeighingsAdapter.GraphViewHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_multi_progress_bars = null;
    target.tv_fatTitle = null;
    target.tv_muscTitle = null;
    target.tv_otherTitle = null;
    target.tv_weightValue = null;
    target.tv_unitTitle = null;
  }
}
