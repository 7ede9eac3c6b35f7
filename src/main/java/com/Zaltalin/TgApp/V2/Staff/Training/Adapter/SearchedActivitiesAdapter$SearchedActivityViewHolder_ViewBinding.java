/*
 * Connects a SearchedActivityViewHolder to its item layout by finding the text view and item
 * container in the source view, storing the text view on the holder and sending container clicks
 * to the holder's onClick. unbind undoes this and may run only once.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SearchedActivitiesAdapter$SearchedActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SearchedActivitiesAdapter.SearchedActivityViewHolder target;

  private View viewContainerItem;

  @UiThread
  public SearchedActivitiesAdapter$SearchedActivityViewHolder_ViewBinding(final SearchedActivitiesAdapter.SearchedActivityViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tv_item_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_item, "method 'onClick'");
    viewContainerItem = view;
    // Butter Knife's debouncing listener forwards the click to onClick and drops further clicks
    // that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedActivitiesAdapter.SearchedActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_text = null;

    // The container is kept in a field only so that its listener can be detached here.
    viewContainerItem.setOnClickListener(null);
    viewContainerItem = null;
  }
}
