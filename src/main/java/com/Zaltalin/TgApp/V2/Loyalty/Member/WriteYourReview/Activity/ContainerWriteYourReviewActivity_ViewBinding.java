/*
 * Fills the four view fields of ContainerWriteYourReviewActivity from a view tree and clears them
 * again on unbind. ButterKnife.bind(this, this) in the activity reaches this class through its
 * _ViewBinding name.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

public class ContainerWriteYourReviewActivity_ViewBinding implements Unbinder {
  private ContainerWriteYourReviewActivity target;

  @UiThread
  public ContainerWriteYourReviewActivity_ViewBinding(ContainerWriteYourReviewActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerWriteYourReviewActivity_ViewBinding(ContainerWriteYourReviewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The message names the
    // field that failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", Button.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerWriteYourReviewActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.btn_detail = null;
    target.indicator = null;
    target.pb_sync = null;
  }
}
