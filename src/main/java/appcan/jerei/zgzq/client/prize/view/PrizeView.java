/*
 * View callbacks extending BaseView: getPrize receives a list of PrizeModel, and getPrizeFail
 * receives a failure String.
 */
package appcan.jerei.zgzq.client.prize.view;

import appcan.jerei.zgzq.client.prize.model.PrizeModel;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface PrizeView extends BaseView {
    void getPrize(List<PrizeModel> prizeModels);
    void getPrizeFail(String str);

}
