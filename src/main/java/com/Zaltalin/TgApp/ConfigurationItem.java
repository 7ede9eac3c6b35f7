/*
 * Holds one immutable settings row. All three fields are final and set once in the constructor, so
 * changing a row's text means building a new item.
 */
package com.Zaltalin.TgApp;

/**
 * One row of the settings list: the id tells the presenter which option was tapped.
 */
public class ConfigurationItem {
    private final int id;
    private final String title;
    private final String subtitle;

    public ConfigurationItem(int id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }
}
