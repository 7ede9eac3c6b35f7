/*
 * Binds the option label TextView and the check icon ImageView of a filter option row to views
 * found under the row's item view, and nulls them again on unbind. No click listener is attached
 * here.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FilterView$FilterAdapter$FilterOptionViewHolder_ViewBinding implements Unbinder {
  private FilterView.FilterAdapter.FilterOptionViewHolder target;

  @UiThread
  public FilterView$FilterAdapter$FilterOptionViewHolder_ViewBinding(FilterView.FilterAdapter.FilterOptionViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so bind() can use the field
    // without a null check.
    target.tv_filter_view_option = Utils.findRequiredViewAsType(source, R.id.tv_filter_view_option, "field 'tv_filter_view_option'", TextView.class);
    target.iv_filter_view_option = Utils.findRequiredViewAsType(source, R.id.iv_filter_view_option, "field 'iv_filter_view_option'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView.FilterAdapter.FilterOptionViewHolder target = this.target;
    // A second unbind throws instead of clearing the row twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_view_option = null;
    target.iv_filter_view_option = null;
  }
}
