/*
 * Binds MyCarBaoYangActivity's title bar and message list view by id, failing with the quoted
 * field description if either is missing, and nulls both fields in reset. It attaches no click
 * listeners; the activity sets its own item listener.
 */
package appcan.jerei.zgzq.client.me.ui;


import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.view.MyCarBaoListView;

import butterknife.ButterKnife;

import com.melrevan.widget.TemplateTitleBar;

public class MyCarBaoYangActivity$$ViewInjector<T extends MyCarBaoYangActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.bar = (TemplateTitleBar) finder.castView(finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar, "field 'bar'");
        target.msgListView = (MyCarBaoListView) finder.castView(finder.findRequiredView(source, R.id.msgListView, "field 'msgListView'"), R.id.msgListView, "field 'msgListView'");
    }

    @Override
    public void reset(T target) {
        target.bar = null;
        target.msgListView = null;
    }
}
