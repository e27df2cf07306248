/*
 * Callbacks a search screen implements so a presenter can hand it keyword results, history,
 * recommendations, function modules and the outcome of clearing history.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResult;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface BdSearchView extends BaseView{
    /**
     * Search type codes kept on the interface; none of its methods takes them.
     */
    public static final int SEARCH_TYPE_1 = 1;
    public static final int SEARCH_TYPE_2 = 2;
    public static final int SEARCH_TYPE_3 = 3;

    //关键字回调
    void loadBdSearchResult(SpeechResult result);

    //历史记录回调
    void loadHistory(List<BdSearchItem> data);
    //推荐回调
    void loadRecommend(List<BdSearchItem> data);
    //功能模块回调
    void loadFunModule(List<FunModule> data);
    //清除历史记录
    void delHistorySucc(String data);
}
