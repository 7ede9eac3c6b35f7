/*
 * Fills the single question-title field of an InductionQuestionnaireAdapter.QuestionHolder from
 * its row view and clears it on unbind.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionQuestionnaireAdapter$QuestionHolder_ViewBinding implements Unbinder {
  private InductionQuestionnaireAdapter.QuestionHolder target;

  @UiThread
  public InductionQuestionnaireAdapter$QuestionHolder_ViewBinding(
      InductionQuestionnaireAdapter.QuestionHolder target, View source) {
    this.target = target;

    // Throws if the row has no tv_question_title view or that view is not a TextView, so the
    // question layout must contain it.
    target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionQuestionnaireAdapter.QuestionHolder target = this.target;
    // Clearing is allowed only once; a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question_title = null;
  }
}
