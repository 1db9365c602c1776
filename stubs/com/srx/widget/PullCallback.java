/*
 * Stand-in for the pull-to-load list widget's callback (com.srx.widget, on no registry here),
 * written from its callers in this project: Paginator, Paginator2 and Paginator3.
 */
package com.srx.widget;

public interface PullCallback {
    void onLoadMore();

    void onRefresh();

    boolean isLoading();

    boolean hasLoadedAllItems();
}
