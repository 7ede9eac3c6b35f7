/*
 * Binds a FilterView's header container, both header texts, the apply button and the options
 * RecyclerView, and sends apply-button clicks to onApplyFilterClick. Only the button gets a
 * listener, so only its view is kept for unbind. Construction must come before unbind, and unbind
 * works once only.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  private View viewApplyFilter;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // Searches the FilterView's own hierarchy, since init() inflates the layout into the view
    // itself.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View because only its background colour is set, so no cast is needed.
    target.container_header = Utils.findRequiredView(source, R.id.container_header, "field 'container_header'");
    target.tv_header_1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
    target.tv_header_2 = Utils.findRequiredViewAsType(source, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_apply_filter, "field 'button_apply_filter' and method 'onApplyFilterClick'");
    target.button_apply_filter = Utils.castView(view, R.id.button_apply_filter, "field 'button_apply_filter'", Button.class);
    viewApplyFilter = view;
    // Debouncing keeps a double tap from reporting the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyFilterClick();
      }
    });
    target.recyclerview_filter_options = Utils.findRequiredViewAsType(source, R.id.recyclerview_filter_options, "field 'recyclerview_filter_options'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    // Repeated unbind calls throw, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_header = null;
    target.tv_header_1 = null;
    target.tv_header_2 = null;
    target.button_apply_filter = null;
    target.recyclerview_filter_options = null;

    // Removing the listener drops its hold on the FilterView; otherwise a later tap would call
    // onApplyFilterClick on an unbound view.
    viewApplyFilter.setOnClickListener(null);
    viewApplyFilter = null;
  }
}
