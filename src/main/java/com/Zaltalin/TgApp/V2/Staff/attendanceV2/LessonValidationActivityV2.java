/*
 * Shows one lesson so staff can confirm its attendance. The caller packs a lesson, a staff list
 * and a date into the intent, and onCreate unpacks them. It then builds an AttendancePresenter
 * over a repository made from that staff list and asks it to check the lesson's date. The
 * presenter answers through the AttendanceScreen methods here: it fills the lesson fields and
 * staff picker, toggles the spinner or error panel, and finally returns to the caller. The
 * validate button hands the lesson back to the presenter, which reads the typed count, notes and
 * chosen staff position through the getters.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.AttendancePresenter;
import com.Zaltalin.TgApp.AttendanceRepositoryImpl;
import com.Zaltalin.TgApp.AttendanceScreen;
import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.Zaltalin.TgApp.LessonAttendanceView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class LessonValidationActivityV2 extends TgBaseActivity implements AttendanceScreen {

    /**
     * These keys are shared by createIntent and readIntentExtras, while
     * EXTRA_RELOAD_LESSONS_SCREEN travels back to the caller in the result intent instead.
     */
    public static final String EXTRA_LESSON = "LESSON";
    public static final String EXTRA_STAFF_LIST = "STAFF_LIST";
    public static final String EXTRA_YEAR = "YEAR";
    public static final String EXTRA_MONTH = "MONTH";
    public static final String EXTRA_DAY = "DAY";
    public static final String EXTRA_RELOAD_LESSONS_SCREEN = "RELOAD_LESSONS_SCREEN";

    @BindView(R.id.textview_lessons_validation_lesson_name) TextView lessonNameTextView;
    @BindView(R.id.textview_lessons_validation_start_time) TextView startTimeTextView;
    @BindView(R.id.textview_lesson_validation_staff_label) TextView staffNameTextView;
    @BindView(R.id.textview_lesson_validation_room_name) TextView roomNameTextView;
    @BindView(R.id.textview_lesson_validation_people_number) TextView peopleLabelTextView;
    @BindView(R.id.textview_lesson_validation_notes_label) TextView notesLabelTextView;
    @BindView(R.id.edittext_lesson_validation_number) EditText attendeesEdittext;
    @BindView(R.id.edittext_lesson_validation_notes) EditText notesEdittext;
    @BindView(R.id.button_lesson_validation_validate_lesson) Button validateLesson;
    @BindView(R.id.customnumberpicker_lesson_validation_staff_filter) CustomNumberPickerV2 staffFilterPicker;
    @BindView(R.id.pb_lesson_validation_progress) ProgressBar progressBar;
    @BindView(R.id.toolbar_lessons_validation) Toolbar toolbar;
    @BindView(R.id.staff_lessons_validation_content) View content;
    @BindView(R.id.staff_error_container) View errorContainer;
    @BindView(R.id.staff_error_subtitle) TextView errorSubtitle;
    /**
     * Built in onCreate once the extras are read and released in onDestroy; the validate tap and
     * the initial load both go through it.
     */
    private LessonAttendanceView presenter;
    private Unbinder unbinder;
    private LessonV2 lesson;
    private ArrayList<ListStaffDbo> staffList;
    /**
     * -1 marks a date part that was not supplied; it is also the default given to getInt, so a
     * missing extra leaves -1 and makes readIntentExtras close the screen.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;

    /**
     * Builds the only intent shape readIntentExtras accepts: lesson and staffList must be non-null
     * and year, month and day must differ from -1, or the screen finishes.
     */
    public static Intent createIntent(Context context, LessonV2 lesson, ArrayList<ListStaffDbo> staffList, int year, int month, int day) {
        Intent intent = new Intent(context, LessonValidationActivityV2.class);
        intent.putExtra(EXTRA_LESSON, lesson);
        intent.putParcelableArrayListExtra(EXTRA_STAFF_LIST, staffList);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_MONTH, month);
        intent.putExtra(EXTRA_DAY, day);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_lessons_validation_v2);
        // Views must be bound first, since every following setup step touches a bound field.
        bindButterKnife();
        applyFonts();
        // showErrorState only changes visibility and sets no text, so the subtitle keeps this
        // no-permission message unless the presenter calls showError with another one.
        showError(getString(R.string.lesson_validation_attendance_no_permission));
        setupToolbar();
        setupStaffPicker();
        setupAttendeesField();
        // Extras are read before the presenter is built because the repository is constructed from
        // the staffList read here.
        readIntentExtras();
        presenter = new AttendancePresenter(this, new AttendanceRepositoryImpl(staffList));
        loadLesson();
    }

    @Override public void onDestroy() {
        // The presenter is released while the bound views still exist; unbind then nulls every
        // bound field and throws if it is ever run a second time.
        presenter.release();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide animation pair as the toolbar home button, so both ways out look
        // alike.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_lesson_validation_validate_lesson)
    public void onValidateButtonClicked() {
        // Only the lesson is passed; the presenter reads the typed input itself through
        // getAssistantsText, getObservation and getSelectedStaffPosition.
        presenter.submitAttendance(lesson);
    }

    private void bindButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    private void setupStaffPicker() {
        // Blocking descendant focus keeps the picker's inner text field from taking focus, and
        // without wrapping the wheel stops at the first and last staff entry.
        staffFilterPicker.setDescendantFocusability(CustomNumberPickerV2.FOCUS_BLOCK_DESCENDANTS);
        staffFilterPicker.setWrapSelectorWheel(false);
    }

    private void setupAttendeesField() {
        // Starts at "0" so the attendee count is not empty before showLesson writes the lesson's
        // own value.
        attendeesEdittext.setText("0");
        attendeesEdittext.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) { }
        });
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lesson = bundle.getParcelable(EXTRA_LESSON);
            staffList = bundle.getParcelableArrayList(EXTRA_STAFF_LIST);
            year = bundle.getInt(EXTRA_YEAR, -1);
            month = bundle.getInt(EXTRA_MONTH, -1);
            day = bundle.getInt(EXTRA_DAY, -1);
        }
        // finish() only marks the activity to close, so onCreate carries on; loadLesson therefore
        // checks staffList again before calling the presenter.
        if (lesson == null || staffList == null
                || year == -1 || month == -1 || day == -1) finish();
    }

    private void loadLesson() {
        if (staffList == null) return;
        presenter.onLessonDateChecked(lesson, year, month, day);
    }

    private void setupToolbar() {
        TextView tv = toolbar.findViewById(R.id.textview_lessons_validation_toolbar_title);
        AppUtils.applyTradeGothic(this, tv);
        tv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        tv.setText(getString(R.string.lesson_validation_attendance).toUpperCase());
        // Empties the toolbar's own title so only the custom title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void applyFonts() {
        AppUtils.applyTradeGothic(this, lessonNameTextView);
        AppUtils.applyTradeGothic(this, startTimeTextView);
        AppUtils.applyTradeGothic(this, staffNameTextView);
        AppUtils.applyTradeGothic(this, roomNameTextView);
        AppUtils.applyTradeGothic(this, peopleLabelTextView);
        AppUtils.applyTradeGothic(this, notesLabelTextView);
        AppUtils.applyTradeGothic(this, validateLesson);
        AppUtils.applyTradeGothic(this, attendeesEdittext);
        AppUtils.applyTradeGothic(this, errorSubtitle);
    }

    @Override public void showError(String message) {
        errorSubtitle.setText(message);
    }

    @Override public void showLesson(LessonV2 lesson) {
        lessonNameTextView.setText(lesson.getLessonName());
        startTimeTextView.setText(lesson.getStartTime());
        // String.valueOf turns the count into text, so setText does not treat the int as a string
        // resource id.
        attendeesEdittext.setText(String.valueOf(lesson.getAttendees()));
        notesEdittext.setText(lesson.getNotes());
    }

    @Override public void showStaffList(List<ListStaffDbo> staffList, int selectedStaffPos) {
        staffFilterPicker.setMinValue(0);
        // Picker indices map one-to-one onto the list. For example, three staff give the range 0
        // to 2 with upper-cased names, and the chosen index is what getSelectedStaffPosition
        // returns.
        staffFilterPicker.setMaxValue(staffList.size() - 1);
        String[] displayedValues = new String[staffList.size()];
        for (int i = 0; i < staffList.size(); i++) {
            displayedValues[i] = staffList.get(i).getName().toUpperCase();
        }
        staffFilterPicker.setDisplayedValues(displayedValues);
        staffFilterPicker.setValue(selectedStaffPos);
    }

    @Override public String getAssistantsText() {
        return attendeesEdittext.getText().toString();
    }

    @Override public String getObservation() {
        return notesEdittext.getText().toString();
    }

    @Override public int getSelectedStaffPosition() {
        return staffFilterPicker.getValue();
    }

    @Override public void showLoading() {
        // Disabling the button while the spinner shows stops a second submission during a pending
        // save; bringToFront lifts the spinner above the button, and hideLoading reverses both.
        validateLesson.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
    }

    @Override public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        validateLesson.setEnabled(true);
        validateLesson.bringToFront();
    }

    @Override public void showErrorState() {
        // INVISIBLE keeps the content's layout space, whereas hideErrorState removes the error
        // container with GONE.
        content.setVisibility(View.INVISIBLE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    public void hideErrorState() {
        errorContainer.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override public void showAttendanceSaved() {
        Intent intent = new Intent(this, MainActivity.class);
        // The caller receives RESULT_OK and the reload extra set to true; the flags only ride on
        // this result intent, which is never started here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_RELOAD_LESSONS_SCREEN, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override public void showAssistantsError(String message) {
        // Only a short toast is shown, and the entered count stays in the field so it can be
        // corrected.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
