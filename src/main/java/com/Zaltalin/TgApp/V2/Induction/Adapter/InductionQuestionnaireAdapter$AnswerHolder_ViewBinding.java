/*
 * Fills the title text and check button fields of an InductionQuestionnaireAdapter.AnswerHolder
 * from views found by id inside its row, and unbind clears them again; ButterKnife.bind in the
 * holder's constructor reaches this class by its name.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionQuestionnaireAdapter$AnswerHolder_ViewBinding implements Unbinder {
  private InductionQuestionnaireAdapter.AnswerHolder target;

  @UiThread
  public InductionQuestionnaireAdapter$AnswerHolder_ViewBinding(
      InductionQuestionnaireAdapter.AnswerHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.check_button = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'check_button'", CompoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionQuestionnaireAdapter.AnswerHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.check_button = null;
  }
}
