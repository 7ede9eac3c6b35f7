/*
 * Holds one mindfulness content read from a JSON object, with all five fields kept as strings.
 * Because it is Serializable with only String fields, whole lists of it can travel as an intent
 * extra, as MindfulnessDetailsActivity.start does.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Dbo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One mindfulness content of a category: its type ("image", "video" or "audio"), texts, cover
 * image and the link of its media.
 */
public class MindfulnessDetails implements Serializable {

    private String title;
    private String description;
    private String type;
    private String cover;
    private String link;

    /**
     * Missing keys give empty strings.
     */
    public MindfulnessDetails(JSONObject item) {
        // Values are read once here and never change afterwards, since there are no setters.
        this.title = item.optString("title");
        this.description = item.optString("description");
        this.type = item.optString("type");
        this.cover = item.optString("cover");
        this.link = item.optString("link");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }
}
