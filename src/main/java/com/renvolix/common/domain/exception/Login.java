/*
 * Groups Login use-case failures into three branches: UserInfo, GetUserCenters and
 * SaveFirebaseToken. Each has a ServiceFailure that keeps both the error code and the message, and
 * a GlobalError that wraps another throwable. Callers throw or return a leaf, then tell the use
 * case apart by its branch type and the kind of failure by its leaf type. GlobalError equality and
 * hashing follow the wrapped throwable, while ServiceFailure keeps Throwable's identity equality.
 */
package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringConcat;
import unnamed.StringFactory;

/**
 * Errors that can occur during the execution of Login's use cases
 * */
public abstract class Login extends FeatureFailure {

    /**
     * Private; leaves nested here reach it through implicit super() calls, and any other subclass
     * needs the marker overload.
     */
    private Login() {
    }

    // Marker constructor; delegates to the private one
    public Login(ConstructorMarker marker) {
        this();
    }

    /**
     * UserInfo branch: catching Login.UserInfo covers both of its leaves.
     */
    public static abstract class UserInfo extends Login {

        private UserInfo() {
        }

        public UserInfo(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Login.UserInfo {

            /**
             * Stored alongside message but not used by getMessage or by equality. Two failures
             * built with code 401 and message "x" are therefore still distinct objects.
             */
            public final int errorCode;
            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.errorCode = errorCode;
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends Login.UserInfo {

            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                // The argument is checked by Preconditions.checkNotNullParameter before being
                // kept; hashCode relies on this field directly.
                Preconditions.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Login.UserInfo.GlobalError)) {
                    return false;
                }
                Login.UserInfo.GlobalError other = (Login.UserInfo.GlobalError) o;
                if (!Preconditions.areEqual(throwable, other.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return throwable.hashCode();
            }

            @Override
            public String toString() {
                return StringConcat.build(StringFactory.newBuilder("GlobalError(throwable="), throwable, ')');
            }
        }
    }

    /**
     * GetUserCenters branch, with leaves shaped exactly like those of UserInfo.
     */
    public static abstract class GetUserCenters extends Login {

        private GetUserCenters() {
        }

        public GetUserCenters(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Login.GetUserCenters {

            /**
             * Kept beside message and left out of getMessage, equals and hashCode.
             */
            public final int errorCode;
            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.errorCode = errorCode;
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends Login.GetUserCenters {

            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                Preconditions.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Login.GetUserCenters.GlobalError)) {
                    return false;
                }
                Login.GetUserCenters.GlobalError other = (Login.GetUserCenters.GlobalError) o;
                if (!Preconditions.areEqual(throwable, other.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return throwable.hashCode();
            }

            @Override
            public String toString() {
                return StringConcat.build(StringFactory.newBuilder("GlobalError(throwable="), throwable, ')');
            }
        }
    }

    /**
     * SaveFirebaseToken branch; its leaves name the parent by simple name because they are nested
     * inside it.
     */
    public static abstract class SaveFirebaseToken extends Login {

        private SaveFirebaseToken() {
        }

        public SaveFirebaseToken(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends SaveFirebaseToken {

            /**
             * Stored for callers to read; getMessage returns only message.
             */
            public final int errorCode;
            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.errorCode = errorCode;
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends SaveFirebaseToken {

            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                Preconditions.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Login.SaveFirebaseToken.GlobalError)) {
                    return false;
                }
                Login.SaveFirebaseToken.GlobalError other = (Login.SaveFirebaseToken.GlobalError) o;
                if (!Preconditions.areEqual(throwable, other.throwable)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return throwable.hashCode();
            }

            @Override
            public String toString() {
                return StringConcat.build(StringFactory.newBuilder("GlobalError(throwable="), throwable, ')');
            }
        }

    }
}
