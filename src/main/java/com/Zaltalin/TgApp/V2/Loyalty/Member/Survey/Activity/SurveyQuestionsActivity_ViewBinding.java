/*
 * Connects the survey screen's views and its next-button click to fields and a method of
 * SurveyQuestionsActivity, and later clears them. A constructor looks up each required view under
 * a root view, casts it to the field's type and stores it on the activity. unbind reverses this
 * once, nulling every field and removing the click listener. ButterKnife finds this class from the
 * activity's class name with "_ViewBinding" appended, so the name must keep that form.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.LockableIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.LockableViewPager;
import com.proyecto.mygofit.R;

public class SurveyQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity; it is null after the first unbind, which is how a
   * second call is detected.
   */
  private SurveyQuestionsActivity activity;
  /**
   * Kept apart from activity.btn_next because unbind nulls that field before it removes the
   * listener from this same view.
   */
  private View btnNextView;
  @UiThread
  public SurveyQuestionsActivity_ViewBinding(SurveyQuestionsActivity activity) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SurveyQuestionsActivity_ViewBinding(SurveyQuestionsActivity activity, View view) {
    this.activity = activity;
    activity.root = Utils.findRequiredView(view, R.id.root, "field 'root'");
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", LockableIndicator.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", LockableViewPager.class);
    // Looked up once as a plain View so that the same instance fills btn_next and receives the
    // click listener; if the id is missing, Utils reports the description string in its error.
    View btnNext = Utils.findRequiredView(view, R.id.btn_next, "field 'btn_next' and method 'onNextClick'");
    activity.btn_next = Utils.castView(btnNext, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = btnNext;
    // The debouncing listener collapses rapid repeated taps into a single onNextClick call.
    btnNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onNextClick();
      }
    });
    activity.iv_header = Utils.findRequiredView(view, R.id.iv_header, "field 'iv_header'");
    activity.tv_titleHeader = Utils.findRequiredView(view, R.id.tv_titleHeader, "field 'tv_titleHeader'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyQuestionsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.root = null;
    activity.toolbar = null;
    activity.indicator = null;
    activity.viewPager = null;
    activity.btn_next = null;
    activity.iv_header = null;
    activity.tv_titleHeader = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
