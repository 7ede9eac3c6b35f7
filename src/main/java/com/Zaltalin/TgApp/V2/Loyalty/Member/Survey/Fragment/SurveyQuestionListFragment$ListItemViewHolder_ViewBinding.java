/*
 * Uses ButterKnife to bind a list row's text view and check image into the fields of a
 * ListItemViewHolder, and to clear those fields again on unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SurveyQuestionListFragment$ListItemViewHolder_ViewBinding implements Unbinder {
  private SurveyQuestionListFragment.ListItemViewHolder holder;

  @UiThread
  public SurveyQuestionListFragment$ListItemViewHolder_ViewBinding(SurveyQuestionListFragment.ListItemViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails when the layout has no view with this id or the view has
    // another type. The quoted field name is used in that error message.
    holder.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tv_item_text'", TextView.class);
    holder.iv_check_item_button = Utils.findRequiredViewAsType(source, R.id.iv_check_item_button, "field 'iv_check_item_button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyQuestionListFragment.ListItemViewHolder holder = this.holder;
    // The holder reference is cleared on the first unbind, so a second call throws instead of
    // silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulls the holder's view fields so they no longer point at the row's views.
    holder.tv_item_text = null;
    holder.iv_check_item_button = null;
  }
}
