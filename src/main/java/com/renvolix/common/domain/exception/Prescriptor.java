/*
 * Defines failure values for the prescriptor feature as a closed hierarchy with one abstract
 * family per operation. Eleven of the twelve families have two leaves: ServiceFailure, which keeps
 * a message that getMessage returns, and GlobalError, which wraps a throwable and takes its
 * equality, hash code and text from it. EndAssignProgram and ResetAssignProgram use leaves with no
 * fields instead, so their messages are null and their GlobalError instances are all equal.
 * CurrentProgram is the only family with a third leaf, the NoCurrentProgram singleton. Code that
 * receives one of these values can read the operation from the family type and the kind of failure
 * from the leaf class.
 */
package com.renvolix.common.domain.exception;

import java.util.Objects;

import unnamed.ConstructorMarker;
import unnamed.Preconditions;
import unnamed.StringFactory;
import unnamed.ToStringFormatter;

public abstract class Prescriptor extends FeatureFailure {
    /**
     * The marker argument is never read. This overload gives nested subclasses, which pass null, a
     * distinct signature that forwards to the private no-arg constructor.
     */
    public Prescriptor(ConstructorMarker constructorMarker) {
        this();
    }

    /**
     * Has an implicit super() call, so it depends on FeatureFailure having an accessible no-arg
     * constructor.
     */
    private Prescriptor() {
    }

    /**
     * Failures for one operation; unlike the other families it also has a leaf that carries no
     * data at all.
     */
    public static abstract class CurrentProgram extends Prescriptor {
        public CurrentProgram(ConstructorMarker constructorMarker) {
            this();
        }

        private CurrentProgram() {
            // A null argument picks Prescriptor's marker overload; its value has no effect.
            super(null);
        }

        public static final class NoCurrentProgram extends CurrentProgram {
            /**
             * The only instance, since the constructor is private, so callers can test for this
             * case with a reference comparison.
             */
            public static final NoCurrentProgram INSTANCE = new NoCurrentProgram();

            /**
             * Passes null to CurrentProgram's marker constructor, the same path the other leaves
             * use.
             */
            private NoCurrentProgram() {
                super(null);
            }
        }

        public static final class ServiceFailure extends CurrentProgram {
            /**
             * Set once in the constructor. Nothing here checks it for null, unlike GlobalError's
             * throwable.
             */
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

        public static final class GlobalError extends CurrentProgram {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // Null is checked here because hashCode below uses the field with no null check of
                // its own.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Inside this family the simple name GlobalError refers to
                // CurrentProgram.GlobalError. A GlobalError from another family is therefore
                // unequal, even when it wraps the same throwable.
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                // java.lang.Throwable does not override equals. Unless the wrapped type overrides
                // it, two wrappers are equal only when they hold the same throwable instance: two
                // GlobalError values built from one exception object are equal, but two built from
                // separately created exceptions with the same message are not.
                return Preconditions.areEqual(this.throwable, globalError.throwable);
            }

            @Override
            public int hashCode() {
                // Matches equals: equal wrappers hold equal throwables, so they also have equal
                // hash codes.
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                // The text is made from a fixed prefix, the wrapped throwable and a closing
                // parenthesis, so it shows which cause this wrapper holds.
                return ToStringFormatter.format(StringFactory.of("GlobalError(throwable="), this.throwable, ')');
            }
        }
    }

    /**
     * Has the same two leaves as CurrentProgram but no data-free leaf; both subclasses reach the
     * private constructor through null passed to the marker overload.
     */
    public static abstract class AvailableTrainingPrograms extends Prescriptor {
        public AvailableTrainingPrograms(ConstructorMarker constructorMarker) {
            this();
        }

        private AvailableTrainingPrograms() {
            super(null);
        }

        public static final class ServiceFailure extends AvailableTrainingPrograms {
            /**
             * Stored as given and returned unchanged by getMessage; it may be null because nothing
             * checks it.
             */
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

        public static final class GlobalError extends AvailableTrainingPrograms {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // Checked before assignment, so a wrapper that exists always has a throwable for
                // hashCode to use.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Matches only AvailableTrainingPrograms.GlobalError, because each family declares
                // its own nested class with this name.
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                return Preconditions.areEqual(this.throwable, globalError.throwable);
            }

            @Override
            public int hashCode() {
                // Delegates to the throwable, so the hash is stable only while the throwable's own
                // hashCode is stable.
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                return ToStringFormatter.format(StringFactory.of("GlobalError(throwable="), this.throwable, ')');
            }
        }
    }

    /**
     * A failure family with one ServiceFailure leaf and one GlobalError leaf, built in the same
     * way as the families above.
     */
    public static abstract class ProgramSelected extends Prescriptor {
        public ProgramSelected(ConstructorMarker constructorMarker) {
            this();
        }

        private ProgramSelected() {
            super(null);
        }

        public static final class ServiceFailure extends ProgramSelected {
            public final String message;

            public ServiceFailure(int code, String message) {
                super(null);
                // Only the message is kept on the instance; getMessage reads it back.
                this.message = message;
            }

            @Override
            public String getMessage() {
                return this.message;
            }
        }

        public static final class GlobalError extends ProgramSelected {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // Null is checked before the field is written, so equals and hashCode can assume
                // the field is set.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // The instanceof test also covers null, so comparing with null returns false
                // before any cast.
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                // Comparing the wrapped throwables is all that equality depends on; the family is
                // already fixed by the type check.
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

    /**
     * A failure family with the same two leaves; its GlobalError never equals the GlobalError of
     * the assigned-exercises family that follows.
     */
    public static abstract class UnassignedExercisesFromSession extends Prescriptor {
        public UnassignedExercisesFromSession(ConstructorMarker constructorMarker) {
            this();
        }

        private UnassignedExercisesFromSession() {
            super(null);
        }

        public static final class ServiceFailure extends UnassignedExercisesFromSession {
            public final String message;

            public ServiceFailure(int code, String message) {
                super(null);
                this.message = message;
            }

            @Override
            public String getMessage() {
                // Returns the message passed to the constructor, even when that message was null.
                return this.message;
            }
        }

        public static final class GlobalError extends UnassignedExercisesFromSession {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Rejects values of other classes, including GlobalError classes from sibling
                // families.
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                return Preconditions.areEqual(this.throwable, globalError.throwable);
            }

            @Override
            public int hashCode() {
                // Safe to call without a null check because the constructor checks the field.
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                return ToStringFormatter.format(StringFactory.of("GlobalError(throwable="), this.throwable, ')');
            }
        }
    }

    /**
     * A failure family with the same two leaves.
     */
    public static abstract class AssignedExercisesFromSession extends Prescriptor {
        public AssignedExercisesFromSession(ConstructorMarker constructorMarker) {
            this();
        }

        private AssignedExercisesFromSession() {
            super(null);
        }

        public static final class ServiceFailure extends AssignedExercisesFromSession {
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

        public static final class GlobalError extends AssignedExercisesFromSession {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // Rejects a null cause at construction, so a GlobalError cannot be built without
                // one.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                return Preconditions.areEqual(this.throwable, globalError.throwable);
            }

            @Override
            public int hashCode() {
                // Kept consistent with equals, which also depends only on the throwable.
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                return ToStringFormatter.format(StringFactory.of("GlobalError(throwable="), this.throwable, ')');
            }
        }
    }

    /**
     * A failure family whose two leaves keep a message or a wrapped throwable.
     */
    public static abstract class UpdateAssignProgram extends Prescriptor {
        public UpdateAssignProgram(ConstructorMarker constructorMarker) {
            this();
        }

        private UpdateAssignProgram() {
            super(null);
        }

        public static final class ServiceFailure extends UpdateAssignProgram {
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

        public static final class GlobalError extends UpdateAssignProgram {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // Null is checked first so that the final field is never set to null.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                // For example, wrapping one IllegalStateException instance twice gives two equal
                // wrappers with the same hash code.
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

    /**
     * Has no marker constructor, only a private one, so only classes nested in Prescriptor can
     * extend it.
     */
    public static abstract class EndAssignProgram extends Prescriptor {
        private EndAssignProgram() {
            super(null);
        }

        public static final class ServiceFailure extends EndAssignProgram {
            @Override
            public String getMessage() {
                // Always null, because this leaf keeps no message.
                return null;
            }

            /**
             * Takes no arguments; because the class is final, this constructor can be called only
             * from this package or from inside Prescriptor.
             */
            protected ServiceFailure() {
            }
        }

        public static final class GlobalError extends EndAssignProgram {
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                Objects.requireNonNull((GlobalError) other);
                // Neither side has fields, so once the type check passes any two instances are
                // equal. A GlobalError from another family still fails the instanceof test above.
                return Preconditions.areEqual(null, null);
            }

            // Constant: this variant holds no throwable, and all instances are equal.
            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public String toString() {
                // Fixed text, because there is no throwable to format.
                return "GlobalError(throwable=null)";
            }

            /**
             * Takes no arguments, because this leaf carries no cause, unlike the GlobalError
             * classes that wrap a throwable.
             */
            protected GlobalError() {
            }
        }
    }

    /**
     * Built like EndAssignProgram: its leaves have no fields, and its only constructor is private
     * with no marker overload.
     */
    public static abstract class ResetAssignProgram extends Prescriptor {
        private ResetAssignProgram() {
            super(null);
        }

        public static final class ServiceFailure extends ResetAssignProgram {
            @Override
            public String getMessage() {
                // Never returns a message; code that shows errors to users must handle null here.
                return null;
            }

            protected ServiceFailure() {
            }
        }

        public static final class GlobalError extends ResetAssignProgram {
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                Objects.requireNonNull((GlobalError) other);
                // With both sides empty this always returns true, so every instance of this class
                // equals every other instance.
                return Preconditions.areEqual(null, null);
            }

            // Constant: this variant holds no throwable, and all instances are equal.
            @Override
            public int hashCode() {
                return 0;
            }

            @Override
            public String toString() {
                // Constant text, so two instances cannot be told apart when printed.
                return "GlobalError(throwable=null)";
            }

            protected GlobalError() {
            }
        }
    }

    /**
     * A failure family with the usual two leaves: a message-bearing ServiceFailure and a
     * throwable-wrapping GlobalError.
     */
    public static abstract class ExerciseInfo extends Prescriptor {
        public ExerciseInfo(ConstructorMarker constructorMarker) {
            this();
        }

        private ExerciseInfo() {
            super(null);
        }

        public static final class ServiceFailure extends ExerciseInfo {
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

        public static final class GlobalError extends ExerciseInfo {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // The cause is required here; ServiceFailure has no such check on its message.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                // Equality depends only on the wrapped throwable, because the type check already
                // fixes the family.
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

    /**
     * A failure family with the same two leaves and the same equality rules.
     */
    public static abstract class ValidateExercise extends Prescriptor {
        public ValidateExercise(ConstructorMarker constructorMarker) {
            this();
        }

        private ValidateExercise() {
            super(null);
        }

        public static final class ServiceFailure extends ValidateExercise {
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

        public static final class GlobalError extends ValidateExercise {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // A null cause is checked before the field is set, so hashCode cannot fail on an
                // empty field.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    // Wrappers from other families fail here even when they hold the same
                    // throwable.
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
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

    /**
     * A failure family with the same two leaves.
     */
    public static abstract class DeleteExercise extends Prescriptor {
        public DeleteExercise(ConstructorMarker constructorMarker) {
            this();
        }

        private DeleteExercise() {
            super(null);
        }

        public static final class ServiceFailure extends DeleteExercise {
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

        public static final class GlobalError extends DeleteExercise {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                // Checked before assignment, because hashCode reads the field with no null check.
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                // Equal when both wrappers hold equal throwables; for plain Throwable types this
                // means the same instance.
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

    /**
     * The last family in this file, built the same way as the ones above it.
     */
    public static abstract class FinalizeSession extends Prescriptor {
        public FinalizeSession(ConstructorMarker constructorMarker) {
            this();
        }

        private FinalizeSession() {
            super(null);
        }

        public static final class ServiceFailure extends FinalizeSession {
            public final String message;

            public ServiceFailure(int code, String message) {
                super(null);
                this.message = message;
            }

            @Override
            public String getMessage() {
                // Returns the stored message, which may be null because nothing checks it when it
                // is stored.
                return this.message;
            }
        }

        public static final class GlobalError extends FinalizeSession {
            public final Throwable throwable;

            public GlobalError(Throwable throwable) {
                super(null);
                Preconditions.checkNotNull(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GlobalError)) {
                    return false;
                }
                GlobalError globalError = (GlobalError) other;
                // Like the other families, this compares the wrapped throwables, and only after
                // confirming the other value is this family's GlobalError.
                return Preconditions.areEqual(this.throwable, globalError.throwable);
            }

            @Override
            public int hashCode() {
                // Matches equals because both depend only on the wrapped throwable.
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                return ToStringFormatter.format(StringFactory.of("GlobalError(throwable="), this.throwable, ')');
            }
        }
    }
}
