/*
 * Forwards each request from a ZhiNengTongView screen to CarBiz and routes the asynchronous answer
 * back to a matching callback on that same view. Every method follows one pattern: optionally show
 * a progress indicator, start the call with a RequestCall, then pass the data to the view on
 * success or show msg on failure, discarding the numeric code. Methods that call showProgress also
 * call closeProgress first in both success and failed, so the indicator is closed whichever
 * callback runs. The single view reference is held for the presenter's life and shared by all
 * calls.
 */
package appcan.jerei.zgzq.client.driver.presenter;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultTanMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;
import appcan.jerei.zgzq.client.driver.entity.ZntGetMyRankdayMode;
import appcan.jerei.zgzq.client.driver.view.ZhiNengTongView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息管理
 */
public class ZhiNengTongPresenter {
    private ZhiNengTongView carView;

    public ZhiNengTongPresenter(ZhiNengTongView carView) {
        this.carView = carView;
    }

    /**
     * Shows "正在查询" before the call starts, and the single ZhiNengTongShi result, not a list, goes
     * to carView.getMyCarList.
     */
    public void getMyCarList(String userId) {
        carView.showProgress("正在查询");
        CarBiz.instance().getzhinengtong2(userId, new RequestCall<ZhiNengTongShi>() {
            @Override
            public void success(ZhiNengTongShi list) {
                carView.closeProgress();
                carView.getMyCarList(list);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }


    /**
     * Shows no progress indicator and passes carNo and type through unchanged. The DefaultsBean
     * list nested in ZhiNengTongShi.PressBean reaches carView.getzhinengtongitem.
     */
    public void getzhinengtongitem(String carNo, String type) {
        CarBiz.instance().getzhinengtongitem(carNo, type, new RequestCall<ArrayList<ZhiNengTongShi.PressBean.DefaultsBean>>() {
            @Override
            public void success(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> list) {
                carView.getzhinengtongitem(list);
            }

            @Override
            public void failed(String msg, int code) {
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Follows the same pattern as getzhinengtongitem but is keyed only by carNo, delivering a List
     * of ZhiNengTongCarMode to getzhinengtongitem2.
     */
    public void getzhinengtongitem2(String carNo) {
        CarBiz.instance().getzhinengtongitem2(carNo, new RequestCall<List<ZhiNengTongCarMode>>() {
            @Override
            public void success(List<ZhiNengTongCarMode> list) {
                carView.getzhinengtongitem2(list);
            }

            @Override
            public void failed(String msg, int code) {
                carView.showMessage(msg);
            }
        });
    }

    /**
     * Closes progress before handing the modes over, keeping the same show/close pairing as
     * getMyCarList.
     */
    public void getzntGetTruckDtcType(String carno) {
        carView.showProgress("正在查询");
        CarBiz.instance().getzntGetTruckDtcType(carno, new RequestCall<List<ZhiNengTongDtctypeMode>>() {
            @Override
            public void success(List<ZhiNengTongDtctypeMode> modes) {
                carView.closeProgress();
                carView.getzntGetTruckDtcType(modes);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }


    public void getzntReadTruckDefault(String carno, String type) {
        carView.showProgress("正在查询");
        CarBiz.instance().getzntReadTruckDefault(carno, type, new RequestCall<List<ZhiNengTongFaultMode>>() {
            @Override
            public void success(List<ZhiNengTongFaultMode> modes) {
                carView.closeProgress();
                carView.getzntReadTruckDefault(modes);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }


    /**
     * Success is delivered to getZntGetMyRankdayMode, a view method whose name differs from this
     * presenter method.
     */
    public void getzntGetMyRankYestday(String carno) {
        carView.showProgress("正在查询");
        CarBiz.instance().getzntGetMyRankYestday(carno, new RequestCall<List<ZntGetMyRankdayMode>>() {
            @Override
            public void success(List<ZntGetMyRankdayMode> modes) {
                carView.closeProgress();
                carView.getZntGetMyRankdayMode(modes);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }


    /**
     * Takes a modifyDate rather than a car number. The raw String answer goes to
     * carView.getstring, with no progress shown.
     */
    public void getclearFault(String modifyDate) {
        CarBiz.instance().getclearFault(modifyDate, new RequestCall<String>() {
            @Override
            public void success(String modes) {
                carView.getstring(modes);
            }

            @Override
            public void failed(String msg, int code) {
                carView.showMessage(msg);
            }
        });
    }


    //清除故障
    public void getzntClearTruckDefault(String carno, String type) {
        // Passes an empty progress text, unlike the "正在查询" used by the query methods. The result
        // object goes to getZhiNengTongFaultTanMode.
        carView.showProgress("");
        CarBiz.instance().getzntClearTruckDefault(carno, type, new RequestCall<ZhiNengTongFaultTanMode>() {
            @Override
            public void success(ZhiNengTongFaultTanMode modes) {
                carView.closeProgress();
                carView.getZhiNengTongFaultTanMode(modes);
            }

            @Override
            public void failed(String msg, int code) {
                carView.closeProgress();
                carView.showMessage(msg);
            }
        });
    }


}
