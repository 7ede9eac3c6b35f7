/*
 * Fetches the video packs through NewMeVideosFetcher, keeps each category that has at least one
 * video of type 1 or 2, and reports the list to the presenter callback. The category list is kept
 * between calls, so getVideosForClass can later parse the videos of a chosen category, again
 * keeping only types 1 and 2. The same two list instances are reused on every call.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VirtualClassesRepository implements VirtualClassesModel, VirtualClassesResponseListener {
    private VirtualClassesCallback virtualClassesCallback;
    private NewMeVideosFetcher newMeVideosFetcher;
    /**
     * Cleared and refilled on each parse; the callback gets this same instance every time.
     */
    private ArrayList<MediaItem> virtualClassesList;
    private ArrayList<NewMeVideosDetails> newMeVideosList;

    public VirtualClassesRepository(VirtualClassesCallback callback) {
        this.virtualClassesCallback = callback;
        this.newMeVideosFetcher = new NewMeVideosFetcher();
        this.virtualClassesList = new ArrayList<>();
        this.newMeVideosList = new ArrayList<>();
    }

    @Override
    public void loadCategories() {
        // Async: the result comes back through onResponse or onError.
        if (newMeVideosFetcher != null)
            newMeVideosFetcher.fetchVideos(this);
    }

    @Override
    public void cancelLoad() {
        if (newMeVideosFetcher != null)
            newMeVideosFetcher.cancelFetch();
    }

    @Override
    public void parseCategories(JSONObject response) {
        try {
            virtualClassesList.clear();

            // The categories sit in the first element of the array stored under the key "[]".
            JSONArray array = response.getJSONArray("[]");
            JSONArray categoriesArray = ((JSONObject) array.get(0)).getJSONArray("categories");

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject categoryObject = (JSONObject) categoriesArray.get(i);
                // A category's videos field is a string holding a JSON array, so it is parsed
                // again here.
                JSONArray videosArray = new JSONArray(categoryObject.getString("videos"));

                for (int j = 0; j < videosArray.length(); j++) {
                    JSONObject videoObject = (JSONObject) videosArray.get(j);
                    // The category is added at most once, at its first matching video: for video
                    // types [3, 2, 1] it is added at index 1 and the loop stops.
                    if (videoObject.getInt("type") == 1 || videoObject.getInt("type") == 2) {
                        MediaItem category = new MediaItem(categoryObject);
                        virtualClassesList.add(category);
                        break;
                    }
                }
            }

            // The callback runs only after a full parse; a JSONException part-way through reports
            // onLoadError instead.
            virtualClassesCallback.onCategoriesLoaded(virtualClassesList);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            virtualClassesCallback.onLoadError();
        }
    }

    @Override
    public ArrayList<NewMeVideosDetails> getVideosForClass(int classPosition) {
        // Returns this shared list, which the next call clears, so callers holding the previous
        // result see it change.
        newMeVideosList.clear();
        String videosList = virtualClassesList.get(classPosition).getVideos();

        try {
            JSONArray array = new JSONArray(videosList);
            for (int i = 0; i < array.length(); i++) {
                JSONObject videoObject = (JSONObject) array.get(i);
                if (videoObject.getInt("type") == 1 || videoObject.getInt("type") == 2) {
                    NewMeVideosDetails video = new NewMeVideosDetails(videoObject);
                    newMeVideosList.add(video);
                }
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return newMeVideosList;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseCategories(response);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // The error code and message are dropped; the presenter only learns that loading failed.
        virtualClassesCallback.onLoadError();
    }

    private String getCurrentLanguage() {
        return MenuPrefs.getStreamingChannel();
    }
}
