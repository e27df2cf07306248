/*
 * View callbacks that each receive a raw result string.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import com.ixsaro.base.view.BaseView;

public interface FittingView extends BaseView {
    void getFittingsUserTokens(String result);

    void getqueryRight(String result);
}
