/*
 * Presenter for the home screens. Each public method starts one asynchronous request on the
 * HomeBiz or CommBiz singleton and passes an anonymous RequestCall whose success and failed
 * callbacks update the HomeView given at construction. Most methods either open a progress dialog
 * before the request or at least call closeProgress on both outcomes. Several list methods also
 * replace a local DBHelper table with the fresh list, and the Cache variants do only that without
 * passing the list to the view. The homeView field is the only state, and nothing shown reassigns
 * it after the constructor.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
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
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.utils.WebAplBean;

import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

/**
 * @describe : 首页Presenter，绑定数据给View将结果返回到View显示
 */
public class HomePresenter {
    /**
     * View that receives every callback from this presenter; it is set once by the constructor and
     * has no setter.
     */
    private HomeView homeView;

    public HomePresenter(HomeView homeView) {
        this.homeView = homeView;
    }


    /**
     * Sends the name, ID number and two type codes for verification. On success the VerifyModel
     * list goes to loadSucc. On failure the message and code are dropped and only the progress
     * dialog is closed.
     */
    public void veriifytrue(String realname, String idcard, String typecode, String type) {
        homeView.showProgress("正在查询");
        HomeBiz.instance().veriifytrue(realname, idcard, typecode, type, new RequestCall<List<VerifyModel>>() {
            @Override
            public void success(List<VerifyModel> list) {
                homeView.closeProgress();
                homeView.loadSucc(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Uses the same loadSucc callback as veriifytrue, so the view cannot tell from the callback
     * alone which of the two requests produced the list.
     */
    public void caddrole(int roleid) {
        homeView.showProgress("正在查询");
        HomeBiz.instance().addrole(roleid, new RequestCall<List<VerifyModel>>() {
            @Override
            public void success(List<VerifyModel> list) {
                homeView.closeProgress();
                homeView.loadSucc(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }


    /**
     * @describe : 获取分享内容
     */
    public void getShare(int iddd) {
        // Progress is shown before the request so that both callbacks have a dialog to close. The
        // ShareEntity result goes straight to showShare.
        homeView.showProgress("正在查询");
        HomeBiz.instance().getShare(iddd, new RequestCall<ShareEntity>() {
            @Override
            public void success(ShareEntity list) {
                homeView.closeProgress();
                homeView.showShare(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Asks HomeBiz for an order number by type and hands the PayInfo to the view's getOrderInfo. A
     * failure only dismisses the progress dialog.
     */
    public void getOrderInfo(String type) {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getOrderno(type, new RequestCall<PayInfo>() {
            @Override
            public void success(PayInfo payInfo) {
                homeView.closeProgress();
                homeView.getOrderInfo(payInfo);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Builds the payment order from a WebAplBean instead of a type string. The returned string
     * reaches the same getAliOrderInfo callback as getaliOrderInfo, so the view handles both
     * requests the same way.
     */
    public void getaliOrderInfoNew(WebAplBean aplBean) {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getaliOrdernoNew(aplBean, new RequestCall<String>() {
            @Override
            public void success(String payInfo) {
                homeView.closeProgress();
                homeView.getAliOrderInfo(payInfo);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Type-string variant of the payment-order request. Its result string ends up in
     * getAliOrderInfo, just as getaliOrderInfoNew's does.
     */
    public void getaliOrderInfo(String type) {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getaliOrderno(type, new RequestCall<String>() {
            @Override
            public void success(String payInfo) {
                homeView.closeProgress();
                homeView.getAliOrderInfo(payInfo);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Both callbacks are empty, so the view is never told whether the submission succeeded, and no
     * progress dialog is involved.
     */
    public void submsg(String type, String type2) {
        HomeBiz.instance().submsg(type, type2, new RequestCall<String>() {
            @Override
            public void success(String payInfo) {
            }

            @Override
            public void failed(String msg, int code) {
            }
        });
    }

    /**
     * @describe : 获取广告页
     */
    public void getSurImg() {
        // Opens no progress dialog itself, yet calls closeProgress on both outcomes. On success
        // the ImgEntity list goes to getSurImg.
        HomeBiz.instance().getSurimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> list) {
                homeView.closeProgress();
                homeView.getSurImg(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Opens a progress dialog and delivers the image list to getImgs, which getbannerImgs also
     * feeds.
     */
    public void getImgs() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> list) {
                homeView.closeProgress();
                homeView.getImgs(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }


    /**
     * @describe : 获取视频列表
     */
    public void getVideoList() {
        // Opens no progress dialog before the request. Unlike most calls here, a failure reaches
        // the user through showMessage with the server message.
        HomeBiz.instance().getVideoList(new RequestCall<List<VideoItem>>() {
            @Override
            public void success(List<VideoItem> list) {
                homeView.closeProgress();
                homeView.getVIdeoList(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
                homeView.showMessage(msg);
            }
        });
    }

    /**
     * @describe : 获取视频列表
     */
    public void getHisVideoList() {
        // Same flow as getVideoList, but the list is delivered to getHisVIdeoList, so the view
        // keeps the two lists apart.
        HomeBiz.instance().getHisVideoList(new RequestCall<List<VideoItem>>() {
            @Override
            public void success(List<VideoItem> list) {
                homeView.closeProgress();
                homeView.getHisVIdeoList(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
                homeView.showMessage(msg);
            }
        });
    }

    /**
     * @describe : 获取视频详情
     */
    public void getVideoImgs() {
        // Delivers a single VideoModel to getVideoDetail. A failure only triggers closeProgress.
        HomeBiz.instance().getVideoimgs(new RequestCall<VideoModel>() {
            @Override
            public void success(VideoModel list) {
                homeView.closeProgress();
                homeView.getVideoDetail(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * On failure it calls loadFail rather than showMessage, leaving the error display to the view.
     */
    public void getExhibitionList() {
        HomeBiz.instance().getExhibitionList(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> list) {
                homeView.closeProgress();
                homeView.getExhibitionList(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
                homeView.loadFail();
            }
        });
    }

    /**
     * Shows the list on the view first, then refreshes the local NewCarEntity table from the same
     * response.
     */
    public void getNewCarList() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getNewCarList(new RequestCall<List<NewCarEntity>>() {
            @Override
            public void success(List<NewCarEntity> list) {
                homeView.closeProgress();
                homeView.getNewCarList(list);
                // Only a non-empty list replaces the cache: the whole table is deleted, then each
                // entity is saved one at a time. A null or empty response leaves the earlier rows
                // in place. Example: a response with 4 cars removes every stored car and writes
                // those 4.
                if (list != null && list.size() > 0) {
                    // The delete must run before the save loop; without it, rows that are absent
                    // from the new response would stay in the table.
                    DBHelper.newInstance().delete(NewCarEntity.class);
                    for (NewCarEntity bean : list) {
                        DBHelper.newInstance().saveOrUpdate(bean);
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Refreshes the same NewCarEntity table as getNewCarList but never passes the list to the
     * view; the view only receives closeProgress.
     */
    public void getNewCarListCache() {
        HomeBiz.instance().getNewCarList(new RequestCall<List<NewCarEntity>>() {
            @Override
            public void success(List<NewCarEntity> list) {
                homeView.closeProgress();
                if (list != null && list.size() > 0) {
                    DBHelper.newInstance().delete(NewCarEntity.class);
                    for (NewCarEntity bean : list) {
                        DBHelper.newInstance().saveOrUpdate(bean);
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Cache-only counterpart of getNewInfomationList. It stores fresh NewInfomationEntity rows
     * with the same delete-then-save rule but never calls the view's list callback.
     */
    public void getNewInfomationListCache() {
        HomeBiz.instance().getNewInfomationList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> list) {
                homeView.closeProgress();
                if (list != null && list.size() > 0) {
                    DBHelper.newInstance().delete(NewInfomationEntity.class);
                    for (NewInfomationEntity bean : list) {
                        DBHelper.newInstance().saveOrUpdate(bean);
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }


    /**
     * @describe : 获取二手车列表
     */
    public void getUseCarList() {
        // Same show-then-cache pattern as getNewCarList, applied to UseCarEntity rows.
        homeView.showProgress("正在查询");
        HomeBiz.instance().getUseCarList(new RequestCall<List<UseCarEntity>>() {
            @Override
            public void success(List<UseCarEntity> list) {
                homeView.closeProgress();
                homeView.getUseCarList(list);
                // The cache is replaced only when the list is non-null and non-empty, so an empty
                // response keeps the stored used-car rows.
                if (list != null && list.size() > 0) {
                    DBHelper.newInstance().delete(UseCarEntity.class);
                    for (UseCarEntity bean : list) {
                        DBHelper.newInstance().saveOrUpdate(bean);
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Cache-only variant for UseCarEntity. It clears and rewrites the table on a non-empty
     * response without showing the list.
     */
    public void getUseCarListCache() {
        HomeBiz.instance().getUseCarList(new RequestCall<List<UseCarEntity>>() {
            @Override
            public void success(List<UseCarEntity> list) {
                homeView.closeProgress();
                if (list != null && list.size() > 0) {
                    DBHelper.newInstance().delete(UseCarEntity.class);
                    for (UseCarEntity bean : list) {
                        DBHelper.newInstance().saveOrUpdate(bean);
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }


    /**
     * Same show-then-cache pattern, applied to HighEntity rows.
     */
    public void getHighList() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getHighList(new RequestCall<List<HighEntity>>() {
            @Override
            public void success(List<HighEntity> list) {
                homeView.closeProgress();
                homeView.getHighList(list);
                if (list != null && list.size() > 0) {
                    DBHelper.newInstance().delete(HighEntity.class);
                    for (HighEntity bean : list) {
                        DBHelper.newInstance().saveOrUpdate(bean);
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Cache-only variant for HighEntity, with the same non-empty guard before the delete.
     */
    public void getHighListCache() {
        HomeBiz.instance().getHighList(new RequestCall<List<HighEntity>>() {
            @Override
            public void success(List<HighEntity> list) {
                homeView.closeProgress();
                if (list != null && list.size() > 0) {
                    DBHelper.newInstance().delete(HighEntity.class);
                    for (HighEntity bean : list) {
                        DBHelper.newInstance().saveOrUpdate(bean);
                    }
                }
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * @describe : 获取悬浮广告
     */
    public void getHomeFloat() {
        // Fetches one floating ImgEntity through getBannerFloat and passes it to the view's
        // getHomeFloat.
        homeView.showProgress("正在查询");
        HomeBiz.instance().getBannerFloat(new RequestCall<ImgEntity>() {
            @Override
            public void success(ImgEntity list) {
                homeView.closeProgress();
                homeView.getHomeFloat(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }


    /**
     * @describe : 获取开机广告
     */
    public void getAdsense() {
        // Uses CommBiz rather than HomeBiz for the start-page images, and reuses the getSurImg
        // view callback. On failure it calls backAction with "gotoHome", so a failed fetch still
        // sends the view a navigation action.
        CommBiz.instance().getAppStartPageAll(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> list) {
                homeView.closeProgress();
                homeView.getSurImg(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
                homeView.backAction("gotoHome");
            }
        });
    }


    /**
     * @describe : 最新消息
     */
    public void getNewInfomationList() {
        // Neither callback touches the progress dialog. Failure text goes to showMessage, and
        // success goes to getNewInfomationList without caching.
        HomeBiz.instance().getNewInfomationList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> list) {
                homeView.getNewInfomationList(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.showMessage(msg);
            }
        });
    }

    /**
     * @describe : 消息中心
     */
    public void getMsgList() {
        // Message-centre data arrives as a single MsgTypeEntityNew object. A failure calls
        // loadFail.
        HomeBiz.instance().getMsgList(new RequestCall<MsgTypeEntityNew>() {
            @Override
            public void success(MsgTypeEntityNew list) {
                homeView.closeProgress();
                homeView.getMsgList(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
                homeView.loadFail();
            }
        });
    }


    /**
     * @describe : 获取banner广告页
     */
    public void getbannerImgs() {
        // Banner images end at the same getImgs callback as getImgs, so the view treats both
        // sources alike. This method opens no progress dialog.
        HomeBiz.instance().getbannerimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> list) {
                homeView.closeProgress();
                homeView.getImgs(list);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();
            }
        });
    }


    /**
     * @describe : 注销账户
     */
    public void GETLOGOUTACCOUNT() {
        // The result string is discarded on both outcomes and only closeProgress reaches the view,
        // so a caller cannot learn from this presenter whether the account was closed.
        HomeBiz.instance().GETLOGOUTACCOUNT(new RequestCall<String>() {
            @Override
            public void success(String list) {
                homeView.closeProgress();

            }

            @Override
            public void failed(String msg, int code) {
                homeView.closeProgress();

            }
        });
    }


    /**
     * On success the ZhuanPanMode goes to getzhuanpan.
     */
    public void getDEFAULT() {
        HomeBiz.instance().getDEFAULT(new RequestCall<ZhuanPanMode>() {
            @Override
            public void success(ZhuanPanMode list) {
                homeView.getzhuanpan(list);
            }

            @Override
            public void failed(String msg, int code) {
                // A failure is signalled through the payment callback getAliOrderInfo with a fixed
                // string, so that view method receives this value as well as real payment strings.
                homeView.getAliOrderInfo("失败");
            }
        });
    }


    /**
     * Logs a start marker under the timezsj tag, then passes the rights result string to
     * getqueryRight.
     */
    public void queryRight(String rightCode) {
        Log.v("timezsj", "开始");
        HomeBiz.instance().queryRight(rightCode, new RequestCall<String>() {
            @Override
            public void success(String list) {
                homeView.getqueryRight(list);
            }

            @Override
            public void failed(String msg, int code) {
                // A failed request reaches the view as the literal string "false" through the same
                // callback as a successful result.
                homeView.getqueryRight("false");
            }
        });
    }


    public void isPerfect() {

    }

    /**
     * On success the UserTokenMode goes to getUsertoken. On failure the code calls getqueryRight
     * with "false", so token failures share the rights callback.
     */
    public void userToken(String bodyParam) {
        Log.v("timezsj", "开始");
        HomeBiz.instance().userToken(bodyParam, new RequestCall<UserTokenMode>() {
            @Override
            public void success(UserTokenMode userTokenMode) {
                homeView.getUsertoken(userTokenMode);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.getqueryRight("false");
            }
        });
    }


    /**
     * Describe H5对接
     */
    public void userTokenForH5(String bodyParam) {
        Log.v("timezsj", "开始");
        // Same flow as userToken, except that success goes to getUsertokenH5.
        HomeBiz.instance().userTokenForH5(bodyParam, new RequestCall<UserTokenForH5Mode>() {
            @Override
            public void success(UserTokenForH5Mode userTokenMode) {
                homeView.getUsertokenH5(userTokenMode);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.getqueryRight("false");
            }
        });
    }

    /**
     * Describe 配件单点登录
     */
    public void fittingsUserToken(String bodyParam) {
        Log.v("timezsj", "开始");
        // Same flow as userToken, except that success goes to getFittingsUserToken. Failure again
        // goes through getqueryRight with "false".
        HomeBiz.instance().fittingsUserToken(bodyParam, new RequestCall<FittingsUserTokenMode>() {
            @Override
            public void success(FittingsUserTokenMode fittingsUserTokenMode) {
                homeView.getFittingsUserToken(fittingsUserTokenMode);
            }

            @Override
            public void failed(String msg, int code) {
                homeView.getqueryRight("false");
            }
        });
    }
}
