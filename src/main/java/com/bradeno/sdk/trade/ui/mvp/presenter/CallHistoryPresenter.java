/*
 * Passes call-history paging and clearing requests to CallManager and reports each outcome to the
 * CallHistoryView given to the constructor.
 */
package com.bradeno.sdk.trade.ui.mvp.presenter;

import com.bradeno.logic.common.BaseMsg;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.trade.manager.CallManager;
import com.bradeno.sdk.trade.model.entity.CallHistoryInfoList;
import com.bradeno.sdk.trade.ui.mvp.view.CallHistoryView;

/**
 * 通话记录：分页加载与清空
 */
public class CallHistoryPresenter {

    private CallHistoryView view;

    public CallHistoryPresenter(CallHistoryView view) {
        this.view = view;
    }

    /**
     * offset goes to CallManager unchanged. The page's list goes to onHistoryLoaded and failures
     * go to onHistoryLoadFailed, and no progress callbacks are made.
     */
    public void loadHistory(int offset) {
        CallManager.getInstance().queryCallHistory(offset, new BusinessHandler(view) {
            @Override
            public void onSuccess(Object response) {
                view.onHistoryLoaded(((CallHistoryInfoList) response).getData());
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                view.onHistoryLoadFailed(errorStr);
            }
        });
    }

    /**
     * On success the message text of the BaseMsg response goes to onClearSucceeded. The list is
     * not reloaded here.
     */
    public void clearHistory() {
        CallManager.getInstance().clearCallHistory(new BusinessHandler(view) {
            @Override
            public void onSuccess(Object response) {
                view.onClearSucceeded(((BaseMsg) response).getMsg());
            }

            @Override
            public void onException(int errorCode, String errorStr) {
                view.onClearFailed(errorStr);
            }
        });
    }
}
