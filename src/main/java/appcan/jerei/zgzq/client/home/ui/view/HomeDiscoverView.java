/*
 * Callbacks through which a presenter hands the screen its car list, full and paged news lists, a
 * message summary and two image lists, plus a no-argument loadFail.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface HomeDiscoverView extends BaseView {
    void getMyCarList(List<MyCarEntity> entityList);

    void getNewInfomationList(List<NewInfomationEntity> entityList);

    void getMsgList(MsgTypeEntityNew entity);

    void getNewInfomationPageList(List<NewInfomationEntity> entityList);

    void getImgs(List<ImgEntity> list);

    void getSurImg(List<ImgEntity> list);

    void loadFail();
}
