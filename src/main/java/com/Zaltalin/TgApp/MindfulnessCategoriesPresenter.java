/*
 * Loads mindfulness categories through MindfulnessRequester, acting as its callback: a response is
 * parsed into CategoryItem objects for the CategoriesListener, and any request or parse failure is
 * reported through onCategoriesError. The parsed list is kept so a clicked position can later be
 * turned into MindfulnessDetails from that category's items text. Both lists are created once,
 * then cleared and refilled.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MindfulnessCategoriesPresenter
        implements MindfulnessCategoriesContract, MindfulnessDetailsCallback {

    /* ------------------------------------------------------------------------
     * - Private fields
     * ------------------------------------------------------------------------ */

    private CategoriesListener listener;
    private MindfulnessRequester repository;
    private ArrayList<CategoryItem> categories;
    private ArrayList<MindfulnessDetails> details;

    /* ------------------------------------------------------------------------
     * - Constructor
     * ------------------------------------------------------------------------ */

    public MindfulnessCategoriesPresenter(CategoriesListener listener) {
        this.listener = listener;
        this.repository = new MindfulnessRequester();
        this.categories = new ArrayList<>();
        this.details = new ArrayList<>();
    }

    /* ------------------------------------------------------------------------
     * - Lifecycle methods
     * ------------------------------------------------------------------------ */

    @Override
    public void loadCategories() {
        if (repository != null) {
            // The presenter is its own callback, so the response comes back through
            // onDetailsLoaded and then parseCategories.
            repository.fetchMindfulness(this);
        }
    }

    @Override
    public void release() {
        if (repository != null) {
            repository.cancelRequests();
        }
    }

    /* ------------------------------------------------------------------------
     * - MindfulnessDetailsCallback methods
     * ------------------------------------------------------------------------ */

    @Override
    public void onDetailsLoaded(JSONObject response) {
        parseCategories(response);
    }

    @Override
    public void onDetailsError() {
        // On a request error the previous categories stay in place; only the listener is told.
        listener.onCategoriesError();
    }

    /* ------------------------------------------------------------------------
     * - MindfulnessCategoriesContract methods
     * ------------------------------------------------------------------------ */

    @Override
    public void parseCategories(JSONObject response) {

        try {
            // Cleared before parsing, so a failure part-way leaves a partial list.
            categories.clear();
            // getJSONArray throws JSONException when the key is absent or its value is not an
            // array; the catch below turns that into onCategoriesError.
            JSONArray aCatArray = response.getJSONArray("[]");
            for (int i = 0; i < aCatArray.length(); i++) {
                // A non-object element causes a ClassCastException, handled by the same catch.
                JSONObject oMindfulness = (JSONObject) aCatArray.get(i);
                categories.add(new CategoryItem(oMindfulness));
            }
            // The listener receives this presenter's own list, so the next parse clears and
            // refills the very list it holds.
            listener.onCategoriesLoaded(categories);
        } catch (JSONException | ClassCastException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onCategoriesError();
        }
    }

    @Override
    public ArrayList<MindfulnessDetails> getDetailsForCategory(int position) {
        // The same details list is cleared and returned on every call, so a list returned earlier
        // now shows the new category.
        details.clear();
        // position must lie between 0 and the category count minus one; get throws
        // IndexOutOfBoundsException otherwise.
        String category = categories.get(position).getItems();

        try {
            JSONArray aContentArray = new JSONArray(category);
            for (int j = 0; j < aContentArray.length(); j++) {
                JSONObject oObject = (JSONObject) aContentArray.get(j);
                details.add(new MindfulnessDetails(oObject));
            }
        } catch (JSONException e) {
            // Entries parsed before the failure remain and are still returned.
            Log.e("tg-android", "Generic exception", e);
        }
        return details;
    }
}
