/*
 * Declares the Notification failure family with one branch, DeleteFirebaseToken. Its leaves are a
 * ServiceFailure that keeps a message and a GlobalError that wraps another throwable. Callers can
 * catch Notification.DeleteFirebaseToken to handle both leaves together, then read getMessage or
 * throwable depending on which one arrived.
 */
package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringConcat;
import unnamed.StringFactory;

public abstract class Notification extends FeatureFailure {

    /**
     * Private; nested leaves reach it through implicit super(), and code elsewhere uses the marker
     * constructor.
     */
    private Notification() {
    }

    // Marker constructor; delegates to the private one
    public Notification(ConstructorMarker marker) {
        this();
    }

    public static abstract class DeleteFirebaseToken extends Notification {

        private DeleteFirebaseToken() {
        }

        public DeleteFirebaseToken(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Notification.DeleteFirebaseToken {

            public final String message;

            /**
             * Keeps only message; getMessage returns it, since the Throwable base was built
             * without one.
             */
            public ServiceFailure(int errorCode, String message) {
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        public final static class GlobalError extends Notification.DeleteFirebaseToken {

            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                // The argument passes through Preconditions.checkNotNullParameter before it is
                // stored, and hashCode then reads the field directly.
                Preconditions.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Notification.DeleteFirebaseToken.GlobalError)) {
                    return false;
                }
                Notification.DeleteFirebaseToken.GlobalError other = (Notification.DeleteFirebaseToken.GlobalError) o;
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
