/*
 * A ListView that asks for more items when it is scrolled to its end. It registers itself as its
 * own scroll listener. onScroll adds a footer loading view, sets a loading flag and calls the
 * OnLoadMoreListener; appendHistories or hideLoadingView later remove the footer. The flag blocks
 * further requests until appendHistories clears it, and a listener must be set before the end is
 * first reached.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter.HistoryAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;

import java.util.List;

public class EndLessListViewHistory extends ListView implements AbsListView.OnScrollListener {
    private HistoryAdapter adapter;
    private View loadingView;
    private boolean loading;
    private OnLoadMoreListener listener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public EndLessListViewHistory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public EndLessListViewHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public EndLessListViewHistory(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Request more items once the end of the list is reached and no load is pending
        if (getAdapter() != null && getAdapter().getCount() != 0 && getAdapter().getCount() != visibleItemCount && firstVisibleItem + visibleItemCount >= totalItemCount && !this.loading) {
            // Example: firstVisibleItem 20 plus visibleItemCount 10 against totalItemCount 30
            // gives 30 >= 30, so a load starts. When the adapter count equals the visible count,
            // meaning every row fits on screen, nothing fires.
            addFooterView(this.loadingView);
            this.loading = true;
            this.listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Inflates the footer without a parent and adds it at once. The fragment calls this before
     * setAdapter, which then removes the footer until a load starts.
     */
    public void setLoadingView(int resId) {
        this.loadingView = ((LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resId, null);
        addFooterView(this.loadingView);
    }

    /**
     * Keeps the adapter typed as HistoryAdapter so that appendHistories can add to it directly.
     */
    public void setAdapter(HistoryAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        removeFooterView(this.loadingView);
    }

    /**
     * Only "Points" adds the new items and clears the loading flag. "Rewards" clears the flag but
     * adds nothing, and any other type leaves loading set, which stops all further load requests.
     */
    public void appendHistories(List<History> scores, String type) {
        HistoryAdapter historyAdapter;
        removeFooterView(this.loadingView);
        if (type.equals("Points")) {
            historyAdapter = this.adapter;
            historyAdapter.addAll(scores);
            historyAdapter.notifyDataSetChanged();
            this.loading = false;
        } else if (type.equals("Rewards")) {
            this.loading = false;
        }
    }

    public void hideLoadingView() {
        removeFooterView(this.loadingView);
    }

    public OnLoadMoreListener getListener() {
        return this.listener;
    }
}
