/*
 * Single view callback that receives a list of MyCarEntity items.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface HomeNewView extends BaseView {
    void getMyCarList(List<MyCarEntity> entityList);
}
