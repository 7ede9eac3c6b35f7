/*
 * Asks for the CAMERA runtime permission and reports the outcome through a PermissionCallback.
 * requestCameraPermission checks the grant first, shows a custom explanation dialog when the
 * platform says a rationale is due, and otherwise asks the system directly. The host must forward
 * its permission results to onRequestPermissionsResult, which counts refusals and calls
 * requestCameraPermission again. That loop ends with onPermissionGranted once the permission is
 * held, or with onPermissionDenied after more than MAX_ATTEMPTS refusals or when the dialog's deny
 * button is pressed. The context must be an Activity, since it is cast for every request.
 */
package com.Zaltalin.TgApp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.proyecto.mygofit.R;

public class CameraPermissionHelper {
    /**
     * Stored as a short, but the switch in onRequestPermissionsResult compares it with the int
     * requestCode, so only results carrying 7988 are handled.
     */
    public static final short CAMERA_REQUEST_CODE = 7988;
    private static final int MAX_ATTEMPTS = 10;
    private final PermissionCallback callback;
    private final String title;
    private final String message;
    private Context context;
    /**
     * Counts non-granted entries across all results and is never reset, so it keeps growing for
     * the life of this helper.
     */
    private int deniedCount = 0;

    public CameraPermissionHelper(PermissionCallback callback, Context context, String title, String message) {
        this.callback = callback;
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public void requestCameraPermission() {
        // Strictly greater than, so the eleventh refusal is the first that ends the loop: after 10
        // denials the count is 10 and the request is made again, after 11 it is 11 and
        // onPermissionDenied fires.
        if (deniedCount > MAX_ATTEMPTS) {
            callback.onPermissionDenied();
            return;
        }

        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            if (shouldShowRationale(Manifest.permission.CAMERA)) {
                showRationaleDialog();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        } else {
            callback.onPermissionGranted();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // An empty grantResults adds nothing, so requestCameraPermission simply asks
                // again.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        deniedCount++;
                    }
                }
                requestCameraPermission();
                break;
        }
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    private void showRationaleDialog() {
        // Any exception while building or showing the dialog is only logged, so in that case
        // neither callback runs.
        try {
            final Dialog dialog = new Dialog(this.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            LayoutInflater inflater =
                    (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.custom_alert_dialog_explain_permissions, null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);

            TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
            AppUtils.applyTradeGothic(this.context, txtTitle);
            txtTitle.setText(title);

            TextView txtMessage = (TextView) view.findViewById(R.id.txt_msg);
            AppUtils.applyTradeGothic(this.context, txtMessage);
            txtMessage.setText(message);


            Button btnDeny = (Button) view.findViewById(R.id.button_deny);
            AppUtils.applyTradeGothic(this.context, btnDeny);

            Button btnAccept = (Button) view.findViewById(R.id.button_accept);
            AppUtils.applyTradeGothic(this.context, btnAccept);

            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                }
            });

            btnDeny.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The deny button leaves deniedCount untouched, so refusing here ends the
                    // request at once.
                    callback.onPermissionDenied();
                }
            });

            dialog.show();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
