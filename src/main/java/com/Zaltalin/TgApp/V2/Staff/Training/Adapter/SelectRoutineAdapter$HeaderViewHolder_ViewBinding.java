/*
 * Connects the filter header holder of SelectRoutineAdapter. Both header texts and the
 * delete-filter icon are looked up and stored on the holder, and a click on the icon is passed to
 * onDeleteFilterClick through a debouncing listener. unbind undoes this once: it nulls the three
 * holder fields and detaches the click listener.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SelectRoutineAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectRoutineAdapter.HeaderViewHolder target;

  private View viewDeleteFilter;

  @UiThread
  public SelectRoutineAdapter$HeaderViewHolder_ViewBinding(final SelectRoutineAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_header_1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
    target.tv_header_2 = Utils.findRequiredViewAsType(source, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    // One lookup serves both uses of this view, the field and the click method, so the description
    // names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "field 'iv_delete_filter' and method 'onDeleteFilterClick'");
    target.iv_delete_filter = Utils.castView(view, R.id.iv_delete_filter, "field 'iv_delete_filter'", ImageView.class);
    viewDeleteFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoutineAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes any repeat call throw IllegalStateException rather than touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header_1 = null;
    target.tv_header_2 = null;
    target.iv_delete_filter = null;

    viewDeleteFilter.setOnClickListener(null);
    viewDeleteFilter = null;
  }
}
