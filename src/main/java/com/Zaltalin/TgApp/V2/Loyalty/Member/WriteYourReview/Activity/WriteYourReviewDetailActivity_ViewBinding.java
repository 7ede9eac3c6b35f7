/*
 * Fills the four view fields of WriteYourReviewDetailActivity from a view tree and nulls them on
 * unbind. It is the binding that ButterKnife.bind(this, this) in that activity resolves to.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WriteYourReviewDetailActivity_ViewBinding implements Unbinder {
  private WriteYourReviewDetailActivity target;

  @UiThread
  public WriteYourReviewDetailActivity_ViewBinding(WriteYourReviewDetailActivity target) {
    // With no source given, the lookups start at the window's decor view and cover the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteYourReviewDetailActivity_ViewBinding(WriteYourReviewDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, and the message
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.lv_pendingFeedback = Utils.findRequiredViewAsType(source, R.id.lv_pendingFeedback, "field 'lv_pendingFeedback'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteYourReviewDetailActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so that they no longer reference the views.
    target.toolbar = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.lv_pendingFeedback = null;
  }
}
