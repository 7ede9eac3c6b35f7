// Stand-in for Crashlytics (Fabric, not served): keeps the user data and custom keys it is given, as a crash report would carry them.
package com.crashlytics.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Crashlytics {
    private static final Map<String, Object> keys = new HashMap<>();
    private static String userIdentifier;
    private static String userName;
    private static String userEmail;

    private Crashlytics() {
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    /**
     * Keys are only kept in this process and are never sent with any report, unlike Crashlytics.
     */
    public static synchronized void setInt(String key, int value) {
        keys.put(key, value);
    }

    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public static synchronized String getUserName() {
        return userName;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }

    public static synchronized Map<String, Object> getKeys() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
