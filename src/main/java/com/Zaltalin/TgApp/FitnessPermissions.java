/*
 * Drives the runtime-permission flow needed before reading Google Fit data, working through either
 * an Activity or a support Fragment and reporting the outcome through PermissionCallback.
 * requestPermissions checks fine location and, from KITKAT_WATCH on, body sensors, showing a
 * rationale dialog first where the platform asks for one. verifyPermissions also checks activity
 * recognition above P and revokes Google Fit access before requesting everything again. The host
 * must forward its permission results to onRequestPermissionsResult, which counts denials in
 * retryCount and loops back until the permissions are granted or the count passes maxRetries.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.KITKAT_WATCH;
import static android.os.Build.VERSION_CODES.P;

public class FitnessPermissions {

    public interface PermissionCallback {
        void onPermissionsGranted();
        void onPermissionsDenied();
    }

    /**
     * Written as a string rather than a Manifest constant. It is only checked or requested when
     * SDK_INT is above P.
     */
    public static final String activityRecognitionPermission = "android.permission.ACTIVITY_RECOGNITION";

    /**
     * Marks this class's requests in onRequestPermissionsResult. It is a compile-time constant, so
     * it can serve as a switch case.
     */
    private static final short requestCode = 29786;
    /**
     * The give-up test is retryCount > maxRetries, so denials are tolerated until the count
     * reaches 11.
     */
    private static final int maxRetries = 10;

    /**
     * Read access to seven aggregate Google Fit data types; revokeGoogleFitAccess uses the same
     * set when it builds its sign-in options.
     */
    public static FitnessOptions fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_HEART_RATE_SUMMARY, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_MOVE_MINUTES, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_NUTRITION_SUMMARY, FitnessOptions.ACCESS_READ)
            .build();

    /**
     * Exactly one of activity and fragment is non-null, set by whichever constructor was used.
     * Wherever both are checked, fragment is tested first.
     */
    private final Activity activity;
    private final Fragment fragment;
    private PermissionCallback callback;

    /**
     * When true, the rationale dialog texts are upper-cased and all four dialog views get
     * AppUtils.applyTradeGothic.
     */
    private boolean allCaps = true;
    /**
     * Counts denied results across calls. Each denied entry in a result adds one, so two denials
     * in one result add two, and the count is never reset.
     */
    private int retryCount = 0;

    public FitnessPermissions(@NonNull PermissionCallback callback, @NonNull Activity activity) {
        this.callback = callback;
        this.activity = activity;
        this.fragment = null;
    }

    public FitnessPermissions(@NonNull PermissionCallback callback, @NonNull Fragment fragment) {
        this.callback = callback;
        this.fragment = fragment;
        this.activity = null;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void requestPermissions() {
        // If retryCount is bigger than maxRetries, we give up
        if (retryCount > maxRetries) {
            callback.onPermissionsDenied();
            return;
        }

        // Collect the missing permissions, showing a rationale first where needed
        List<String> expandedPermissions = new ArrayList<>();
        if (!isPermissionGranted(ACCESS_FINE_LOCATION)) {
            // A rationale dialog ends this pass without requesting anything. Its Accept button
            // requests this one permission, and that result re-enters requestPermissions through
            // onRequestPermissionsResult.
            if (shouldShowRationale(ACCESS_FINE_LOCATION)) {
                showLocationRationale();
                return;
            }
            expandedPermissions.add(ACCESS_FINE_LOCATION);
        }

        // Body sensors is only considered from KITKAT_WATCH on; below that, location alone
        // decides.
        if (SDK_INT >= KITKAT_WATCH) {
            if (!isPermissionGranted(BODY_SENSORS)) {
                if (shouldShowRationale(BODY_SENSORS)) {
                    showSensorsRationale();
                    return;
                }
                expandedPermissions.add(BODY_SENSORS);
            }
        }

        // Example: with location granted and sensors missing with no rationale needed, the list
        // holds one entry and a request is made. With both granted, the callback fires at once.
        if (expandedPermissions.isEmpty()) {
            callback.onPermissionsGranted();
        } else {
            requestPermissionList(expandedPermissions.toArray(new String[0]));
        }
    }

    /**
     * Unlike requestPermissions, this also requires activity recognition above P and shows no
     * rationale. Any missing permission first revokes Google Fit access, and then the full set is
     * requested, even the permissions already granted.
     */
    public void verifyPermissions() {
        if (!isPermissionGranted(ACCESS_FINE_LOCATION) ||
                (SDK_INT >= KITKAT_WATCH && !isPermissionGranted(BODY_SENSORS)) ||
                (SDK_INT > P && !isPermissionGranted(activityRecognitionPermission))) {
            revokeGoogleFitAccess();

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                requestPermissionList(new String[]{ACCESS_FINE_LOCATION, activityRecognitionPermission, BODY_SENSORS});

            } else {
                requestPermissionList(new String[]{ACCESS_FINE_LOCATION, BODY_SENSORS});
            }

        } else {
            callback.onPermissionsGranted();
        }
    }

    /**
     * Requesting through the fragment sends the result to the fragment's own callback, otherwise
     * it goes to the activity's. Either one must pass it on to onRequestPermissionsResult.
     */
    private void requestPermissionList(@NonNull String[] permissions) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Results carrying any other request code are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case FitnessPermissions.requestCode:
                // Increase retryCount for each denied permission
                for (int result : grantResults) {
                    if (result != PERMISSION_GRANTED) {
                        retryCount++;
                    }
                }

                // Request all permissions again
                if (SDK_INT > P && Arrays.asList(permissions).contains(activityRecognitionPermission)
                        && !isPermissionGranted(activityRecognitionPermission)) {
                    if (retryCount > maxRetries) {
                        callback.onPermissionsDenied();
                    } else {
                        requestPermissionList(new String[]{activityRecognitionPermission});
                    }
                } else {
                    requestPermissions();
                }
                break;
        }
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PERMISSION_GRANTED;
    }

    private boolean shouldShowRationale(String permission) {
        if (fragment != null) {
            return fragment.shouldShowRequestPermissionRationale(permission);
        } else {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
    }

    private void showLocationRationale() {
        showRationaleDialog(
                R.string.txt_ask_permission_location_title,
                getContext().getString(R.string.txt_ask_permission_location_msg, "Google Fit"),
                ACCESS_FINE_LOCATION
        );
    }

    private void showSensorsRationale() {
        showRationaleDialog(
                R.string.txt_ask_permission_sensors_title,
                getContext().getString(R.string.txt_ask_permission_sensors_msg),
                BODY_SENSORS
        );
    }

    /**
     * The dialog cannot be dismissed by touching outside it, so the user must pick Accept or Deny.
     * Deny reports onPermissionsDenied without changing retryCount.
     */
    private void showRationaleDialog(@StringRes int titleResId, String message, final String permission) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_alert_dialog_explain_permissions, null);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);

        TextView txtTitle = layout.findViewById(R.id.txt_title);
        txtTitle.setText(titleResId);

        TextView txtMsg = layout.findViewById(R.id.txt_msg);
        txtMsg.setText(message);

        Button btnDeny = layout.findViewById(R.id.button_deny);
        Button btnAccept = layout.findViewById(R.id.button_accept);

        if (allCaps) {
            txtTitle.setAllCaps(true);
            txtMsg.setAllCaps(true);
            AppUtils.applyTradeGothic(getContext(), txtTitle);
            AppUtils.applyTradeGothic(getContext(), txtMsg);
            AppUtils.applyTradeGothic(getContext(), btnDeny);
            AppUtils.applyTradeGothic(getContext(), btnAccept);
        }

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestPermissionList(new String[]{permission});
            }
        });

        btnDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onPermissionsDenied();
            }
        });
        dialog.show();
    }

    /**
     * For a fragment, this is its host activity as returned by getActivity.
     */
    private Context getContext() {
        if (fragment != null) {
            return fragment.getActivity();
        } else {
            return activity;
        }
    }

    /**
     * Static and built on the application context, so it can run without an instance. It returns
     * without waiting for the revokeAccess task.
     */
    public static void revokeGoogleFitAccess() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder()
                .addExtension(fitnessOptions)
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(ClassApplication.getAppContext(), signInOptions);
        client.revokeAccess();
    }
}
