/*
 * Binds the twelve view fields of an ExercisesRoutineAdapter.ViewHolderGroup to the views with
 * matching ids inside an inflated exercise row, and can clear them again. ButterKnife.bind, called
 * from the holder's constructor, finds this class by adding "_ViewBinding" to the holder's binary
 * class name and calls its (target, View) constructor. unbind may run once: the target reference
 * also serves as the "still bound" flag.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ExercisesRoutineAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private ExercisesRoutineAdapter.ViewHolderGroup target;

    /**
     * Looks up each required id under source and writes the cast view straight into the holder's
     * package-private fields. If an id is missing or the view is of another class, the lookup
     * throws an exception whose message names the field from the quoted description.
     */
    @UiThread
    public ExercisesRoutineAdapter$ViewHolderGroup_ViewBinding(ExercisesRoutineAdapter.ViewHolderGroup target, View source) {
        this.target = target;

        target.iv_imgExercise = Utils.findRequiredViewAsType(source, R.id.iv_imgExercise, "field 'iv_imgExercise'", ImageView.class);
        target.tv_titleExercise = Utils.findRequiredViewAsType(source, R.id.tv_titleExercise, "field 'tv_titleExercise'", TextView.class);
        target.iv_icRepetitions = Utils.findRequiredViewAsType(source, R.id.iv_icRepetitions, "field 'iv_icRepetitions'", ImageView.class);
        target.tv_repetitions = Utils.findRequiredViewAsType(source, R.id.tv_repetitions, "field 'tv_repetitions'", TextView.class);
        target.tv_dumbbell = Utils.findRequiredViewAsType(source, R.id.tv_dumbbell, "field 'tv_dumbbell'", TextView.class);
        target.iv_icDumbbell = Utils.findRequiredViewAsType(source, R.id.iv_icDumbbell, "field 'iv_icDumbbell'", ImageView.class);
        target.toggleBtn_selectExercise = Utils.findRequiredViewAsType(source, R.id.toggleBtn_selectExercise, "field 'toggleBtn_selectExercise'", SwitchCompat.class);
        target.container_dumbbell = Utils.findRequiredViewAsType(source, R.id.container_dumbbell, "field 'container_dumbbell'", RelativeLayout.class);
        target.container_move_item = Utils.findRequiredViewAsType(source, R.id.container_move_item, "field 'container_move_item'", RelativeLayout.class);
        target.iv_finish_exercise = Utils.findRequiredViewAsType(source, R.id.iv_finish_exercise, "field 'iv_finish_exercise'", ImageView.class);
        target.container_colorExecution = Utils.findRequiredViewAsType(source, R.id.container_colorExecution, "field 'container_colorExecution'", LinearLayout.class);
        target.tv_titleExecution = Utils.findRequiredViewAsType(source, R.id.tv_titleExecution, "field 'tv_titleExecution'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has already been reset.
        ExercisesRoutineAdapter.ViewHolderGroup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset before the fields are cleared, so any later call fails the check above.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.iv_imgExercise = null;
        target.tv_titleExercise = null;
        target.iv_icRepetitions = null;
        target.tv_repetitions = null;
        target.tv_dumbbell = null;
        target.iv_icDumbbell = null;
        target.toggleBtn_selectExercise = null;
        target.container_dumbbell = null;
        target.container_move_item = null;
        target.iv_finish_exercise = null;
        target.container_colorExecution = null;
        target.tv_titleExecution = null;
    }
}
