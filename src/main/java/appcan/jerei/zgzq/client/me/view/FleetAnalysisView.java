/*
 * Callbacks a fleet-analysis screen implements: one receives the loaded data bean, the other a
 * failure message.
 */
package appcan.jerei.zgzq.client.me.view;

import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;

import com.ixsaro.base.view.BaseView;

/**
 * 车队分析
 */
public interface FleetAnalysisView extends BaseView {

    void getFleetAnalysis(FleetAnalysisEntity.DataBean bean);

    void getFleetAnalysisFail(String msg);
}
