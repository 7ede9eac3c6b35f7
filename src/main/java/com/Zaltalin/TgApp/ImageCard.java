/*
 * A value holder for a menu card whose picture comes from one of two sources, chosen by the
 * constructor used.
 */
package com.Zaltalin.TgApp;

import android.graphics.drawable.Drawable;

/**
 * A header card of the menu: a name, a description (the centre) and either the image url in the
 * tag or a drawable.
 */
public class ImageCard {
    private final String name;
    private final String description;
    /**
     * Defaults to empty, so a card built with a drawable returns an empty tag, not null; the tag
     * constructor stores whatever it is given.
     */
    private String tag = "";
    /**
     * Null when the card was built with the tag constructor.
     */
    private Drawable drawable;

    public ImageCard(String name, String description, String tag) {
        this.name = name;
        this.description = description;
        this.tag = tag;
    }

    public ImageCard(String name, String description, Drawable drawable) {
        this.name = name;
        this.description = description;
        this.drawable = drawable;
    }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public String getTag() { return tag; }

    public Drawable getDrawable() { return drawable; }
}
