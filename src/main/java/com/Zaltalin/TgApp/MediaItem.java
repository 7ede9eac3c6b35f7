/*
 * Holds a media entry's title, video string and image url, built either from the given values or
 * from a JSON object.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaItem {

    private String title;
    private String url;
    private String videos;
    /**
     * Filled only by the JSON constructor, and it has no getter.
     */
    private String image;

    public MediaItem (String title, String url, String videos) {
        this.title = title;
        this.url = url;
        this.videos = videos;
    }

    /**
     * title, videos and image must all be present, or getString throws JSONException. The image
     * value is itself JSON text whose url key supplies url.
     */
    public MediaItem (JSONObject jsonObject) throws JSONException {
        this.title = jsonObject.getString("title");
        this.videos = jsonObject.getString("videos");

        this.image = jsonObject.getString("image");

        JSONObject imageData = new JSONObject(this.image);
        this.url = imageData.getString("url");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

}
