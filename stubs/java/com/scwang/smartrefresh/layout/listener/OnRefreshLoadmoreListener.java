// Replacement for SmartRefreshLayout 1.0 (not in any registry here): told when a refresh or a load-more starts.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
