/*
 * Pairs an id with a name; only id has a getter, so name is never read.
 */
package com.Zaltalin.TgApp;

/**
 * One option of the exercise filter pickers: the id the server knows it by and the label shown.
 */
public class FilterItem {
    private int id;
    private String name;

    public FilterItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }
}
