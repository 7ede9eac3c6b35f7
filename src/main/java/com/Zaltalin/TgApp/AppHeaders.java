/*
 * Builds a mutable header map pre-filled with four identifying values: a platform version string,
 * the fixed origin ANDROID, the app's version name and the signing-certificate digest from
 * AppSignature. The constructor adds these defaults, after which addHeader can add or overwrite
 * entries. getHeaders hands out the same map instance, so later additions stay visible to anyone
 * already holding it. The two static helpers read from the application context and from Build, and
 * fall back to a value instead of throwing.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.HashMap;
import java.util.Map;

public class AppHeaders {

    public final static String originHeader = "X-tgorigin";
    public final static String platformOrigin = "ANDROID";

    public final static String appVersionHeader = "X-versionapp";
    public final static String platformVersionHeader = "X-versionplatform";

    public final static String certificateKeyHeader = "X-digitalcertificatekey";

    /**
     * Keys are exact header names, and a HashMap keeps one value per key, so a second put for the
     * same name replaces the first.
     */
    private final Map<String, String> headers = new HashMap<>();

    /**
     * Default headers:
     * "X-tgorigin: ANDROID"
     * "X-versionapp: APP_VERSION"
     * "X-versionplatform: PLATFORM_VERSION"
     * "X-digitalcertificatekey: APP_CERTIFICATE_KEY"
     */
    public AppHeaders() {
        addDefaultHeaders();
    }

    private void addDefaultHeaders() {
        headers.put(platformVersionHeader, getPlatformVersion());
        headers.put(originHeader, platformOrigin);
        headers.put(appVersionHeader, getAppVersion());
        headers.put(certificateKeyHeader, AppSignature.getAppSignature());
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Returns the versionName of this package, or an empty string if the package lookup fails.
     */
    public static String getAppVersion() {
        String appVersion = "";
        try {
            Context context = ClassApplication.getAppContext();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return appVersion;
    }

    /**
     * Example: SDK_INT 28 with RELEASE "9" yields "Android SDK: 28 (9)"; any exception falls back
     * to the origin value ANDROID.
     */
    public static String getPlatformVersion() {
        String platformVersion = "";
        try {
            String release = Build.VERSION.RELEASE;
            int sdkVersion = Build.VERSION.SDK_INT;
            platformVersion = "Android SDK: " + sdkVersion + " (" + release + ")";
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            platformVersion = platformOrigin;
        }
        return platformVersion;
    }
}
