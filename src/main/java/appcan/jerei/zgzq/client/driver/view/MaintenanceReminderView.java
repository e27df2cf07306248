package appcan.jerei.zgzq.client.driver.view;

import appcan.jerei.zgzq.client.driver.entity.MaintenanceCarMode;

import com.ixsaro.base.view.BaseView;

import java.util.ArrayList;

/**
 * Callback interface of MaintenanceReminderPresenter: the maintenance items of a truck.
 */
public interface MaintenanceReminderView extends BaseView {
    void getMyCarList(ArrayList<MaintenanceCarMode> list);
}
