/*
 * Asks the listener to reload a list, with a flag telling a fresh load from loading more.
 */
package com.bradeno.sdk.trade.listener;

/**
 * 列表需要重新加载
 */
public interface RefreshCallback {
    void onRefresh(boolean isLoadMore);
}
