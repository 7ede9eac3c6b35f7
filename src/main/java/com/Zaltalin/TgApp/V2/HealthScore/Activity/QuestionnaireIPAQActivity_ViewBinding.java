/*
 * Binds QuestionnaireIPAQActivity's four view fields to its layout for ButterKnife. The
 * constructor finds each required view by id under the given root and casts it to the field's
 * type, and unbind clears the fields and refuses a second call. No click listeners are bound here,
 * because the activity attaches its save listener itself.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class QuestionnaireIPAQActivity_ViewBinding implements Unbinder {
  private QuestionnaireIPAQActivity target;

  @UiThread
  public QuestionnaireIPAQActivity_ViewBinding(QuestionnaireIPAQActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireIPAQActivity_ViewBinding(QuestionnaireIPAQActivity target, View source) {
    this.target = target;

    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_questions = Utils.findRequiredViewAsType(source, R.id.lv_questions, "field 'lv_questions'", ListView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireIPAQActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_sync = null;
    target.toolbar = null;
    target.lv_questions = null;
    target.btn_save = null;
  }
}
