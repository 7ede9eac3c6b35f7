package com.Zaltalin.TgApp;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.proyecto.mygofit.R;

/**
 * The loading dialog the screens show while a request runs: one shared static dialog, open until
 * a screen dismisses it or the user goes back. dialog and sInitialized both name the last one
 * shown.
 */
public class LoadingDialog {

    public static ProgressDialog dialog;
    public static ProgressDialog sInitialized;

    public static void show(Context context) {
        try {
            dialog = new ProgressDialog(context);
            sInitialized = dialog;
            dialog.setMessage(context.getString(R.string.txt_modal_cargando_generico));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setContentView(R.layout.custom_pd_dialog_cargando_generico);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
