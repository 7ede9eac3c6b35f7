/*
 * Runs the login screen. It reads the typed email and password and passes every click to a
 * presenter. The presenter then calls back into this class's view methods to restyle widgets, show
 * error toasts, open or close a sync dialog, and navigate. onCreate binds the views, applies
 * fonts, wires the clicks, and then creates the presenter and calls its onResume once. onStop and
 * onDestroy dismiss the sync dialog, and onDestroy also tears down the presenter. Most navigation
 * methods finish this activity after starting the next one; the two center-selection methods and
 * openChangePassword do not, so the user can come back here.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CrashReporter;
import com.Zaltalin.TgApp.LoginActionListener;
import com.Zaltalin.TgApp.LoginPresenter3;
import com.Zaltalin.TgApp.LoginView3;
import com.proyecto.mygofit.R;

/**
 * The single instance is both the click listener for the four clickable views and the LoginView3
 * that LoginPresenter3 drives.
 */
public class LoginTg extends TgBaseActivity implements View.OnClickListener, LoginView3 {
    @BindView(R.id.iv_backgroundView)
    ImageView iv_backgroundView;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login_users)
    Button btn_login_users;
    @BindView(R.id.btn_login_staff)
    Button btn_login_staff;
    @BindView(R.id.btn_firstTime)
    Button btn_firstTime;
    @BindView(R.id.txt_forgetPassword)
    TextView txt_forgetPassword;
    /**
     * Used only by showSyncDialog to host the DialogSyncData fragment.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Assigned in onCreate, so it is null until then; onClick and onDestroy dereference it.
     */
    private LoginActionListener loginPresenter;
    /**
     * Stays null until showSyncDialog runs, and is replaced by a new dialog on each call.
     */
    private DialogSyncData syncDialog;
    private String pinkColor = "#ff5169";
    /**
     * Kept as a "#RRGGBB" string because setButtonTextColor converts it with Color.parseColor
     * rather than taking a resolved color int.
     */
    private String whiteColor = "#ffffff";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_logintg_v2);
        // Must run before applyFonts and setClickListeners, because both dereference the bound
        // view fields, which are null until binding.
        ButterKnife.bind(this, this);
        applyFonts();
        setClickListeners();
        // The presenter's onResume is called here, once per activity creation, and not from this
        // activity's onResume. Returning to the screen does not re-run it.
        loginPresenter = new LoginPresenter3(this);
        loginPresenter.onResume();
    }

    @Override
    public void applyFonts() {
        // Only the exact string "1" in the premiun resource selects the first font helper; any
        // other value uses the else branch.
        if (getResources().getString(R.string.premiun).equals("1")) {
            AppUtils.applyFuente1(this, et_email);
            AppUtils.applyFuente1(this, et_password);
            AppUtils.applyFuente1(this, btn_login_users);
            AppUtils.applyFuente1(this, btn_login_staff);
            AppUtils.applyFuente1(this, btn_firstTime);
            AppUtils.applyFuente1(this, txt_forgetPassword);
        } else {
            AppUtils.applyTradeGothic(this, et_email);
            AppUtils.applyTradeGothic(this, et_password);
            AppUtils.applyTradeGothic(this, btn_login_users);
            AppUtils.applyTradeGothic(this, btn_login_staff);
            AppUtils.applyTradeGothic(this, btn_firstTime);
            AppUtils.applyTradeGothic(this, txt_forgetPassword);
        }
    }

    @Override
    public void setClickListeners() {
        btn_login_users.setOnClickListener(this);
        btn_login_staff.setOnClickListener(this);
        btn_firstTime.setOnClickListener(this);
        txt_forgetPassword.setOnClickListener(this);
    }

    @Override
    public void setBackgroundImage() {
        iv_backgroundView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.background_login));
    }

    @Override
    public void setFallbackBackgroundImage() {
        iv_backgroundView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.f_background_login));
    }

    @Override
    public void setLogoImage() {
        iv_logo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.f_tg_login));
    }

    @Override
    public void showLogo() {
        iv_logo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogo() {
        iv_logo.setVisibility(View.GONE);
    }

    @Override
    public void setRedButtonStyles() {
        setButtonBackground(btn_login_users, R.drawable.style_btn_rojo);
        setButtonBackground(btn_firstTime, R.drawable.style_btn_rojo);
        setButtonBackground(btn_login_staff, R.drawable.style_btn_rojo);
        // Only the staff button's text is forced to white; the other two buttons keep the text
        // color from the layout.
        setButtonTextColor(btn_login_staff, whiteColor);
    }

    @Override
    public void setStartButtonStyles() {
        setButtonBackground(btn_login_users, R.drawable.style_btn_f_btn_inicio);
        setButtonBackground(btn_login_staff, R.drawable.style_btn_f_btn_inicio);
        setButtonBackground(btn_firstTime, R.drawable.style_btn_f_btn_inicio);
    }

    @Override
    public void setButtonBackground(Button button, int styleButton) {
        // View.setBackground exists from API 16 (JELLY_BEAN) on; older devices take the deprecated
        // setBackgroundDrawable path with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(ContextCompat.getDrawable(this, styleButton));
        } else {
            button.setBackgroundDrawable(getResources().getDrawable(styleButton));
        }
    }

    @Override
    public void setEditTextBorders() {
        setEditTextBackground(et_email, R.drawable.border_edittext);
        setEditTextBackground(et_password, R.drawable.border_edittext);
    }

    @Override
    public void setEditTextColors() {
        // A color resource id goes through the drawable path here. Loading a color resource as a
        // drawable yields a ColorDrawable, so the field gets a flat fill instead of the border
        // shape.
        setEditTextBackground(et_email, R.color.f_btn_Login);
        setEditTextBackground(et_password, R.color.f_btn_Login);
    }

    @Override
    public void setFormStyles() {
        setEditTextBackground(et_email, R.color.bg_text_edittext_form_transparent_white);
        setEditTextBackground(et_password, R.color.bg_text_edittext_form_transparent_white);
        // getColor turns the resource id into an ARGB int, which is what setEditTextTextColor and
        // setEditTextHintColor pass straight to the widget.
        setEditTextTextColor(et_email, getResources().getColor(R.color.bg_dark_gray));
        setEditTextHintColor(et_email, getResources().getColor(R.color.bg_dark_gray));
        setEditTextTextColor(et_password, getResources().getColor(R.color.bg_dark_gray));
        setEditTextHintColor(et_password, getResources().getColor(R.color.bg_dark_gray));
    }

    @Override
    public void setEditTextBackground(EditText editText, int styleEditText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            editText.setBackground(ContextCompat.getDrawable(this, styleEditText));
        } else {
            editText.setBackgroundDrawable(getResources().getDrawable(styleEditText));
        }
    }

    @Override
    public void setButtonTextColor(Button button, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it.
        button.setTextColor(Color.parseColor(color));
    }

    @Override
    public void setEditTextTextColor(EditText editText, int color) {
        editText.setTextColor(color);
    }

    @Override
    public void setEditTextHintColor(EditText editText, int color) {
        editText.setHintTextColor(color);
    }

    @Override
    public void setForgetPasswordColor() {
        txt_forgetPassword.setTextColor(getResources().getColor(R.color.bg_dark_gray));
    }

    @Override
    public void showGenericLoginError() {
        // Any failure while building or showing the toast is silently dropped.
        try {
            Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showToast(String message) {
        try {
            // An empty message shows nothing. A null message throws inside the try and is
            // swallowed, so no toast appears.
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showWrongCredentialsError() {
        Toast.makeText(this, getResources().getString(R.string.msg_exception6_login), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUserDownError() {
        Toast.makeText(this, getResources().getString(R.string.msg_exception_user_down), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMissingUserError() {
        Toast.makeText(this, getResources().getString(R.string.msg_exception4_login), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMissingPasswordError() {
        Toast.makeText(this, getResources().getString(R.string.msg_exception9_login), Toast.LENGTH_SHORT).show();
    }

    /**
     * ViewCenterActivity reads "TAG" as its mode and only loads a list for "getLoginUser",
     * "getLoginStaff" or "premiun". The value passed as email must therefore be one of those
     * strings. This screen is not finished, so back from the list returns here.
     */
    @Override
    public void openCenterSelection(String email, boolean existeTg, String auth, String messageResult) {
        try {
            Intent intent = new Intent(this, ViewCenterActivity.class);
            intent.putExtra("ExisteTg", existeTg);
            intent.putExtra("auth", auth);
            intent.putExtra("messageResult", messageResult);
            intent.putExtra("TAG", email);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Sends only the mode extra, so ViewCenterActivity keeps its defaults for ExisteTg, auth and
     * messageResult unless its mode reads them.
     */
    @Override
    public void openCenterSelectionByTag(String email) {
        try {
            Intent intent = new Intent(this, ViewCenterActivity.class);
            intent.putExtra("TAG", email);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openLoginUserTutorials(String email) {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginUser.class);
            i.putExtra("TAG", email);
            // The tutorial is launched with both clear flags, and then finishActivity closes this
            // screen as well.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(i);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishActivity();
        } catch (ClassCastException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openStaffTutorials(String email) {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginStaff.class);
            i.putExtra("TAG", email);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(i);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishActivity();
        } catch (ClassCastException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openMainActivity(String email, boolean existeTg, String auth, String messageResult) {
        try {
            // Records a "login" analytics event with no parameters before moving on, so the event
            // fires even if starting MainActivity then throws.
            ClassApplication.getInstance().logEvent("login", null);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("ExisteTg", existeTg);
            intent.putExtra("auth", auth);
            intent.putExtra("messageResult", messageResult);
            intent.putExtra("TAG", email);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishActivity();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showTemporaryPasswordSent() {
        try {
            Toast.makeText(this, getResources().getString(R.string.msg_exception8_login), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showEmailNotFoundError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.msg_exception_no_existe_email), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showStaffLoginButton() {
        // The staff button only becomes visible when the showLoyalty resource is exactly "1".
        // Otherwise its visibility stays as the layout set it.
        if (getResources().getString(R.string.showLoyalty).equals("1")) {
            btn_login_staff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFirstTimeButton() {
        btn_firstTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFirstTimeButton() {
        btn_firstTime.setVisibility(View.GONE);
    }

    @Override
    public void showSyncDialog() {
        try {
            // Skips showing when the activity is already finishing. Showing a dialog fragment on a
            // finishing or state-saved activity can throw, and the catch below logs that case.
            if (!isFinishing()) {
                syncDialog = new DialogSyncData();
                syncDialog.show(fragmentManager, "ChatDialog Fragment SyncActivity");
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void dismissSyncDialog() {
        try {
            // If showSyncDialog never ran, syncDialog is null and the resulting
            // NullPointerException is logged. This matters because onStop and onDestroy call this
            // method unconditionally.
            syncDialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void finishActivity() {
        try {
            // A failing finish is swallowed without logging.
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    public void showStaffWithoutLoyaltyError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openAds(Ads ads, String email) {
        try {
            Intent i = new Intent(LoginTg.this, AdsActivity.class);
            i.putExtra("TAG", email);
            // Passing Ads through putExtra requires it to be Parcelable or Serializable;
            // AdsActivity receives it under the "ADS" key.
            i.putExtra("ADS", ads);
            this.startActivity(i);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finishActivity();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openChangePassword(String email) {
        // This screen is not finished, so leaving the password-change screen returns to the login
        // form.
        ChangeTemporaryPasswordActivity.launch(this, email);
    }

    @Override
    public void onClick(View view) {
        // Records the typed email for crash reports on every click, including the first-time and
        // forgot-password actions.
        CrashReporter.setUserNameOnly(et_email.getText().toString());
        // The presenter chooses the action from the view id. Both fields are passed as raw,
        // unvalidated text, and an empty email or password is left for the presenter to reject.
        loginPresenter.onButtonClick(view.getId(), et_email.getText().toString(), et_password.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Evento Boton ir hacia atras
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes this screen directly, with no navigation to a parent.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // finish() replaces the default back handling, so the activity closes even if the base
            // class would do something else on back.
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        // The presenter's onResume is not called here; it runs only from onCreate.
        super.onResume();

    }

    @Override
    public void onStop() {
        // Dismisses the dialog when the screen leaves view so it is not left attached. onDestroy
        // dismisses again, and any exception from the repeat call is caught and logged.
        dismissSyncDialog();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        dismissSyncDialog();
        // The presenter is torn down before super.onDestroy so it can release its reference to
        // this view while the activity is still intact.
        loginPresenter.onDestroy();
        super.onDestroy();
    }
}
