/*
 * Asks for write access to external storage and reports the outcome to a PermissionListener.
 * requestPermission checks the current grant, then either shows an explanatory dialog when the
 * system advises one or asks the system directly. The host activity must pass its permission
 * results to onPermissionResult, which counts denials and calls requestPermission again. The loop
 * ends with onGranted once access exists, or with onDenied when the user refuses in the dialog or
 * the count passes MAX_DENIALS.
 */
package com.Zaltalin.TgApp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class StoragePermissionHelper
{
    // ---------------------------------------------------- NESTED ----------------------------------------------------
    public interface PermissionListener
    {
        void onGranted();
        void onDenied();
    }

    // ---------------------------------------------------- ATTRIBUTES ----------------------------------------------------
    private static final short REQUEST_CODE = 31186;
    /**
     * requestPermission gives up only when denialCount exceeds this value, which happens on the
     * eleventh denial.
     */
    private static final int MAX_DENIALS = 10;

    private PermissionListener listener;
    private Activity activity;
    /**
     * Counts every non-granted result across calls and is never reset, so it accumulates for the
     * whole life of this helper.
     */
    private int denialCount = 0;

    // ---------------------------------------------------- CONSTRUCTORS ----------------------------------------------------
    public StoragePermissionHelper(@NonNull PermissionListener mListener, @NonNull Activity mActivity){
        this.listener = mListener;
        this.activity = mActivity;
    }

    // ---------------------------------------------------- METHODS ----------------------------------------------------
    public void requestPermission(){
        // For example, if the system keeps denying without prompting, each result adds one and
        // asks again. After eleven rounds the count is 11, which passes 10, and onDenied fires.
        if(denialCount > MAX_DENIALS){
            listener.onDenied();
            return;
        }

        // Permisos a pedir
        final List<String> missingPermissions = new ArrayList<>();

        // Comprueba que tenemos permiso para escritura en el almacenamiento externo
        if ( !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Returns before any request is built. The dialog's buttons decide what happens next,
            // and no listener method runs until one of them is tapped.
            if ( shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Explicamos al usuario por qué se necesita el permiso
            	showRationale();
                return;
            } else {
                // Podemos pedir el permiso directamente
                missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // The list can hold at most one entry, and it is empty only when the permission is already
        // granted.
        if (missingPermissions.isEmpty()) {
            // Todos los permisos están concedidos
            listener.onGranted();
        } else {
            // Pedimos la lista de permisos que nos faltan
            ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[0]),
                    REQUEST_CODE);
        }
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults){
        // Results for other request codes are ignored, so the activity can forward every result
        // here.
        if (requestCode != REQUEST_CODE) {
            return;
        }

        // An empty grantResults array adds nothing to the count, yet the method still asks again.
        for(int grantResult: grantResults){
            if(grantResult != PackageManager.PERMISSION_GRANTED){
                this.denialCount = this.denialCount + 1;
            }
        }

        // Re-enters the whole check. A grant ends in onGranted, while a denial leads to another
        // request, the dialog, or onDenied.
        requestPermission();
    }

    // ---------------------------------------------------- PRIVATE METHODS ----------------------------------------------------
    private boolean hasPermission(String permissionName){
        return ContextCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean shouldShowRationale(String permissionName){
        return ActivityCompat.shouldShowRequestPermissionRationale(activity,permissionName);
    }

    private void showRationale(){
        int titleId = R.string.training_routine_pdf_ask_permission_storage_title;
        int messageId = R.string.training_routine_pdf_ask_permission_storage_msg;
        showRationaleDialog(titleId, messageId, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showRationaleDialog(@StringRes int title, @StringRes int message, final String permission){
        final Dialog dialog = new Dialog(this.activity);
        // Must come before setContentView, since a window feature cannot be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.custom_alert_dialog_explain_permissions, null);
        // Outside touches do not dismiss the dialog. The back key is not blocked here, and closing
        // it that way calls no listener method.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(row);

        // TÍTULO
        TextView textView = (TextView) row.findViewById(R.id.txt_title);
        AppUtils.applyTradeGothic(this.activity, textView);
        textView.setText(title);

        // MENSAJE
        TextView textViewMsg = (TextView) row.findViewById(R.id.txt_msg);
        AppUtils.applyTradeGothic(this.activity,textViewMsg);
        textViewMsg.setText(message);

        // BOTÓN DENEGAR
        Button buttonDeny = (Button) row.findViewById(R.id.button_deny);
        AppUtils.applyTradeGothic(this.activity, buttonDeny);

        // BOTÓN ACEPTAR
        Button buttonAccept = (Button) row.findViewById(R.id.button_accept);
        AppUtils.applyTradeGothic(this.activity, buttonAccept);

        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the permission directly rather than through requestPermission, so the
                // result returns through onPermissionResult with the same request code.
                dialog.dismiss();
                // Vamos a pedir (de nuevo) el permiso indicado
                ActivityCompat.requestPermissions(activity, new String[] {permission}, REQUEST_CODE);
            }
        });

        buttonDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A refusal here calls onDenied without raising denialCount.
                listener.onDenied();
            }
        });

        dialog.show();
    }
}
