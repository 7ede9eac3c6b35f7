/*
 * RecyclerView holder base whose constructor runs ButterKnife binding on the item view; subclasses
 * fill their bound views in bind(item, position).
 */
package com.Zaltalin.TgApp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item, int position);
}
