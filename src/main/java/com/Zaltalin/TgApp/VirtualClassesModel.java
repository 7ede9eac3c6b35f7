/*
 * Loads video categories, parses the server JSON into category items, and extracts the videos of a
 * chosen category by its position.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

import org.json.JSONObject;

public interface VirtualClassesModel {
    interface VirtualClassesCallback {
        void onCategoriesLoaded(ArrayList<MediaItem> categories);
        void onLoadError();
    }

    void loadCategories();
    void cancelLoad();
    void parseCategories(JSONObject response);
    ArrayList<NewMeVideosDetails> getVideosForClass(int classPosition);
}
