/*
 * Shows a dialog built from the dialog_sync_data layout and passes its subtitle text view to
 * AppUtils.applyTradeGothic; newInstance just returns a fresh fragment.
 */
package com.Zaltalin.TgApp.V2.Login.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class DialogSyncData extends DialogFragment {

    public static DialogSyncData newInstance() {
        return new DialogSyncData();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        return createDialog();
    }

    /**
     * Needs the fragment to be attached, since both the builder and the inflater come from
     * getActivity().
     */
    public Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent is passed because setView places the view inside the dialog's own
        // container.
        View view = inflater.inflate(R.layout.dialog_sync_data, null);

        builder.setView(view);


        TextView tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);

        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);

        return builder.create();
    }
}
