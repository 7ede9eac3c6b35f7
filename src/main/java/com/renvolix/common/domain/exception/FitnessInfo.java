/*
 * Models FitnessInfo use-case failures as Throwable subclasses grouped into four abstract
 * branches: LastUploadDate, UploadDailyInfo, UploadActivityInfo and BindUser. The first three each
 * offer a ServiceFailure that keeps a message and a GlobalError that wraps a throwable, and
 * LastUploadDate also has the shared NoInfoLoaded value. BindUser's leaves carry no data, and it
 * has no marker constructor, so only classes nested in this file can extend it. Every constructor
 * chains up to Throwable() with no message, so the base Throwable message is null.
 */
package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringConcat;
import unnamed.StringFactory;

/**
 * Errors that can occur during the execution of FitnessInfo's use cases
 * */
public abstract class FitnessInfo extends FeatureFailure {

    /**
     * Private: nested leaves reach it through their implicit super() calls, for example
     * NoInfoLoaded() to LastUploadDate() to FitnessInfo().
     */
    private FitnessInfo() {
    }

    // Marker constructor; delegates to the private one
    public FitnessInfo(ConstructorMarker marker) {
        this();
    }

    public static abstract class LastUploadDate extends FitnessInfo {

        private LastUploadDate() {
        }

        /**
         * Public route for subclasses outside this file; the marker is not read and only selects
         * this overload.
         */
        public LastUploadDate(ConstructorMarker marker) {
            this();
        }

        /**
         * Its constructor is private; the single instance is held in INSTANCE.
         */
        public final static class NoInfoLoaded extends FitnessInfo.LastUploadDate {

            /**
             * Compare results against this object; no other NoInfoLoaded can exist because the
             * constructor is private.
             */
            public static final NoInfoLoaded INSTANCE;

            // The single instance is created when the class loads
            static {
                // Throwable() records the stack trace here, during class initialisation, and the
                // object keeps that trace wherever it is later thrown.
                INSTANCE = new NoInfoLoaded();
            }

            private NoInfoLoaded() {
            }
        }

        public final static class ServiceFailure extends FitnessInfo.LastUploadDate {

            public final String message;

            /**
             * Only message is stored, and getMessage returns it in place of Throwable's null
             * message.
             */
            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends FitnessInfo.LastUploadDate {

            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                // The throwable is passed to Preconditions.checkNotNullParameter before it is
                // stored; hashCode below calls it with no further check.
                Preconditions.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof FitnessInfo.LastUploadDate.GlobalError)) {
                    return false;
                }
                FitnessInfo.LastUploadDate.GlobalError other = (FitnessInfo.LastUploadDate.GlobalError) o;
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
     * Branch for UploadDailyInfo failures, with the same two leaves as UploadActivityInfo.
     */
    public static abstract class  UploadDailyInfo extends FitnessInfo {

        private  UploadDailyInfo() {
        }

        public UploadDailyInfo(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends FitnessInfo.UploadDailyInfo {

            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends FitnessInfo.UploadDailyInfo {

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
                if (!(o instanceof FitnessInfo.UploadDailyInfo.GlobalError)) {
                    return false;
                }
                FitnessInfo.UploadDailyInfo.GlobalError other = (FitnessInfo.UploadDailyInfo.GlobalError) o;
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
     * Branch for UploadActivityInfo failures.
     */
    public static abstract class  UploadActivityInfo extends FitnessInfo {

        private  UploadActivityInfo() {
        }

        public UploadActivityInfo(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends FitnessInfo.UploadActivityInfo {

            public final String message;

            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends FitnessInfo.UploadActivityInfo {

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
                if (!(o instanceof FitnessInfo.UploadActivityInfo.GlobalError)) {
                    return false;
                }
                FitnessInfo.UploadActivityInfo.GlobalError other = (FitnessInfo.UploadActivityInfo.GlobalError) o;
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
     * This branch has no ConstructorMarker overload, so it can be extended only from within
     * FitnessInfo.
     */
    public static abstract class  BindUser extends FitnessInfo {

        private  BindUser() {
        }

        public final static class ServiceFailure extends FitnessInfo.BindUser {

            /**
             * Protected on a final class, so this constructor is reachable from this package and
             * from code nested in FitnessInfo; the failure holds no data.
             */
            protected ServiceFailure() {
            }

            @Override
            public String getMessage() {
                // Returns no message, so Throwable.toString prints just the class name.
                return null;
            }
        }

        public final static class GlobalError extends FitnessInfo.BindUser {

            protected GlobalError() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof FitnessInfo.BindUser.GlobalError)) {
                    return false;
                }
                if (!Preconditions.areEqual(null, null)) {
                    return false;
                }
                return true;
            }

            // All instances are equal, so they share one hash code
            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public String toString() {
                // Fixed text: no throwable is held, so the throwable slot always reads null.
                return "GlobalError(throwable=null)";
            }
        }

    }
}
