/*
 * Connects the four view fields of SurveyQuestionTextFragment to views in an inflated layout and
 * later clears them. The constructor looks up each field by id, and unbind sets them back to null
 * once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SurveyQuestionTextFragment_ViewBinding implements Unbinder {
  private SurveyQuestionTextFragment target;

  @UiThread
  public SurveyQuestionTextFragment_ViewBinding(SurveyQuestionTextFragment target, View source) {
    this.target = target;

    target.tv_questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tv_questionTitle'", TextView.class);
    target.iv_questionTitle = Utils.findRequiredViewAsType(source, R.id.iv_questionTitle, "field 'iv_questionTitle'", ImageView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    // The divider is only switched between visible and gone, so it is looked up as a plain View
    // with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyQuestionTextFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_questionTitle = null;
    target.iv_questionTitle = null;
    target.et_text = null;
    target.divider = null;
  }
}
