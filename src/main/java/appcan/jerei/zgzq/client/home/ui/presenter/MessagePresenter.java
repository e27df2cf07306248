/*
 * Connects the message screen's view to the MessageBiz singleton. Each public method starts one
 * request with an anonymous RequestCall, and on success passes the typed result to the matching
 * MessageView method. On failure all five requests only call closeProgress, so the error text and
 * type code are dropped and the view gets no data callback. The presenter keeps no state but the
 * view given to its constructor, and the calls can be made in any order.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.cre.entity.MessagePopModel;
import appcan.jerei.zgzq.client.home.ui.biz.MessageBiz;
import appcan.jerei.zgzq.client.home.ui.entity.IsCarBindModel;
import appcan.jerei.zgzq.client.home.ui.entity.MineDetailBean;
import appcan.jerei.zgzq.client.home.ui.entity.RecommendationOfficerModel;
import appcan.jerei.zgzq.client.home.ui.view.MessageView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class MessagePresenter {
    /**
     * Set once in the constructor and used by every callback below; the presenter never replaces
     * it.
     */
    private MessageView messageView;

    public MessagePresenter(MessageView messageView) {
        this.messageView = messageView;
    }
    public void getMessage(){
        MessageBiz.instance().getMessage(new RequestCall<List<MessagePopModel>>() {
            @Override
            public void success(List<MessagePopModel> messagePopModel) {
                messageView.getMessage(messagePopModel);
            }

            @Override
            public void failed(String string, int type) {
                // The failure text and type code are discarded here; the view only learns that the
                // progress indicator should close.
                messageView.closeProgress();
            }
        });
    }

    public void getCarIsBind() {
        MessageBiz.instance().getCarIsBind(new RequestCall<IsCarBindModel>() {
            @Override
            public void success(IsCarBindModel isCarBindModel) {
                messageView.getCarIsBind(isCarBindModel);
            }

            @Override
            public void failed(String string, int type) {
                messageView.closeProgress();
            }
        });
    }

    public void getDetail() {
        // Only the nested MineDetailBean.DataBean is delivered, so the view's getMineDetails
        // receives the inner data object rather than the whole bean.
        MessageBiz.instance().getDtail(new RequestCall<MineDetailBean.DataBean>() {
            @Override
            public void success(MineDetailBean.DataBean dataBean) {
                messageView.getMineDetails(dataBean);
            }

            @Override
            public void failed(String string, int type) {
                messageView.closeProgress();
            }
        });
    }
    public void getMedalDtail() {
        // The result arrives as a raw String and reaches getMedalDtail unparsed, so any decoding
        // is the view's job.
        MessageBiz.instance().getMedalDtail(new RequestCall<String>() {
            @Override
            public void success(String str) {
                messageView.getMedalDtail(str);
            }

            @Override
            public void failed(String string, int type) {
                messageView.closeProgress();
            }
        });
    }

    //校验推荐码
    public void getRecommendationOfficerValidation(String recommendationCode) {
        // The code entered by the user is forwarded unchanged, with no local null or blank check;
        // the validation result comes back as a RecommendationOfficerModel.
        MessageBiz.instance().getRecommendationOfficerValidation(recommendationCode, new RequestCall<RecommendationOfficerModel>() {
            @Override
            public void success(RecommendationOfficerModel recommendationOfficerModel) {
                messageView.getRecommendationOfficerValidation(recommendationOfficerModel);
            }

            @Override
            public void failed(String string, int type) {
                messageView.closeProgress();
            }
        });
    }
}
