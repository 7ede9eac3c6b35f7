/*
 * Wires the two StaffTrainingFragment containers to its click handlers and undoes that wiring on
 * unbind. The constructor looks up both views in the inflated layout, keeps them in fields and
 * attaches debouncing listeners; unbind clears the target and both listeners so neither the
 * fragment nor the views stay referenced.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class StaffTrainingFragment_ViewBinding implements Unbinder {
  private StaffTrainingFragment target;

  private View assignView;
  private View generationView;

  @UiThread
  public StaffTrainingFragment_ViewBinding(final StaffTrainingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.container_assign, "method 'onAssignClick'");
    assignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssignClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_generation, "method 'onGenerationClick'");
    generationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    assignView.setOnClickListener(null);
    assignView = null;
    generationView.setOnClickListener(null);
    generationView = null;
  }
}
