/*
 * Presenter that asks CarBiz for the live-stream list and hands it to the LiveStreamingView
 * supplied at construction.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.home.ui.entity.LiveStreamingBean;
import appcan.jerei.zgzq.client.home.ui.view.LiveStreamingView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class LiveStreamingPresenter {
  
    private LiveStreamingView liveStreamingView;

    public LiveStreamingPresenter(LiveStreamingView liveStreamingView) {
        this.liveStreamingView = liveStreamingView;
    }


    /**
     * @describe : 获取直播列表
     */
    public void getLiveStreaming() {

        // No progress dialog is used. Success passes the LiveStreamingBean list to getLiveList,
        // and failure shows the server message through showMessage.
        CarBiz.instance().getLiveStreaming(new RequestCall<List<LiveStreamingBean>>() {
            @Override
            public void success(List<LiveStreamingBean> list) {
                liveStreamingView.getLiveList(list);
            }

            @Override
            public void failed(String msg, int code) {
                liveStreamingView.showMessage(msg);
            }
        });
    }
  
}
