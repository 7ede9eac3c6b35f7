package com.Zaltalin.TgApp.V2.Loyalty;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the loyalty screens: what the member and staff logins leave behind, and waiting for the backend's answer. */
public final class LoyaltyTestSupport {

    /** Laura's token at centre 1 in the backend stand-in's data. */
    public static final String STAFF_TOKEN = "stf-laura-c1-77b0";

    private LoyaltyTestSupport() {
    }

    /** The preferences the staff login writes. */
    public static void signInStaff(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putInt("ID_CENTRO", 1).commit();
    }

    /** The preferences the member login writes. */
    public static void signInMember(String idSocio, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 1).putString("idSocio", idSocio).commit();
    }

    /** Runs the main looper until the condition holds (about five seconds at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
