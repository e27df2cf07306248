/*
 * Connects a NewMyMessageActivity to four views of its layout and releases them again. inject
 * looks each view up by resource id as required, casts it to the field's declared type and stores
 * it; reset sets the same four fields to null.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.widget.LinearLayout;
import android.widget.ListView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melrevan.widget.TemplateTitleBar;

public class NewMyMessageActivity$$ViewInjector<T extends NewMyMessageActivity> implements
    ButterKnife.Injector<T> {
  @Override public void reset(T target) {
    target.bar = null;
    target.msgListView = null;
    target.scroll = null;
    target.nodata = null;
  }

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name only labels the error raised when the id is missing or the view has
    // another type.
    target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
    target.msgListView = (ListView) finder.castView(finder.findRequiredView(source, R.id.msgListView, "field 'msgListView'"), R.id.msgListView, "field 'msgListView'");
    target.scroll = (PullToRefreshScrollView) finder.castView(finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
    target.nodata = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.nodata, "field 'nodata'"), R.id.nodata, "field 'nodata'");
  }
}
