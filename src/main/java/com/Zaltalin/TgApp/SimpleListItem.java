package com.Zaltalin.TgApp;

/**
 * List item that cannot be selected: it is always disabled and never a header.
 */
public class SimpleListItem implements ListItem {
    private int index;
    String title;

    public SimpleListItem(int index) {
        this.index = index;
    }

    /**
     * Until this is set, getLabel returns null.
     */
    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public String getLabel() {
        return this.title;
    }

    @Override
    public int getHeaderPosition() {
        return this.index;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
