/*
 * Drives the search screen by forwarding requests to the HomeBiz singleton and routing each result
 * to a SearchView callback. The history, product search, paged product refresh and history
 * deletion calls have empty failure handlers, so those failures reach the view in no way. The
 * recommendation, function-module, search-result and news-list calls pass the failure text to
 * showMessage instead. The keyword search and the paged refresh both deliver into the same
 * getProductSearch callback, so the view cannot tell from the callback alone which call produced a
 * result. Only the view is held as state.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ProductBean;
import appcan.jerei.zgzq.client.home.ui.entity.SearchResult;
import appcan.jerei.zgzq.client.home.ui.view.SearchView;
import appcan.jerei.zgzq.client.prize.model.PageInfo;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class SearchPresenter {
    private SearchView view;

    public SearchPresenter(SearchView view) {
        this.view = view;
    }

    public void getSearchHistory() {
        // Loads past searches; when the request fails the view is left exactly as it was.
        HomeBiz.instance().getBdSearchHistory(new RequestCall<List<BdSearchItem>>() {
            @Override
            public void success(List<BdSearchItem> searchHistoryDataBean) {
                view.loadHistory(searchHistoryDataBean);
            }

            @Override
            public void failed(String string, int type) {
            }
        });
    }

    /**
     * The keyword is passed to HomeBiz unchanged, with no trimming or empty check.
     */
    public void getSearchHistoryProduct(String keyworld) {
        HomeBiz.instance().getSearchProduct(keyworld, new RequestCall<ProductBean>() {
            @Override
            public void success(ProductBean productBean) {
                view.getProductSearch(productBean);
            }

            @Override
            public void failed(String msg, int type) {
            }
        });
    }

    /**
     * PageInfo carries the paging position; results arrive through the same getProductSearch
     * callback as the first search, so whether to append or replace is decided by the view.
     */
    public void getSearchHistoryProductRefresh(PageInfo pageInfo, String keyword) {
        HomeBiz.instance().getSearchProductRefresh(pageInfo, keyword, new RequestCall<ProductBean>() {
            @Override
            public void success(ProductBean productBean) {
                view.getProductSearch(productBean);
            }

            @Override
            public void failed(String msg, int type) {

            }
        });
    }

    public void delSearchHistory() {
        // On success the view receives the server's reply string; a failed delete gives the view
        // no callback, so the shown history stays as it was.
        HomeBiz.instance().delBdSearchHistory(new RequestCall<String>() {
            @Override
            public void success(String str) {
                view.delHistorySucc(str);
            }

            @Override
            public void failed(String string, int type) {

            }
        });
    }

    public void getSearchRecommend() {
        HomeBiz.instance().getBdSearchRecommend(new RequestCall<List<BdSearchItem>>() {
            @Override
            public void success(List<BdSearchItem> list) {
                view.loadRecommend(list);
            }

            @Override
            public void failed(String string, int type) {
                // Only the message text reaches the view; the failure type code is ignored here
                // and in the handlers below.
                view.showMessage(string);
            }
        });
    }

    public void getSearchFunModule(String keyword) {
        HomeBiz.instance().getBdSearchFunModule(keyword, new RequestCall<List<FunModule>>() {
            @Override
            public void success(List<FunModule> list) {
                view.loadFunModule(list);
            }

            @Override
            public void failed(String string, int type) {
                view.showMessage(string);
            }
        });
    }

    /**
     * searchScoreStartValue goes to HomeBiz unchanged; the presenter neither checks nor interprets
     * it.
     */
    public void getSearchResult(String key, int searchScoreStartValue) {
        HomeBiz.instance().getSearchResult(key, searchScoreStartValue, new RequestCall<SearchResult>() {
            @Override
            public void success(SearchResult searchResult) {
                view.loadSearchResult(searchResult);
            }

            @Override
            public void failed(String string, int type) {
                view.showMessage(string);
            }
        });
    }

    /**
     * The type argument is passed to HomeBiz as the last parameter and is also captured by the
     * success handler, so the view learns which list it got; for example, getNewInfomationList(2)
     * ends in view.getNewInfomationList(2, list).
     */
    public void getNewInfomationList(int type) {
        HomeBiz.instance().getNewInfomationList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> newInfomationEntities) {
                view.getNewInfomationList(type, newInfomationEntities);
            }

            // Inside this handler the parameter named type is the failure code and shadows the
            // method's type argument, so the requested list type is not available here.
            @Override
            public void failed(String string, int type) {
                view.showMessage(string);
            }
        }, type);
    }
}
