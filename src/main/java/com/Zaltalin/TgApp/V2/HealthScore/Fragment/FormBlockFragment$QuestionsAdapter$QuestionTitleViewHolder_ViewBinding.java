/*
 * Finds the question-title TextView in a title row, assigns it to QuestionTitleViewHolder's
 * tv_question_title, and releases it on unbind.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FormBlockFragment$QuestionsAdapter$QuestionTitleViewHolder_ViewBinding implements Unbinder {
  private FormBlockFragment.QuestionsAdapter.QuestionTitleViewHolder target;

  @UiThread
  public FormBlockFragment$QuestionsAdapter$QuestionTitleViewHolder_ViewBinding(FormBlockFragment.QuestionsAdapter.QuestionTitleViewHolder target,
      View source) {
    this.target = target;

    // If the view is absent or has the wrong type, this lookup throws, so setTitle never meets a
    // null field after construction.
    target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormBlockFragment.QuestionsAdapter.QuestionTitleViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question_title = null;
  }
}
