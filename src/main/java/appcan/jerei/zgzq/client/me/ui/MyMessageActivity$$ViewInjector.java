/*
 * Binds the two views MyMessageActivity uses, the title bar and the message list, into that
 * activity's fields, and clears them again. inject looks up each id as a required view and casts
 * it to the field's type; reset sets both fields back to null.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.view.MyMsgListView;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class MyMessageActivity$$ViewInjector<T extends MyMessageActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The field description is passed along so that a missing id is reported against the field
		// it was meant to fill.
		view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
		target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
		view = finder.findRequiredView(source, R.id.msgListView, "field 'msgListView'");
		target.msgListView = (MyMsgListView) finder.castView(view, R.id.msgListView, "field 'msgListView'");
	}

	@Override
	public void reset(T target) {
		target.bar = null;
		target.msgListView = null;
	}
}
