/*
 * Base for RecyclerView adapters that keeps a layout inflater obtained from the given context and
 * a list of models; subclasses supply view holder creation, binding and item count.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter2<Model, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final LayoutInflater inflater;

    private List<Model> items = new ArrayList<>();

    public BaseListAdapter2(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list itself and calls no notify method, so the RecyclerView does not
     * redraw from this call alone.
     */
    public void setItems(List<Model> items) {
        this.items = items;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<Model> getItems() {
        return items;
    }
}
