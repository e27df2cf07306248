package appcan.jerei.zgzq.client.driver.view;

import appcan.jerei.zgzq.client.driver.entity.MyCarZhiBean;

import com.ixsaro.base.view.BaseView;

/**
 * Callback interface of CarZhiPresenter: the smart-terminal details of a car, or a text when
 * there are none.
 */
public interface CarZhiView extends BaseView {
    void getCarDetail(MyCarZhiBean myCarZhiBean);

    void getString(String str);
}
