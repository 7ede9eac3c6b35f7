/*
 * Connects the routine row holder of SelectRoutineAdapter to its inflated views. The constructor
 * looks up the name text and the select icon and stores them on the holder. It then attaches
 * listeners that pass select clicks, PDF clicks and container long presses to the holder's
 * methods. The three listener views are kept here as well, so unbind can detach them. The
 * constructor runs once per holder, and unbind may run only once because the holder reference is
 * cleared on its first call.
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

public class SelectRoutineAdapter$AvailableRoutineViewHolder_ViewBinding implements Unbinder {
  private SelectRoutineAdapter.AvailableRoutineViewHolder target;

  private View viewRoutineSelect;

  private View viewRoutinePdf;

  private View viewContainerRoutine;

  @UiThread
  public SelectRoutineAdapter$AvailableRoutineViewHolder_ViewBinding(
      final SelectRoutineAdapter.AvailableRoutineViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tv_routine_name = Utils.findRequiredViewAsType(source, R.id.tv_routine_name, "field 'tv_routine_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_routine_select, "field 'iv_routine_select' and method 'onSelectClick'");
    target.iv_routine_select = Utils.castView(view, R.id.iv_routine_select, "field 'iv_routine_select'", ImageView.class);
    viewRoutineSelect = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before doClick
    // runs, so a fast double tap does not select twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectClick();
      }
    });
    // The PDF icon has no field on the holder, so only the view is kept here, to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_routine_pdf, "method 'onViewPDFClick'");
    viewRoutinePdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewPDFClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_routine, "method 'onRoutineLongClick'");
    viewContainerRoutine = view;
    // The holder's return value is passed through unchanged. onRoutineLongClick always returns
    // true, which marks the long press as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onRoutineLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoutineAdapter.AvailableRoutineViewHolder target = this.target;
    // Target is cleared before anything else, so a second unbind finds it null and throws instead
    // of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_routine_name = null;
    target.iv_routine_select = null;

    viewRoutineSelect.setOnClickListener(null);
    viewRoutineSelect = null;
    viewRoutinePdf.setOnClickListener(null);
    viewRoutinePdf = null;
    viewContainerRoutine.setOnLongClickListener(null);
    viewContainerRoutine = null;
  }
}
