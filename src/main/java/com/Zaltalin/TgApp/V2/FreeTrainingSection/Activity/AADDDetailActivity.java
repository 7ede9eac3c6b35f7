/*
 * Shows one calendar entry passed in the intent extra "OBJECT_AADD" (activity photo and name,
 * start time, duration) and lets the user choose another activity or hour from list dialogs before
 * using the add button. AADDDetailActivity holds a CalendarView4 presenter built around itself.
 * Each click is forwarded to it as a view id, dialog choices go to its onDayDetails methods, and
 * the overridden form-view methods are the screen operations it can call. The shared state is
 * selectedDetail: it is set from the intent on every resume, replaced when a list item is picked,
 * and turned into save parameters by currentParameters.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityFormView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CalendarPresenterHandler;
import com.Zaltalin.TgApp.CalendarView4;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentHours;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs.DialogFragmentList;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class AADDDetailActivity extends TgBaseActivity implements View.OnClickListener, DialogFragmentHours.HoursSelectionListener, DialogFragmentList.ItemSelectionListener, ActivityFormView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.btn_add_exercise)
    Button btn_add_exercise;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.tv_header)
    TextView tv_header;

    @BindView(R.id.container_activity)
    LinearLayout container_activity;

    @BindView(R.id.iv_activity)
    ImageView iv_activity;

    @BindView(R.id.tv_title_activity)
    TextView tv_title_activity;

    @BindView(R.id.tv_subtitle_activity)
    TextView tv_subtitle_activity;

    @BindView(R.id.container_hour)
    LinearLayout container_hour;

    @BindView(R.id.iv_hour)
    ImageView iv_hour;

    @BindView(R.id.tv_title_hour)
    TextView tv_title_hour;

    @BindView(R.id.tv_subtitle_hour)
    TextView tv_subtitle_hour;

    @BindView(R.id.container_duration)
    LinearLayout container_duration;

    @BindView(R.id.iv_duraction)
    ImageView iv_duraction;

    @BindView(R.id.tv_title_duration)
    TextView tv_title_duration;

    @BindView(R.id.tv_subtitle_duration)
    TextView tv_subtitle_duration;

    /**
     * Obtained when the object is constructed and reused by both dialog methods to show their
     * fragments.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Entry the screen works on. It is read from the intent in onResume, replaced in onItemPicked,
     * and read by showHour and currentParameters; it is null until the first onResume or when the
     * extra is missing.
     */
    private CalendarDetailsDbo selectedDetail;
    /**
     * Created last in onCreate with this activity as its view and released in onDestroy.
     */
    private CalendarView4 presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadd_detail_v2);
        ClassApplication.getInstance().trackEvent("View_Training_AADD_Detalles",null);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and precede the three setup calls below, which all dereference bound fields.
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setClickListeners();
        // Created after the views are bound; onResume and the click handlers dereference it, so it
        // has to exist before they run.
        presenter = new CalendarPresenterHandler(this);
    }

    @Override
    public void showActivity(CalendarDetailsDbo detail) {
        // Volley's ImageLoader may call onResponse more than once, first at once with a null
        // bitmap when the image is not cached and again when it arrives. The null check keeps the
        // header unchanged until a real bitmap exists, and an error leaves it as it is.
        ClassApplication.getInstance().getImageLoader().get(detail.getActivity().getUrlPhoto(), new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                if (response.getBitmap() != null) {
                    iv_header.setImageBitmap(response.getBitmap());
                }
            }
        });

        tv_title.setText(getResources().getString(R.string.txt_configuration));
        tv_subtitle.setText(getResources().getString(R.string.txt_aadd));

        iv_activity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shoe));
        // The activity name, start time and each row's caption are upper-cased.
        tv_title_activity.setText(detail.getActivity().getName().toUpperCase());
        tv_subtitle_activity.setText(getResources().getString(R.string.txt_type_activity).toUpperCase());

        iv_hour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shedule_menu));
        tv_title_hour.setText(detail.getTimeStart().toUpperCase());
        tv_subtitle_hour.setText(getResources().getString(R.string.txt_hour).toUpperCase());

        iv_duraction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_duration));
        // Duration is passed as stored in the detail, formatted by AppUtils.formatMinutesToTime
        // and not upper-cased.
        tv_title_duration.setText(AppUtils.formatMinutesToTime(detail.getDuration()));
        tv_subtitle_duration.setText(getResources().getString(R.string.txt_duration).toUpperCase());
    }

    @Override
    public void setupToolbar() {
        // The title is drawn in the toolbar's own TextView; the built-in title is set empty below
        // so only this text shows.
        TextView tvToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbar);
        tvToolbar.setText(getResources().getString(R.string.txt_action_bar_aadd));
        tvToolbar.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        // getSupportActionBar returns this toolbar only after it is installed here, and the null
        // check still guards the up-button setup.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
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
    public void setClickListeners() {
        // The three rows and the add button all use this activity as listener, and onClick hands
        // their ids to the presenter.
        container_activity.setOnClickListener(this);
        container_hour.setOnClickListener(this);
        container_duration.setOnClickListener(this);
        btn_add_exercise.setOnClickListener(this);
    }

    @Override
    public void showActivities(ArrayList<CalendarDetailsDbo> items) {
        // Skips when the activity is finishing, so no dialog fragment is shown on a screen that is
        // going away.
        if (isFinishing()) return;
        Bundle bundle = new Bundle();
        // The full list travels as a parcelable list in the fragment arguments under
        // ITEMS_AADD_FILTER; choices come back through the ItemSelectionListener methods below.
        bundle.putParcelableArrayList("ITEMS_AADD_FILTER", items);
        DialogFragmentList dlgListItem = new DialogFragmentList();
        dlgListItem.setArguments(bundle);
        dlgListItem.show(fragmentManager, "ChatDialog Fragment List");
    }

    @Override
    public void showHoursPicker(ArrayList<CalendarDetailsDbo> items) {
        if (isFinishing()) return;
        Bundle bundle = new Bundle();
        // Uses the same key as the activity list; results arrive in onHoursPicked and
        // onHoursCancelClicked.
        bundle.putParcelableArrayList("ITEMS_AADD_FILTER", items);
        DialogFragmentHours dlgListItemHours = new DialogFragmentHours();
        dlgListItemHours.setArguments(bundle);
        dlgListItemHours.show(fragmentManager, "ChatDialog Fragment Hours");
    }

    @Override
    public void showHour(int idSelected) {
        // Needs selectedDetail to be set, and sends the current activity name together with the
        // chosen id.
        presenter.loadActivityHours(selectedDetail.getActivity().getName(), idSelected);
    }

    @Override
    public void loadActivities() {
        presenter.refresh();
    }

    @Override
    public void showName(String unit) {
        try {
            // Empty text shows nothing; a null unit throws inside the try and is only logged.
            if (!unit.isEmpty()) {
                Toast.makeText(this, unit, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public ParametersAddActivityAndSport buildParameters(CalendarDetailsDbo item) {
        // The id comes from the item's activity, duration and start time are copied as they are,
        // and workout type and distance are fixed at 0. If item or its activity is null, the first
        // setter call throws, the error is logged, and params is returned with none of its fields
        // set.
        ParametersAddActivityAndSport params = new ParametersAddActivityAndSport();
        try {
            params.setId(item.getActivity().getId());
            params.setDuration(item.getDuration());
            params.setDateCompleted(item.getTimeStart());
            params.setIdTypeWorkout(0);
            params.setDistance(0);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        return params;
    }

    @Override
    public ParametersAddActivityAndSport currentParameters() {
        // With selectedDetail null, before the first resume or when the extra is missing, this
        // yields unfilled parameters as traced in buildParameters.
        return buildParameters(selectedDetail);
    }

    @Override
    public void showLoading() {
        // Shows the dialog held in LoadingDialogs' static field, which dismissLoadingDialog and
        // onDestroy close through the same field.
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void dismissLoadingDialog() {
        // LoadingDialogs.dialog is static and may be null or already gone; the exception is only
        // logged.
        try {
            LoadingDialogs.dialog.dismiss();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click, from any of the three rows or the add button, reaches the presenter only as
        // a view id.
        presenter.onViewClick(view.getId());
    }

    @Override
    public void onItemPicked(int index, ArrayList<CalendarDetailsDbo> items) {
        try {
            // index is one-based, so index 1 selects items.get(0). An index of 0 or past the end
            // throws and is logged, and then neither selectedDetail nor the presenter is updated.
            selectedDetail = items.get(index - 1);
            // Receives the original one-based index, not the list position.
            presenter.onDayDetailsLoaded(index, items);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onCancelClicked() {
        // Cancelling the activity list calls the presenter's onStart, while cancelling the hours
        // list calls onStop.
        presenter.onStart();
    }

    @Override
    public void onHoursPicked(int index, ArrayList<CalendarDetailsDbo> items) {
        // The chosen hour is passed on as given, and unlike onItemPicked this leaves
        // selectedDetail unchanged.
        presenter.onDayDetailsUpdated(index, items);
    }

    @Override
    public void onHoursCancelClicked() {
        presenter.onStop();
    }

    @Override
    public void closeScreen() {
        try {
            finish();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Only the add button is toggled; the rows stay clickable.
        btn_add_exercise.setEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in setupToolbar just finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        try {
            // Re-read on every resume, so after a pause selectedDetail goes back to the intent's
            // object even if another item was picked meanwhile.
            selectedDetail = getIntent().getParcelableExtra("OBJECT_AADD");
            // Runs before super.onResume; any exception from the extra or the presenter is logged
            // and the resume goes on.
            presenter.onDetailLoaded(selectedDetail);
        } catch(Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // The dialog is static and may be null or not showing, so it is checked before
            // dismissing.
            if(LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) {
                dismissLoadingDialog();
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        // The presenter is released after the dialog is closed and before super.onDestroy.
        presenter.release();
        super.onDestroy();
    }
}
