package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

/**
 * Diálogo que muestra una pregunta sin botones.
 */
public class DialogFragmentQuestuionWithoutButton extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "";

        // Without arguments the dialog is still built, with an empty title.
        try {
            // Obtenemos los datos.
            final Bundle bundle = getArguments();
            title = bundle.getString("TITLE");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            title = "";
        }
        return buildMessageDialog(title);
    }

    /**
     * Método para crear un mensaje sencillo.
     *
     * @param title Título del diálogo.
     * @return El diálogo.
     */
    public Dialog buildMessageDialog(String title) {
        // Creamos el builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Any failure while inflating or styling is logged and an AlertDialog without the custom
        // view is returned.
        try {
            // Obtenemos el layout a inflar.
            View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout
                    .dialog_fragment_question_without_button, null);
            // Ponemos la vista.
            builder.setView(dialogLayout);
            // Aplicamos la fuente al texto.
            TextView textView = (TextView) dialogLayout.findViewById(R.id.tv_question);
            // The font is applied before the text is set.
            AppUtils.applyTradeGothic(getActivity(), textView);
            // This view shows the "TITLE" argument as its only text.
            textView.setText(title);
            // Movimiento del mensaje a través de scroll vertical.
            textView.setMovementMethod(new ScrollingMovementMethod());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // Creamos el Dialog.
        return builder.create();
    }
}
