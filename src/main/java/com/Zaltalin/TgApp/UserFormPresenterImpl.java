/*
 * Connects the profile form view with a UserProfileModel. loadData fills the form from the model,
 * radio-group changes update four local flags, and the save click checks age and height before
 * passing the flags and texts to the model. The model's onSaved callback then tells the view. The
 * flags start as man and normal activity and change only in onCheckedChanged, so they match what
 * loadData selected only if selecting fires that callback. onDestroy nulls view and model, after
 * which loadData and onClick do nothing.
 */
package com.Zaltalin.TgApp;

import android.widget.RadioGroup;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class UserFormPresenterImpl implements UserProfileContract.UserProfileCallback, UserFormPresenter {

    private UserFormView view;
    private UserProfileContract model;

    /**
     * The flags are kept in two pairs; onCheckedChanged sets one of a pair true and its partner
     * false.
     */
    private boolean isMan = true;
    private boolean isWoman = false;
    private boolean isNormalActivity = true;
    private boolean isSportActivity = false;

    public UserFormPresenterImpl(UserFormView view) {
        this.view = view;
        model = new UserProfileModel(this);
    }

    @Override
    public void loadData() {
        if (view != null && model != null) {
            view.clearForm();
            view.clearErrors();
            view.resetSelection();
            view.hideKeyboard();
            view.setAge(model.getAge());
            // With an "LB" weight unit, the height string is parsed as an integer and passed
            // through NumberFormatter. A height such as "170.5" throws NumberFormatException here,
            // and nothing catches it.
            if (model.getUnitInfo().getWeightUnit().equals("LB")) {
                view.setHeight(NumberFormatter.format(Integer.parseInt(model.getHeight())));
            } else {
                view.setHeight(model.getHeight());
            }
            // The radio selection comes from the model's female and athlete values, not from this
            // presenter's fields.
            if (model.isFemale()) {
                view.selectWoman();
            } else {
                view.selectMan();
            }
            if (model.isAthlete()) {
                view.selectSport();
            } else {
                view.selectNormal();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int option) {
        // An id that matches neither group, or neither button of a group, leaves the flags
        // unchanged.
        if (radioGroup.getId() == R.id.segment_text_gender) {
            if (option ==  R.id.btn_man) {
                isMan = true;
                isWoman = false;
            } else if (option == R.id.btn_womman) {
                isWoman = true;
                isMan = false;
            }
        } else if (radioGroup.getId() == R.id.segment_text_activity_type) {
            if (option == R.id.btn_normal) {
                isNormalActivity = true;
                isSportActivity = false;
            } else if (option == R.id.btn_sport) {
                isSportActivity = true;
                isNormalActivity = false;
            }
        }
    }

    private boolean isMan() {
        return this.isMan;
    }

    private boolean isWoman() {
        return this.isWoman;
    }

    private boolean isNormalActivity() {
        return this.isNormalActivity;
    }

    private boolean isSportActivity() {
        return this.isSportActivity;
    }

    @Override
    public void onClick(int option) {
        if (view != null && model != null) {
            if (option==R.id.btn_save) {
                // Age is checked before height, so with both empty only the age error shows. Only
                // the empty string is rejected, so text made of spaces passes.
                if (!view.getAgeText().equals("")) {
                    if (!view.getHeightText().equals("")) {
                        model.saveProfile(isMan(), isWoman(), view.getAgeText(), view.getHeightText(), isNormalActivity(), isSportActivity());
                    } else {
                        view.showError(ClassApplication.getAppContext().getString(R.string.msg_height_field_needed));
                    }
                } else {
                    view.showError(ClassApplication.getAppContext().getString(R.string.msg_age_field_needed));
                }
            }
        }
    }

    @Override
    public void onSaved() {
        if (view != null) {
            view.showSaved();
        }
    }
}
