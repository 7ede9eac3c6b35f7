package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

/**
 * The contract between the view layer and the business layer for this view.
 */
public interface MemberCardView {

    /**
     * Loads the interview of the member and reports the result to the listener.
     * 
     * @param listener The {@link LifecycleListener}
     */
    void fetchInterview(LifecycleListener listener);

    /**
     * Saves the interview; separate from fetchInterview: this one receives onInterviewSaved and onInterviewSaveFailed.
     */
    void submitInterview(ActionListener listener);

    /**
     * Returns the holding {@link Member} instance.
     * 
     * @return The Member
     */
    Member getMember();

    /**
     * Sets the selected {@link Member} to {@code newMember}.
     * 
     * @param newMember The new Member
     */
    void setMember(@NonNull Member newMember);

    SparseArray<String> getLevelLabels();

    void setLevel(int level);

    int getLevel();

    /**
     * A callback interface, used to notify interaction events upon the main view state.
     */
    interface LifecycleListener {

        /**
         * Called when the interview has been loaded.
         */
        void onInterviewLoaded();

        /**
         * Called when the interview could not be loaded.
         */
        void onInterviewLoadFailed();
    }

    /**
     * Save events, distinct from the load events of LifecycleListener.
     */
    interface ActionListener {

        void onInterviewSaved();

        void onInterviewSaveFailed();
    }

    /**
     * Cancels the pending requests and drops their cached responses.
     */
    void cancelRequests();

}
