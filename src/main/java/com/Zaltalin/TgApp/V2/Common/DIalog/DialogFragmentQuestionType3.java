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

public class DialogFragmentQuestionType3 extends DialogFragment {

    // Listener
    public interface Listener {
        void onAccept(String typeDialog);
    }

    /**
     * Set only by the one-argument constructor. The OK handler skips it when it is null.
     */
    Listener listener;

    public DialogFragmentQuestionType3(Listener listener) {
        this.listener = listener;
    }

    public DialogFragmentQuestionType3() {
    }


    /**
     * "TYPE_DIALOG" lets one listener tell apart several dialogs of this kind; the value is handed
     * back unchanged in onAccept.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String question = "";
        String typeDialog = "";
        try {
            Bundle bundle = this.getArguments();
            question = bundle.getString("QUESTION_TYPE_3");
            typeDialog = bundle.getString("TYPE_DIALOG");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);

        }
        // If the bundle is missing, typeDialog stays "" and that empty string is what onAccept
        // receives.
        return buildDialog(question, typeDialog);
    }

    /**
     * Metodo que crea la vista del Dialog.<br>
     * Previamente se pasa la pregunta que mostrara el dialogo y el tipo de dialogo.
     *
     * @param question Texto que se muestra
     */
    public Dialog buildDialog(String question, String typeDialog) {
        // Created outside the try so a dialog is always returned, even if building the view fails
        // partway.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            //Recuperamos la vista
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_fragment_question_type3_v2, null);
            builder.setView(view);

            //---PREGUNTA
            TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            AppUtils.applyTradeGothic(getActivity(), tvQuestion);
            tvQuestion.setText(question);
            tvQuestion.setMovementMethod(new ScrollingMovementMethod());

            //--BOTON OK
            View.OnClickListener onClickListenerOk = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAccept(typeDialog);
                    }
                    dismiss();
                }
            };
            Button btnOk = (Button) view.findViewById(R.id.btn_ok);
            AppUtils.applyTradeGothic(getActivity(), btnOk);
            btnOk.setOnClickListener(onClickListenerOk);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return builder.create();
    }




}
