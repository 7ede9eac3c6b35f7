/*
 * Contract for a store that keeps two lists of Ingestion objects parsed from server JSON replies.
 * Its listener hears when a list is empty, when both lists are filled, or when edited ingestions
 * are ready.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IngestionStore {
    interface IngestionStoreListener {
        void onIngestionsReady(JSONObject response, ArrayList<Ingestion> first, ArrayList<Ingestion> second);

        void onBothListsReady();

        void onListEmpty(boolean isFirstList);
    }

    void handleResponse(JSONObject response, boolean isFirstList);

    void parseIngestions(JSONArray array, ArrayList<Ingestion> list);

    ArrayList<Ingestion> getFirstIngestions();

    ArrayList<Ingestion> getSecondIngestions();
}
