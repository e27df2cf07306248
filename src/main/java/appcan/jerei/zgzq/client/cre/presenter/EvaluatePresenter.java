/*
 * Loads pages of comments for a serve id through the CreBiz singleton and passes each page to an
 * EvaluateListView. loadCommentList resets the shared page counter to 1 and hands the result to
 * loadEvaluateList. loadMoreCommentList advances the same counter and routes each page to either
 * loadMoreComplete or loadMoreEvaluateList. Both methods request limit items with the fixed type
 * code "S".
 */
package appcan.jerei.zgzq.client.cre.presenter;

import appcan.jerei.base.https.BaseListResponse;
import appcan.jerei.zgzq.client.cre.biz.CreBiz;
import appcan.jerei.zgzq.client.cre.view.EvaluateListView;

import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.model.StationComment;

public class EvaluatePresenter {
    private final EvaluateListView mEvaluateListView;
    /**
     * Page size sent with every request.
     */
    private int limit=20;
    /**
     * 1-based page last requested, shared by both load methods; a loadMore call made before any
     * first load asks for page 2.
     */
    private int currPage =1;
    public EvaluatePresenter(EvaluateListView listView){
        mEvaluateListView = listView;
    }

    public void loadCommentList(int serveId){
        currPage = 1;
        CreBiz.getInstance().getServeFormCommentList(serveId, "S", currPage, limit, new RequestCall<BaseListResponse<StationComment>>() {
            @Override
            public void success(BaseListResponse<StationComment> data) {
                mEvaluateListView.loadEvaluateList(data);
            }

            @Override
            public void failed(String message, int requestid) {
                mEvaluateListView.showMessage(message);
            }
        });

    }

    public void loadMoreCommentList(int serveId){
        // Advanced before the request goes out, so each call asks for the page after the last one
        // requested; a failed request steps it back so the same page is asked for again.
        currPage++;
        // Captured so a failure steps back only if no later call moved the counter: with pages 3
        // and 4 requested and page 3 failing, the counter stays at 4.
        final int requestedPage = currPage;
        CreBiz.getInstance().getServeFormCommentList(serveId, "S", currPage, limit, new RequestCall<BaseListResponse<StationComment>>() {
            @Override
            public void success(BaseListResponse<StationComment> data) {
                // Equal numbers mean the last page: page 5 of 5 goes to loadMoreComplete, while
                // page 4 of 5 goes to loadMoreEvaluateList.
                if(data.getCurrPage() == data.getTotalPage()){
                    mEvaluateListView.loadMoreComplete(data);
                } else{
                    mEvaluateListView.loadMoreEvaluateList(data);
                }
            }

            @Override
            public void failed(String message, int requestid) {
                if (currPage == requestedPage) {
                    currPage--;
                }
                mEvaluateListView.showMessage(message);
            }
        });
    }
}
