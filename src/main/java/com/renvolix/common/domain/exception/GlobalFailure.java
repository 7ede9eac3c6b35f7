package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringConcat;
import unnamed.StringFactory;

/**
 * Errors that can occur during the execution of a use case
 * <p>
 * All errors that can occur are here modeled where needed as a class extending from
 * {@link #GlobalFailure} that encapsulates all the requested information about the error
 */
public abstract class GlobalFailure extends Failure {

    /**
     * Private so that only nested classes can extend this hierarchy; outside code goes through the
     * marker constructor.
     */
    private GlobalFailure() {
    }

    // Marker constructor; delegates to the private one
    public GlobalFailure(ConstructorMarker marker) {
        this();
    }


    /**
     * Exceptions thrown from the external services
     * */
    public static final class ServerFailure extends GlobalFailure {

        protected ServerFailure() {
        }

        @Override
        public String getMessage() {
            return null;
        }

    }

    /**
     * No fields are held, so getMessage always returns null.
     */
    public static final class ServiceFailure extends GlobalFailure {

        protected ServiceFailure() {
        }

        @Override
        public String getMessage() {
            return null;
        }
    }

    /**
     * Connectivity Exceptions
     * */
    public static final class NetworkConnection extends GlobalFailure {

        public static final NetworkConnection INSTANCE = new NetworkConnection();

        private NetworkConnection() {
        }
    }

    /**
     * Stateless failure used through its shared INSTANCE.
     */
    public static final class AuthorizationUserCanceled extends GlobalFailure {

        public static final AuthorizationUserCanceled INSTANCE = new AuthorizationUserCanceled();

        private AuthorizationUserCanceled() {
        }
    }


    public static final class  GlobalError extends GlobalFailure {

        public final Throwable throwable;

        public GlobalError(Throwable throwable) {
            // A null throwable is rejected here, so hashCode can dereference it safely.
            Preconditions.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GlobalFailure.GlobalError)) {
                return false;
            }
            GlobalFailure.GlobalError other = (GlobalFailure.GlobalError) o;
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
