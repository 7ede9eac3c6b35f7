/*
 * Handles a tap on an exercise row for the program detail fragment it is bound to. It stores the
 * chosen exercise and two of the fragment's flags on the view model, then opens the session
 * selection dialog. setupRecyclerView gives each new adapter a fresh instance.
 */
package com.renvolix.prescriptor.ui;

import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.NavigationHelper;
import unnamed.PrescriptorSessionExercise;
import unnamed.SessionSelectCallback;
import unnamed.SessionSelectDialog;
import unnamed.Unit;

public final class ExerciseSelectedHandler extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        PrescriptorSessionExercise exercise = (PrescriptorSessionExercise) p1;
        Intrinsics.checkNotNullParameter(exercise, "p0");
        PrescriptorProgramDetailFragment fragment = (PrescriptorProgramDetailFragment) this.receiver;
        fragment.getViewModel().selectedItem = exercise;
        // handleState's ValidateSession and MultiSessionPrompt branches read firstLoad and loading
        // later, so they reflect the session mode and the selectable flag at selection time, not
        // when the state arrives.
        fragment.getViewModel().firstLoad = fragment.isSessionMode();
        fragment.getViewModel().loading = fragment.selectable;
        NavigationHelper.showDialog(fragment, new SessionSelectDialog(new SessionSelectCallback(fragment)), (String) null, 2);
        return Unit.INSTANCE;
    }

    public ExerciseSelectedHandler(Object receiver) {
        super(1, receiver, PrescriptorProgramDetailFragment.class, "sessionExerciseSelected", "sessionExerciseSelected(Lcom/renvolix/prescriptor/domain/model/PrescriptorSessionExercise;)V", 0);
    }
}
