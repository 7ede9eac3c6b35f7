/*
 * Queries the system ConnectivityManager through the application instance. isNetworkAvailable
 * returns true only when an active network exists and reports itself connected.
 * getActiveNetworkInfo returns that network's info, which may be null when none is active.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ClassApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ClassApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

}
