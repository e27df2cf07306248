/*
 * Fetches maintenance data for one truck number through CarBiz. It passes the result, or the
 * failure message, to the MaintenanceReminderView given at construction, and shows no progress
 * indicator.
 */
package appcan.jerei.zgzq.client.driver.presenter;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MaintenanceCarMode;
import appcan.jerei.zgzq.client.driver.view.MaintenanceReminderView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.ArrayList;

/**
 * 保养提醒管理
 */
public class MaintenanceReminderPresenter {
    private MaintenanceReminderView carView;

    public MaintenanceReminderPresenter(MaintenanceReminderView carView) {
        this.carView = carView;
    }

    /**
     * Returns at once, and the list arrives later in carView.getMyCarList. On failure the numeric
     * code is dropped and only msg is shown.
     */
    public void getMyCarList(String truckno) {
        CarBiz.instance().getzntGetMaintenanceInfo(truckno, new RequestCall<ArrayList<MaintenanceCarMode>>() {
            @Override
            public void success(ArrayList<MaintenanceCarMode> list) {
                carView.getMyCarList(list);
            }

            @Override
            public void failed(String msg, int code) {
                carView.showMessage(msg);
            }
        });
    }


}
