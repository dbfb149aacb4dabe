// Replacement for SmartRefreshLayout 1.0 (not in any registry here): the refresh container as its listeners receive it.
package com.scwang.smartrefresh.layout.api;

/** Implemented by SmartRefreshLayout; handed to the listeners so they can end what they started. */
public interface RefreshLayout {

    /** Ends a refresh: the header goes away and a new refresh or load-more can start. */
    RefreshLayout finishRefresh();

    /** Ends a load-more: the footer goes away and a new refresh or load-more can start. */
    RefreshLayout finishLoadmore();

    /** Starts a refresh now, as a pull would; false if refresh is off, has no listener, or one is running. */
    boolean autoRefresh();

    /** Starts a load-more now, as a pull would; false if load-more is off, has no listener, or one is running. */
    boolean autoLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
