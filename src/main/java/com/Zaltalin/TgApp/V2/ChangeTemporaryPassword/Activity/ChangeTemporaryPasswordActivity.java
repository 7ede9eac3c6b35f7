/*
 * Lets a user replace a temporary password and then moves on to an ads screen or a user or staff
 * login flow, as decided by PasswordChangePresenter. onCreate binds the views, reads the tag extra
 * and creates the presenter with it. The button and the notification checkbox pass their view ids
 * and values to the presenter. The presenter calls back here to show errors, toggle a shared
 * loading dialog, set the checkbox, or open the next screen. Each navigation method starts the
 * next activity and then finishes this one.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.PasswordChangePresenter;
import com.Zaltalin.TgApp.PasswordChangeEvents;
import com.Zaltalin.TgApp.PasswordChangeView;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.proyecto.mygofit.R;

public class ChangeTemporaryPasswordActivity extends TgBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PasswordChangeView {
    /**
     * One key serves both to read the incoming tag and to pass it on to every screen this activity
     * opens.
     */
    private static final String EXTRA_TAG = "TAG";
    //region Bind View
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.ed_repeaat_password)
    EditText ed_repeaat_password;

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.check_notification)
    CheckBox check_notification;
    @BindView(R.id.btn_enter)
    Button btn_enter;
    //endregion

    private PasswordChangeEvents presenter;
    /**
     * Stays empty when no extras arrive; if extras exist without this key, getString returns null
     * and null is passed to the presenter.
     */
    private String tag = "";

    /**
     * Starting an activity from a context that is not an Activity, without FLAG_ACTIVITY_NEW_TASK,
     * throws; that exception is caught here and only logged.
     */
    public static void launch(Context context, String tag) {
        try {
            Intent intent = new Intent(context, ChangeTemporaryPasswordActivity.class);
            intent.putExtra(EXTRA_TAG, tag);
            context.startActivity(intent);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_change_temporary_password_v2);
        ButterKnife.bind(this, ChangeTemporaryPasswordActivity.this);

        // Fonts and listeners use the bound fields and so must follow the bind call.
        applyFonts();
        setListeners();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tag = extras.getString(EXTRA_TAG);
        }

        presenter = new PasswordChangePresenter(this, tag);
        // The presenter's onResume runs once here, from onCreate; the activity's own onResume does
        // not call it.
        presenter.onResume();
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, ed_password);
        AppUtils.applyTradeGothic(this, ed_repeaat_password);
        AppUtils.applyTradeGothic(this, tv_info);
        AppUtils.applyTradeGothic(this, check_notification);
        AppUtils.applyTradeGothic(this, btn_enter);
    }

    @Override
    public void setListeners() {
        btn_enter.setOnClickListener(this);
        check_notification.setOnCheckedChangeListener(this);
    }

    @Override
    public void setNotificationChecked(boolean checked) {
        check_notification.setChecked(checked);
    }

    @Override
    public boolean isNotificationChecked() {
        return check_notification.isChecked();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Both password texts are read at click time and handed over raw; all checks on them
        // happen in the presenter.
        presenter.onButtonClick(view.getId(),
                ed_password.getText().toString(),
                ed_repeaat_password.getText().toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.onCheckedChanged(buttonView.getId(), isChecked);
    }

    @Override
    public void showAds(Ads ads, String tag) {
        try {
            Intent intent = new Intent(this, AdsActivity.class);
            intent.putExtra(EXTRA_TAG, tag);
            intent.putExtra("ADS", ads);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Finishing after the transition means Back from the next screen does not come back
            // here.
            closeScreen();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onLoginUser(String tag) {
        try {
            Intent intent = new Intent(this, ContainerTutorialsLoginUser.class);
            intent.putExtra(EXTRA_TAG, tag);
            // Both flags are set before the start; this screen then finishes as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            closeScreen();
        } catch (ClassCastException ex) {
            Log.e("tg-android", "Generic exception", ex);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onLoginStaff(String tag) {
        try {
            Intent intent = new Intent(this, ContainerTutorialsLoginStaff.class);
            intent.putExtra(EXTRA_TAG, tag);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            closeScreen();
        } catch (ClassCastException ex) {
            Log.e("tg-android", "Generic exception", ex);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is kept in a static field of LoadingDialogs, so hideLoading can reach it
        // later.
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideLoading() {
        try {
            // Dismisses only a dialog that exists and is showing, so calling it when none was
            // shown does nothing.
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing())
                LoadingDialogs.dialog.dismiss();

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home arrow just finishes the screen, like Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back always finishes this screen; nothing is passed to the presenter.
            finish();

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive this activity's window,
        // and only then is the presenter released.
        hideLoading();
        presenter.onDestroy();
        super.onDestroy();
    }
}
