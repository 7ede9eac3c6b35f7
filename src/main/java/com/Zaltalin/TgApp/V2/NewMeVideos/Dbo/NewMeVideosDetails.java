/*
 * Holds one video entry read from a JSON object. The constructor copies six keys once and the
 * getters only return them, so an entry never changes after it is built. Implementing Serializable
 * lets a list of entries travel in an Intent as a single extra.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Dbo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One video of a virtual class pack. type 1 plays the video at idVideoUrl; type 2 opens the web
 * link.
 */
public class NewMeVideosDetails implements Serializable {

    private String title;
    private String description;
    private int type;
    private String cover;
    private String idVideoUrl;
    private String link;

    /**
     * Missing keys give empty strings and type 0.
     */
    public NewMeVideosDetails(JSONObject video) {
        this.title = video.optString("title");
        this.description = video.optString("description");
        // optInt also returns 0 when the key is present but its value cannot be read as a number.
        this.type = video.optInt("type");
        this.cover = video.optString("cover");
        this.idVideoUrl = video.optString("idVideoUrl");
        this.link = video.optString("link");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getIdVideoUrl() {
        return idVideoUrl;
    }

    public String getLink() {
        return link;
    }
}
