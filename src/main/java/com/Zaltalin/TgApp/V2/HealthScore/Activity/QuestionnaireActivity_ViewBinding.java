/*
 * Wires QuestionnaireActivity's annotated fields and click handlers to the views of its layout for
 * ButterKnife. The constructor looks up each required view under the given root, stores it in the
 * activity, and attaches debounced click listeners that call onBackBlockClick, onNextBlockClick
 * and onFinishClick. unbind reverses this by clearing the fields and detaching those listeners.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.LockableViewPager;
import com.proyecto.mygofit.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  private QuestionnaireActivity target;

  /**
   * Holds the back button view so unbind can detach its click listener.
   */
  private View view2131361871;

  /**
   * Holds the next button view so unbind can detach its click listener.
   */
  private View view2131361908;

  /**
   * Holds the finish button view so unbind can detach its click listener.
   */
  private View view2131361891;

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    // With only the activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or the view has the wrong
    // type, so a layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.lvp_questionnaire = Utils.findRequiredViewAsType(source, R.id.lvp_questionnaire, "field 'lvp_questionnaire'", LockableViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onBackBlockClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    view2131361871 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not forward
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextBlockClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onFinishClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    view2131361891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    target.container_main = Utils.findRequiredView(source, R.id.container_main, "field 'container_main'");
    target.container_loading = Utils.findRequiredView(source, R.id.container_loading, "field 'container_loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.lvp_questionnaire = null;
    target.btn_back = null;
    target.btn_next = null;
    target.btn_finish = null;
    target.container_main = null;
    target.container_loading = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361891.setOnClickListener(null);
    view2131361891 = null;
  }
}
