/*
 * Joins the sync callbacks of two fragments into one listener type and adds one method that takes
 * the signed-in Google account together with its fitness options.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyActivity.Fragment.GoogleFitDataFragment;
import com.Zaltalin.TgApp.V2.MyActivity.Fragment.MyActivityNoSourceV2Fragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;

public interface FitConnectListener extends GoogleFitDataFragment.SyncCallback, MyActivityNoSourceV2Fragment.SyncListener {

    void onFitAuthorized(GoogleSignInAccount account, FitnessOptions fitnessOptions);
}
