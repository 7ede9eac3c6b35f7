/*
 * A passive view for UserFormPresenter. The activity finds its widgets and forwards segment
 * changes and the save click to the presenter by id; the presenter fills, clears and checks the
 * form through the UserFormView methods. Listeners are attached and the presenter is created
 * before loadData, so the values it loads arrive through setAge, setHeight and the select methods.
 * A successful save reaches showSaved.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.UserFormPresenter;
import com.Zaltalin.TgApp.UserFormPresenterImpl;
import com.Zaltalin.TgApp.UserFormView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

/**
 * The scale profile form ("Configuración" of the weighings screen): sex, activity type, age and
 * height; once saved the screen closes with RESULT_OK.
 */
public class UserFormActivity extends TgBaseActivity implements UserFormView, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private UserFormPresenter presenter;
    private RadioGroup segment_text_gender;
    private RadioGroup segment_text_activity_type;
    private EditText et_age;
    private EditText et_height;
    private TextView tv_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_form);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getString(R.string.txt_configuration).toUpperCase());
        // The title is shown, in upper case, only in the toolbar's own TextView; the default title
        // is emptied so it does not appear twice.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        segment_text_gender = (RadioGroup) findViewById(R.id.segment_text_gender);
        segment_text_activity_type = (RadioGroup) findViewById(R.id.segment_text_activity_type);
        et_age = (EditText) findViewById(R.id.et_age);
        et_height = (EditText) findViewById(R.id.et_height);
        tv_error = (TextView) findViewById(R.id.tv_error);
        segment_text_gender.setOnCheckedChangeListener(this);
        segment_text_activity_type.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);

        presenter = new UserFormPresenterImpl(this);
        // Checking a segment from here fires that group's listener just as a tap would, so the
        // presenter also receives these selections through onCheckedChanged.
        presenter.loadData();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int option) {
        presenter.onCheckedChanged(radioGroup, option);
    }

    @Override
    public void onClick(View view) {
        presenter.onClick(view.getId());
    }

    @Override
    public void clearForm() {
        et_age.setText("");
        et_height.setText("");
    }

    @Override
    public void clearErrors() {
        tv_error.setVisibility(View.GONE);
    }

    @Override
    public void resetSelection() {
        // clearCheck leaves a group with no selection and also reports onCheckedChanged with the
        // id -1.
        segment_text_gender.clearCheck();
        segment_text_activity_type.clearCheck();
    }

    @Override
    public void hideKeyboard() {
        ActivityUtils.hideKeyboard(this);
    }

    @Override
    public void setAge(String age) {
        et_age.setText(age);
    }

    @Override
    public void setHeight(String height) {
        et_height.setText(height);
    }

    @Override
    public void selectMan() {
        ((RadioButton) findViewById(R.id.btn_man)).setChecked(true);
    }

    @Override
    public void selectWoman() {
        ((RadioButton) findViewById(R.id.btn_womman)).setChecked(true);
    }

    @Override
    public void selectNormal() {
        ((RadioButton) findViewById(R.id.btn_normal)).setChecked(true);
    }

    @Override
    public void selectSport() {
        ((RadioButton) findViewById(R.id.btn_sport)).setChecked(true);
    }

    @Override
    public String getAgeText() {
        // The text is trimmed, so a field holding only spaces reads as empty; no parsing or range
        // check happens here.
        return et_age.getText().toString().trim();
    }

    @Override
    public String getHeightText() {
        return et_height.getText().toString().trim();
    }

    @Override
    public void showError(String message) {
        tv_error.setText(message);
        // The error line stays visible until clearErrors hides it again.
        tv_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaved() {
        // The result is set before finishing so that the caller's onActivityResult receives
        // RESULT_OK. Leaving by the toolbar back arrow finishes without a result, which Android
        // reports as RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown, while its views still exist.
        presenter.onDestroy();
        super.onDestroy();
    }
}
