/*
 * View callback that receives phone search results as a list of PhoneSearchList items.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface WholeCarView extends BaseView {
    void getSearchList(List<PhoneSearchList> list);
}
