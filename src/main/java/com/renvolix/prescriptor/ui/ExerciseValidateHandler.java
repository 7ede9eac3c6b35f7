/*
 * Handles the validate action on an exercise row for the bound program detail fragment. An active
 * session only shows ActiveSessionDialog. Outside session mode, while the fragment is selectable,
 * it saves the exercise with its validated flag flipped and marks a pending reload. Any other case
 * shows CloseSessionDialog.
 */
package com.renvolix.prescriptor.ui;

import java.util.Date;

import unnamed.ActiveSessionDialog;
import unnamed.BaseViewModel;
import unnamed.CloseSessionDialog;
import unnamed.DateFormats;
import unnamed.DateUtils;
import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.NavigationHelper;
import unnamed.PrescriptorAction;
import unnamed.PrescriptorSessionExercise;
import unnamed.ProgramDetail;
import unnamed.Unit;

public final class ExerciseValidateHandler extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        PrescriptorSessionExercise exercise = (PrescriptorSessionExercise) p1;
        Intrinsics.checkNotNullParameter(exercise, "p0");
        PrescriptorProgramDetailFragment fragment = (PrescriptorProgramDetailFragment) this.receiver;
        ProgramDetail v = fragment.getViewModel().detailState;
        // Throws if the detail or its active flag is null, so detailState must be loaded before
        // rows are tapped.
        Intrinsics.checkNotNull(v);
        Boolean active = v.isActive();
        Intrinsics.checkNotNull(active);
        if (active) {
            NavigationHelper.showDialog(fragment, new ActiveSessionDialog(), (String) null, 2);
        } else if (!fragment.isSessionMode() && fragment.selectable) {
            NavigationHelper.showLoading(fragment, (String) null, (String) null, 3);
            // The current time, formatted with the DateFormats pattern, is sent as the save
            // timestamp.
            String s = DateUtils.formatDate(new Date(), DateFormats.yyyy_MM_dd_T_HHmmssSSS_Z);
            String exerciseId = exercise.getId();
            Intrinsics.checkNotNull(exerciseId);
            // Recorded so the ExercisesLoaded branch can tell whether the last unvalidated
            // exercise is the one just saved.
            fragment.selectedExerciseId = exerciseId;
            BaseViewModel viewModel = fragment.getViewModel();
            String id = exercise.getId();
            Intrinsics.checkNotNull(id);
            Boolean validated = exercise.isValidated();
            Intrinsics.checkNotNull(validated);
            // Toggles the state: a validated exercise is saved as not validated, and an
            // unvalidated one as validated.
            boolean validate = !validated;
            viewModel.dispatch(new PrescriptorAction.SaveSession(id, s, validate));
            // Picked up by the ExercisesLoaded or ExercisesRefreshed branch of the fragment.
            fragment.pendingReload = true;
        } else {
            NavigationHelper.showDialog(fragment, new CloseSessionDialog(), (String) null, 2);
        }

        return Unit.INSTANCE;
    }

    public ExerciseValidateHandler(Object receiver) {
        super(1, receiver, PrescriptorProgramDetailFragment.class, "sessionExerciseValidate", "sessionExerciseValidate(Lcom/renvolix/prescriptor/domain/model/PrescriptorSessionExercise;)V", 0);
    }
}
