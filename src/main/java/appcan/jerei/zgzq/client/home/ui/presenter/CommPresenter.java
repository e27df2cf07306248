/*
 * Sends like, vote-log, news-count and read requests through HomeBiz and CommBiz for a CommView.
 * The vote and news-count requests close the view's progress indicator on success only. The like
 * requests touch the view on neither path, and only redMsg returns data, through getDetails.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;

import com.zaltemex.netowrk.listen.RequestCall;

public class CommPresenter {
    private CommView commView;

    public CommPresenter(CommView commView) {
        this.commView = commView;
    }

//TODO 旧的点赞
    @Deprecated
    public void submsg(String noticeId, String uid) {

        // Makes the same HomeBiz call as the three-argument submsgdian, but with snId fixed to
        // null and an empty callback.
        HomeBiz.instance().submsgdian(noticeId, uid, null, new RequestCall<String>() {
            @Override
            public void success(String object) {

            }

            @Override
            public void failed(String errorMessage, int errorCode) {

            }
        });
    }

    //TODO   新的点赞
    public void submsgdian(String noticeId) {
        // Fills uid and snId with null, so a like by noticeId alone reaches HomeBiz as
        // submsgdian(noticeId, null, null).
        submsgdian(noticeId, null, null);
    }

    public void submsgdian(String noticeId, String uid, String snId) {
        HomeBiz.instance().submsgdian(noticeId, uid, snId, new RequestCall<String>() {
            @Override
            public void success(String object) {

            }

            @Override
            public void failed(String errorMessage, int errorCode) {

            }
        });
    }

    public void saveVoteLog(String testId) {
        // Raw RequestCall, so success receives an untyped Object; that value is ignored and only
        // the progress indicator is closed. On failure closeProgress is not called.
        CommBiz.instance().saveVoteLog(testId, new RequestCall() {

            @Override
            public void success(Object object) {
                commView.closeProgress();
            }

            @Override
            public void failed(String errorMessage, int errorCode) {

            }
        });
    }

    public void totalNewsInfo(int testId) {
        CommBiz.instance().totalNewsInfo(testId, new RequestCall() {

            @Override
            public void success(Object object) {
                commView.closeProgress();
            }

            @Override
            public void failed(String errorMessage, int errorCode) {

            }
        });
    }

    public void redMsg(String noticeId) {
        HomeBiz.instance().readMsg(noticeId, new RequestCall<String>() {
            @Override
            public void success(String object) {
                // Progress is closed on both paths; on success this happens before getDetails
                // receives the returned string.
                commView.closeProgress();
                commView.getDetails(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                commView.closeProgress();
            }
        });
    }
}
