/*
 * Screen that lists workout templates for one objective passed in through the launching Intent,
 * and lets the user assign one as a routine. onCreate binds the views and creates the presenter.
 * onResume reads the objective and asks the presenter for templates, which it hands back through
 * showTemplates. A row tap goes to the presenter, which calls showTemplate to open the
 * confirmation dialog. That dialog calls onTemplateConfirmed, which asks the presenter to assign
 * the routine. The presenter also drives the loading dialog, errors and close through the view
 * callbacks here.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.WorkoutDetailTemplatesAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentAssignRoutineWorkoutTemplates;
import com.Zaltalin.TgApp.WorkoutTemplatesPresenter;
import com.Zaltalin.TgApp.WorkoutTemplatesView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class WorkoutDetailActivity extends TgBaseActivity implements WorkoutTemplatesView,
    AdapterView.OnItemClickListener, DialogFragmentAssignRoutineWorkoutTemplates.TemplateSelectionListener {
  /**
   * Initialised with the activity instance and reused by showTemplate to show the assignment
   * dialog.
   */
  FragmentManager fragmentManager = getSupportFragmentManager();
  @BindView(R.id.lv_workout_detail)
  ListView lv_workout_detail;
  private WorkoutTemplatesPresenter presenter;
  private ObjetivesWorkout objetivesWorkout;
  @BindView(R.id.pb_receiving_data)
  ProgressBar pb_receiving_data;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_activity_workout_detail_v2);
    // Records one analytics event per creation of the screen, not per resume.
    ClassApplication.getInstance().trackEvent("View_Training_Workout02", null);
    // Binding must run before setupToolbar() and the listener setup below, since both dereference
    // bound views.
    ButterKnife.bind(this, this);

    setupToolbar();

    // The activity itself receives row taps, handled in onItemClick.
    lv_workout_detail.setOnItemClickListener(this);
    // The presenter must exist before onResume, which calls loadTemplates on it.
    presenter = new WorkoutTemplatesPresenter(this);
  }

  @Override
  public void setupToolbar() {
    TextView titulo = (TextView) toolbar.findViewById(R.id.toolbar_title);
    AppUtils.applyTradeGothic(this, titulo);
    titulo.setText(getResources().getString(R.string.txt_workout));
    titulo.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
    toolbar.setTitle("");
    setSupportActionBar(toolbar);

    final ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setHomeAsUpIndicator(R.drawable.ic_back); // set a custom icon for the default home button
      ab.setDisplayHomeAsUpEnabled(true); // show or hide the default home button
    }
  }

  @Override
  public void showTemplates(ArrayList<WorkoutTemplates> items) {
    // objetivesWorkout is read in onResume before loadTemplates is called, so the adapter receives
    // the current objective. A new adapter replaces the old one on every delivery.
    lv_workout_detail.setAdapter(new WorkoutDetailTemplatesAdapter(this, items, objetivesWorkout));
  }

  @Override
  public void showTemplate(WorkoutTemplates item) {
    // Skips showing the dialog once the activity is finishing, since a fragment transaction then
    // would be pointless or fail.
    if (!isFinishing()) {
      Bundle args = new Bundle();
      args.putParcelable("ITEM_WORKOUT_TEMPLATE", item);
      DialogFragmentAssignRoutineWorkoutTemplates dialog = new DialogFragmentAssignRoutineWorkoutTemplates();
      dialog.setArguments(args);
      // The dialog reads the template back from the "ITEM_WORKOUT_TEMPLATE" argument and reports
      // the choice through TemplateSelectionListener.
      dialog.show(fragmentManager, "ChatDialog Fragment Assing Workout Routine");
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    try {
      // Uses the adapter's item at the tapped position rather than the view. A cast failure or
      // missing adapter is logged, and nothing is sent to the presenter.
      WorkoutTemplates item = ((WorkoutTemplates) lv_workout_detail.getAdapter().getItem(position));
      presenter.showTemplate(item);
    } catch (ClassCastException e) {
      Log.e("tg-android", "Generic exception", e);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void openQrScreen() {

  }

  @Override
  public void onTemplateConfirmed(WorkoutTemplates workoutTemplates) {
    // Only the routine id of the confirmed template is passed on.
    presenter.assignRoutine(workoutTemplates.getIdRutina());
  }

  @Override
  public void close() {
    try {
      finish();
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void showError(String error) {
    try {
      // An empty message shows no toast. A null message throws on isEmpty and is logged by the
      // catch.
      if (!error.isEmpty()) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void showLoadingDialog() {
    LoadingDialogs.showActivityDialog(this);
  }

  @Override
  public void hideLoadingDialog() {
    try {
      // LoadingDialogs.dialog is a static field, so this dismisses whichever dialog was last shown.
      // A null dialog is caught and logged.
      LoadingDialogs.dialog.dismiss();
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void setLoading(boolean isLoading) {
    // The list's enabled state follows the flag directly: true enables taps, false disables them.
    lv_workout_detail.setEnabled(isLoading);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's back arrow set in setupToolbar arrives as android.R.id.home and closes the
    // screen.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    try {
      // Re-read on every resume, so templates reload each time the screen returns to the
      // foreground. If the extra is absent, getIdFamilia throws, the error is logged, and no load
      // starts.
      objetivesWorkout = (ObjetivesWorkout) getIntent().getParcelableExtra("INTEM_OBJETIVES_WORKOUT");
      presenter.loadTemplates(objetivesWorkout.getIdFamilia());
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
    super.onResume();
  }

  @Override
  public void onDestroy() {
    try {
      // Dismisses a loading dialog that is still showing, so it is not left attached to a
      // destroyed window.
      if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) hideLoadingDialog();
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
    // Detaches the presenter before the activity is torn down, so it does not keep calling back
    // into this view.
    presenter.onDetach();
    super.onDestroy();
  }
}
