/*
 * Keeps subscribers under the manager's lock and calls onRefresh(false) on those that implement
 * RefreshCallback; the list holds them until unregister removes them.
 */
package com.bradeno.sdk.trade.model.event;

import com.bradeno.sdk.trade.listener.RefreshCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易事件的分发：已注册且实现 RefreshCallback 的页面在数据变化（如支付完成）后刷新
 */
public class EventManager {

    private static EventManager instance = new EventManager();
    private final List<Object> subscribers = new ArrayList<Object>();

    public static EventManager getInstance() {
        return instance;
    }

    public synchronized void register(Object subscriber) {
        // contains uses equals, so registering the same subscriber twice keeps one entry.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * 通知已注册的页面重新加载
     */
    public synchronized void postRefresh() {
        // Iterating a copy lets onRefresh register or unregister without a
        // ConcurrentModificationException; subscribers of other types stay listed but are skipped.
        for (Object o : new ArrayList<Object>(subscribers)) {
            if (o instanceof RefreshCallback) {
                ((RefreshCallback) o).onRefresh(false);
            }
        }
    }
}
