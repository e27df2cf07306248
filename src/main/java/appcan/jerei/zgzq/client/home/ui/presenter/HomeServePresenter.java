/*
 * Presenter for the service screen. It forwards station lookups to the CarBiz singleton and an H5
 * token request to HomeBiz, and reports results to the HomeServeView given at construction. Each
 * method starts one asynchronous request, and the view field is the only state. Both station
 * lookups deliver their lists to the same getStationList callback.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.view.HomeServeView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class HomeServePresenter {
    private HomeServeView homeServeView;

    public HomeServePresenter(HomeServeView homeServeView) {
        this.homeServeView = homeServeView;
    }





    /**
     * @describe : 获取站点列表
     */
    public void getNearStationWithDistance(double latitude, double longitude, int distance,
                                             String province, boolean showProgress, String orgId,
                                             String shopType, String serviceType) {
        // Passes latitude, longitude, province, org id, shop type and service type to CarBiz. The
        // showProgress flag only decides whether closeProgress runs on either outcome. This method
        // opens no dialog itself, so a caller passing true is the one that showed it.
        CarBiz.instance().getNearStationWithDistance(latitude, longitude, province,
                orgId, shopType, serviceType, new RequestCall<List<StationEntity>>() {
                    @Override
                    public void success(List<StationEntity> list) {
                        if (showProgress) {
                            homeServeView.closeProgress();
                        }
                        homeServeView.getStationList(list);
                    }

                    @Override
                    public void failed(String msg, int code) {
                        if (showProgress) {
                            homeServeView.closeProgress();
                        }
                        homeServeView.showMessage(msg);
                    }
                });
    }

    /**
     * @describe : 获取附近加油站列表
     */
    private void getNearGasStationList(double latitude, double longitude) {
        // Queries getGasStationList with a fixed station-type string. Any failure, whatever its
        // message, shows the same fixed no-data text.
        CarBiz.instance().getGasStationList(latitude, longitude, "加油站", new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> list) {
                homeServeView.getStationList(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeServeView.showMessage("附近50千米暂无数据");
            }
        });
    }


    /**
     * @describe : 获取附近加气站列表
     */
    private void getNearGasStationListq(double latitude, double longitude) {
        // Same as getNearGasStationList but with the other fixed station-type string. Results go
        // to the same getStationList callback.
        CarBiz.instance().getGasStationList(latitude, longitude, "加气站", new RequestCall<List<StationEntity>>() {
            @Override
            public void success(List<StationEntity> list) {
                homeServeView.getStationList(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeServeView.showMessage("附近50千米暂无数据");
            }
        });
    }



    /**
     * Describe H5对接
     */
    public void userTokenForH5(String bodyParam) {
        Log.v("timezsj", "开始");
        // Same flow as HomePresenter.userTokenForH5: success goes to getUsertokenH5, and failure
        // goes to getqueryRight with "false".
        HomeBiz.instance().userTokenForH5(bodyParam, new RequestCall<UserTokenForH5Mode>() {
            @Override
            public void success(UserTokenForH5Mode userTokenMode) {
                homeServeView.getUsertokenH5(userTokenMode);
            }

            @Override
            public void failed(String msg, int code) {
                homeServeView.getqueryRight("false");
            }
        });
    }
}
