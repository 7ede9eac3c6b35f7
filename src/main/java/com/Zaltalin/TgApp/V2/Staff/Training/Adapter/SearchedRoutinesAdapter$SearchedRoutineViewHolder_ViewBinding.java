/*
 * Connects a SearchedRoutineViewHolder to its item layout by finding the text view and putting
 * click and long-click listeners on the item container. These call the holder's onClick and
 * onRoutineLongClick. unbind removes both listeners and the view references, and fails if the
 * bindings were already cleared.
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

public class SearchedRoutinesAdapter$SearchedRoutineViewHolder_ViewBinding implements Unbinder {
  private SearchedRoutinesAdapter.SearchedRoutineViewHolder target;

  private View viewContainerItem;

  @UiThread
  public SearchedRoutinesAdapter$SearchedRoutineViewHolder_ViewBinding(final SearchedRoutinesAdapter.SearchedRoutineViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tv_item_text'", TextView.class);
    // One lookup serves both listeners. The description names both methods for the error message
    // if the container is missing.
    view = Utils.findRequiredView(source, R.id.container_item, "method 'onClick' and method 'onRoutineLongClick'");
    viewContainerItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The holder's return value is passed back to tell Android whether the long press was
    // consumed. When it was, no plain click follows.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onRoutineLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedRoutinesAdapter.SearchedRoutineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_text = null;

    viewContainerItem.setOnClickListener(null);
    // Both listeners are removed because each one refers to the holder.
    viewContainerItem.setOnLongClickListener(null);
    viewContainerItem = null;
  }
}
