/*
 * The presenter reads age and height back as raw text, sets them when it loads a profile, and
 * marks one choice in each segment pair.
 */
package com.Zaltalin.TgApp;

/**
 * The scale profile form as its presenter drives it: sex and activity type segments, age and
 * height fields, errors and the saved profile.
 */
public interface UserFormView {
    void clearForm();
    void clearErrors();
    void resetSelection();
    void hideKeyboard();
    void setAge(String age);
    void setHeight(String height);
    void selectMan();
    void selectWoman();
    void selectNormal();
    void selectSport();
    String getAgeText();
    String getHeightText();
    void showError(String message);
    void showSaved();
}
