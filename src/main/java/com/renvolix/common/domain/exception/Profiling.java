/*
 * Defines failure values for the profiling feature, built the same way as the prescriptor
 * families: one abstract family with a ServiceFailure leaf whose getMessage returns its stored
 * message, and a GlobalError leaf that wraps a throwable and takes its equality, hash code and
 * text from it.
 */
package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringFactory;
import unnamed.ToStringFormatter;

public abstract class Profiling extends FeatureFailure {
    /**
     * The marker is never read; subclasses pass null to reach the private constructor.
     */
    public Profiling(ConstructorMarker constructorMarker) {
        this();
    }

    private Profiling() {
    }

    public static abstract class ShowProfilingAssistant extends Profiling {
        public ShowProfilingAssistant(ConstructorMarker constructorMarker) {
            this();
        }

        private ShowProfilingAssistant() {
            super(null);
        }

        public static final class ServiceFailure extends ShowProfilingAssistant {
            public final String message;

            public ServiceFailure(int code, String message) {
                super(null);
                this.message = message;
            }

            @Override
            public String getMessage() {
                return this.message;
            }
        }

        public static final class GlobalError extends ShowProfilingAssistant {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // The cause is required, because hashCode below uses it with no null check.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Matches only this nested GlobalError class, not the prescriptor classes with the
                // same name.
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                // For plain Throwable causes this means the same instance, because Throwable keeps
                // Object's equals.
                return Preconditions.areEqual(this.throwable, globalError.throwable);
            }

            @Override
            public int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                return ToStringFormatter.format(StringFactory.of("GlobalError(throwable="), this.throwable, ')');
            }
        }
    }
}
