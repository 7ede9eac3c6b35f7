/*
 * Shows a confirmation dialog with a title, a scrollable question and cancel and OK buttons.
 * onCreateDialog reads the title and question from the fragment arguments under "TITLE" and
 * "QUESTION_TYPE_1" and hands them to buildDialog. buildDialog inflates the layout into an
 * AlertDialog builder, fills the texts and wires the buttons. Each button calls its listener
 * method, if a listener was given, and then dismisses the dialog.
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
 * Dialog que muestra botones de confirmación.<br>
 * Aceptar/cancelar
 */

public class DialogFragmentQuestionType1 extends DialogFragment{

    // Listener
    public interface Listener {
        void onCancel2();
        void onAccept();

    }

    /**
     * Set only by the one-argument constructor. With the empty constructor it stays null, and both
     * click handlers skip the callback and just dismiss.
     */
    Listener listener;

    public DialogFragmentQuestionType1(Listener listener) {
        this.listener=listener;
    }

    public DialogFragmentQuestionType1() {
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // These empty defaults remain when reading the arguments throws, for example when no
        // arguments bundle was set and getArguments returns null.
        String title = "", question = "";
        try {
            Bundle bundle = this.getArguments();
            title = bundle.getString("TITLE");
            question = bundle.getString("QUESTION_TYPE_1");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);

        }
        return buildDialog(title, question);
    }

    /**
     * Metodo que crea la vista del Dialog.<br>
     * Previamente se pasa un title y la pregunta que mostrara el dialogo.
     *
     * @param title    Titulo del dialog
     * @param question Texto que se muestra
     */
    public Dialog buildDialog(String title, String question) {
        // Created before the try so that builder.create at the end still runs when any setup step
        // throws.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            //Recuperamos la vista
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_fragment_question_type1_v2, null);
            builder.setView(view);

            //---TITULO
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            AppUtils.applyTradeGothic(getActivity(), tvTitle);
            // A title missing from the bundle arrives as null and throws here. The catch below
            // then skips the question, both buttons and their listeners.
            tvTitle.setText(title.toUpperCase());
            //---PREGUNTA
            TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            AppUtils.applyTradeGothic(getActivity(), tvQuestion);
            tvQuestion.setText(question);
            // Lets a question longer than the view scroll inside the TextView.
            tvQuestion.setMovementMethod(new ScrollingMovementMethod());

            //--BOTON CANCEL
            View.OnClickListener onClickListenerCancel = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The callback runs before dismiss, so the listener sees the dialog still
                        // attached.
                        listener.onCancel2();
                    }
                    dismiss();
                }
            };
            Button btncancel = (Button) view.findViewById(R.id.btn_cancel);
            AppUtils.applyTradeGothic(getActivity(), btncancel);
            btncancel.setOnClickListener(onClickListenerCancel);
            //--BOTON OK
            View.OnClickListener onClickListenerOk = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAccept();
                    }
                    dismiss();
                }
            };
            Button btnOk = (Button) view.findViewById(R.id.btn_ok);
            AppUtils.applyTradeGothic(getActivity(), btnOk);
            btnOk.setOnClickListener(onClickListenerOk);

        } catch (Exception e) {
            // Errors are only logged. The dialog is still returned, showing whatever part of the
            // view was set up before the failure.
            Log.e("tg-android", "Generic exception", e);
        }
        return builder.create();
    }


}
