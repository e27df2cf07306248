/*
 * Callbacks a machine detail screen implements to receive a CreMachine, a CreStation, CreDealer
 * lists, a success message and a share picture URL.
 */
package appcan.jerei.zgzq.client.cre.view;

import appcan.jerei.zgzq.client.cre.entity.CreDealer;
import appcan.jerei.zgzq.client.cre.entity.CreMachine;
import appcan.jerei.zgzq.client.cre.entity.CreStation;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface CreMachineView extends BaseView {

    /**
     * 获取机械租赁车辆信息
     */
    void loadMachineInfo(CreMachine machine);

    void loadStationInfo(CreStation station);

    void loadDealerInfo(List<CreDealer> CreDealerList);

    /**
     * 成功标志
     */
    void success(String msg);

    void getDealerList(List<CreDealer> deaList);

    void getSharePic(String url);
}
