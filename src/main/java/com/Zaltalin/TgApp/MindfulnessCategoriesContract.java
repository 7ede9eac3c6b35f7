package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * - MVP contract for mindfulness categories.
 */
public interface MindfulnessCategoriesContract {

    // -------------------------------------------------------------------------
    // - UI callbacks
    // -------------------------------------------------------------------------

    interface CategoriesListener {
        /**
         * Receives the presenter's own list, which is cleared on the next parse.
         */
        void onCategoriesLoaded(ArrayList<CategoryItem> categories);
        void onCategoriesError();
    }

    // -------------------------------------------------------------------------
    // - Presenter operations
    // -------------------------------------------------------------------------

    /**
     * Load categories from API.
     */
    void loadCategories();

    /**
     * Cleanup resources (cancel requests).
     */
    void release();

    /**
     * Parse a JSON object and update categories internally.
     */
    void parseCategories(JSONObject o);

    /**
     * Get list of details for a selected category.
     *
     * @param position index in categories list
     * @return list of MindfulnessDetails
     */
    ArrayList<MindfulnessDetails> getDetailsForCategory(int position);
}
