/*
 * Lets the user pick one exercise by name from a wheel picker and returns the choice to the
 * hosting activity. onAttach keeps the activity as ExerciseSelectionListener. onCreateDialog takes
 * the exercise list from the arguments, and buildExerciseDialog shows each getNombre value,
 * reusing the dialog_picker_list_v2 layout and its picker_aadd picker. OK sends the picker value
 * and the full list to onExercisePicked, and cancel calls onCancelClicked. Both then dismiss the
 * dialog.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class DialogFragmentListSports extends DialogFragment {

    private Activity activity;

    // 1. Defines the listener interface
    public interface ExerciseSelectionListener {
        void onExercisePicked(int hourPicked, ArrayList<Exercise> exercises);
        void onCancelClicked();
    }

    // 2. Defines a variable for the listener
    ExerciseSelectionListener listener;
    private int minValue;
    private int maxValue;
    private String[] displayedValues;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Callers must put the exercises in the arguments under ITEMS_EXERCISES_FILTER before the
        // dialog is created.
        ArrayList<Exercise> exercises = getArguments().getParcelableArrayList("ITEMS_EXERCISES_FILTER");
        return buildExerciseDialog(exercises);
    }

    // 3. Inflates dialog_picker_list_v2 and creates the AlertDialog
    public Dialog buildExerciseDialog(final ArrayList<Exercise> exercises) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_picker_list_v2, null);
        builder.setView(view);

        TextView tv_title = view.findViewById(R.id.tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_title);

        final CustomNumberPicker picker = view.findViewById(R.id.picker_aadd);

        // The picker counts from 1 while displayedValues and the list count from 0, so a value of
        // 1 means exercises.get(0). With five exercises, the third wheel entry is reported as 3.
        minValue = 1;
        maxValue = exercises.size();

        displayedValues = new String[maxValue];

        for (int i = 0; i < exercises.size(); i++) {
            Exercise exercise = exercises.get(i);
            // Names are shown as returned, unlike DialogFragmentList, which upper-cases its
            // labels.
            displayedValues[i] = exercise.getNombre();
        }
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setDisplayedValues(displayedValues);
        AppUtils.setDatePickerDivider(picker);
        picker.setWrapSelectorWheel(true);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        AppUtils.applyTradeGothic(getActivity(), btn_cancel);

        Button btn_ok = view.findViewById(R.id.btn_ok);
        AppUtils.applyTradeGothic(getActivity(), btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClicked();
                dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is handed back rather than the chosen Exercise, so the listener
                // resolves the entry from the 1-based value.
                listener.onExercisePicked(picker.getValue(), exercises);
                dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            activity = (Activity) context;
            // A host activity that does not implement ExerciseSelectionListener is refused with
            // ClassCastException at attach time.
            listener = (ExerciseSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement? OnSimpleDialogListener");
        }
    }
}
