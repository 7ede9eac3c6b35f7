/*
 * Binds eight view fields of DetailsViewExerciseActivity to views found by id and clears them on
 * unbind. One constructor takes only the activity and uses its window's decor view as the root;
 * the other takes an explicit root view.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class DetailsViewExerciseActivity_ViewBinding implements Unbinder {
  private DetailsViewExerciseActivity target;

  @UiThread
  public DetailsViewExerciseActivity_ViewBinding(DetailsViewExerciseActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsViewExerciseActivity_ViewBinding(DetailsViewExerciseActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the expected class, so a layout
    // missing any of these eight views fails at binding time.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_imgExercise = Utils.findRequiredViewAsType(source, R.id.iv_imgExercise, "field 'iv_imgExercise'", ImageView.class);
    target.tv_titleExerciseHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleExerciseHeader, "field 'tv_titleExerciseHeader'", TextView.class);
    target.tv_titleExecution = Utils.findRequiredViewAsType(source, R.id.tv_titleExecution, "field 'tv_titleExecution'", TextView.class);
    target.lv_editExercise = Utils.findRequiredViewAsType(source, R.id.lv_editExercise, "field 'lv_editExercise'", ListView.class);
    target.lv_moreDetails = Utils.findRequiredViewAsType(source, R.id.lv_moreDetails, "field 'lv_moreDetails'", ListView.class);
    target.iv_imgBackgroundListViewSeries = Utils.findRequiredViewAsType(source, R.id.iv_imgBackgroundListViewSeries, "field 'iv_imgBackgroundListViewSeries'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsViewExerciseActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are nulled, so the binding holds nothing
    // after unbind.
    this.target = null;

    target.view = null;
    target.toolbar = null;
    target.iv_imgExercise = null;
    target.tv_titleExerciseHeader = null;
    target.tv_titleExecution = null;
    target.lv_editExercise = null;
    target.lv_moreDetails = null;
    target.iv_imgBackgroundListViewSeries = null;
  }
}
