/*
 * Holds one shared Failure instance in INSTANCE; the private constructor blocks any other.
 */
package com.renvolix.common.domain.exception;

public final class AuthorizationError extends Failure {
    public static final AuthorizationError INSTANCE = new AuthorizationError();

    private AuthorizationError() {
    }
}
