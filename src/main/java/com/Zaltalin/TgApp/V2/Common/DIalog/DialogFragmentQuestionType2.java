/*
 * Shows a message dialog whose only control is a button that closes it. onCreateDialog reads the
 * text under "QUESTION_TYPE_2" from the fragment arguments and passes it to buildDialog.
 * buildDialog inflates the layout into an AlertDialog builder, sets the scrollable text and wires
 * the button. The button reports onCancel, when a listener exists, before dismissing.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

/**
 * Dialog con botón para cerrar el mismo
 */

public class DialogFragmentQuestionType2 extends DialogFragment{

    // Listener
    public interface Listener {
        void onCancel();
    }

    /**
     * Null when the no-argument constructor is used, and the button then only dismisses.
     */
    Listener listener;

    public DialogFragmentQuestionType2(Listener listener) {
        this.listener=listener;
    }

    public DialogFragmentQuestionType2() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays empty if getArguments returns null and the read throws. The exception is logged
        // and an empty message is shown.
        String question = "";
        try {
            Bundle bundle = this.getArguments();
            question = bundle.getString("QUESTION_TYPE_2");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);

        }
        return buildDialog(question);
    }

    /**
     * Metodo que crea la vista del Dialog.<br>
     * Previamente se pasa la pregunta que mostrara el dialogo.
     *
     * @param question Texto que se muestra
     */
    public Dialog buildDialog(String question) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            //Recuperamos la vista
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_fragment_question_type2_v2, null);
            // Attached before the texts are set, so a failure further on still leaves the inflated
            // layout in the built dialog.
            builder.setView(view);

            //---PREGUNTA
            TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            AppUtils.applyTradeGothic(getActivity(), tvQuestion);
            tvQuestion.setText(question);
            tvQuestion.setMovementMethod(new ScrollingMovementMethod());

            //--BOTON CANCEL
            View.OnClickListener onClickListenerCancel = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reported before dismiss, so the listener runs while the dialog is still
                        // attached.
                        listener.onCancel();
                    }
                    dismiss();
                }
            };
            Button btncancel = (Button) view.findViewById(R.id.btn_cancel);
            AppUtils.applyTradeGothic(getActivity(), btncancel);
            btncancel.setOnClickListener(onClickListenerCancel);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // Reached even after an exception, so a Dialog is always returned.
        return builder.create();
    }


}
