/*
 * Forwards a keyword search to FittingBiz and reports back to a FittingView. The returned string
 * goes to getFittingsUserTokens. Any failure becomes getqueryRight with the literal text "false",
 * which drops the error message and code.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.home.ui.biz.FittingBiz;
import appcan.jerei.zgzq.client.home.ui.view.FittingView;

import com.zaltemex.netowrk.listen.RequestCall;

public class FittingPresenter {
    private FittingView fittingView;

    public FittingPresenter(FittingView fittingView) {
        this.fittingView = fittingView;
    }


    public void fittingsUserTokens(String keyWords) {
        // Verbose log line written before the request starts.
        Log.v("timezsj", "开始");
        FittingBiz.instance().fittingsUserTokens(keyWords, new RequestCall<String>() {
            @Override
            public void success(String object) {
                fittingView.getFittingsUserTokens(object);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                fittingView.getqueryRight("false");
            }
        });
    }
}
