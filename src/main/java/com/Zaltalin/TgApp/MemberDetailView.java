package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.Set;

/**
 * Contract between the view layer and the business layer for member details.
 */
public interface MemberDetailView {

    void reset();

    void setObjectiveId(int id);

    void setStartTime(int startHour, int startMinute);

    /**
     * Updates the current {@link Member} with {@code newMember}.
     *
     * @param newMember The new Member data
     */
    void setMember(@NonNull Member newMember);

    void saveAvailability(PrimaryListener primaryListener);

    void loadTrainingPreferences(SecondaryListener secondaryListener);

    /**
     * Sets the currently selected item IDs with {@code selectedIds}.
     *
     * @param selectedIds The new IDs set
     */
    void setSelectedActivityIds(@Nullable Set<Integer> selectedIds);

    /**
     * Sets the trained muscle group flags with {@code upperBody}, {@code lowerBody} and {@code trunk}.
     *
     * @param upperBody Whether the upper body is trained
     * @param lowerBody Whether the lower body is trained
     * @param trunk     Whether the trunk is trained
     */
    void setTrainedMuscleGroups(boolean upperBody, boolean lowerBody, boolean trunk);

    /**
     * Returns the held {@link Member}.
     *
     * @return The Member
     */
    Member getMember();

    void setCardioId(int id);

    void setEndTime(int endHour, int endMinute);

    void setAvailableDays(Set<Integer> availableDays);

    SparseArray<String> getCardioMachines();

    int getObjectiveId();

    SparseArray<String> getObjectives();

    Set<Integer> getAvailableDays();

    boolean isCardioPreferred();

    int getCardioId();

    boolean isAnyMuscleGroupTrained();

    boolean isUpperBodyTrained();

    boolean isTrunkTrained();

    boolean hasSelectedActivities();

    String getTrainedMuscleGroupsText();

    boolean isLowerBodyTrained();

    String getEndTimeText();

    SparseArray<String> getActivities();

    /**
     * Keyed by group id; each value holds the ids filed under that group.
     */
    SparseArray<Set<Integer>> getActivityIdsByGroup();

    /**
     * Keyed by employee id; each value holds the ids filed under that employee.
     */
    SparseArray<Set<Integer>> getActivityIdsByMonitor();

    SparseArray<String> getGroupNames();

    SparseArray<String> getMonitorNames();

    String getSelectedActivitiesText();

    int getStartHour();

    int getStartMinute();

    String getStartTimeText();

    int getEndHour();

    int getEndMinute();

    /**
     * A callback interface, used to handle the view interaction events
     */
    interface PrimaryListener {

        /**
         * Called when the primary action is executed.
         */
        void onPrimaryAction();

        /**
         * Called when the primary action is canceled.
         */
        void onPrimaryCancel();
    }

    /**
     * Same pair of action and cancel events as PrimaryListener, for the secondary action.
     */
    interface SecondaryListener {

        /**
         * Called when the secondary action is executed.
         */
        void onSecondaryAction();

        /**
         * Called when the secondary action is canceled.
         */
        void onSecondaryCancel();
    }
}
