/*
 * On start-up, the application clears the cached parameters and data in local storage. It then
 * writes a device-info record as JSON under "device_info" in the storage's preferences. A stored
 * record whose four fields are all set keeps its id, UUID and SDK text and only takes the current
 * app version. Otherwise a new id is made by MD5-hashing the Android ID together with the Build
 * fields, and a new random UUID is drawn. The class also gives WorkManager a configuration built
 * around the injected worker factory, and holds the worker class and service registry for other
 * callers. Its fields are injected after construction and checked before use.
 */
package com.renvolix.app;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.work.Configuration;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

import unnamed.BaseApp;
import unnamed.Charsets;
import unnamed.ConfigurationProvider;
import unnamed.DeviceInfo;
import unnamed.Joiner;
import unnamed.LocalStorage;
import unnamed.Preconditions;
import unnamed.ServiceRegistry;
import unnamed.StringUtils;
import unnamed.WebServer;
import unnamed.WorkerFactory;

public final class AndroidApp extends BaseApp implements ConfigurationProvider, Configuration.Provider {
    public WebServer webServer;
    public LocalStorage localStorage;

    public Class<?> workerClass;
    public ServiceRegistry serviceRegistry;
    public WorkerFactory workerFactory;

    @Override
    public Class<?> getWorkerClass() {
        return this.workerClass;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder configuration = new Configuration.Builder();

        // The worker factory must be injected before WorkManager asks for its configuration; if
        // Preconditions.throwUninitialized returns, the caller gets null instead of a
        // configuration.
        if (workerFactory == null) {
            Preconditions.throwUninitialized("workerFactory");
            return null;
        }

        configuration.a = workerFactory;
        return new Configuration(configuration);
    }

    @Override
    public void setServiceRegistry(final ServiceRegistry registry) {
        this.serviceRegistry = registry;
    }

    @Override
    public ServiceRegistry getServiceRegistry() {
        return this.serviceRegistry;
    }

    @Override
    public void setWorkerClass(Class<?> value) {
        this.workerClass = value;
    }

    /**
     * onCreate goes through this accessor each time it needs storage, so a missing storage is
     * reported the same way at each use.
     */
    public final LocalStorage getLocalStorage() {
        if (localStorage == null) {
            Preconditions.throwUninitialized("localStorage");
            return null;
        }

        return localStorage;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            // webServer is only checked here; when it is missing, onCreate stops before any
            // storage is cleared or written.
            if (webServer == null) {
                Preconditions.throwUninitialized("webServer");
                return;
            }

            // Borrar cualquier parametro o dato cacheado
            LocalStorage localStorage = getLocalStorage();
            localStorage.setParameters(null);
            localStorage.setCachedData(null);

            // Guardar info del dispositivo
            LocalStorage savedLocalStorage = getLocalStorage();
            DeviceInfo prevInfo = getLocalStorage().getDeviceInfo();

            // Se mantiene la version por defecto si no se encuentra el paquete
            String newVersion = "4.0.5";
            // The default version stays only when the package manager cannot find this app's own
            // package; that exception is swallowed so start-up continues.
            try {
                newVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }

            DeviceInfo curretInfo;
            // Every field of the stored record must be non-null to reuse it; a single null one
            // makes the code build a new id and draw a new random UUID, so the device UUID
            // changes.
            if (prevInfo != null
                    && prevInfo.appVersion != null
                    && prevInfo.deviceId != null
                    && prevInfo.deviceSdk != null
                    && prevInfo.deviceUuid != null) {
                curretInfo = new DeviceInfo(prevInfo.deviceId, prevInfo.deviceUuid, prevInfo.deviceSdk, newVersion);
            } else {
                String androidId =
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // The hashed input starts with the Android ID, followed by the Build fields in a
                // fixed order, ending with Build.USER; the same device values therefore always
                // give the same id.
                StringBuilder builder = Joiner.join(androidId, ":",
                        Build.BOARD,
                        Build.BRAND,
                        Build.DEVICE
                );
                StringUtils.appendAll(builder, Build.DISPLAY, Build.HOST, Build.ID, Build.MANUFACTURER);
                StringUtils.appendAll(builder, Build.MODEL, Build.PRODUCT, Build.TAGS, Build.TYPE);
                String deviceUUID = builder
                        .append(Build.USER)
                        .toString();

                // MD5 del identificador en hexadecimal, rellenado con ceros a la izquierda hasta 32 caracteres
                final int length = 32;
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] digest = md.digest(deviceUUID.getBytes(Charsets.UTF_8));
                // Signum 1 makes the digest read as a positive number, and toString(16) drops
                // leading zeros: a digest whose first byte is 0x0a gives 31 hex digits, so one '0'
                // is prepended below to reach 32.
                String hash = new BigInteger(1, digest).toString(16);
                CharSequence padded;
                // A 16-byte MD5 digest never gives more than 32 hex digits, so this branch is
                // taken only when the hash is exactly 32 long, and the whole string is kept.
                if (length <= hash.length()) {
                    padded = hash.subSequence(0, hash.length());
                } else {
                    StringBuilder paddedBuilder = new StringBuilder(length);
                    int missing = length - hash.length();
                    for (int i = 1; i <= missing; i++) {
                        paddedBuilder.append('0');
                    }
                    paddedBuilder.append((CharSequence) hash);
                    padded = paddedBuilder;
                }

                final String deviceId = padded.toString();
                // Unlike deviceId, this value is random, so it is stable only while the stored
                // record keeps being reused.
                final String deviceUuid = UUID.randomUUID().toString();
                // For example, SDK_INT 34 with release "14" gives "Android SDK: 34 (14)".
                final String deviceSdk =
                        "Android SDK: " +
                                Build.VERSION.SDK_INT +
                                " (" + Build.VERSION.RELEASE + ")";
                curretInfo = new DeviceInfo(deviceId, deviceUuid, deviceSdk, newVersion);
            }

            // Locking on the storage object keeps this write in step with other code that
            // synchronizes on it; apply() commits the edit to disk in the background.
            synchronized (savedLocalStorage) {
                savedLocalStorage.preferences.edit().putString("device_info", new Gson().toJson(curretInfo)).apply();
            }
        } catch (Throwable throwable) {
            // Rethrows anything, including the checked NoSuchAlgorithmException that
            // MessageDigest.getInstance declares, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void handleBundle(Bundle bundle) {

    }

    // Relanza excepciones comprobadas sin declararlas
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", since the
        // method never returns.
        throw (T) thrown;
    }
}
