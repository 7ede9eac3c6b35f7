/*
 * Defines a closed tree of Throwable-based failures with one abstract branch per Customization use
 * case. Each branch has a ServiceFailure that carries a service message and a GlobalError that
 * wraps some other throwable, and the Ads branch adds the shared NoAds value. Callers build a
 * leaf, throw or return it as a Failure, and tell the cases apart by type. The private
 * constructors chain upward, so only classes nested here can extend a branch without a
 * ConstructorMarker; code elsewhere must pass a marker to the public constructor.
 */
package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringConcat;
import unnamed.StringFactory;

/**
 * Errors that can occur during the execution of Customization use cases
 * */
public abstract class Customization extends FeatureFailure {

    /**
     * Private, so a subclass's implicit super() can reach it only from inside this file.
     * Throwable() underneath leaves the base message null and records the stack trace at the
     * moment of creation.
     */
    private Customization() {
    }

    // Marker constructor; delegates to the private one
    public Customization(ConstructorMarker marker) {
        // The marker's value is never read; its type only selects this overload.
        this();
    }

    /**
     * Branch for LoginAssets failures: an instanceof Customization.LoginAssets test matches both
     * of its leaves and none from the other branches.
     */
    public static abstract class LoginAssets extends Customization {

        private LoginAssets() {
        }

        public LoginAssets(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Customization.LoginAssets {

            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            /**
             * Overrides Throwable.getMessage because no message is passed up the constructor
             * chain. Throwable.toString also uses this value, printing the class name followed by
             * the message when it is non-null.
             */
            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends Customization.LoginAssets {

            public final Throwable throwable;

            /**
             * The argument goes through Preconditions.checkNotNullParameter under the name
             * "throwable" before it is stored; hashCode dereferences this field with no null check
             * of its own.
             */
            public GlobalError(Throwable throwable) {
                Preconditions.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Customization.LoginAssets.GlobalError)) {
                    return false;
                }
                Customization.LoginAssets.GlobalError other = (Customization.LoginAssets.GlobalError) o;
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
     * Branch for CustomizationInfo failures; unlike LoginAssets, its ServiceFailure also keeps the
     * error code.
     */
    public static abstract class CustomizationInfo extends Customization {

        private CustomizationInfo() {
        }

        public CustomizationInfo(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Customization.CustomizationInfo {

            /**
             * Kept next to message, but getMessage ignores it and ServiceFailure inherits
             * Throwable's identity equality. Two failures built with code 404 and the same message
             * are therefore still unequal objects.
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

        public final static class GlobalError extends Customization.CustomizationInfo {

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
                if (!(o instanceof Customization.CustomizationInfo.GlobalError)) {
                    return false;
                }
                Customization.CustomizationInfo.GlobalError other = (Customization.CustomizationInfo.GlobalError) o;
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
     * Branch for ContactInfo failures, laid out like LoginAssets, with only the message kept in
     * ServiceFailure.
     */
    public static abstract class ContactInfo extends Customization {

        private ContactInfo() {
        }

        public ContactInfo(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Customization.ContactInfo {

            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends Customization.ContactInfo {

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
                if (!(o instanceof Customization.ContactInfo.GlobalError)) {
                    return false;
                }
                Customization.ContactInfo.GlobalError other = (Customization.ContactInfo.GlobalError) o;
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
     * Branch for AcceptTermsAndConditions failures, with the same two leaves as the other
     * branches.
     */
    public static abstract class AcceptTermsAndConditions extends Customization {

        private AcceptTermsAndConditions() {
        }

        public AcceptTermsAndConditions(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Customization.AcceptTermsAndConditions {

            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends Customization.AcceptTermsAndConditions {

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
                if (!(o instanceof Customization.AcceptTermsAndConditions.GlobalError)) {
                    return false;
                }
                Customization.AcceptTermsAndConditions.GlobalError other = (Customization.AcceptTermsAndConditions.GlobalError) o;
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
     * Ads branch: besides ServiceFailure and GlobalError it has NoAds, an outcome that carries no
     * data.
     */
    public static abstract class Ads extends Customization {

        private Ads() {
        }

        public Ads(ConstructorMarker marker) {
            this();
        }

        /**
         * The simple name Ads resolves to Customization.Ads here, so this class is distinct from
         * the other branches' ServiceFailure classes.
         */
        public final static class ServiceFailure extends Ads {

            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends Ads {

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
                if (!(o instanceof Customization.Ads.GlobalError)) {
                    return false;
                }
                Customization.Ads.GlobalError other = (Customization.Ads.GlobalError) o;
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

        /**
         * A stateless outcome shared through INSTANCE. Throwable does not override equals, so ==
         * and equals give the same answer for it.
         */
        public final static class NoAds extends Ads {

            /**
             * Being a Throwable, this object keeps the stack trace recorded when the class loaded,
             * not the one from where it is later thrown.
             */
            public static final NoAds INSTANCE = new NoAds();

            private NoAds() {
            }
        }
    }
}
