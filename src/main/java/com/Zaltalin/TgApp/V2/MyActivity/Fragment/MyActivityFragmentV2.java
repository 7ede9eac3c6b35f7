/*
 * Hosts the activity screen and places one of two child fragments into my_activity_placeholder:
 * GoogleFitDataFragment or MyActivityNoSourceV2Fragment. Once the view exists, it asks
 * AccountInitializer for the account, and the FitConnectListener callback onFitAuthorized chooses
 * the child from the runtime and Fit permissions. Both children receive this fragment, so onSync
 * and onNoDataSource let them switch the screen later.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.AccountCallback;
import com.Zaltalin.TgApp.AccountInitializer;
import com.Zaltalin.TgApp.FitConnectListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.proyecto.mygofit.R;

public class MyActivityFragmentV2 extends Fragment implements FitConnectListener {

    public static MyActivityFragmentV2 newInstance() {
        return new MyActivityFragmentV2();
    }

    /**
     * Created with each new view and given this fragment as its listener.
     */
    private AccountCallback presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_activity, container, false);
        presenter = new AccountInitializer(getContext(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has inflated the layout, so a child transaction started
        // from the resulting callback finds the placeholder.
        presenter.onAccountAvailable();
    }

    /**
     * BODY_SENSORS is checked only on API 20 and up, and ACTIVITY_RECOGNITION only from Android Q.
     * On an API 28 device, granted fine location and body sensors plus the Fit scopes are enough.
     * A failure in any check, the Fit scopes included, leads to the no-source screen.
     */
    @Override
    public void onFitAuthorized(GoogleSignInAccount googleSignInAccount, FitnessOptions fitnessOptions) {
        // Google Fit data is shown only when every permission is already granted
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < 20 || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED))
            if (GoogleSignIn.hasPermissions(googleSignInAccount, fitnessOptions))
                showGoogleFitData();
            else
                showNoSourceData();
        else
            showNoSourceData();
    }

    private void showGoogleFitData() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace drops whatever child the placeholder held, and commit schedules the swap rather
        // than running it at once.
        transaction.replace(R.id.my_activity_placeholder, GoogleFitDataFragment.newInstance(this));
        transaction.commit();
    }

    private void showNoSourceData() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.my_activity_placeholder, MyActivityNoSourceV2Fragment.newInstance(this));
        transaction.commit();
    }

    @Override
    public void onSync() {
        // Shows the data screen without running the permission checks again.
        showGoogleFitData();
    }

    @Override
    public void onNoDataSource() {
        // Reached from GoogleFitDataFragment.revokeFitAccess through its SyncCallback.
        showNoSourceData();
    }
}
