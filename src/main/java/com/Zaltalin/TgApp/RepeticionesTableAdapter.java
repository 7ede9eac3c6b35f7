/*
 * Rebuilds the weight-table rows before handing them to ReferralsListAdapter. Each
 * DisabledQuadItem is replaced by a new one whose first two values are its repetitions and its
 * repetition weight. Other rows pass through unchanged.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import java.util.ArrayList;

/**
 * The repetitions table of a strength test: the same rows as the weight table, shown by their
 * repetitions and the weight for them instead of %1RM and its weight.
 */
public class RepeticionesTableAdapter extends ReferralsListAdapter {

    public RepeticionesTableAdapter(Context context, ArrayList<Toggleable> items) {
        // The conversion is a static call in the super argument because Java requires super to run
        // first.
        super(context, repetitionRows(items));
    }

    private static ArrayList<Toggleable> repetitionRows(ArrayList<Toggleable> items) {
        // A new list is built, so the caller's list and its rows are left unchanged; label and
        // detail are carried over as they are.
        ArrayList<Toggleable> rows = new ArrayList<Toggleable>();
        for (Toggleable item : items) {
            if (item instanceof DisabledQuadItem) {
                DisabledQuadItem row = (DisabledQuadItem) item;
                rows.add(new DisabledQuadItem(row.getRepetitions(), row.getWeightRepetitions(), row.getLabel(), row.getDetail()));
            } else {
                rows.add(item);
            }
        }
        return rows;
    }
}
