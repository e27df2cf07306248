/*
 * Callback that removes one destination, given its position in the list.
 */
package com.bradeno.sdk.trade.model.listener;

/**
 * 发布空车时删除一个目的地
 */
public interface EndPlaceRemoveListener {
    void removeEndPlace(int position);
}
