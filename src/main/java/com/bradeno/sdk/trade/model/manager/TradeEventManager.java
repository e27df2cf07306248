/*
 * Process-wide singleton flag marking trade data as changed; setting it to true also posts a
 * refresh through EventManager.
 */
package com.bradeno.sdk.trade.model.manager;

import com.bradeno.sdk.trade.model.event.EventManager;

/**
 * 交易数据是否已变化（如支付完成），变化时通知列表刷新
 */
public class TradeEventManager {

    private static TradeEventManager instance = new TradeEventManager();
    private boolean needRefresh = false;

    public static TradeEventManager getInstance() {
        return instance;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
        // Only true posts a refresh; false just clears the flag.
        if (needRefresh) {
            EventManager.getInstance().postRefresh();
        }
    }
}
