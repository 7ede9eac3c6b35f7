/*
 * Links each bound field of ExercisesRoutineActivity to its view under a given root and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which fails
 * when a view is missing or has another type. The description string names the field in that
 * error. unbind nulls every field and works only once; a second call throws IllegalStateException
 * because the target was already cleared.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.TouchListView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.proyecto.mygofit.R;

public class ExercisesRoutineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already released.
   */
  private ExercisesRoutineActivity target;

  /**
   * Annotated to run on the UI thread, like any other view lookup.
   */
  @UiThread
  public ExercisesRoutineActivity_ViewBinding(ExercisesRoutineActivity target, View source) {
    this.target = target;

    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.container_view = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'container_view'", RelativeLayout.class);
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", TouchListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.menu_fab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menu_fab'", FloatingActionsMenu.class);
    target.actionButton_deleteExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_deleteExercises, "field 'actionButton_deleteExercises'", FloatingActionButton.class);
    target.actionButton_addExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_addExercises, "field 'actionButton_addExercises'", FloatingActionButton.class);
    target.actionButton_markAll = Utils.findRequiredViewAsType(source, R.id.actionButton_markAll, "field 'actionButton_markAll'", FloatingActionButton.class);
    target.actionButton_replaceExercises = Utils.findRequiredViewAsType(source, R.id.actionButton_replaceExercises, "field 'actionButton_replaceExercises'", FloatingActionButton.class);
    target.actionButton_finishRoutine = Utils.findRequiredViewAsType(source, R.id.actionButton_finishRoutine, "field 'actionButton_finishRoutine'", FloatingActionButton.class);
    target.container_view_assing_routine = Utils.findRequiredViewAsType(source, R.id.container_view_assing_routine, "field 'container_view_assing_routine'", RelativeLayout.class);
    target.btn_routine = Utils.findRequiredViewAsType(source, R.id.btn_routine, "field 'btn_routine'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesRoutineActivity target = this.target;
    // Guards against a double unbind, which would otherwise run silently on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so any later use of
    // them before a new bind fails with a NullPointerException.
    target.frame_layout = null;
    target.container_view = null;
    target.lv_generic = null;
    target.pb_sync = null;
    target.menu_fab = null;
    target.actionButton_deleteExercises = null;
    target.actionButton_addExercises = null;
    target.actionButton_markAll = null;
    target.actionButton_replaceExercises = null;
    target.actionButton_finishRoutine = null;
    target.container_view_assing_routine = null;
    target.btn_routine = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
