/*
 * Assigns and clears the bound view fields of SurveyFinishWorkoutActivity. The constructors look
 * up the title texts, the three face images and the continue button under the given root, or under
 * the window decor view when no root is passed, and unbind nulls them again. Each lookup throws
 * when an id is missing or belongs to another view class, and unbind throws if it is called twice.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SurveyFinishWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which treats null as already cleared.
   */
  private SurveyFinishWorkoutActivity target;

  @UiThread
  public SurveyFinishWorkoutActivity_ViewBinding(SurveyFinishWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyFinishWorkoutActivity_ViewBinding(SurveyFinishWorkoutActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_rateSession = Utils.findRequiredViewAsType(source, R.id.tv_rateSession, "field 'tv_rateSession'", TextView.class);
    target.iv_imgSurveyUnhappy = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyUnhappy, "field 'iv_imgSurveyUnhappy'", ImageView.class);
    target.iv_imgSurveyNormal = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyNormal, "field 'iv_imgSurveyNormal'", ImageView.class);
    target.iv_imgSurveyHappy = Utils.findRequiredViewAsType(source, R.id.iv_imgSurveyHappy, "field 'iv_imgSurveyHappy'", ImageView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyFinishWorkoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_rateSession = null;
    target.iv_imgSurveyUnhappy = null;
    target.iv_imgSurveyNormal = null;
    target.iv_imgSurveyHappy = null;
    target.btn_continue = null;
  }
}
