/*
 * When synchronize is tapped, sync starts or the permissions are requested, and the answer comes
 * back through the FitnessPermissions callbacks.
 */
package com.Zaltalin.TgApp;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * Presenter of the "no activity source" screen: "synchronize" goes on to the Google Fit data once
 * the location, sensors and activity permissions are granted, and asks for them otherwise.
 */
public class NoSourcePresenter implements FitnessPermissions.PermissionCallback {

    private final NoSourceView view;

    public NoSourcePresenter(NoSourceView view) {
        this.view = view;
    }

    public void onSynchronizeClicked() {
        // All three must be granted; any one missing leads to requestFitPermissions.
        if (granted(ACCESS_FINE_LOCATION) && granted(BODY_SENSORS)
                && granted(FitnessPermissions.activityRecognitionPermission)) {
            view.startSync();
        } else {
            view.requestFitPermissions();
        }
    }

    private boolean granted(String permission) {
        // The view must be a Fragment because its context is read through this cast; any other
        // view class fails with ClassCastException.
        return ContextCompat.checkSelfPermission(((Fragment) view).getContext(), permission) == PERMISSION_GRANTED;
    }

    @Override
    public void onPermissionsGranted() {
        // After a grant, sync starts straight away without checking again.
        view.startSync();
    }

    @Override
    public void onPermissionsDenied() {
    }
}
