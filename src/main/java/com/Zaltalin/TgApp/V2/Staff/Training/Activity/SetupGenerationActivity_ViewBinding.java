/*
 * Connects the generation screen's view fields and its generate button to views found in a layout
 * tree, and undoes that connection on unbind. The one-argument constructor searches the activity's
 * window decor view. The two-argument constructor looks up each required view by id, fails if one
 * is missing, and attaches a debouncing click listener that calls onGenerateClick. unbind can run
 * only once per binding, because a second call finds target already null and throws. It clears the
 * fields and detaches the listener so the views no longer reach the activity.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SetupGenerationActivity_ViewBinding implements Unbinder {
  private SetupGenerationActivity target;

  /**
   * Held only so unbind can detach its click listener later.
   */
  private View generateButton;

  @UiThread
  public SetupGenerationActivity_ViewBinding(SetupGenerationActivity activity) {
    // The decor view is the root of the window, so the content view must already be set before
    // this binding is built.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SetupGenerationActivity_ViewBinding(final SetupGenerationActivity target, View view) {
    this.target = target;

    target.container_root = Utils.findRequiredView(view, R.id.container_root, "field 'container_root'");
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_main_content = Utils.findRequiredViewAsType(view, R.id.rv_main_content, "field 'rv_main_content'", RecyclerView.class);
    target.container_loading = Utils.findRequiredView(view, R.id.container_loading, "field 'container_loading'");
    // The view parameter is reused here and no longer points at the root, so every root lookup has
    // to come before this line.
    view = Utils.findRequiredView(view, R.id.button_generate, "method 'onGenerateClick'");
    generateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenerateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupGenerationActivity target = this.target;
    // A second unbind reaches this guard instead of clearing fields on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_root = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.rv_main_content = null;
    target.container_loading = null;

    // Detaching the listener keeps a later click from calling onGenerateClick on an unbound
    // activity.
    generateButton.setOnClickListener(null);
    generateButton = null;
  }
}
