/*
 * Shows the setup screen for one sports entry and sends every user action to a presenter, which
 * calls back into the view methods here. On each resume the presenter loads the exercise list.
 * showExercises then fills the header from the first exercise, resets the hour and duration labels
 * to zero and turns on the click listeners. Taps on the containers and on the button open a list
 * dialog or a time dialog through the presenter, and the dialog results flow back through the
 * presenter into setHour and setDuration. currentParameters reads the displayed texts back, so the
 * on-screen labels are the state that gets saved.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ExerciseEditorView;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.SportDetailPresenter;
import com.Zaltalin.TgApp.SportDetailView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectHour;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentListSports;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Aqui configuramos un deporte del entrenamiento libre: seleccionamos el ejercicio desde un dialog con una lista de
 * ejercicios, luego renderizamos los campos del entrenamiento (tipo de actividad, hora y duracion) y construimos los
 * parametros de la actividad.
 * Tambien se registra el logEvent de la vista.
 */
public class SportsFragmentActivity extends TgBaseActivity implements View.OnClickListener, DialogFragmentSelectHour.HourListener, DialogFragmentListSports.ExerciseSelectionListener, SportDetailView {

    /**
     * Each bound field is filled by SportsFragmentActivity_ViewBinding during ButterKnife.bind and
     * is null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.iv_activity)
    ImageView iv_activity;
    @BindView(R.id.tv_title_activity)
    TextView tv_title_activity;
    @BindView(R.id.tv_subtitle_activity)
    TextView tv_subtitle_activity;
    @BindView(R.id.iv_hour)
    ImageView iv_hour;
    @BindView(R.id.tv_title_hour)
    TextView tv_title_hour;
    @BindView(R.id.tv_subtitle_hour)
    TextView tv_subtitle_hour;
    @BindView(R.id.iv_duraction)
    ImageView iv_duraction;
    @BindView(R.id.tv_title_duration)
    TextView tv_title_duration;
    @BindView(R.id.tv_subtitle_duration)
    TextView tv_subtitle_duration;
    @BindView(R.id.btn_add_exercise)
    Button btn_add_exercise;
    @BindView(R.id.container_activity)
    LinearLayout container_activity;
    @BindView(R.id.container_hour)
    LinearLayout container_hour;
    @BindView(R.id.container_duration)
    LinearLayout container_duration;
    @BindView(R.id.pb_receiving_data)
    ProgressBar pb_receiving_data;
    /**
     * Shared by both dialog methods below so that their dialogs are shown on this activity's
     * support fragment manager.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Created in onCreate and used by every callback, so none of them may run before onCreate has
     * finished.
     */
    private ExerciseEditorView presenter;
    /**
     * Nothing here changes this index, so showExercises always reads element 0 of the list it
     * receives.
     */
    private int exercisePosition = 0;
    private String title = "";
    /**
     * Set by showExercises and read by currentParameters. It stays 0 if no exercise list has been
     * shown yet.
     */
    private int exerciseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_sports_v2);
        //logEvents
        ClassApplication.getInstance().logEvent("View_Training_Libre_Deportes", null);
        // Must run right after setContentView and before setupToolbar and applyFonts, which use
        // the bound views and would hit null fields otherwise.
        ButterKnife.bind(SportsFragmentActivity.this, SportsFragmentActivity.this);
        setupToolbar();
        applyFonts();
        // The presenter is built here, and onResume, which always follows onCreate, calls
        // loadExercises on it.
        presenter = new SportDetailPresenter(SportsFragmentActivity.this);
    }


    /*Funciones correspondientes a la de las vistas, importantes para el uso del MVP.*/

    @Override
    public void setupToolbar() {
        // The title is shown in a custom TextView inside the toolbar layout and not through the
        // action bar title.
        TextView toolbarTv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTv);
        toolbarTv.setText(getResources().getString(R.string.txt_action_bar_sports));
        toolbarTv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Empty title so that the default action bar title does not appear next to the custom
        // TextView.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and then the back arrow is simply not set up.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        AppUtils.applyTradeGothic(this, tv_header);
        AppUtils.applyTradeGothic(this, tv_title_activity);
        AppUtils.applyTradeGothic(this, tv_subtitle_activity);
        AppUtils.applyTradeGothic(this, tv_title_hour);
        AppUtils.applyTradeGothic(this, tv_subtitle_hour);
        AppUtils.applyTradeGothic(this, tv_subtitle_hour);
        AppUtils.applyTradeGothic(this, tv_title_duration);
        AppUtils.applyTradeGothic(this, tv_subtitle_duration);
        AppUtils.applyTradeGothic(this, btn_add_exercise);
    }

    @Override
    public void showExercises(List<Exercise> exercises) {
        // An empty list shows a toast and closes the screen. Any other list takes the second
        // branch.
        if (exercises.isEmpty()){
            showNoExercisesAndClose();
        } else if (exercises.size() != 0) {
            // Listeners are attached only once there are exercises, so an empty screen cannot open
            // pickers.
            setClickListeners();
            Exercise lastExercise = exercises.get(exercisePosition);
            exerciseId = lastExercise.getId();
            // Volley's ImageLoader can call onResponse once right away with a null bitmap while
            // the image loads, so the fallback drawable serves as a placeholder until a second
            // call brings the real bitmap.
            ClassApplication.getInstance().getImageLoader().get(lastExercise.getEjerIMGURL(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        iv_header.setImageBitmap(response.getBitmap());
                    } else {
                        iv_header.setImageResource(R.drawable.nofotousuario);
                    }
                }

                // Errors are ignored, so the header keeps whatever image the last onResponse set.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            tv_title.setText(getResources().getString(R.string.txt_configuration));
            tv_subtitle.setText(getResources().getString(R.string.txt_sports));
            iv_activity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ball));
            tv_title_activity.setText(lastExercise.getNombre().toString().toUpperCase());
            tv_subtitle_activity.setText(getResources().getString(R.string.txt_type_activity));
            iv_hour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shedule_menu));
            // Every call resets the hour and duration to zero, so earlier picks are lost whenever
            // the presenter shows the list again.
            tv_title_hour.setText("00:00:00");
            tv_subtitle_hour.setText(getResources().getString(R.string.txt_hour));
            iv_duraction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_duration));
            tv_title_duration.setText("00:00:00");
            tv_subtitle_duration.setText(getResources().getString(R.string.txt_duration));
        }
    }

    @Override
    public void setClickListeners() {
        container_activity.setOnClickListener(this);
        container_hour.setOnClickListener(this);
        container_duration.setOnClickListener(this);
        btn_add_exercise.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the clicked view's id goes to the presenter, which decides from it which picker to
        // open or whether to save.
        presenter.onPositionSelected(v.getId());
    }

    @Override
    public void showExercisePicker(List<Exercise> exercises) {
        // Skips the dialog while the activity is finishing, because showing a fragment on a
        // closing activity can fail.
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            // The cast needs the list to be an ArrayList at run time, otherwise it throws
            // ClassCastException. The key must be the one DialogFragmentListSports reads.
            bundle.putParcelableArrayList("ITEMS_EXERCISES_FILTER", (ArrayList<? extends Parcelable>) exercises);
            DialogFragmentListSports exerciseFragment = new DialogFragmentListSports();
            exerciseFragment.setArguments(bundle);
            exerciseFragment.show(fragmentManager, "ChatDialog Fragment List Sports");
        }
    }

    @Override
    public void showTimePicker(int position) {
        if (!isFinishing()) {
            Bundle bundle = new Bundle();
            // The position goes into the dialog and comes back as the id in onHourSelected, which
            // tells the presenter whether the hour or the duration was picked.
            bundle.putInt("ID_PICKER_SELECT", position);
            DialogFragmentSelectHour timeFragment = new DialogFragmentSelectHour();
            timeFragment.setArguments(bundle);
            timeFragment.show(fragmentManager, "ChatDialog Fragment Timer Sports");
        }
    }

    @Override
    public void requestExercisePicker() {
        presenter.showLoadedExercises();
    }

    @Override
    public void onCancel() {
    }


    /*Obtenemos las respectivas respuestas de los DialogFragment.*/

    @Override
    public void onExercisePicked(int position, ArrayList<Exercise> exercises) {
        // Hands the picked index and list back to the presenter, which updates the view.
        presenter.onExercisePicked(position, exercises);
    }

    @Override
    public void onCancelClicked() {
        // Cancelling the list dialog makes the presenter refresh instead of leaving the screen as
        // it was.
        presenter.onRefresh();
    }

    @Override
    public void onHourSelected(int id, int hour, int minute, int second) {
        // Passes the id unchanged, so the presenter routes it to setHour or setDuration.
        presenter.onDurationSet(id, hour, minute, second);
    }

    @Override
    public void setHour(int hour, int minute, int second) {
        // Writes the formatted time into the label, which currentParameters later reads back as
        // the completion time.
        tv_title_hour.setText(AppUtils.formatHmsToTime(hour, minute, second));
    }

    @Override
    public void setDuration(int hour, int minute, int second) {
        tv_title_duration.setText(AppUtils.formatHmsToTime(hour, minute, second));
    }


    @Override
    public void showProgress() {
        pb_receiving_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when
        // it hides.
        pb_receiving_data.setVisibility(View.INVISIBLE);
    }

    @Override
    public ParametersAddActivityAndSport buildParameters(final int id, final String dateCompleted, final String duration) {
        ParametersAddActivityAndSport parameters = new ParametersAddActivityAndSport();
        parameters.setId(id);
        // The duration arrives as the displayed text and is converted to seconds through
        // AppUtils.parseHmsToSeconds.
        parameters.setDuration(AppUtils.parseHmsToSeconds(duration));
        parameters.setDateCompleted(dateCompleted);
        // A sports entry always sends workout type 0 and distance 0.
        parameters.setIdTypeWorkout(0);
        parameters.setDistance(0);
        return parameters;
    }

    @Override
    public ParametersAddActivityAndSport currentParameters() {
        // Reads the labels, so a field the user never set is sent as 00:00:00.
        return buildParameters(
                exerciseId,
                tv_title_hour.getText().toString(),
                tv_title_duration.getText().toString()
        );
    }

    @Override
    public void showLoading() {
        // The dialog is kept in a static field of LoadingDialogs, and hideLoading and onDestroy
        // both reach it there.
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideLoading() {
        try {
            // Any exception from dismiss, including a null dialog, is logged and then ignored.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showMessage(final String message) {
        try {
            // A null message throws inside the try and is only logged.
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void close() {
        try {
            // finish is wrapped so that a failure is only logged.
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showNoExercisesAndClose() {
        try {
            Toast.makeText(this, getResources().getString(R.string.txt_no_exercises), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // The toast stays visible after finish because it is not tied to the activity window.
        close();
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Lets the presenter block repeated saves while a request is in progress.
        btn_add_exercise.setEnabled(enabled);
    }

    /*Funciones del Activiy, las cuales las utilizamos para romper y liberar el activity.*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen just like the back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including a return from another screen, so the list is loaded
        // again each time.
        presenter.loadExercises();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // Dismisses a loading dialog that is still showing so that it does not outlive the
            // destroyed activity window.
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) {
                hideLoading();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // The presenter is released on every destroy, including a back press.
        presenter.release();
        super.onDestroy();
    }
}
