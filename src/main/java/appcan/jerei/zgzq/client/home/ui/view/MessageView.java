/*
 * Callbacks a message screen implements, on top of BaseView. It receives message popups, the
 * car-binding status, the recommender check, personal details as MineDetailBean.DataBean, and
 * medal details as a raw String that the implementer must parse.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.cre.entity.MessagePopModel;
import appcan.jerei.zgzq.client.home.ui.entity.IsCarBindModel;
import appcan.jerei.zgzq.client.home.ui.entity.MineDetailBean;
import appcan.jerei.zgzq.client.home.ui.entity.RecommendationOfficerModel;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface MessageView extends BaseView {
    public void getMessage(List<MessagePopModel> data);
    /**
     * 询问是否有车绑定
     *
     * @param allInfo
     */
    public void getCarIsBind(IsCarBindModel allInfo);
    /**
     * 询问是否是推荐员
     *
     * @param data
     */
    public void getRecommendationOfficerValidation(RecommendationOfficerModel data);

    /**
     * 个人信息
     *
     * @param data
     */
    public void getMineDetails(MineDetailBean.DataBean data);

    /**
     * 勋章详情
     *
     * @param data
     */
    public void getMedalDtail(String data);
    @Override
    void closeProgress();
}
