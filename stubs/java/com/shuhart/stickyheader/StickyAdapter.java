// Stand-in for shuhart stickyheader's StickyAdapter (not served): an adapter that also says which header each item belongs to.
package com.shuhart.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class StickyAdapter<SVH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    // Adapter position of the header that heads the item at itemPosition.
    public abstract int getHeaderPositionForItem(int itemPosition);

    public abstract void onBindHeaderViewHolder(SVH holder, int headerPosition);

    public abstract SVH onCreateHeaderViewHolder(ViewGroup parent);
}
