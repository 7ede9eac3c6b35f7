/*
 * Shows the details of one exercise phase within a session: header and execution titles, an
 * exercise image, an editable series list and a more-details list. start packs the ExercisePhase
 * and Session as parcelable extras; onCreate reads them back and passes them to a
 * SeriesListPresenter through showPhase. The presenter then fills the screen through the
 * ExerciseListView methods. Both the toolbar's home button and back call finish, and onDestroy
 * calls presenter.onClose before the base teardown.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.EditSeriesDetailCalendarAdapter;
import com.Zaltalin.TgApp.V2.Training.Adapter.MoreDetailsAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.SeriesListPresenter;
import com.Zaltalin.TgApp.PhaseEditorView;
import com.Zaltalin.TgApp.ExerciseListView;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.RequestStatus;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class DetailsViewExerciseActivity is used to manage the workout details screen.
 */
public class DetailsViewExerciseActivity extends TgBaseActivity implements ExerciseListView {

    /**
     * Typed as PhaseEditorView but holds a SeriesListPresenter; released through onClose in
     * onDestroy.
     */
    private PhaseEditorView presenter;
    /**
     * Stays null when the launching Intent carries no extras.
     */
    private ExercisePhase exercisePhase;
    private Session session;

    @BindView(R.id.tv_titleExecution) TextView tv_titleExecution;
    @BindView(R.id.lv_moreDetails) ListView lv_moreDetails;
    @BindView(R.id.lv_editExercise) ListView lv_editExercise;
    @BindView(R.id.tv_titleExerciseHeader) TextView tv_titleExerciseHeader;
    @BindView(R.id.iv_imgExercise) ImageView iv_imgExercise;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.view) CoordinatorLayout view;
    @BindView(R.id.iv_imgBackgroundListViewSeries) ImageView iv_imgBackgroundListViewSeries;


    /**
     * New instance of DetailsViewExerciseActivity.
     *
     * @param context the context
     * @param data    the data
     */
    public static void start(Context context, ExercisePhase data, Session session) {
        Intent starter = new Intent(context, DetailsViewExerciseActivity.class);
        // The extra keys EXERCISE_PHASE and SESSION must match the ones read in onCreate.
        starter.putExtra("EXERCISE_PHASE", data);
        starter.putExtra("SESSION", session);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter is created, so the views exist when showPhase
        // starts driving them.
        setContentView(R.layout.activity_details_exercise);
        Bundle bundle = getIntent().getExtras();
        // Without extras both exercisePhase and session stay null, and showPhase still receives
        // them.
        if (bundle != null) {
            exercisePhase = bundle.getParcelable("EXERCISE_PHASE");
            session = bundle.getParcelable("SESSION");
        }
        presenter = new SeriesListPresenter(this);
        presenter.showPhase(exercisePhase, session);
    }

    @Override
    public void bindViews() {
        // Passing the activity as the source makes ButterKnife look up views in the window's decor
        // view.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setupToolbar() {
        // The title TextView is looked up inside the toolbar, not across the whole activity.
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_details));
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The toolbar's built-in title is emptied so that only the custom TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, hence the check before setting the back arrow.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void dismissKeyboard() {
        ActivityUtils.hideKeyboard(this);
        // After hiding the keyboard, the root CoordinatorLayout is styled through ViewStyler.
        ViewStyler.applyStyle(view);
    }

    @Override
    public void showEditSeries(ArrayList<RequestStatus> seriesList, boolean is_male) {
        EditSeriesDetailCalendarAdapter adapter;
        // The is_male flag is passed on to the adapter together with the series.
        adapter = new EditSeriesDetailCalendarAdapter(this, seriesList, is_male);
        lv_editExercise.setAdapter(adapter);
        // After the adapter is set, the list height is sized to its content through AppUtils.
        styleListView(lv_editExercise);
    }

    @Override
    public void setMoreDetails(List<RequestStatus> moreDetailsList) {
        MoreDetailsAdapter adapter = new MoreDetailsAdapter(this, moreDetailsList);
        lv_moreDetails.setAdapter(adapter);
        styleListView(lv_moreDetails);
    }

    @Override
    public void showMoreDetailsList() {
        lv_moreDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMoreDetailsList() {
        // INVISIBLE keeps the list's space in the layout, unlike GONE.
        lv_moreDetails.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadExerciseImage(String url) {
        try {
            // Volley's ImageLoader can call onResponse at once with a null bitmap when the image
            // is not cached, and again after loading; only a non-null bitmap is shown.
            ClassApplication.getInstance().getImageLoader().get(url,
                    new ImageLoader.ImageListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }

                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {

                            // Only shows the image when a bitmap was loaded.
                            if (response.getBitmap() != null) {

                                iv_imgExercise.setImageBitmap(response.getBitmap());

                                // Workout type ids 5, 6 and 7 use FIT_CENTER, which keeps the
                                // aspect ratio; every other id uses FIT_XY, which stretches the
                                // image to fill the view.
                                if (exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 7 || exercisePhase.getIdTypeWorkout() == 6) {
                                    iv_imgExercise.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                } else
                                    iv_imgExercise.setScaleType(ImageView.ScaleType.FIT_XY);


                            }
                        }
                    });
        } catch (Exception e) {
            // Catches only errors raised while the request is issued; the listener runs later,
            // outside this try.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showLoading() {
        iv_imgBackgroundListViewSeries.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        iv_imgBackgroundListViewSeries.setVisibility(View.GONE);
    }

    @Override
    public void setHeaderTitle(String workoutType) {
        // toUpperCase uses the default locale, and a null workoutType throws NullPointerException.
        tv_titleExerciseHeader.setText(workoutType.toUpperCase());
    }

    /**
     * Sets the execution title.
     *
     * @param exerciseName the new execution title
     */
    @Override
    public void setExecutionTitle(String exerciseName) {
        tv_titleExecution.setText(exerciseName.toUpperCase());

    }

    /**
     * Styles the ListView depending of the number's objects.
     */
    public void styleListView(ListView list) {
        AppUtils.setListViewHeightToContent(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes this activity instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly without super.onBackPressed, so back always closes this activity.
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.onClose();
        super.onDestroy();
    }
}
