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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

/**
 * Dialog de aceptación de la LOPD con título, texto y botones aceptar/no aceptar.
 */
public class DialogFragmentLOPD extends DialogFragment {

    // Listener
    public interface Listener {
        void onNotificationChanged(boolean isChecked);

        void onTermsRejected();

        void onTermsAccepted();
    }

    /**
     * Only the one-argument constructor sets this; an instance made with the no-argument
     * constructor keeps it null, and every callback below is then skipped.
     */
    Listener listener;

    public DialogFragmentLOPD(Listener listener) {
        this.listener=listener;
    }

    public DialogFragmentLOPD() {
    }


    /**
     * A missing arguments bundle throws here and is only logged, so the dialog is still built with
     * the empty defaults and an unchecked box.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "", question = "";
        boolean checkNotification = false;
        try {
            Bundle bundle = this.getArguments();
            title = bundle.getString("TITLE");
            question = bundle.getString("QUESTION_TYPE_1");
            checkNotification = bundle.getBoolean("CHECK_NOTIFICATION");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);

        }
        // A key missing from the bundle yields null rather than "", and title.toUpperCase() inside
        // buildDialog then throws.
        return buildDialog(title, question, checkNotification);
    }

    /**
     * Metodo que crea la vista del Dialog.<br>
     * Previamente se pasa un title y la pregunta que mostrara el dialogo.
     *
     * @param title    Titulo del dialog
     * @param question Texto que se muestra
     */
    public Dialog buildDialog(String title, String question, boolean checkNotification) {
        // The builder is created outside the try so that a dialog is always returned. If a step
        // fails, the dialog keeps whatever view and listeners were set before the exception.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        try {
            //Recuperamos la vista
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_fragment_lopd, null);
            builder.setView(view);

            //---TITULO
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            AppUtils.applyTradeGothic(getActivity(), tvTitle);
            tvTitle.setText(title.toUpperCase());
            //---PREGUNTA
            TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question);
            AppUtils.applyTradeGothic(getActivity(), tvQuestion);
            tvQuestion.setText(question);
            tvQuestion.setMovementMethod(new ScrollingMovementMethod());

            //--BOTON CANCEL
            final Button btncancel = (Button) view.findViewById(R.id.btn_cancel);
            btncancel.setText(getActivity().getResources().getString(R.string.msg_no_aceptar).toUpperCase());
            AppUtils.applyTradeGothic(getActivity(), btncancel);
            //--BOTON OK
            final Button btnOk = (Button) view.findViewById(R.id.btn_ok);
            btnOk.setText(getActivity().getResources().getString(R.string.msg_aceptar).toUpperCase());
            AppUtils.applyTradeGothic(getActivity(), btnOk);

            //---NOTIFICATION CHECKBOX
            CheckBox cbNotification = (CheckBox) view.findViewById(R.id.check_notification);
            AppUtils.applyTradeGothic(getActivity(), cbNotification);

            // The checkbox is hidden but still holds a state and still reacts to its listener, so
            // the OK button's visibility follows it.
            cbNotification.setVisibility(View.INVISIBLE);

            // Marca el checkbox según el valor recibido
            cbNotification.setChecked(checkNotification);

            // Al cambiar el checkbox se muestra u oculta el botón OK
            cbNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // INVISIBLE keeps the button's space in the layout, so the dialog does not
                    // change size when the box is toggled.
                    if (isChecked){
                        btnOk.setVisibility(View.VISIBLE);
                    }else {
                        btnOk.setVisibility(View.INVISIBLE);
                    }
                    if (listener!=null){listener.onNotificationChanged(isChecked);}
                }
            });
            // Rejecting the terms reports onTermsRejected and closes the dialog. The listener runs
            // before dismiss, so it sees the dialog still attached.
            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){listener.onTermsRejected();}
                    dismiss();
                }
            });

            // Accepting reports onTermsAccepted and not onNotificationChanged. The checkbox state
            // reaches the listener only through its own change callback.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){listener.onTermsAccepted();}
                    dismiss();
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return builder.create();
    }
}
