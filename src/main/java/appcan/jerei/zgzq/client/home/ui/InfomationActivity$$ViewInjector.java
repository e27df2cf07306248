/*
 * Assigns InfomationActivity's title bar and list fields from the views with matching ids, and
 * sets both back to null in reset.
 */
package appcan.jerei.zgzq.client.home.ui;


import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.view.InfomationListView;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class InfomationActivity$$ViewInjector<T extends InfomationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Both lookups are required ones, so injection fails if the layout lacks either id.
    target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.infoListView = (InfomationListView) finder.castView(finder.findRequiredView(source, R.id.infoListView, "field 'infoListView'"), R.id.infoListView, "field 'infoListView'");
  }

  @Override public void reset(T target) {
    target.bar = null;
    target.infoListView = null;
  }
}
