/*
 * Bundles a Drawable with title, subtitle and description strings for one tutorial entry. The
 * fields are filled either all at once by the four-argument constructor or one by one through the
 * setters.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

import android.graphics.drawable.Drawable;

public class TutorialsData {
    private Drawable image;
    private String title;
    private String subtitle;
    private String description;

    /**
     * Leaves all four fields null, so callers using this constructor must call the setters before
     * reading any value.
     */
    public TutorialsData() {

    }

    public TutorialsData(Drawable image, String title, String subtitle, String description) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
