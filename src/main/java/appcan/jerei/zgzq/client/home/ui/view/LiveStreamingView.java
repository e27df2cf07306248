/*
 * Callback contract for a live-stream screen: receives a LiveStreamingBean list, or an
 * argument-less failure.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.home.ui.entity.LiveStreamingBean;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface LiveStreamingView extends BaseView{
    void getLiveList(List<LiveStreamingBean> list);
    void loadFail();
}
