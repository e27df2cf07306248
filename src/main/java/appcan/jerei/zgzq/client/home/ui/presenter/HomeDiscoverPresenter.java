/*
 * Loads the discover screen's data from CarBiz and HomeBiz: the user's cars, a message summary,
 * news lists and several image sets. Each result is passed to a HomeDiscoverView method. Each
 * public method starts one independent request, and nothing is stored between calls apart from the
 * view given to the constructor. Requests can therefore be issued in any order, and their
 * callbacks arrive separately. Failures take three forms: showMessage with the error text,
 * loadFail, or only closeProgress.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.home.ui.biz.HomeBiz;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.view.HomeDiscoverView;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.prize.model.PageInfo;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class HomeDiscoverPresenter {
    private HomeDiscoverView homeDiscoverView;

    public HomeDiscoverPresenter(HomeDiscoverView homeDiscoverView) {
        this.homeDiscoverView = homeDiscoverView;
    }

    /**
     * Does not touch the progress indicator on either path, unlike the image and message requests.
     */
    public void getMyCarList() {
        CarBiz.instance().getCarList(new RequestCall<List<MyCarEntity>>() {
            @Override
            public void success(List<MyCarEntity> object) {
                homeDiscoverView.getMyCarList(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.showMessage(errorMessage);
            }
        });
    }

    /**
     * Unlike the list requests, a failure here calls loadFail instead of showMessage, and progress
     * is closed first on both paths.
     */
    public void getMsgList() {
        HomeBiz.instance().getMsgList(new RequestCall<MsgTypeEntityNew>() {
            @Override
            public void success(MsgTypeEntityNew object) {
                homeDiscoverView.closeProgress();
                homeDiscoverView.getMsgList(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.closeProgress();
                homeDiscoverView.loadFail();
            }
        });
    }

    public void getNewInfomationList() {
        HomeBiz.instance().getNewInfomationList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> object) {
                homeDiscoverView.getNewInfomationList(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.showMessage(errorMessage);
            }
        });
    }

    /**
     * Uses the same callback as the no-argument overload, with newsId appended after it as an
     * extra HomeBiz argument. Both overloads feed getNewInfomationList, so the view cannot tell
     * which one produced a list.
     */
    public void getNewInfomationList(int newsId) {
        HomeBiz.instance().getNewInfomationList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> object) {
                homeDiscoverView.getNewInfomationList(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.showMessage(errorMessage);
            }
        }, newsId);
    }

    /**
     * Results go to getNewInfomationPageList rather than getNewInfomationList, so the view
     * receives a paged batch through its own method. The PageInfo is passed to HomeBiz without
     * being changed here.
     */
    public void getNewInfomationPageList(int newsId, PageInfo page) {
        HomeBiz.instance().getNewInfomationPageList(new RequestCall<List<NewInfomationEntity>>() {
            @Override
            public void success(List<NewInfomationEntity> object) {
                homeDiscoverView.getNewInfomationPageList(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.showMessage(errorMessage);
            }
        }, newsId, page);
    }

    public void getSurImg() {
        HomeBiz.instance().getSurimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> object) {
                homeDiscoverView.closeProgress();
                homeDiscoverView.getSurImg(object);
            }

            // On failure only the progress indicator is closed; no message is shown and getSurImg
            // is not called.
            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.closeProgress();
            }
        });
    }

    public void getbannerImgs() {
        HomeBiz.instance().getbannerimgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> object) {
                homeDiscoverView.closeProgress();
                homeDiscoverView.getImgs(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.closeProgress();
            }
        });
    }

    /**
     * Delivers to getImgs just as getbannerImgs does. If both run, the view receives two lists
     * through the same method and cannot tell the sources apart.
     */
    public void getNewsbannerImgs() {
        HomeBiz.instance().getNewsBannerImgs(new RequestCall<List<ImgEntity>>() {
            @Override
            public void success(List<ImgEntity> object) {
                homeDiscoverView.closeProgress();
                homeDiscoverView.getImgs(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                homeDiscoverView.closeProgress();
            }
        });
    }

}
