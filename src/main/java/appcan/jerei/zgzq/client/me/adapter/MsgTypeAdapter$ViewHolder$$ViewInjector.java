/*
 * Binds the five views of a message-type row holder to its fields by resource id, and clears them
 * again. The inject method must run before the holder's fields are read. After reset, all five
 * fields are null.
 */
package appcan.jerei.zgzq.client.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.view.BadgeView;

import butterknife.ButterKnife;

public class MsgTypeAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.me.adapter.MsgTypeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, and castView
        // checks the view's type, so a layout missing or mistyping any of these views stops
        // injection.
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.<ImageView>castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.<BadgeView>castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.<TextView>castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.<TextView>castView(view, R.id.content, "field 'content'");
    }

    @Override
    public void reset(T target) {
        target.icon = null;
        target.num = null;
        target.title = null;
        target.date = null;
        target.content = null;
    }
}
