/*
 * Covers three groups the presenter drives: appearance (fonts, images, logo, button and field
 * styles), error and status messages, and navigation after a login. Most navigation methods take
 * the email so the target screen continues with the same user.
 */
package com.Zaltalin.TgApp;

import android.widget.Button;
import android.widget.EditText;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

/**
 * The login form as LoginPresenter3 drives it: its styling, its messages and the screens a login
 * leads to.
 */
public interface LoginView3 {
    void applyFonts();
    void setClickListeners();
    void setBackgroundImage();
    void setFallbackBackgroundImage();
    void setLogoImage();
    void showLogo();
    void hideLogo();
    void setRedButtonStyles();
    void setStartButtonStyles();
    /**
     * styleButton selects the background style; what each value means is up to the implementation.
     */
    void setButtonBackground(Button button, int styleButton);
    void setEditTextBorders();
    void setEditTextColors();
    void setFormStyles();
    void setEditTextBackground(EditText editText, int styleEditText);
    /**
     * Takes the colour as a String, while the EditText colour setters below take an int.
     */
    void setButtonTextColor(Button button, String color);
    void setEditTextTextColor(EditText editText, int color);
    void setEditTextHintColor(EditText editText, int color);
    void setForgetPasswordColor();
    void showGenericLoginError();
    void showToast(String message);
    void showWrongCredentialsError();
    void showUserDownError();
    void showMissingUserError();
    void showMissingPasswordError();
    /**
     * existeTg, auth and messageResult carry the login answer on to the next screen, as in
     * openMainActivity.
     */
    void openCenterSelection(String email, boolean existeTg, String auth, String messageResult);
    void openCenterSelectionByTag(String email);
    void openLoginUserTutorials(String email);
    void openStaffTutorials(String email);
    void openMainActivity(String email, boolean existeTg, String auth, String messageResult);
    void showTemporaryPasswordSent();
    void showEmailNotFoundError();
    void showStaffLoginButton();
    void showFirstTimeButton();
    void hideFirstTimeButton();
    void showSyncDialog();
    void dismissSyncDialog();
    void finishActivity();
    void showStaffWithoutLoyaltyError();
    /**
     * Both take the email so the next screen can continue the same login.
     */
    void openAds(Ads ads, String email);
    void openChangePassword(String email);
}
