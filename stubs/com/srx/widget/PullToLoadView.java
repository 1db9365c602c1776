/*
 * Stand-in for the pull-to-load list widget (com.srx.widget, on no registry here), written from its
 * callers in this project: a RecyclerView inside the support library's SwipeRefreshLayout. A pull
 * runs the callback's onRefresh; scrolling to the last item runs onLoadMore while load-more is
 * enabled and the callback is neither loading nor has loaded all items.
 */
package com.srx.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullToLoadView extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private PullCallback callback;
    private boolean loadMoreEnabled;

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (callback != null) {
                    callback.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!loadMoreEnabled || callback == null || callback.isLoading() || callback.hasLoadedAllItems()) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int count = view.getAdapter().getItemCount();
                if (count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    callback.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void isLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setPullCallback(PullCallback pullCallback) {
        callback = pullCallback;
    }

    /** Shows the refresh spinner and runs the first load. */
    public void initLoad() {
        if (callback != null) {
            swipeRefreshLayout.setRefreshing(true);
            callback.onRefresh();
        }
    }

    /** Ends the refresh that a pull or initLoad started. */
    public void setComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
