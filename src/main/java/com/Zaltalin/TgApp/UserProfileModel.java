/*
 * Reads the user's profile and unit settings from Android shared preferences, and saves an edited
 * profile through UserProfilePrefs. saveProfile converts the height to centimetres when the weight
 * unit is pounds, stores the profile, sets the synchronization flag and then notifies the
 * callback. Profile getters read the "DatosUsuarioAsistenteConfTgBand" file and unit info comes
 * from "InfoUnidades". Each call reads preferences again, and nothing is cached between calls.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.StringTokenizer;

/**
 * Implementation of {@link UserProfileContract} that reads and stores
 * the user profile in shared preferences.
 */
public class UserProfileModel implements UserProfileContract {

    /**
     * Optional listener; when it is null, saveProfile still stores the profile and just skips the
     * notification.
     */
    private UserProfileCallback callback;

    /**
     * Creates the model.
     *
     * @param userProfileCallback callback to report profile operations to the view
     */
    public UserProfileModel(UserProfileCallback userProfileCallback) {
        callback = userProfileCallback;
    }

    @Override
    public void saveProfile(boolean isFemale, boolean isAthlete,
                            String age, String height,
                            boolean bookingEnabled, boolean nutritionEnabled) {
        // In pounds mode the height is taken as feet, converted to centimetres and cut at the
        // first dot, so a converted "175.3" is stored as "175"; otherwise the height is stored
        // exactly as given. A height that Double.parseDouble rejects throws out of this method
        // before anything is saved.
        String unit = getUnitInfo().getWeightUnit().equals("LB")
                ? new StringTokenizer(NumberFormatter.feetToCentimeters(Double.parseDouble(height)), ".").nextToken()
                : height;

        UserProfilePrefs.saveProfile(isFemale, isAthlete, age, unit, bookingEnabled, nutritionEnabled);
        // Set only after the profile has been written, and the callback fires only after both
        // steps.
        UserProfilePrefs.saveSynchronization(true);

        if (callback != null) {
            callback.onSaved();
        }
    }

    @Override
    public MembershipInfo getUnitInfo() {
        SharedPreferences unitPrefs = ClassApplication.getAppContext()
                .getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        // Each unit falls back to its own default ("m", "m/Km", "Kg") when its key is missing.
        return new MembershipInfo(
                unitPrefs.getString("UnidadM", "m"),
                unitPrefs.getString("UnidadKh", "m/Km"),
                unitPrefs.getString("UnidadKg", "Kg")
        );
    }

    @Override
    public String getAge() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE)
                .getString("Edad", "0");
    }

    @Override
    public String getHeight() {
        String alturaNormal = "";
        try {
            alturaNormal = ClassApplication.getAppContext()
                    .getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE)
                    .getString("Altura", "0");
            // Keeps only the text before the first dot, so "172.0" becomes "172". An empty stored
            // string makes nextToken throw; that is logged, and the method returns the empty
            // string.
            alturaNormal = new StringTokenizer(alturaNormal, ".").nextToken();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return alturaNormal;
    }

    @Override
    public boolean isFemale() {
        String idSexo = ClassApplication.getAppContext()
                .getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE)
                .getString("IdSexo", "0");
        // With no stored IdSexo this reads the default "0" and returns true.
        return idSexo.equals("0");
    }

    @Override
    public boolean isMale() {
        String idSexo = ClassApplication.getAppContext()
                .getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE)
                .getString("IdSexo", "1");
        // The default here is "1", unlike isFemale, so with no stored IdSexo both isFemale and
        // isMale return true.
        return idSexo.equals("1");
    }

    @Override
    public boolean isAthlete() {
        // With no stored "Deportista" value isAthlete returns false and isNotAthlete true.
        return ClassApplication.getAppContext()
                .getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE)
                .getBoolean("Deportista", false);
    }

    @Override
    public boolean isNotAthlete() {
        // Reads the same key and default as isAthlete, so the two always return opposite values.
        return !ClassApplication.getAppContext()
                .getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE)
                .getBoolean("Deportista", false);
    }
}
