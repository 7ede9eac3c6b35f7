// Stand-in for the Parse SDK's FCM module (JitPack only, not served): records that the app registered this device for push.
package com.parse.fcm;

import android.content.Context;

public final class ParseFCM {
    private static Context registeredContext;
    private static int registrations;

    private ParseFCM() {
    }

    public static synchronized void register(Context context) {
        registeredContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        registrations++;
    }

    public static synchronized boolean isRegistered() {
        return registeredContext != null;
    }

    public static synchronized int getRegistrationCount() {
        return registrations;
    }
}
