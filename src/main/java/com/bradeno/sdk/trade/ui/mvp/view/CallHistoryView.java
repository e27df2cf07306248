/*
 * Call-history screen callbacks. CallHistoryPresenter reports loads through onHistoryLoaded or
 * onHistoryLoadFailed, and clears through onClearSucceeded or onClearFailed.
 */
package com.bradeno.sdk.trade.ui.mvp.view;

import com.bradeno.sdk.trade.model.entity.HistoryCallEntity;

import java.util.List;

/**
 * 通话记录页
 */
public interface CallHistoryView {

    void onHistoryLoaded(List<HistoryCallEntity> historyCallEntities);

    void onHistoryLoadFailed(String message);

    void onProgressStart(String message);

    void onProgressEnd();

    void onClearSucceeded(String message);

    void onClearFailed(String message);
}
