/*
 * Items start as an empty list and enabled starts true; getItems returns and setItems stores the
 * list itself, so changes made through either reference show here.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

/**
 * Holds a number, the items contained in it and an enabled flag.
 */
public class ItemContainer {

    private int number;

    private ArrayList<HitShape> items = new ArrayList<>();

    private boolean enabled = true;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public ArrayList<HitShape> getItems() {
        return items;
    }

    public void setItems(ArrayList<HitShape> items) {
        this.items = items;
    }

    public void addItem(HitShape item) {
        this.items.add(item);
    }

    public HitShape getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return this.items.get(position);
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Check if it is enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
