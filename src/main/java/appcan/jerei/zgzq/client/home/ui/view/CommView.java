/*
 * Marker view interface adding nothing to BaseView; the activity above implements it.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import com.ixsaro.base.view.BaseView;

public interface CommView extends BaseView {

}
