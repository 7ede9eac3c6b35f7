package com.Zaltalin.TgApp.V2.Loyalty.Common.Dialog;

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
 * Dialog con los términos de uso del programa de puntos (socios y staff): muestra el texto recibido
 * del servidor y avisa al listener de si se aceptan o se rechazan. Recreado por el sistema sin ellos,
 * se cierra: la pestaña que lo pidió lo vuelve a mostrar.
 */
public class DialogTermsOfUseLoyalty extends DialogFragment {

    public interface TermsOfUseListener {
        void onAccept();

        void onDecline();
    }

    private TermsOfUseListener listener;
    private String terms = "";

    public DialogTermsOfUseLoyalty() {
    }

    public DialogTermsOfUseLoyalty(TermsOfUseListener listener, String terms) {
        this.listener = listener;
        this.terms = terms;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a turn of the device, a restored process) through the empty
        // constructor, it has neither the terms nor the listener; the tab that asked loads the
        // terms again when it resumes and shows a new dialog, so this one closes unseen.
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The terms must be answered with one of the two buttons.
        setCancelable(false);
        try {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_fragment_lopd, null);
            builder.setView(view);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            AppUtils.applyTradeGothic(getActivity(), tvTitle);
            tvTitle.setText(getString(R.string.terminos_condiciones).toUpperCase());

            TextView tvTerms = (TextView) view.findViewById(R.id.tv_question);
            AppUtils.applyTradeGothic(getActivity(), tvTerms);
            tvTerms.setText(terms);
            tvTerms.setMovementMethod(new ScrollingMovementMethod());

            view.findViewById(R.id.check_notification).setVisibility(View.GONE);

            Button btnDecline = (Button) view.findViewById(R.id.btn_cancel);
            btnDecline.setText(getString(R.string.msg_no_aceptar).toUpperCase());
            AppUtils.applyTradeGothic(getActivity(), btnDecline);
            btnDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) listener.onDecline();
                }
            });

            Button btnAccept = (Button) view.findViewById(R.id.btn_ok);
            btnAccept.setText(getString(R.string.msg_aceptar).toUpperCase());
            AppUtils.applyTradeGothic(getActivity(), btnAccept);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) listener.onAccept();
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return builder.create();
    }
}
