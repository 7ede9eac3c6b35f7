/*
 * Connects LessonValidationActivityV2's annotated fields to the views in its layout by id, and
 * routes taps on the validate button to onValidateButtonClicked. Construction must follow
 * setContentView, because each lookup requires its view to exist. unbind reverses the work by
 * nulling the fields and detaching the click listener.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.proyecto.mygofit.R;

public class LessonValidationActivityV2_ViewBinding implements Unbinder {
  private LessonValidationActivityV2 target;

  /**
   * Kept apart from target.validateLesson because unbind drops the target reference first yet must
   * still detach the listener from this view.
   */
  private View validateLessonView;

  @UiThread
  public LessonValidationActivityV2_ViewBinding(LessonValidationActivityV2 target) {
    // Searches under the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonValidationActivityV2_ViewBinding(final LessonValidationActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_lessons_validation_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_lessons_validation_start_time, "field 'startTimeTextView'", TextView.class);
    target.staffNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_staff_label, "field 'staffNameTextView'", TextView.class);
    target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_room_name, "field 'roomNameTextView'", TextView.class);
    target.peopleLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_people_number, "field 'peopleLabelTextView'", TextView.class);
    target.notesLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_lesson_validation_notes_label, "field 'notesLabelTextView'", TextView.class);
    target.attendeesEdittext = Utils.findRequiredViewAsType(source, R.id.edittext_lesson_validation_number, "field 'attendeesEdittext'", EditText.class);
    target.notesEdittext = Utils.findRequiredViewAsType(source, R.id.edittext_lesson_validation_notes, "field 'notesEdittext'", EditText.class);
    // The id serves both a field and a click method, so the view is found once as a plain View,
    // cast for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.button_lesson_validation_validate_lesson, "field 'validateLesson' and method 'onValidateButtonClicked'");
    target.validateLesson = Utils.castView(view, R.id.button_lesson_validation_validate_lesson, "field 'validateLesson'", Button.class);
    validateLessonView = view;
    // The debouncing listener ignores taps that come too soon after a handled one, which helps
    // stop a quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onValidateButtonClicked();
      }
    });
    target.staffFilterPicker = Utils.findRequiredViewAsType(source, R.id.customnumberpicker_lesson_validation_staff_filter, "field 'staffFilterPicker'", CustomNumberPickerV2.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_lesson_validation_progress, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_lessons_validation, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredView(source, R.id.staff_lessons_validation_content, "field 'content'");
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonValidationActivityV2 target = this.target;
    // Guards against unbinding twice; after this line the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonNameTextView = null;
    target.startTimeTextView = null;
    target.staffNameTextView = null;
    target.roomNameTextView = null;
    target.peopleLabelTextView = null;
    target.notesLabelTextView = null;
    target.attendeesEdittext = null;
    target.notesEdittext = null;
    target.validateLesson = null;
    target.staffFilterPicker = null;
    target.progressBar = null;
    target.toolbar = null;
    target.content = null;
    target.errorContainer = null;
    target.errorSubtitle = null;

    // Clearing the listener removes the anonymous class's hold on the activity.
    validateLessonView.setOnClickListener(null);
    validateLessonView = null;
  }
}
