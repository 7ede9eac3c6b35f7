/*
 * Base RecyclerView adapter that holds the current item list and a LayoutInflater taken once from
 * the context, so subclasses only supply view holders and binding.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.Collections;
import java.util.List;

public abstract class BaseListAdapter<Model, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
{

    private final LayoutInflater inflater;
    /**
     * Starts as an immutable empty list, so getItems returns a non-null list before the first
     * setItems; setItems stores the caller's list as given.
     */
    private List<Model> items = Collections.emptyList();

    public BaseListAdapter(Context context)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(List<Model> items)
    {
        this.items = items;
    }

    protected LayoutInflater getInflater()
    {
        return inflater;
    }

    public List<Model> getItems()
    {
        return items;
    }

}
