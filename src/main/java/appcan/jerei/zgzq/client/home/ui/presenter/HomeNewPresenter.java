/*
 * Fetches the user's car list from CarBiz for a HomeNewView. The list goes to getMyCarList on
 * success and the error text to showMessage on failure, the same handling as
 * HomeDiscoverPresenter.getMyCarList but for a different view.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.home.ui.view.HomeNewView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class HomeNewPresenter {
    private HomeNewView homeView;

    public HomeNewPresenter(HomeNewView homeView) {
        this.homeView = homeView;
    }

    public void getMyCarList() {
        CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> object) {
                homeView.getMyCarList(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeView.showMessage(errorMessage);
            }
        });
    }
}
