/*
 * Callback contract, extending BaseView, through which loaded results reach the screen that
 * implements it. Each kind of result arrives through its own method, typed by the entity classes
 * it carries: single models, lists or a plain string. The caller decides which methods fire and in
 * what order.
 */
package appcan.jerei.zgzq.client.driver.view;

import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongCarMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongDtctypeMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongFaultTanMode;
import appcan.jerei.zgzq.client.driver.entity.ZhiNengTongShi;
import appcan.jerei.zgzq.client.driver.entity.ZntGetMyRankdayMode;

import com.ixsaro.base.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface ZhiNengTongView extends BaseView {
    public void getzhinengtongitem(ArrayList<ZhiNengTongShi.PressBean.DefaultsBean> itemdata);

    public void getzhinengtongitem2(List<ZhiNengTongCarMode> itemdata);

    public void getMyCarList(ZhiNengTongShi zhinengtongshi);

    void getZhiNengTongFaultTanMode(ZhiNengTongFaultTanMode zhiNengTongFaultTanMode);

    void getZntGetMyRankdayMode(List<ZntGetMyRankdayMode> modes);

    /**
     * Receives a bare string result rather than a model object.
     */
    void getstring(String state);

    void getzntReadTruckDefault(List<ZhiNengTongFaultMode> modes);

    void getzntGetTruckDtcType(List<ZhiNengTongDtctypeMode> modes);
}
