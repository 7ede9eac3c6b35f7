/*
 * Holds a set of exercise-filter choices and lets them travel between Android components as a
 * Parcelable. The choices are nine on/off flags, grouped by exercise part, part type, activity
 * type and exercise type, plus two selected list positions, one for machine and one for muscle
 * group. The Parcel constructor and writeToParcel form one pair: each writes or reads the same
 * eleven values in the same order, so the two must change together. Getters and setters read and
 * replace single fields, with no checking and no rules linking one field to another.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public class ExercisesFilter implements Parcelable {

    // PART EXERCISE
    private boolean checkWarmUp;
    private boolean checkMain;
    private boolean checkCalmDown;

    // PART TYPE
    private boolean checkExercise;
    private boolean checkActivity;

    // TYPE ACTIVITY
    private boolean checkSport;
    private boolean checkCardio;

    // TYPE EXERCISE
    private boolean checkStrength;
    private boolean checkFlexibility;

    // MACHINE
    private int positionSelectMachine;

    // MUSCLE GROUP
    private int positionSelectMuscleGroup;

    /**
     * The no-argument constructor leaves every flag false and both positions at 0, which are
     * Java's field defaults.
     */
    public ExercisesFilter() {

    }

    /**
     * Arguments follow the same order as the fields and the parcel layout. Positions are stored as
     * given with no range check, so a negative or out-of-range value passes through unchanged.
     */
    public ExercisesFilter(boolean checkWarmUp, boolean checkMain, boolean checkCalmDown, boolean checkExercise, boolean checkActivity,
                           boolean checkSport, boolean checkCardio, boolean checkStrength, boolean checkFlexibility,
                           int positionSelectMachine, int positionSelectMuscleGroup) {
        this.checkWarmUp = checkWarmUp;
        this.checkMain = checkMain;
        this.checkCalmDown = checkCalmDown;
        this.checkExercise = checkExercise;
        this.checkActivity = checkActivity;
        this.checkSport = checkSport;
        this.checkCardio = checkCardio;
        this.checkStrength = checkStrength;
        this.checkFlexibility = checkFlexibility;
        this.positionSelectMachine = positionSelectMachine;
        this.positionSelectMuscleGroup = positionSelectMuscleGroup;
    }

    /**
     * Reads in exactly the order writeToParcel writes: nine bytes, then the machine position, then
     * the muscle-group position. Any byte other than 0 becomes true, so a byte of 1 and a byte of
     * 255 both restore true. All nine flags share one type, so swapping two reads would silently
     * give one flag's value to another.
     */
    protected ExercisesFilter(Parcel in) {
        checkWarmUp = in.readByte() != 0;
        checkMain = in.readByte() != 0;
        checkCalmDown = in.readByte() != 0;
        checkExercise = in.readByte() != 0;
        checkActivity = in.readByte() != 0;
        checkSport = in.readByte() != 0;
        checkCardio = in.readByte() != 0;
        checkStrength = in.readByte() != 0;
        checkFlexibility = in.readByte() != 0;
        positionSelectMachine = in.readInt();
        positionSelectMuscleGroup = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray lets
     * the platform allocate typed arrays; for example, newArray(3) returns an array with three
     * null slots.
     */
    public static final Creator<ExercisesFilter> CREATOR = new Creator<ExercisesFilter>() {
        @Override
        public ExercisesFilter createFromParcel(Parcel in) {
            return new ExercisesFilter(in);
        }

        @Override
        public ExercisesFilter[] newArray(int size) {
            return new ExercisesFilter[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is packed into one byte, 1 for true and 0 for false, and the flags argument is
        // not used.
        dest.writeByte((byte) (checkWarmUp ? 1 : 0));
        dest.writeByte((byte) (checkMain ? 1 : 0));
        dest.writeByte((byte) (checkCalmDown ? 1 : 0));
        dest.writeByte((byte) (checkExercise ? 1 : 0));
        dest.writeByte((byte) (checkActivity ? 1 : 0));
        dest.writeByte((byte) (checkSport ? 1 : 0));
        dest.writeByte((byte) (checkCardio ? 1 : 0));
        dest.writeByte((byte) (checkStrength ? 1 : 0));
        dest.writeByte((byte) (checkFlexibility ? 1 : 0));
        // The positions come after all nine flags, so the reader must consume all nine bytes
        // before calling readInt.
        dest.writeInt(positionSelectMachine);
        dest.writeInt(positionSelectMuscleGroup);
    }

    public boolean getCheckWarmUp() {
        return checkWarmUp;
    }

    public void setCheckWarmUp(boolean checkWarmUp) {
        this.checkWarmUp = checkWarmUp;
    }

    public boolean getCheckMain() {
        return checkMain;
    }

    public void setCheckMain(boolean checkMain) {
        this.checkMain = checkMain;
    }

    public boolean getCheckCalmDown() {
        return checkCalmDown;
    }

    public void setCheckCalmDown(boolean checkCalmDown) {
        this.checkCalmDown = checkCalmDown;
    }

    public boolean getCheckExercise() {
        return checkExercise;
    }

    public void setCheckExercise(boolean checkExercise) {
        this.checkExercise = checkExercise;
    }

    public boolean getCheckActivity() {
        return checkActivity;
    }

    public void setCheckActivity(boolean checkActivity) {
        this.checkActivity = checkActivity;
    }

    public boolean getCheckSport() {
        return checkSport;
    }

    public void setCheckSport(boolean checkSport) {
        this.checkSport = checkSport;
    }

    public boolean getCheckCardio() {
        return checkCardio;
    }

    public void setCheckCardio(boolean checkCardio) {
        this.checkCardio = checkCardio;
    }

    public boolean getCheckStrength() {
        return checkStrength;
    }

    public void setCheckStrength(boolean checkStrength) {
        this.checkStrength = checkStrength;
    }

    public boolean getCheckFlexibility() {
        return checkFlexibility;
    }

    public void setCheckFlexibility(boolean checkFlexibility) {
        this.checkFlexibility = checkFlexibility;
    }

    public int getPositionSelectMachine() {
        return positionSelectMachine;
    }

    public void setPositionSelectMachine(int positionSelectMachine) {
        this.positionSelectMachine = positionSelectMachine;
    }

    public int getPositionSelectMuscleGroup() {
        return positionSelectMuscleGroup;
    }

    public void setPositionSelectMuscleGroup(int positionSelectMuscleGroup) {
        this.positionSelectMuscleGroup = positionSelectMuscleGroup;
    }
}
