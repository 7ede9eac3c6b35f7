/*
 * Shows a dialog with a title, a message and a single accept button. onCreateView reads both
 * strings from the fragment arguments, fills the layout's text views and wires the button to
 * onAcceptClicked. onAcceptClicked calls onAccept on the listener, if one was given, and then
 * dismisses the dialog.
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
 * DialogFragment que muestra un título y un mensaje con un botón para aceptar.
 */
public class DialogFragmentQuestionType5 extends DialogFragment {

    /**
     * Set only by the one-argument constructor; otherwise it stays null and accepting just closes
     * the dialog.
     */
    private QuestionType5Listener listener;

    public interface QuestionType5Listener {

        void onAccept();

        void onCancel();
    }

    /**
     * The framework uses this constructor when it recreates the fragment, which leaves listener
     * null.
     */
    public DialogFragmentQuestionType5() {
    }

    public DialogFragmentQuestionType5(QuestionType5Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {

        String title = "";
        String message = "";

        // If no arguments were set, getArguments returns null and the resulting exception is
        // caught, so both texts fall back to empty strings.
        try {
            // Obtenemos los datos.
            final Bundle bundle = getArguments();
            title = bundle.getString("TITLE_TYPE_5");
            message = bundle.getString("QUESTION_TYPE_5");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            title = "";
            message = "";
        }
        // Obtenemos la vista.
        View dialogLayout = inflater.inflate(R.layout.dialog_fragment_question_type5, container,
                false);
        // Título.
        TextView tvTitle = (TextView) dialogLayout.findViewById(R.id.textView_dialog_title);
        tvTitle.setText(title);
        // Mensaje.
        TextView tvMessage = (TextView) dialogLayout.findViewById(R.id.textView_dialog_message);
        tvMessage.setText(message);
        // Lets a message taller than the view be scrolled inside the text view.
        tvMessage.setMovementMethod(new ScrollingMovementMethod());  // Que se pueda escroll.

        // Inicializamos el listener del botón
        ((Button) dialogLayout.findViewById(R.id.btn_accept)).setOnClickListener(this::onAcceptClicked);

        // Devolvemos la vista
        return dialogLayout;
    }

    private void onAcceptClicked(View view) {
        if (listener != null) {
            listener.onAccept();
        }
        // Runs after the callback whether or not a listener exists, so the dialog always closes on
        // accept.
        dismiss();
    }
}
