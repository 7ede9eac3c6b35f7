/*
 * Immutable header item for the awards lists, holding a single text.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * Section header of the awards lists (achievements, contests, rankings, rewards): one text. The
 * lists tell headers from entries by isSelectable().
 */
public class SingleItem implements Item {

    /**
     * Final and set once by the constructor; a null text is stored as given.
     */
    private final String text;

    public SingleItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
