/*
 * Decides whether typed text is an acceptable e-mail address: null is refused, then Android's
 * e-mail pattern must match the whole string.
 */
package com.Zaltalin.TgApp;

import android.util.Patterns;

/**
 * Checks on what the user types.
 */
public class Validations {

    /** An e-mail address of the usual form name@domain.tld. */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
