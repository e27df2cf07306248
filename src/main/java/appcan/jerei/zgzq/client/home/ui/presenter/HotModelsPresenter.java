/*
 * Presenter that loads the hot-model search list through WholeCarBiz for the HotModelsView, and
 * sends a message submission through CreBiz without reporting back.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.cre.biz.CreBiz;
import appcan.jerei.zgzq.client.home.ui.biz.WholeCarBiz;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;
import appcan.jerei.zgzq.client.home.ui.view.HotModelsView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class HotModelsPresenter {
    private HotModelsView hotModelsView;

    public HotModelsPresenter(HotModelsView hotModelsView) {
        this.hotModelsView = hotModelsView;
    }


    public void getSelectList() {

        // Only success reaches the view. On failure getSearchList is not called, so the view keeps
        // whatever it showed before.
        WholeCarBiz.instance().getSelectList(new RequestCall<List<PhoneSearchList>>() {
            @Override
            public void success(List<PhoneSearchList> list) {
                hotModelsView.getSearchList(list);
            }

            @Override
            public void failed(String msg, int code) {
            }
        });
    }

    public void submsgdian(String type, String title, String content) {
        // Both callbacks are empty, so neither success nor failure reaches hotModelsView.
        CreBiz.getInstance().submsgdian(type, title, content, new RequestCall<String>() {
            @Override
            public void success(String list) {
            }

            @Override
            public void failed(String msg, int code) {

            }
        });
    }

}
