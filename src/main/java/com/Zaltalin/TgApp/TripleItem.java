/*
 * Holds three final strings that the list's header row reads, and reports itself as selectable.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

/**
 * Header row of a reward's history list with its three column titles (date, category, place). The
 * list tells the header from the entries by isSelectable().
 */
public class TripleItem implements Item {

    private final String title;
    private final String subtitle;
    private final String body;

    public TripleItem(String title, String subtitle, String body) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    @Override
    public boolean isSelectable() {
        // The answer is fixed for this type, so it never depends on the strings an instance holds.
        return true;
    }
}
