// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): its log helper, writing to the Android log.
package com.peldadex.scaleblesdk.util;

import android.util.Log;

public final class ULog {

    private ULog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
