/*
 * Presents the activities of a list of CalendarDetailsDbo entries as upper-cased names on a wheel
 * picker and reports the pick to the hosting activity. onAttach stores the activity as
 * ItemSelectionListener, onCreateDialog reads the list from the arguments, and buildItemDialog
 * fills and wires the picker. The list is passed back unchanged with the picker value, which
 * leaves the host to map that value to an entry. Cancel calls onCancelClicked, and each button
 * dismisses the dialog after its callback.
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
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class DialogFragmentList extends DialogFragment {

    private Activity activity;

    // 1. Defines the listener interface
    public interface ItemSelectionListener {
        void onItemPicked(int hourPicked, ArrayList<CalendarDetailsDbo> activityData);
        void onCancelClicked();
    }

    // 2. Defines a variable for the listener
    ItemSelectionListener listener;
    private int minValue;
    private int maxValue;
    private String[] displayedValues;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must hold the list under ITEMS_AADD_FILTER, the same key
        // DialogFragmentHours reads.
        ArrayList<CalendarDetailsDbo> categoriesDbo = getArguments().getParcelableArrayList("ITEMS_AADD_FILTER");
        return buildItemDialog(categoriesDbo);
    }

    // 3. Inflates dialog_picker_list_v2 and creates the AlertDialog
    public Dialog buildItemDialog(final ArrayList<CalendarDetailsDbo> activityAADDDbos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_picker_list_v2, null);
        builder.setView(view);

        TextView tv_title = view.findViewById(R.id.tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_title);

        final CustomNumberPicker picker = view.findViewById(R.id.picker_aadd);

        // Values run 1..size while displayedValues is indexed from 0, so onItemPicked gets the
        // list index plus one. For four entries, picking the last yields 4, which is
        // activityAADDDbos.get(3).
        minValue = 1;
        maxValue = activityAADDDbos.size();

        displayedValues = new String[maxValue];

        for (int i = 0; i < activityAADDDbos.size(); i++) {
            CalendarDetailsDbo activityAADDDbo = activityAADDDbos.get(i);
            // Every entry needs a non-null activity and name here, otherwise building the dialog
            // fails with a NullPointerException. The name is upper-cased only for display.
            displayedValues[i] = activityAADDDbo.getActivity().getName().toUpperCase();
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
                listener.onItemPicked(picker.getValue(), activityAADDDbos);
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
            // Attaching to an activity that does not implement ItemSelectionListener throws
            // ClassCastException.
            listener = (ItemSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement? OnSimpleDialogListener");
        }
    }
}
