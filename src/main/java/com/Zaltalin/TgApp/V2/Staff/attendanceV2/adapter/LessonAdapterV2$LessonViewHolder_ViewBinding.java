/*
 * Looks up each view of a lesson row by id in the row's root view and stores it in the matching
 * field of LessonAdapterV2.LessonViewHolder, then nulls those same fields on unbind. The
 * constructor must run before the holder's bind uses the fields. unbind reverses the lookups and
 * can run only once per instance, because it clears the stored holder reference.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class LessonAdapterV2$LessonViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private LessonAdapterV2.LessonViewHolder target;

  @UiThread
  public LessonAdapterV2$LessonViewHolder_ViewBinding(LessonAdapterV2.LessonViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, so a layout change that removes or retypes one of these views fails here at
    // binding time. The quoted string names the field in that error.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_time, "field 'timeTextView'", TextView.class);
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.staffnameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_staff_name, "field 'staffnameTextView'", TextView.class);
    target.peopleNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_people_number, "field 'peopleNumberTextView'", TextView.class);
    target.peopleTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_lesson_people_label, "field 'peopleTextView'", TextView.class);
    target.lessonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_item_lesson, "field 'lessonImageView'", ImageView.class);
    target.peopleNumberContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_item_lesson_people_number_container, "field 'peopleNumberContainer'", ConstraintLayout.class);
    target.validatedStatusButtonContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_item_lesson_status_validated_container, "field 'validatedStatusButtonContainer'", ConstraintLayout.class);
    target.notValidatedStatusButtonContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_item_lesson_status_not_validated_container, "field 'notValidatedStatusButtonContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonAdapterV2.LessonViewHolder target = this.target;
    // The reference is cleared before the fields, so any later call finds target null and throws
    // IllegalStateException instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.lessonNameTextView = null;
    target.staffnameTextView = null;
    target.peopleNumberTextView = null;
    target.peopleTextView = null;
    target.lessonImageView = null;
    target.peopleNumberContainer = null;
    target.validatedStatusButtonContainer = null;
    target.notValidatedStatusButtonContainer = null;
  }
}
