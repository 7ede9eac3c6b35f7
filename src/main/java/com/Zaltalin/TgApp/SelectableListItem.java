package com.Zaltalin.TgApp;

/**
 * List item that can be selected: always enabled, and a header, so that a sectioned list shows it as its header.
 */
public class SelectableListItem implements ListItem {
    private int index;
    String title;

    public SelectableListItem(int index){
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
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
