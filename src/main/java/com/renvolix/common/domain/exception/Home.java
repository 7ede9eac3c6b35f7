/*
 * Declares the Home failure branch, whose UserCustomizationInfo group nests a message-less
 * ServiceFailure and a GlobalError that holds no data. Both leaves extend Home directly, so an
 * instanceof test against UserCustomizationInfo matches neither of them.
 */
package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;

/**
 * Errors that can occur during the execution of Home's use cases
 * */
public abstract class Home extends FeatureFailure {

    /**
     * Private; nested leaves reach it through their implicit super(), and code elsewhere uses the
     * marker constructor.
     */
    private Home() {
    }

    // Marker constructor; delegates to the private one
    public Home(ConstructorMarker marker) {
        this();
    }

    public static abstract class UserCustomizationInfo extends Home {

        private UserCustomizationInfo() {
        }

        public final static class ServiceFailure extends Home {

            protected ServiceFailure() {
            }

            @Override
            public String getMessage() {
                // Null, so Throwable.toString shows the class name alone.
                return null;
            }
        }

        public final static class GlobalError extends Home {

            protected GlobalError() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof GlobalError)) {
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
                return "GlobalError(throwable=null)";
            }
        }
    }
}
