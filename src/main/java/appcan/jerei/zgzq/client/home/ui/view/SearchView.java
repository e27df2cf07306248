/*
 * Callbacks a search screen implements to receive results: recommended and history keyword lists,
 * a search result, a message after history deletion, function modules, product search data and
 * typed news lists. The three SEARCH_TYPE constants are plain integer codes 1 to 3.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ProductBean;
import appcan.jerei.zgzq.client.home.ui.entity.SearchResult;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface SearchView extends BaseView {

    public static final int SEARCH_TYPE_1 = 1;
    public static final int SEARCH_TYPE_2 =  2;
    public static final int SEARCH_TYPE_3 = 3;
    void loadRecommend(List<BdSearchItem> bdSearchItems);

    void loadHistory(List<BdSearchItem> bdSearchItems);

    void loadSearchResult(SearchResult searchResult);

    void delHistorySucc(String msg);

    void loadFunModule(List<FunModule> indexModules);

    void getProductSearch(ProductBean productBean);

    void getNewInfomationList(int type, List<NewInfomationEntity> dataLst);

}
