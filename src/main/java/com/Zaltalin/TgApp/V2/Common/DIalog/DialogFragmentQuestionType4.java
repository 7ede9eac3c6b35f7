/*
 * Shows a dialog with a title, a scrollable message and cancel and accept buttons. It returns a
 * view from onCreateView instead of building a Dialog, so the fragment's own default dialog hosts
 * it. The title and message come from the arguments under "TITLE_TYPE_4" and "QUESTION_TYPE_4".
 * Each button calls the matching listener method, if one is set, and then dismisses.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.proyecto.mygofit.R;

/**
 * Dialog con título, mensaje y botones aceptar/cancelar
 */

public class DialogFragmentQuestionType4 extends DialogFragment {

    // Listener
    private Listener listener;

    public DialogFragmentQuestionType4(Listener listener) {
        this.listener = listener;
    }

    public DialogFragmentQuestionType4() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String title = "", question = "";
        // Only reading the arguments is guarded. If it throws, the empty title and message are
        // shown, while errors from inflating or finding views propagate.
        try {
            Bundle bundle = this.getArguments();
            title = bundle.getString("TITLE_TYPE_4");
            question = bundle.getString("QUESTION_TYPE_4");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // Inflated against the container without attaching it, since DialogFragment places the
        // returned view itself.
        View view = inflater.inflate(R.layout.dialog_fragment_question_type4, container, false);

        TextView tvTitle = view.findViewById(R.id.textView_dialog_title);
        tvTitle.setText(title);

        TextView tvQuestion = view.findViewById(R.id.textView_dialog_message);
        tvQuestion.setText(question);
        tvQuestion.setMovementMethod(new ScrollingMovementMethod());

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this::onCancelClick);

        Button btnAccept = view.findViewById(R.id.btn_accept);
        btnAccept.setOnClickListener(this::onAcceptClick);

        return view;
    }

    private void onCancelClick(View view) {
        // The listener is null when the no-argument constructor was used, and the dialog is then
        // simply dismissed.
        if (listener != null) listener.onCancel();
        dismiss();
    }

    private void onAcceptClick(View view) {
        if (listener != null) listener.onAccept();
        dismiss();
    }

    public interface Listener {
        void onAccept();

        void onCancel();
    }

}
