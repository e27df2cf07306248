/*
 * Fetches car information for a code through CarBiz.getcarInfoNoGPS and passes it to
 * CarZhiView.getCarDetail; no progress is shown.
 */
package appcan.jerei.zgzq.client.driver.presenter;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarZhiBean;
import appcan.jerei.zgzq.client.driver.view.CarZhiView;

import com.zaltemex.netowrk.listen.RequestCall;

public class CarZhiPresenter
{

    private CarZhiView carView;

    public CarZhiPresenter(CarZhiView carView) {
        this.carView = carView;
    }

    /**
     * Any failure replaces the server's message with the fixed text "暂无信息" (no information), sent
     * through getString.
     */
    public void getMyCarList(String code) {
        CarBiz.instance().getcarInfoNoGPS(code, new RequestCall<MyCarZhiBean>() {
            @Override
            public void success(MyCarZhiBean myfunctionEntities) {
                carView.getCarDetail(myfunctionEntities);
            }

            @Override
            public void failed(String msg, int code) {
                carView.getString("暂无信息");
            }
        });
    }
}
