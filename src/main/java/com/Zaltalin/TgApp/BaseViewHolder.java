/*
 * Base RecyclerView holder that binds ButterKnife-annotated view fields to the item view in its
 * constructor, so subclasses can use them inside bind(item, position).
 */
package com.Zaltalin.TgApp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder
{

    public BaseViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item, int position);

}
