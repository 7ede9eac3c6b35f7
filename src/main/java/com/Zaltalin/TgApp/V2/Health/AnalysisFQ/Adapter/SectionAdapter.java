/*
 * Turns one flat list of labelled entries into a RecyclerView list with two row kinds and sticky
 * section headers. getItemViewType picks the kind from isHeader, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back by the same test, so those three
 * must agree for every position. The sticky decorator asks getHeaderPositionForItem which header
 * an item belongs to, then builds and binds the pinned copy through the two header callbacks. Both
 * holder classes are inner classes and style their views with the adapter's shared styler.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ListItem;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;
import com.shuhart.stickyheader.StickyAdapter;

import java.util.ArrayList;

/**
 * Rows come from one ListItem list. An isHeader item is a section header and any other is a data
 * row. The sticky-header decorator reuses this adapter to draw the pinned header.
 */
public class SectionAdapter extends StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Any viewType other than HEADER_TYPE is treated as an item row in onCreateViewHolder.
     */
    private static final int HEADER_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    private final ViewStyler styler;
    /**
     * Indexes into this list are the adapter positions used by every callback below.
     */
    private ArrayList<ListItem> items;

    public SectionAdapter(Context context,ArrayList<ListItem> items ) {
        this.items =items;
        // Fetched once per adapter and reused by every holder it creates.
        styler = ActivityUtils.getStyler(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) return
                new HeaderViewholder(inflater.inflate(R.layout.recycler_view_header_item_dark_grey, parent, false));
        else
            return new ItemViewHolder(inflater.inflate(R.layout.recycler_view_item_grey, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (items.get(position).isHeader()) {
            HeaderViewholder header_holder = (HeaderViewholder) viewHolder;
            // The in-list header is shown upper case, while the pinned copy in
            // onBindHeaderViewHolder shows the label unchanged.
            header_holder.tv_title.setText(items.get(position).getLabel().toUpperCase());
        } else {
            // Item labels have the form "title-value"
            String [] parts = items.get(position).getLabel().split("-");
            // For "Steps-1200", parts is {"Steps", "1200"}, giving "STEPS" and "1200"; for
            // "Weight-70-kg" only "70" is shown, and a label with no dash, or one ending in it
            // such as "Steps-", leaves one part so parts[1] throws.
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.tv_title.setText(parts[0].toUpperCase());
            holder.tv_value.setText(parts[1]);

        }
    }

    @Override
    public int getItemViewType(int position) {
       // The isHeader test must match the one in onBindViewHolder, or the cast there fails.
       if ( items.get(position).isHeader()) return  HEADER_TYPE ; else return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The item's header position is the adapter position of its section header. Every item must
     * carry the index of a header item that comes at or before it.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // With items {H, a, b, H, c}, item 4 returns 3 and items 1 and 2 return 0.
        return items.get(itemPosition).getHeaderPosition();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int headerPosition) {
        HeaderViewholder header_holder = (HeaderViewholder) viewholder;
        header_holder.tv_title.setText(items.get(headerPosition).getLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Going through createViewHolder reuses onCreateViewHolder, so the pinned header gets the
        // same layout and styling as in-list headers.
        return createViewHolder(parent, HEADER_TYPE);
    }


    /**
     * Non-static so the constructor can reach the adapter's styler.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_value)
        TextView tv_value;


        ItemViewHolder(View view) {
            super(view);
            // Fields are filled here, so styling must come after this call.
            ButterKnife.bind(this, view);
            styler.style(tv_title);
            styler.style(tv_value);
        }


    }


    /**
     * Used both for in-list header rows and for the pinned header the decorator draws.
     */
    public class HeaderViewholder extends RecyclerView.ViewHolder   {
        @BindView(R.id.tv_title)
        TextView tv_title;

        HeaderViewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            styler.style(tv_title);
        }



    }
}
