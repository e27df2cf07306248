/*
 * Callbacks that deliver results fetched from the backend to the Me screen: user and verification
 * data, member phone rows, binding status, message types, score and order counts.
 */
package appcan.jerei.zgzq.client.me.view;

import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;

import com.ixsaro.base.view.BaseView;

import java.util.List;

/**
 * 需要从后台获取数据的我的中的接口
 */
public interface MeView extends BaseView {

    void getWXUser(WXUserEntity data);

    void getVerify(PersonVerifyEntity obj);

    void getMemberRows(List<PhoneRow> list);

    /**
     * The binding status arrives as a raw string rather than a parsed entity.
     */
    void getIsbindznt(String data);

    void getMsgType(List<MsgTypeEntity> data);

    void getMyScore(ScoreEntity data);

    void getOrderCount(List<CountEntity> countEntityList);

    void editUserSuccess();
}
