/*
 * Connects SelectFitnessActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields, then wires the finish button to
 * onFinishButtonClick. unbind undoes all of this and may run only once.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

/**
 * Attaches SelectFitnessActivity's views by id and wires the finish button to onFinishButtonClick.
 */
public class SelectFitnessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private SelectFitnessActivity target;

  /**
   * Kept apart from the activity's field so that unbind can remove the click listener even after
   * that field is set to null.
   */
  private View viewButtonFinish;

  @UiThread
  public SelectFitnessActivity_ViewBinding(SelectFitnessActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFitnessActivity_ViewBinding(final SelectFitnessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is not of the given type, and
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_main_content = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'rv_main_content'", RecyclerView.class);
    target.tv_header_1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
    target.tv_header_2 = Utils.findRequiredViewAsType(source, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    // The finish button is found once and used both as the field and as the target of the click
    // handler.
    view = Utils.findRequiredView(source, R.id.button_finish, "field 'button_finish' and method 'onFinishButtonClick'");
    target.button_finish = Utils.castView(view, R.id.button_finish, "field 'button_finish'", Button.class);
    viewButtonFinish = view;
    // A DebouncingOnClickListener ignores taps that come in quick succession after one it has
    // already accepted, so onFinishButtonClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, because the field is cleared before the activity's
    // fields are.
    SelectFitnessActivity target = this.target;
    // A second unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.rv_main_content = null;
    target.tv_header_1 = null;
    target.tv_header_2 = null;
    target.button_finish = null;

    // Removing the listener drops the button's reference to the handler that calls back into the
    // activity.
    viewButtonFinish.setOnClickListener(null);
    viewButtonFinish = null;
  }
}
