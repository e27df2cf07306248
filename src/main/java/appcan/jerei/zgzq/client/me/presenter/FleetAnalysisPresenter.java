/*
 * Fetches fleet analysis data through MeBiz and hands either the result or the error message to
 * FleetAnalysisView. A progress indicator is shown before the request and closed in both the
 * success and failure callbacks, after the view has been given the data or the message.
 */
package appcan.jerei.zgzq.client.me.presenter;

import appcan.jerei.zgzq.client.me.biz.MeBiz;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.view.FleetAnalysisView;

import com.zaltemex.netowrk.listen.RequestCall;

public class FleetAnalysisPresenter {
    private FleetAnalysisView mView;

    public FleetAnalysisPresenter(FleetAnalysisView mView) {
        this.mView = mView;
    }

    public void getFleetAnalysis() {
        mView.showProgress("请稍后");
        MeBiz.instance().getFleetAnalysis(new RequestCall<FleetAnalysisEntity.DataBean>() {
            @Override
            public void success(FleetAnalysisEntity.DataBean object) {
                mView.getFleetAnalysis(object);
                mView.closeProgress();
            }

            @Override
            public void failed(String msg, int errorCode) {
                mView.getFleetAnalysisFail(msg);
                mView.closeProgress();

            }
        });
    }
}
