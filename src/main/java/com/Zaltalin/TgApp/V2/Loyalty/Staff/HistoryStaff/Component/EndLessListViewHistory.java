/*
 * A ListView that is its own scroll listener. When the last row comes into view, it shows a footer
 * view and asks an OnLoadMoreListener for more rows. A loading flag stops repeat requests until
 * appendItems clears it. setLoadingView must run before the first trigger and setListener must be
 * set, because onScroll uses both without null checks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter.HistoryAdapter;

import java.util.List;

public class EndLessListViewHistory extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener listener;
    private View footerView;
    /**
     * True from the trigger in onScroll until appendItems runs with "Points" or "Rewards"; any
     * other type leaves further loads blocked.
     */
    private boolean loading;
    private HistoryAdapter historyAdapter;

    public EndLessListViewHistory(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // Each constructor registers the view as its own scroll listener, so a later
        // setOnScrollListener call would turn paging off.
        this.setOnScrollListener(this);
    }

    public EndLessListViewHistory(Context context, AttributeSet attrs){
        super(context, attrs);
        this.setOnScrollListener(this);
    }

    public EndLessListViewHistory(Context context){
        super(context);
        this.setOnScrollListener(this);
    }

    public void setListener(OnLoadMoreListener listener){
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if(getAdapter() == null){
            return;
        }

        if(getAdapter().getCount() == 0){
            return;
        }

        // When every row fits on screen there is nothing to scroll to. With 5 items and 5 visible,
        // no load is requested.
        if(getAdapter().getCount() == visibleItemCount){
            return;
        }

        // Example: first visible 10 and 6 visible gives 16, which meets a total of 16.
        // totalItemCount counts footer views as well.
        if((firstVisibleItem + visibleItemCount >= totalItemCount) && !loading){
            this.addFooterView(footerView);
            loading = true;
            listener.onLoadMore();
        }
    }

    public void setLoadingView (int resId){
        LayoutInflater inflater = (LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the footer's root layout params from XML are not applied.
        footerView = inflater.inflate(resId,null);
        // Added and then removed by setAdapter. On older platform versions, ListView accepts
        // footers only before setAdapter, so this order lets the footer be shown later.
        this.addFooterView(footerView);
    }

    /**
     * Overloads setAdapter rather than overriding it, so only calls with a HistoryAdapter update
     * historyAdapter for appendItems.
     */
    public void setAdapter(HistoryAdapter adapter) {
        super.setAdapter(adapter);
        historyAdapter = adapter;
        this.removeFooterView(footerView);
    }

    public void appendItems (List<HistoryStaff> pointsItems, String typeSelected) {
        this.removeFooterView(footerView);

        // Only "Points" adds rows, through the adapter into its backing list; "Rewards" just
        // reopens loading and ignores the list.
        if (typeSelected.equals("Points")) {
            historyAdapter.addAll(pointsItems);
            historyAdapter.notifyDataSetChanged();
            loading = false;

        } else if (typeSelected.equals("Rewards")) {
            loading = false;
        }
    }

    public void hideLoadingView() {
        this.removeFooterView(footerView);
    }

    public OnLoadMoreListener getListener() {
        return listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
