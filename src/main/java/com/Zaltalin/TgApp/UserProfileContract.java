package com.Zaltalin.TgApp;

/**
 * Contract for the user profile data stored in preferences.
 */
public interface UserProfileContract {

    /**
     * Save the user profile settings.
     */
    void saveProfile(boolean isFemale, boolean isAthlete,
                     String age, String height,
                     boolean bookingEnabled, boolean nutritionEnabled);

    /** Get the stored unit settings. */
    MembershipInfo getUnitInfo();

    /** Get the stored age of the user. */
    String getAge();

    /** Get the stored height of the user. */
    String getHeight();

    /** True if the stored sex id is "0". */
    boolean isFemale();

    /** True if the stored sex id is "1". */
    boolean isMale();

    /** The "Deportista" flag, defaulting to false. */
    boolean isAthlete();

    /** Negated "Deportista" flag, defaulting to false. */
    boolean isNotAthlete();

    /**
     * Callback interface for reporting user profile operations to the view.
     */
    interface UserProfileCallback {

        /**
         * Called after the profile has been saved.
         */
        void onSaved();
    }
}
