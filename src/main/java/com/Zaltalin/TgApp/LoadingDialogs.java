/*
 * Shows one shared loading dialog that uses a custom layout and can be cancelled with back but not
 * by touching outside it. The two timed variants start a background thread that sleeps two seconds
 * and then dismisses the dialog on the activity's UI thread. The other two leave it open until
 * someone dismisses the static field. Every variant overwrites the same static field, so only the
 * most recently shown dialog can be reached afterwards.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.proyecto.mygofit.R;

public class LoadingDialogs {

    /**
     * Shared by all four methods; each call replaces it, and callers close an untimed dialog
     * through this field.
     */
    public static ProgressDialog dialog;

    /**
     * Cargando
     * Muestra el gif de carga y se cierra automáticamente a los dos segundos.
     */
    public static void showTimedDialog(final Context context, final Activity activity){
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.txt_modal_cargando_generico));
            dialog.closeOptionsMenu();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Called after show(), when the dialog's own layout already exists, so this custom
            // layout replaces the default progress view.
            dialog.setContentView(R.layout.custom_pd_dialog_cargando_generico);

            // The sleep runs off the UI thread so the screen stays responsive, and the dismiss is
            // posted back because dialogs must be changed on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        // If the thread is interrupted the wait just ends early, and the dismiss
                        // below still runs.
                        Log.e("tg-android", "Generic exception", e);
                    }
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The static field is read when this runs, so if another show call
                            // replaced it within the two seconds, that newer dialog is the one
                            // closed.
                            dialog.dismiss();
                        }
                    });
                }
            }).start();
        }catch (Exception e){
            // Any failure while building or showing the dialog is logged and not rethrown, so the
            // caller carries on without a dialog.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cargando
     * Muestra el gif de carga y se cierra automáticamente a los dos segundos.
     */
    public static void showTimedActivityDialog(final Activity activity){
        try {
            // Same as the context variant, with the activity serving both as the dialog context
            // and as the UI thread target.
            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.txt_modal_cargando_generico));
            dialog.closeOptionsMenu();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setContentView(R.layout.custom_pd_dialog_cargando_generico);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
            }).start();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cargando
     * Muestra el gif de carga hasta que se cierre o se quite.
     */
    public static void showActivityDialog(Activity activity){
        // No timer here: the dialog stays up until something calls dismiss on the shared field.
        try {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.txt_modal_cargando_generico));
            dialog.closeOptionsMenu();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setContentView(R.layout.custom_pd_dialog_cargando_generico);
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cargando
     * Muestra el gif de carga hasta que se cierre o se quite.
     */
    public static void showContextDialog(Context context){
        // Needs a context that can host a dialog; if show() throws, the error is only logged.
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.txt_modal_cargando_generico));
            dialog.closeOptionsMenu();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setContentView(R.layout.custom_pd_dialog_cargando_generico);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
