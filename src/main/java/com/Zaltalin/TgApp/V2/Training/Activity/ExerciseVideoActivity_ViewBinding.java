/*
 * Connects the exercise-video screen's layout views to ExerciseVideoActivity's fields, then clears
 * them again. The one-argument constructor uses the activity's window decor view as the search
 * root and passes it to the two-argument constructor. That constructor finds each view by resource
 * id, casts it and assigns it straight into the activity's fields. unbind nulls the same fields,
 * so a view field added to the activity needs a line in both places. unbind may run only once per
 * binding object, because the second call throws.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.TextureVideoView;
import com.Zaltalin.TgApp.V2.Common.Component.CustomProgressTab;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.BarChart;
import com.proyecto.mygofit.R;

public class ExerciseVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. It becomes null in unbind, and that null is the
   * only marker that the binding has already been cleared.
   */
  private ExerciseVideoActivity target;

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
    // The decor view is the root of the whole window, so any id in the content set by
    // setContentView can be found from it. Called before the content is set, the required lookups
    // below would find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target, View source) {
    // Stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws IllegalStateException when the id is
    // absent under source, naming the field from the quoted description. It also throws when the
    // view found is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    // The layout element with id player must be a TextureVideoView or a subclass of it, otherwise
    // the typed lookup fails.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", TextureVideoView.class);
    target.iv_imgExercise = Utils.findRequiredViewAsType(source, R.id.iv_imgExercise, "field 'iv_imgExercise'", ImageView.class);
    // menu_fab and the three action buttons below come from the com.getbase floating action button
    // library, so the layout must declare those library classes.
    target.menu_fab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menu_fab'", FloatingActionsMenu.class);
    target.custom_progress_tab_exercices = Utils.findRequiredViewAsType(source, R.id.custom_progress_tab_exercices, "field 'custom_progress_tab_exercices'", CustomProgressTab.class);
    target.img_arrow_exercise = Utils.findRequiredViewAsType(source, R.id.img_arrow_exercise, "field 'img_arrow_exercise'", ImageView.class);
    target.tv_titleExerciseHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleExerciseHeader, "field 'tv_titleExerciseHeader'", TextView.class);
    target.scrollView_Statistics = Utils.findRequiredViewAsType(source, R.id.scrollView_Statistics, "field 'scrollView_Statistics'", ScrollView.class);
    target.tv_titleHeaderStatistics = Utils.findRequiredViewAsType(source, R.id.tv_titleHeaderStatistics, "field 'tv_titleHeaderStatistics'", TextView.class);
    target.lv_statisticsHistory = Utils.findRequiredViewAsType(source, R.id.lv_statisticsHistory, "field 'lv_statisticsHistory'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.barchart_statistics = Utils.findRequiredViewAsType(source, R.id.barchart_statistics, "field 'barchart_statistics'", BarChart.class);
    target.tv_noDataStadistics = Utils.findRequiredViewAsType(source, R.id.tv_noDataStadistics, "field 'tv_noDataStadistics'", TextView.class);
    target.container_stadistics = Utils.findRequiredViewAsType(source, R.id.container_stadistics, "field 'container_stadistics'", LinearLayout.class);
    target.container_noDataStadistics = Utils.findRequiredViewAsType(source, R.id.container_noDataStadistics, "field 'container_noDataStadistics'", RelativeLayout.class);
    target.iv_bodyPart = Utils.findRequiredViewAsType(source, R.id.iv_bodyPart, "field 'iv_bodyPart'", ImageView.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_muscle = Utils.findRequiredViewAsType(source, R.id.tv_muscle, "field 'tv_muscle'", TextView.class);
    target.tv_groupMuscle = Utils.findRequiredViewAsType(source, R.id.tv_groupMuscle, "field 'tv_groupMuscle'", TextView.class);
    target.tv_noDataGroupMuscle = Utils.findRequiredViewAsType(source, R.id.tv_noDataGroupMuscle, "field 'tv_noDataGroupMuscle'", TextView.class);
    target.container_noDataGroupMuscle = Utils.findRequiredViewAsType(source, R.id.container_noDataGroupMuscle, "field 'container_noDataGroupMuscle'", RelativeLayout.class);
    target.container_groupMuscle = Utils.findRequiredViewAsType(source, R.id.container_groupMuscle, "field 'container_groupMuscle'", LinearLayout.class);
    target.actionButton_showDetailsRoutine = Utils.findRequiredViewAsType(source, R.id.actionButton_showDetailsRoutine, "field 'actionButton_showDetailsRoutine'", FloatingActionButton.class);
    target.actionButton_finishRoutine = Utils.findRequiredViewAsType(source, R.id.actionButton_finishRoutine, "field 'actionButton_finishRoutine'", FloatingActionButton.class);
    target.actionButton_finishSession = Utils.findRequiredViewAsType(source, R.id.actionButton_finishSession, "field 'actionButton_finishSession'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be cleared before the activity's fields are nulled.
    ExerciseVideoActivity target = this.target;
    // A second unbind, or an unbind after the activity was never bound, fails fast here instead of
    // silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call hit the check above.
    this.target = null;

    // Every bound field is set back to null, so code in the activity that touches these views
    // after unbind will get a NullPointerException instead of a stale view.
    target.toolbar = null;
    target.frame_layout = null;
    target.viewPager = null;
    target.tabHost = null;
    target.player = null;
    target.iv_imgExercise = null;
    target.menu_fab = null;
    target.custom_progress_tab_exercices = null;
    target.img_arrow_exercise = null;
    target.tv_titleExerciseHeader = null;
    target.scrollView_Statistics = null;
    target.tv_titleHeaderStatistics = null;
    target.lv_statisticsHistory = null;
    target.pb_sync = null;
    target.barchart_statistics = null;
    target.tv_noDataStadistics = null;
    target.container_stadistics = null;
    target.container_noDataStadistics = null;
    target.iv_bodyPart = null;
    target.tv_titleHeader = null;
    target.tv_muscle = null;
    target.tv_groupMuscle = null;
    target.tv_noDataGroupMuscle = null;
    target.container_noDataGroupMuscle = null;
    target.container_groupMuscle = null;
    target.actionButton_showDetailsRoutine = null;
    target.actionButton_finishRoutine = null;
    target.actionButton_finishSession = null;
  }
}
