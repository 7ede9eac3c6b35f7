package com.Zaltalin.TgApp;

/**
 * List item that can be selected: it is always enabled but never reported as checked.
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
    public int getValue() {
        return this.index;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
