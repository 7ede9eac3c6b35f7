/*
 * Offers a wheel picker of start times taken from a list of CalendarDetailsDbo entries and tells
 * the hosting activity which one was chosen. onAttach stores the activity as
 * HoursSelectionListener. onCreateDialog pulls the list from the arguments, and buildHoursDialog
 * fills the picker from each entry's getTimeStart. OK passes the picker value together with the
 * same list, so the host looks up the entry itself, and cancel calls onHoursCancelClicked. Both
 * buttons dismiss the dialog after their callback.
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

public class DialogFragmentHours extends DialogFragment {

    private Activity activity;

    public interface HoursSelectionListener {
        void onHoursCancelClicked();
        void onHoursPicked(int hourPicked, ArrayList<CalendarDetailsDbo> hourData);
    }

    HoursSelectionListener listener;
    private int minValue;
    private int maxValue;
    private String[] displayedValues;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list must be stored under this key in the arguments before the dialog is shown.
        ArrayList<CalendarDetailsDbo> activityAADDDboRequests = getArguments().getParcelableArrayList("ITEMS_AADD_FILTER");
        return buildHoursDialog(activityAADDDboRequests);
    }

    public Dialog buildHoursDialog(final ArrayList<CalendarDetailsDbo> activityDbos) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_picker_hours_v2, null);
        builder.setView(view);

        TextView tv_title = view.findViewById(R.id.tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_title);

        final CustomNumberPicker picker = view.findViewById(R.id.picker_hours);

        // The picker range is 1..size while displayedValues is indexed from 0, so the value later
        // passed to onHoursPicked is one more than the list index. With three times, choosing the
        // second gives 2, which is activityDbos.get(1).
        minValue = 1;
        maxValue = activityDbos.size();

        displayedValues = new String[maxValue];

        for (int i = 0; i < activityDbos.size(); i++) {
            CalendarDetailsDbo activityAADDDbo = activityDbos.get(i);
            displayedValues[i] = activityAADDDbo.getTimeStart();
        }
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setDisplayedValues(displayedValues);
        AppUtils.setDatePickerDivider(picker);
        // Wrapping lets the wheel scroll from the last time back to the first.
        picker.setWrapSelectorWheel(true);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        AppUtils.applyTradeGothic(getActivity(), btn_cancel);

        Button btn_ok = view.findViewById(R.id.btn_ok);
        AppUtils.applyTradeGothic(getActivity(), btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHoursCancelClicked();
                dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHoursPicked(picker.getValue(), activityDbos);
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
            // The host activity must implement HoursSelectionListener, otherwise attaching throws
            // ClassCastException.
            listener = (HoursSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implementó OnSimpleDialogListener");
        }
    }
}
