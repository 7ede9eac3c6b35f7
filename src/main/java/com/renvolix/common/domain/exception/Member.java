/*
 * Declares the Member failure family with one branch, SaveCurrentLanguage. That branch holds a
 * ServiceFailure that keeps only a message and a GlobalError that wraps a throwable passed through
 * Preconditions.checkNotNullParameter. Both leaves are Throwables built through private
 * constructors, so the base message stays null and getMessage or toString supply the readable
 * text.
 */
package com.renvolix.common.domain.exception;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringConcat;
import unnamed.StringFactory;

public abstract class Member extends FeatureFailure {

    /**
     * Private, so the nested leaves reach it through implicit super(); subclasses elsewhere must
     * use the marker overload.
     */
    private Member() {
    }

    // Marker constructor; delegates to the private one
    public Member(ConstructorMarker marker) {
        this();
    }

    /**
     * Catching Member.SaveCurrentLanguage handles both of its leaves at once.
     */
    public static abstract class SaveCurrentLanguage extends Member {

        private SaveCurrentLanguage() {
        }

        public SaveCurrentLanguage(ConstructorMarker marker) {
            this();
        }

        public final static class ServiceFailure extends Member.SaveCurrentLanguage {

            public final String message;

            /**
             * Only message is stored here, and getMessage returns it instead of Throwable's null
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

        public final static class GlobalError extends Member.SaveCurrentLanguage {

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
                if (!(o instanceof Member.SaveCurrentLanguage.GlobalError)) {
                    return false;
                }
                Member.SaveCurrentLanguage.GlobalError other = (Member.SaveCurrentLanguage.GlobalError) o;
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
