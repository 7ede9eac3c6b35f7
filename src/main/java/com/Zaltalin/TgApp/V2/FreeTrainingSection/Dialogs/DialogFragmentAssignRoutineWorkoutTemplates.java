/*
 * Shows a confirmation dialog for one workout template and reports the user's choice to the
 * hosting activity. onAttach casts the activity to TemplateSelectionListener and keeps it.
 * onCreateDialog then reads the template from the arguments bundle, and buildTemplateDialog
 * inflates the layout, applies the font and wires both buttons. The OK button hands the template
 * back through onTemplateConfirmed. The cancel button calls openQrScreen, so cancelling sends the
 * host to its QR screen instead of only closing the dialog.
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

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class DialogFragmentAssignRoutineWorkoutTemplates extends DialogFragment {

    private Activity activity;

    public interface TemplateSelectionListener {
        void openQrScreen();
        void onTemplateConfirmed(WorkoutTemplates template);
    }

    TemplateSelectionListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The caller must set arguments holding a parcelable under this key before showing the
        // dialog, because getArguments() is read without a null check.
        WorkoutTemplates template = getArguments().getParcelable("ITEM_WORKOUT_TEMPLATE");
        return buildTemplateDialog(template);
    }

    public Dialog buildTemplateDialog(final WorkoutTemplates template) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_fragment_assign_routine_workout_templates, null);
        builder.setView(view);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_title);

        TextView tv_tu = (TextView) view.findViewById(R.id.tv_question);
        AppUtils.applyTradeGothic(getActivity(), tv_tu);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        AppUtils.applyTradeGothic(getActivity(), btn_cancel);

        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        AppUtils.applyTradeGothic(getActivity(), btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss(), so the host gets the callback while
                // the dialog is still attached.
                listener.openQrScreen();
                dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTemplateConfirmed(template);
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
            // An activity that does not implement TemplateSelectionListener is rejected here at
            // attach time, before any button can be pressed.
            listener = (TemplateSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " no implement? OnSimpleDialogListener");
        }
    }
}
