/*
 * View contract through which callers deliver used-car lists, banner lists, dealer data and a
 * praise result string.
 */
package appcan.jerei.zgzq.client.cre.view;

import appcan.jerei.zgzq.client.cre.entity.UsedBannerMode;
import appcan.jerei.zgzq.client.login.model.UsedCarDealerMode;
import appcan.jerei.zgzq.client.login.model.UsedCarMode;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface UserCarView extends BaseView {

    void UsedCar(List<UsedCarMode> requestUrlMode);

    /**
     * Takes the same banner-list type as loadMenu below.
     */
    void getloadMenu(List<UsedBannerMode> requestUrlMode);

    void loadMenu(List<UsedBannerMode> requestUrlMode);

    void UsedCarDealer(UsedCarDealerMode requestUrlMode);

    /**
     * The praise outcome arrives as a raw string.
     */
    void usedCarPraise(String result);

}
