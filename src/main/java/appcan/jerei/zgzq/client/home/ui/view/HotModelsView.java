/*
 * Callback contract for receiving a list of PhoneSearchList search results, on top of BaseView.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface HotModelsView extends BaseView {
    //搜索结果
    void getSearchList(List<PhoneSearchList> searchList);
}
