/*
 * View callbacks delivering an H5 user-token model, a raw right-query string and two StationEntity
 * lists, one for gas stations and one general.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface HomeServeView extends BaseView {

    void getUsertokenH5(UserTokenForH5Mode mode);

    void getqueryRight(String result);

    void getGasStationList(List<StationEntity> list);

    void getStationList(List<StationEntity>  list);
}
