/*
 * Connects a PrizeView to PrizeBiz. It shows a progress indicator and requests one page of prize
 * records, then closes the indicator and passes either the list or the error message back to the
 * view.
 */
package appcan.jerei.zgzq.client.prize.presenter;

import appcan.jerei.zgzq.client.prize.biz.PrizeBiz;
import appcan.jerei.zgzq.client.prize.model.PageInfo;
import appcan.jerei.zgzq.client.prize.model.PrizeModel;
import appcan.jerei.zgzq.client.prize.view.PrizeView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class PrizePresenter {

    private PrizeView prizeView;

    public PrizePresenter(PrizeView prizeView) {
        this.prizeView = prizeView;
    }

    /**
     * 获取奖品信息
     */
    public void getPrizeData(String namm, String type,String status, PageInfo pageInfo) {
        prizeView.showProgress("正在获取数据");
        // Both callbacks close the progress first, so the indicator is dismissed however the
        // request ends.
        PrizeBiz.getInstance().getPrizeData(namm, type,status, pageInfo, new RequestCall<List<PrizeModel>>() {
            @Override
            public void success(List<PrizeModel> objects) {
                prizeView.closeProgress();
                prizeView.getPrize(objects);
            }

            @Override
            public void failed(String errorMsg, int code) {
                prizeView.closeProgress();
                prizeView.getPrizeFail(errorMsg);
            }
        });
    }

}
