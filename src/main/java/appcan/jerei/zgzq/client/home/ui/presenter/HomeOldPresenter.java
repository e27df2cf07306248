/*
 * Presenter that connects a HomeView to the HomeBiz, HomeOldBiz and CommBiz request layers: most
 * public methods start one asynchronous request and pass its result to the view through a
 * RequestCall callback. Many calls show a progress indicator first, and their callbacks close it
 * whether the request succeeds or fails. Fetches of new cars, used cars, high entries and news
 * also replace the matching locally stored rows through DBHelper when the result is non-empty. The
 * "Cache" variants only refresh that storage and never hand data to the view. The only state is
 * the view reference passed to the constructor.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.biz.HomeOldBiz;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

/**
 * Holds no request state of its own, so overlapping calls are not tracked or cancelled and each
 * callback writes to the view whenever its response arrives.
 */
public class HomeOldPresenter {

    /**
     * Receives every result and progress update; it is assigned once in the constructor and every
     * callback dereferences it without a null check, so a null view would fail on first use.
     */
    private HomeView homeView;

    public HomeOldPresenter(HomeView homeView) {
        this.homeView = homeView;
    }


    /**
     * Sends id, name and phone through HomeOldBiz rather than HomeBiz; on success the VerifyModel
     * list goes to loadSucc, and on failure only the progress indicator is closed, so the message
     * and code are dropped.
     */
    public void veriifytrue(String id, String name, String phone) {

        homeView.showProgress("正在查询");
        HomeOldBiz.instance().veriifytrue(id, name, phone, new RequestCall<List<VerifyModel>>() {
            @Override
            public void success(List<VerifyModel> data) {
                homeView.closeProgress();
                homeView.loadSucc(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Delivers its result through the same loadSucc entry point as veriifytrue, so the view cannot
     * tell from the call alone which of the two requests produced the list.
     */
    public void caddrole(int code_id) {

        homeView.showProgress("正在查询");
        HomeBiz.instance().addrole(code_id, new RequestCall<List<VerifyModel>>() {
            @Override
            public void success(List<VerifyModel> data) {
                homeView.closeProgress();
                homeView.loadSucc(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Fetches share content for the given id and passes the ShareEntity to showShare; a failure
     * leaves the view unchanged apart from closing the progress indicator.
     */
    public void getShare(int id) {

        homeView.showProgress("正在查询");
        HomeBiz.instance().getShare(id, new RequestCall<ShareEntity>() {
            @Override
            public void success(ShareEntity data) {
                homeView.closeProgress();
                homeView.showShare(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Takes no arguments, so whatever identifies the subject of the check is decided inside
     * HomeBiz; the IsPerfect result goes to isperfect.
     */
    public void isPerfect() {

        homeView.showProgress("正在查询");
        HomeBiz.instance().isPerfect(new RequestCall<IsPerfect>() {
            @Override
            public void success(IsPerfect data) {
                homeView.closeProgress();
                homeView.isperfect(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Requests payment details for an order id via getOrderno and hands the resulting PayInfo
     * object to getOrderInfo.
     */
    public void getOrderInfo(String id) {

        homeView.showProgress("正在查询");
        HomeBiz.instance().getOrderno(id, new RequestCall<PayInfo>() {
            @Override
            public void success(PayInfo data) {
                homeView.closeProgress();
                homeView.getOrderInfo(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Unlike getOrderInfo, this variant receives the order data as a single String from
     * getaliOrderno and forwards it unchanged to getAliOrderInfo.
     */
    public void getaliOrderInfo(String id) {

        homeView.showProgress("正在查询");
        HomeBiz.instance().getaliOrderno(id, new RequestCall<String>() {
            @Override
            public void success(String data) {
                homeView.closeProgress();
                homeView.getAliOrderInfo(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Submits the content for the given user without showing progress; both callbacks are empty,
     * so the caller gets no confirmation of success or failure.
     */
    public void submsg(String userid, String content) {
        HomeBiz.instance().submsg(userid, content, new RequestCall<String>() {
            @Override
            public void success(String data) {
            }

            @Override
            public void failed(String meg, int code) {

            }
        });

    }

    public void getMsgList() {
    }

    /**
     * Does not open a progress indicator itself; both callbacks still close whatever one the view
     * is showing before the image list is passed on.
     */
    public void getSurImg() {
        HomeBiz.instance().getSurimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> datas) {
                homeView.closeProgress();
                homeView.getSurImg(datas);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Same flow as getSurImg but opens the progress indicator first and delivers the list through
     * getImgs.
     */
    public void getImgs() {

        homeView.showProgress("正在查询");
        HomeBiz.instance().getimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> datas) {
                homeView.closeProgress();
                homeView.getImgs(datas);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * On failure the server message is shown through showMessage as well as closing progress,
     * which the earlier methods do not do.
     */
    public void getVideoList() {

        HomeBiz.instance().getVideoList(new RequestCall<List<VideoItem>>() {
            @Override
            public void success(List<VideoItem> data) {

                homeView.closeProgress();
                homeView.getVIdeoList(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
                homeView.showMessage(meg);
            }
        });
    }


    /**
     * Mirrors getVideoList for the history list, delivering results through getHisVIdeoList and
     * reporting failures with showMessage.
     */
    public void getHisVideoList() {
        HomeBiz.instance().getHisVideoList(new RequestCall<List<VideoItem>>() {
            @Override
            public void success(List<VideoItem> data) {
                homeView.closeProgress();
                homeView.getHisVIdeoList(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
                homeView.showMessage(meg);
            }
        });
    }


    /**
     * Receives a single VideoModel rather than a list and passes it to getVideoDetail.
     */
    public void getVideoImgs() {
        HomeBiz.instance().getVideoimgs(new RequestCall<VideoModel>() {
            @Override
            public void success(VideoModel datas) {
                homeView.closeProgress();
                homeView.getVideoDetail(datas);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * The failure branch calls loadFail, so the view can show an error state for this list instead
     * of just losing the progress indicator.
     */
    public void getExhibitionList() {
        HomeBiz.instance().getExhibitionList(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> data) {

                homeView.closeProgress();
                homeView.getExhibitionList(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
                homeView.loadFail();
            }
        });
    }

    /**
     * The view gets the list before anything is stored. Example: a response of 3 entities deletes
     * every stored NewCarEntity row and saves those 3; a null or empty response still reaches the
     * view but leaves the earlier stored rows in place.
     */
    public void getNewCarList() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getNewCarList(new RequestCall<List<NewCarEntity>>() {
            @Override
            public void success(List<NewCarEntity> data) {
                homeView.closeProgress();
                homeView.getNewCarList(data);
                // Guards the delete so an empty or null response never wipes the stored copy.
                if (null != data && data.size() > 0) {
                    // Clearing the table first keeps entries that the server no longer returns
                    // from surviving next to the new ones.
                    DBHelper.newInstance().delete(NewCarEntity.class);
                    for (NewCarEntity entity : data) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }


                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Same request and storage refresh as getNewCarList but nothing is passed to the view, so it
     * only updates the stored rows for later reads.
     */
    public void getNewCarListCache() {
        HomeBiz.instance().getNewCarList(new RequestCall<List<NewCarEntity>>() {
            @Override
            public void success(List<NewCarEntity> data) {
                homeView.closeProgress();
                if (null != data && data.size() > 0) {
                    DBHelper.newInstance().delete(NewCarEntity.class);
                    for (NewCarEntity entity : data) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }


                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Refreshes stored news entries without touching the view; the same non-empty rule as the
     * other cache methods keeps earlier rows when the server returns nothing.
     */
    public void getNewInfomationListCache() {
        HomeBiz.instance().getNewInfomationList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> data) {
                homeView.closeProgress();
                if (null != data && data.size() > 0) {
                    DBHelper.newInstance().delete(NewInfomationEntity.class);
                    for (NewInfomationEntity entity : data) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }

                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Shows the used-car list first, then replaces every stored UseCarEntity row with the response
     * when it has at least one entry.
     */
    public void getUseCarList() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getUseCarList(new RequestCall<List<UseCarEntity>>() {
            @Override
            public void success(List<UseCarEntity> data) {
                homeView.closeProgress();
                homeView.getUseCarList(data);
                if (null != data && data.size() > 0) {
                    DBHelper.newInstance().delete(UseCarEntity.class);
                    for (UseCarEntity entity : data) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }


                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Storage-only counterpart of getUseCarList; the failure branch just closes progress and keeps
     * the stored rows unchanged.
     */
    public void getUseCarListCache() {
        HomeBiz.instance().getUseCarList(new RequestCall<List<UseCarEntity>>() {
            @Override
            public void success(List<UseCarEntity> data) {
                homeView.closeProgress();
                if (null != data && data.size() > 0) {
                    DBHelper.newInstance().delete(UseCarEntity.class);
                    for (UseCarEntity entity : data) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }
                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();

            }
        });
    }

    /**
     * Same display-then-store pattern as getNewCarList, applied to HighEntity rows and
     * getHighList.
     */
    public void getHighList() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getHighList(new RequestCall<List<HighEntity>>() {
            @Override
            public void success(List<HighEntity> data) {
                homeView.closeProgress();
                homeView.getHighList(data);
                if (null != data && data.size() > 0) {
                    DBHelper.newInstance().delete(HighEntity.class);
                    for (HighEntity entity : data) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }
                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Storage-only counterpart of getHighList; a failed or empty response leaves the existing
     * HighEntity rows as they were.
     */
    public void getHighListCache() {
        HomeBiz.instance().getHighList(new RequestCall<List<HighEntity>>() {
            @Override
            public void success(List<HighEntity> data) {
                homeView.closeProgress();
                if (null != data && data.size() > 0) {
                    DBHelper.newInstance().delete(HighEntity.class);
                    for (HighEntity entity : data) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }
                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Fetches one ImgEntity through getBannerFloat and hands it to getHomeFloat; there is no list
     * and no local storage.
     */
    public void getHomeFloat() {
        homeView.showProgress("正在查询");
        HomeBiz.instance().getBannerFloat(new RequestCall<ImgEntity>() {
            @Override
            public void success(ImgEntity data) {
                homeView.closeProgress();
                homeView.getHomeFloat(data);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Goes through CommBiz but delivers its list through getSurImg, the same entry point used by
     * the getSurImg method, so the view handles both results the same way.
     */
    public void getAdsense() {
        CommBiz.instance().getAdsense(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> datas) {
                homeView.closeProgress();
                homeView.getSurImg(datas);
            }

            @Override
            public void failed(String meg, int code) {
                homeView.closeProgress();
            }
        });
    }

    /**
     * Neither opens nor closes the progress indicator; the view receives the news list before it
     * replaces the stored NewInfomationEntity rows, and failures are reported through showMessage.
     */
    public void getNewInfomationList() {
        HomeBiz.instance().getNewInfomationList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> datas) {
                homeView.getNewInfomationList(datas);
                if (null != datas && datas.size() > 0) {
                    DBHelper.newInstance().delete(NewInfomationEntity.class);
                    for (NewInfomationEntity entity : datas) {
                        DBHelper.newInstance().saveOrUpdate(entity);
                    }
                }
            }

            @Override
            public void failed(String meg, int code) {
                homeView.showMessage(meg);
            }
        });
    }

}
