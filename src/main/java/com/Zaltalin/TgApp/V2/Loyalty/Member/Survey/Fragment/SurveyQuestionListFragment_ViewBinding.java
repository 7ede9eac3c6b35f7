/*
 * Uses ButterKnife to bind the question title, icon and RecyclerView from the fragment's root view
 * into its fields, and to null them again on unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SurveyQuestionListFragment_ViewBinding implements Unbinder {
  private SurveyQuestionListFragment target;

  @UiThread
  public SurveyQuestionListFragment_ViewBinding(SurveyQuestionListFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the inflated layout or the view has another
    // type. The quoted field name is used in that error message.
    target.tv_questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_questionTitle, "field 'tv_questionTitle'", TextView.class);
    target.iv_questionTitle = Utils.findRequiredViewAsType(source, R.id.iv_questionTitle, "field 'iv_questionTitle'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyQuestionListFragment target = this.target;
    // The target is cleared after the first unbind, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the fragment no longer references the views that were bound.
    target.tv_questionTitle = null;
    target.iv_questionTitle = null;
    target.recyclerview = null;
  }
}
