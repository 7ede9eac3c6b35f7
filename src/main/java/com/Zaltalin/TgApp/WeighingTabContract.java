package com.Zaltalin.TgApp;

/**
 * Contract for the weighings tab operations.
 */
public interface WeighingTabContract {

    /** Set up the active tab and view visibility based on session state. */
    void loadTab(String activeTab);

    /** Clears the view and session checker references. */
    void release();
}
