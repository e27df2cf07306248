/*
 * Connects the search screen to HomeBiz. Each public method starts one HomeBiz request: search
 * history, deleting history, recommendations, function modules or paged results. It hands over a
 * RequestCall whose success passes the payload unchanged to the matching BdSearchView method. The
 * only state is the view given to the constructor, which every callback uses, so it must be
 * non-null before any request completes. Failures reach the view through showMessage for
 * recommendations, modules and results, while history loading and deletion report nothing.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResult;
import appcan.jerei.zgzq.client.home.ui.view.BdSearchView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class BdSearchPresenter {

    /**
     * Receiver of every callback; it is set only in the constructor and never replaced.
     */
    private BdSearchView view;

    public BdSearchPresenter(BdSearchView view) {
        this.view = view;
    }

    public void getBdSearchHistory() {
        HomeBiz.instance().getBdSearchHistory(new RequestCall<List<BdSearchItem>>() {
            @Override
            public void success(List<BdSearchItem> object) {
                view.loadHistory(object);
            }

            // A failure here makes no view call, so the screen gets no history update and no error
            // text.
            @Override
            public void failed(String errorMessage, int errorCode) {

            }
        });
    }

    public void delBdSearchHistory() {
        HomeBiz.instance().delBdSearchHistory(new RequestCall<String>() {
            @Override
            public void success(String object) {
                view.delHistorySucc(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {

            }
        });
    }

    public void getBdSearchRecommend() {
        HomeBiz.instance().getBdSearchRecommend(new RequestCall<List<BdSearchItem>>() {
            @Override
            public void success(List<BdSearchItem> object) {
                view.loadRecommend(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                view.showMessage(errorMessage);
            }
        });
    }

    public void getBdSearchFunModule(String searchKey) {
        HomeBiz.instance().getBdSearchFunModule(searchKey, new RequestCall<List<FunModule>>() {
            @Override
            public void success(List<FunModule> object) {
                view.loadFunModule(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                view.showMessage(errorMessage);
            }
        });
    }

    /**
     * The page value goes straight to HomeBiz together with searchKey; how pages are numbered is
     * decided there, not here.
     */
    public void getBdSearchResult(String searchKey, int page) {
        HomeBiz.instance().getBdSearchResult(searchKey, page, new RequestCall<SpeechResult>() {
            @Override
            public void success(SpeechResult object) {
                view.loadBdSearchResult(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                view.showMessage(errorMessage);
            }
        });
    }
}
