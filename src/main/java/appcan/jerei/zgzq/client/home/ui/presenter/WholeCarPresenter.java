/*
 * Requests a list of PhoneSearchList entries from the WholeCarBiz singleton and hands it to the
 * view's getSearchList; when the request fails the view receives no call and no message.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.home.ui.biz.WholeCarBiz;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;
import appcan.jerei.zgzq.client.home.ui.view.WholeCarView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class WholeCarPresenter {
    private WholeCarView view;

    public WholeCarPresenter(WholeCarView view) {
        this.view = view;
    }

    public void getSelectList(){
        WholeCarBiz.instance().getSelectList(new RequestCall<List<PhoneSearchList>>() {
            @Override
            public void success(List<PhoneSearchList> phoneSearchLists) {
                view.getSearchList(phoneSearchLists);
            }

            @Override
            public void failed(String s, int i) {

            }
        });
    }
}
