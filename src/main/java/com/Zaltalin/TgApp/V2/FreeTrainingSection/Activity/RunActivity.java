/*
 * Form for logging a free run: the user types a distance, picks a start hour and a duration, then
 * uses the add button. RunActivity forwards each click id to a RunningDetailPresenter created
 * around it, opens the time picker dialog when asked, and writes picked times back into the hour
 * and duration labels. The screen texts are the state: currentParameters reads the hour, duration
 * and distance texts and builds ParametersAddActivityAndSport from them. onResume attaches the
 * presenter to its model, and onDestroy closes the shared loading dialog and releases the
 * presenter.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.RunningDetailPresenter;
import com.Zaltalin.TgApp.RunningDetailView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectHour;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.proyecto.mygofit.R;

public class RunActivity extends TgBaseActivity implements View.OnClickListener, DialogFragmentSelectHour.HourListener, RunningDetailView {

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

    @BindView(R.id.et_distance)
    EditText et_distance;

    @BindView(R.id.tv_unit)
    TextView tv_unit;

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
     * Taken when the object is constructed; both time dialogs are shown through it.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Created last in onCreate; onResume, onClick and onHourSelected dereference it.
     */
    private RunningDetailPresenter presenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_v2);
        ClassApplication.getInstance().trackEvent("View_Training_Libre_Carrera",null);
        // Binding follows setContentView and comes before the setup calls, which all use bound
        // fields.
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setClickListeners();
        presenter = new RunningDetailPresenter(this);
    }

    @Override
    public void onCancel() {
        //Stub
    }

    @Override
    public void setupToolbar() {
        TextView tvToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbar);
        tvToolbar.setText(getResources().getString(R.string.txt_run));
        tvToolbar.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setClickListeners() {
        // Only the hour and duration rows and the add button are clickable; the distance is typed
        // directly into et_distance.
        container_hour.setOnClickListener(this);
        container_duration.setOnClickListener(this);
        btn_add_exercise.setOnClickListener(this);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        AppUtils.applyTradeGothic(this, tv_header);
        AppUtils.applyTradeGothic(this, et_distance);
        AppUtils.applyTradeGothic(this, tv_subtitle_activity);
        AppUtils.applyTradeGothic(this, tv_title_hour);
        AppUtils.applyTradeGothic(this, tv_subtitle_hour);
        AppUtils.applyTradeGothic(this, tv_subtitle_hour);
        AppUtils.applyTradeGothic(this, tv_title_duration);
        AppUtils.applyTradeGothic(this, tv_subtitle_duration);
        AppUtils.applyTradeGothic(this, btn_add_exercise);
        AppUtils.applyTradeGothic(this, tv_unit);
    }

    @Override
    public void showName(String unit) {
        // Resets the whole form to its defaults and uses the given unit as the distance label: a
        // "0" hint, with hour and duration shown as 00:00:00. Those zero texts are what
        // currentParameters reads when nothing has been picked.
        iv_header.setImageResource(R.drawable.img_bg_usertab_v2);

        tv_title.setText(getResources().getString(R.string.txt_configuration));
        tv_subtitle.setText(getResources().getString(R.string.txt_run));

        iv_activity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_run));
        et_distance.setHint("0");
        tv_unit.setText(unit);
        tv_subtitle_activity.setText(getResources().getString(R.string.txt_distance).toUpperCase());

        iv_hour.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_shedule_menu));
        tv_title_hour.setText("00:00:00");
        tv_subtitle_hour.setText(getResources().getString(R.string.txt_hour).toUpperCase());

        iv_duraction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_duration));
        tv_title_duration.setText("00:00:00");
        tv_subtitle_duration.setText(getResources().getString(R.string.txt_duration).toUpperCase());
    }

    @Override
    public void showHour(int idPickerSelect) {
        // Skips when finishing, so no dialog is shown on a closing screen.
        if (isFinishing()) return;
        Bundle bundle = new Bundle();
        // The caller's picker id goes into the arguments under ID_PICKER_SELECT. Both time dialogs
        // use the same class and tag, so this id is the only thing that separates an hour pick
        // from a duration pick.
        bundle.putInt("ID_PICKER_SELECT", idPickerSelect);
        DialogFragmentSelectHour dlgHour = new DialogFragmentSelectHour();
        dlgHour.setArguments(bundle);
        dlgHour.show(fragmentManager, "ChatDialog Fragment Timer");
    }

    @Override
    public void showDuration(int idPickerSelect) {
        // Identical to showHour; only the id supplied by the caller differs.
        if (isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("ID_PICKER_SELECT", idPickerSelect);
        DialogFragmentSelectHour dlgHour = new DialogFragmentSelectHour();
        dlgHour.setArguments(bundle);
        dlgHour.show(fragmentManager, "ChatDialog Fragment Timer");
    }
    @Override
    public void setHour(int hhInt, int mmInt, int ssInt) {
        // Shows the picked time formatted by AppUtils.formatHmsToTime, and currentParameters later
        // reads this text back.
        tv_title_hour.setText(AppUtils.formatHmsToTime(hhInt, mmInt, ssInt));
    }

    @Override
    public void setDuration(int hhInt, int mmInt, int ssInt) {
        tv_title_duration.setText(AppUtils.formatHmsToTime(hhInt, mmInt, ssInt));
    }

    /**
     * The hour and duration are the texts shown on screen, e.g. "00:30:00", which is turned into
     * seconds by the helper. An empty distance counts as 0; the distance field takes whole numbers only.
     */
    @Override
    public ParametersAddActivityAndSport buildParameters(String hour, String duration, String distance) {
        String iDistance = distance;
        if (iDistance.equals("")) {iDistance = "0";}
        ParametersAddActivityAndSport params = new ParametersAddActivityAndSport();
        // The id is fixed at 0 and the hour text is stored as given. If the distance is "12.5",
        // parseInt throws after the other four setters have run, and the error is logged while
        // params keeps those values with no distance set.
        try {
            params.setId(0);
            params.setDuration(AppUtils.parseHmsToSeconds(duration));
            params.setDateCompleted(hour);
            params.setIdTypeWorkout(0);
            params.setDistance(Integer.parseInt(iDistance));
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        return params;
    }

    @Override
    public ParametersAddActivityAndSport currentParameters() {
        // Reads the three texts at the moment of the call, so an unpicked hour arrives as
        // 00:00:00.
        return buildParameters(tv_title_hour.getText().toString(), tv_title_duration.getText().toString(), et_distance.getText().toString());
    }

    @Override
    public void showLoading() {
        // Shows the dialog held in LoadingDialogs' static field, which dismissLoadingDialog and
        // onDestroy close.
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            // The static dialog may be null or already dismissed; any exception is only logged.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showMessage(String message) {
        try {
            // Empty messages show nothing; a null message throws inside the try and is only
            // logged.
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void finishScreen() {
        try {
            finish();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Only the add button is toggled.
        btn_add_exercise.setEnabled(enabled);
    }

    @Override
    public void onClick(View view) {
        // Every click reaches the presenter only as a view id.
        presenter.onViewClicked(view.getId());
    }

    @Override
    public void onHourSelected(int hhInt, int mmInt, int ssInt, int id) {
        // The id is forwarded unchanged together with the picked hour, minute and second.
        presenter.onTimePicked(hhInt, mmInt, ssInt, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // The presenter is attached on every resume, before super.onResume, and not once in
        // onCreate.
        presenter.attachToModel();
        super.onResume();
    }

    /**
     * The shared loading dialog is closed before the presenter is told to release.
     */
    @Override
    public void onDestroy() {
        try {
            // Checked first because the static dialog may be null or not showing.
            if(LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) {
                dismissLoadingDialog();
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        presenter.release();
        super.onDestroy();
    }
}
