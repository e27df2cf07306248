/*
 * Binds the title bar, type list, pull-to-refresh scroll view and no-data layout of
 * MyMessageTypeActivity to its fields, and clears them again. inject looks up each view by id as a
 * required view and casts it to the field's type. A layout missing any of the four ids therefore
 * fails during inject, not later.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.melrevan.widget.TemplateTitleBar;

public class MyMessageTypeActivity$$ViewInjector<T extends MyMessageTypeActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
		target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
		view = finder.findRequiredView(source, R.id.msgListView, "field 'msgListView'");
		target.msgListView = (ListView) finder.castView(view, R.id.msgListView, "field 'msgListView'");
		view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
		target.scroll = (PullToRefreshScrollView) finder.castView(view, R.id.scroll, "field 'scroll'");
		view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
		target.nodata = (LinearLayout) finder.castView(view, R.id.nodata, "field 'nodata'");
	}

	/**
	 * Sets all four view references to null. They stay null until inject runs again.
	 */
	@Override
	public void reset(T target) {
		target.bar = null;
		target.msgListView = null;
		target.scroll = null;
		target.nodata = null;
	}
}
