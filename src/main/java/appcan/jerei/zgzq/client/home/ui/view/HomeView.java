/*
 * Declares the callbacks a home screen implements to receive loaded results, on top of the
 * BaseView contract. Almost every method takes either one list of entities, for banners, videos,
 * launches, new models, tours or news, or one model object, for payment, messages, tokens, sharing
 * or a floating image. A few take raw strings, and loadFail takes nothing.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    //获取轮播图
    void getImgs(List<ImgEntity> carList);
    //节目专区
    void getVIdeoList(List<VideoItem> zhuanChe);
    //历史节目
    void getHisVIdeoList(List<VideoItem> vIdeoItems);
    //发布会
    void getExhibitionList(List<ImgEntity> exhibitionList);
    //最新车型
    void getNewCarList(List<NewCarEntity> newCarList);
    /**
     * Receives a list of HighEntity items; unlike its neighbours it has no section comment.
     */
    void getHighList(List<HighEntity> highList);
    //巡展
    void getSurImg(List<ImgEntity> surImgList);
    //最新资讯
    void getNewInfomationList(List<NewInfomationEntity> newInfomationList);
    void getUseCarList(List<UseCarEntity> useCarList);
    /**
     * Failure carries no argument, so the implementer learns nothing about the cause.
     */
    void loadFail();
    /**
     * Success here delivers VerifyModel items, a different type from the get-prefixed list
     * callbacks.
     */
    void loadSucc(List<VerifyModel> circleList);
    //验证权限
    void getqueryRight(String data);
    //获取支付宝订单信息
    void getAliOrderInfo(String aliOrderInfo);
    //获取支付信息
    void getOrderInfo(PayInfo aliOrderInfo);
    void getHomeFloat(ImgEntity imgEntity);
    //获取消息列表
    void getMsgList(MsgTypeEntityNew data);
    //判断是否录入了信息
    void isperfect(IsPerfect isPerfect);
    /**
     * Each of these receives one model object instead of a list.
     */
    void getzhuanpan(ZhuanPanMode zhuanpan);
    void getVideoDetail(VideoModel vIdeoItems);
    void getUsertoken(UserTokenMode model);
    void getUsertokenH5(UserTokenForH5Mode model);
    void showShare(ShareEntity share);
    void getFittingsUserToken(FittingsUserTokenMode bean);
}
