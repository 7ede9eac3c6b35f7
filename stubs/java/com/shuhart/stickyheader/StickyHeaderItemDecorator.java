// Stand-in for shuhart stickyheader's StickyHeaderItemDecorator (not served): draws the current section's header pinned at the top of the list.
package com.shuhart.stickyheader;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyHeaderItemDecorator extends RecyclerView.ItemDecoration {
    private final StickyAdapter adapter;
    private RecyclerView.ViewHolder headerHolder;
    private int boundHeaderPosition = RecyclerView.NO_POSITION;

    public StickyHeaderItemDecorator(StickyAdapter adapter) {
        this.adapter = adapter;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || adapter.getItemCount() == 0) return;
        View top = parent.getChildAt(0);
        int topPosition = parent.getChildAdapterPosition(top);
        if (topPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = adapter.getHeaderPositionForItem(topPosition);
        if (headerPosition < 0 || headerPosition >= adapter.getItemCount()) return;

        if (headerHolder == null) headerHolder = adapter.onCreateHeaderViewHolder(parent);
        View header = headerHolder.itemView;
        if (headerPosition != boundHeaderPosition || header.isLayoutRequested()) {
            adapter.onBindHeaderViewHolder(headerHolder, headerPosition);
            boundHeaderPosition = headerPosition;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }

        // The next section's header pushes the pinned one up as it reaches it.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (adapter.getHeaderPositionForItem(position) != headerPosition) {
                if (child.getTop() < header.getHeight()) offset = child.getTop() - header.getHeight();
                break;
            }
        }

        int saved = canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset);
        header.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
