/*
 * Connects the four view fields of SurveyQuestionSwitchFragment to views in an inflated layout and
 * later clears them. The constructor looks up each field by id in the source view. unbind sets the
 * fields back to null and drops the target, which lets a second unbind be detected.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SurveyQuestionSwitchFragment_ViewBinding implements Unbinder {
  private SurveyQuestionSwitchFragment target;

  @UiThread
  public SurveyQuestionSwitchFragment_ViewBinding(SurveyQuestionSwitchFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.tv_questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tv_questionTitle'", TextView.class);
    target.iv_questionTitle = Utils.findRequiredViewAsType(source, R.id.iv_questionTitle, "field 'iv_questionTitle'", ImageView.class);
    target.switch_answer = Utils.findRequiredViewAsType(source, R.id.switch_answer, "field 'switch_answer'", SwitchCompat.class);
    target.tv_placeholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tv_placeholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyQuestionSwitchFragment target = this.target;
    // Guards against unbinding twice: the target is cleared just below, so any repeat call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_questionTitle = null;
    target.iv_questionTitle = null;
    target.switch_answer = null;
    target.tv_placeholder = null;
  }
}
