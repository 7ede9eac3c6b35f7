package com.Zaltalin.TgApp;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Contract between the view layer and business layer for training routines.
 */
public interface TrainingRoutineContract {

    /**
     * Filters the loaded routines by the current filters.
     *
     * @param callback The {@link RoutineListCallback}
     */
    void filterRoutines(RoutineListCallback callback);

    /**
     * Loads the routine list from the server.
     *
     * @param callback The {@link StateCallback}
     */
    void loadRoutines(StateCallback callback);

    /**
     * Sends a search request.
     *
     * @param searchCriteria The search criteria String
     * @param callback       The {@link SearchCallback}
     */
    void searchMembers(String searchCriteria, SearchCallback callback);

    /**
     * Adds {@code newMembers} to the members' set
     *
     * @param newMembers The members to add
     */
    void addMembers(List<Member> newMembers);

    /**
     * Returns the currently being edited {@link Routine}.
     *
     * @return The Routine
     */
    @Nullable
    Routine getRoutine();

    /**
     * Sets the new {@link Routine}.
     *
     * @param newRoutine The new Routine
     */
    void setRoutine(@Nullable Routine newRoutine);

    /**
     * Loads the PDF of a {@link Routine}.
     *
     * @param newRoutine The {@link Routine} object
     * @param callback   The {@link ImageCallback}
     */
    void loadRoutinePdf(Routine newRoutine, ImageCallback callback);

    /**
     * Assigns a {@link Routine} to members.
     *
     * @param selectedRoutine The selected {@link Routine}
     * @param members         The List&lt;{@link Member}&gt; to assign it to
     * @param callback        The {@link SelectionCallback}
     */
    void assignRoutine(Routine selectedRoutine, List<Member> members, SelectionCallback callback);

    /**
     * Refreshes the contract view layer.
     */
    void refresh();

    /**
     * Adds the new {@link Member} to the member set.
     *
     * @param newMember The {@link Member} to be added
     */
    void addMember(@NonNull Member newMember);

    /**
     * Returns the IDs of the filtered employees.
     *
     * @return The IDs {@link Set}
     */
    @Nullable
    Set<Integer> getEmployeeFilter();

    /**
     * Replaces the current employee and group filters with {@code employeeFilter} and
     * {@code groupFilter} respectively.
     *
     * @param employeeFilter The new employee {@link Set}
     * @param groupFilter    The new group {@link Set}
     */
    void setFilters(@Nullable Set<Integer> employeeFilter, @Nullable Set<Integer> groupFilter);

    /**
     * The employee names.
     *
     * @return The names {@link SparseArray}
     */
    @NonNull
    SparseArray<String> getEmployeeNames();

    /**
     * The set of filter names.
     *
     * @return The Set&lt;{@link String}&gt;
     */
    Set<String> getFilterNames();

    /**
     * Returns the current list of {@link Member}s.
     *
     * @return The Member {@link List}
     */
    @NonNull
    ArrayList<Member> getMembers();

    /**
     * Returns the group IDs of the filtered groups.
     *
     * @return The IDs {@link Set}
     */
    @Nullable
    Set<Integer> getGroupFilter();

    /**
     * Returns the group names.
     *
     * @return The names {@link SparseArray}
     */
    @NonNull
    SparseArray<String> getGroupNames();

    /**
     * A callback interface, used to handle interaction events with a {@link Routine}
     * selection.
     */
    interface SelectionCallback {

        /**
         * Called when the routine has been assigned.
         */
        void onRoutineAssigned();

        /**
         * Called when the routine could not be assigned.
         */
        void onAssignError();
    }

    /**
     * A callback interface, used to handle interaction events with an image selection.
     */
    interface ImageCallback {

        /**
         * Called when the routine PDF is available.
         *
         * @param uri The PDF's {@link Uri}
         */
        void onPdfLoaded(Uri uri);

        /**
         * Called when the image selection is cleared.
         */
        void onImageCleared();

        /**
         * Called in case the image loading fails.
         */
        void onImageFailed();
    }

    /**
     * A callback interface, used to handle the results of a search as a
     * {@link Routine} list.
     */
    interface SearchCallback {

        /**
         * Called when a search is started.
         */
        void onSearchStarted();

        /**
         * Called when the {@link Routine} results are ready.
         *
         * @param routines The {@link Routine} List
         */
        void onSearchResults(@NonNull List<Routine> routines);
    }

    /**
     * A callback interface, used to handle interaction events with the view state.
     */
    interface StateCallback {

        /**
         * Called when the routine list has been loaded.
         */
        void onRoutinesLoaded();

        /**
         * Called when the routine list could not be loaded.
         */
        void onRoutinesError();
    }

    /**
     * A callback interface, used to handle the loading of a {@link Routine} list.
     */
    interface RoutineListCallback {

        /**
         * Called when the {@link Routine} list loading starts.
         */
        void onRoutineListStarted();

        /**
         * Called when the {@link Routine} list is loaded.
         *
         * @param routines The loaded Routine List
         * @param message  An optional text
         */
        void onRoutineListLoaded(@NonNull List<Routine> routines, @Nullable String message);
    }
}
