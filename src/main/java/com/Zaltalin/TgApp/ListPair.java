/*
 * Holds two lists side by side: items typed as Object, and entries as a raw ArrayList. Only
 * entries can be replaced after construction.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

/**
 * The IPAQ form: the rows shown (header text and questions) and the member's answers.
 */
public class ListPair {
    private ArrayList<Object> items;
    /**
     * Raw type, so the element type is not checked.
     */
    private ArrayList entries;

    public ListPair(ArrayList<Object> items, ArrayList entries) {
        this.items = items;
        this.entries = entries;
    }

    public ArrayList<Object> getItems() { return items; }

    public ArrayList getEntries() { return entries; }

    public void setEntries(ArrayList entries) { this.entries = entries; }
}
