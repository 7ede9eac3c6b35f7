/*
 * Item for a filterable exercise list, holding a title, subtitle and image address to display, the
 * Exercise it stands for, and a selected flag. The four-argument constructor leaves selected
 * false, so an item starts unselected until setSelected(true) is called. The selection is held
 * only in this object.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

public class ModelAdapterFilterExercises {
    private String title;
    private String subtitle;
    private String urlIMG;
    /**
     * selected is not a constructor argument, so callers must set it after creating the item.
     */
    private boolean selected;
    private Exercise exercise;

    public ModelAdapterFilterExercises() {
    }

    public ModelAdapterFilterExercises(String title, String subtitle, String urlIMG, Exercise exercise) {
        this.title = title;
        this.subtitle = subtitle;
        this.urlIMG = urlIMG;
        this.exercise = exercise;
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

    public String getUrlIMG() {
        return urlIMG;
    }

    public void setUrlIMG(String urlIMG) {
        this.urlIMG = urlIMG;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
