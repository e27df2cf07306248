/*
 * Binds the seven views of a MyCarBaoListView message row to the matching ViewHolder fields
 * through ButterKnife, and clears them again in reset. inject must run before a holder's fields
 * are read. Each lookup uses the required-view finder, so a layout missing any of the ids fails at
 * bind time with the quoted field description rather than leaving a null field.
 */
package appcan.jerei.zgzq.client.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

public class MyCarBaoListView$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.me.view.MyCarBaoListView.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused: each id is looked up, then cast to the field's widget type before
        // assignment.
        View view;
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.msgicon, "field 'msgicon'");
        target.msgicon = (ImageView) finder.castView(view, R.id.msgicon, "field 'msgicon'");
        view = finder.findRequiredView(source, R.id.msgtitle, "field 'msgtitle'");
        target.msgtitle = (TextView) finder.castView(view, R.id.msgtitle, "field 'msgtitle'");
        view = finder.findRequiredView(source, R.id.msgContent, "field 'msgContent'");
        target.msgContent = (TextView) finder.castView(view, R.id.msgContent, "field 'msgContent'");
        view = finder.findRequiredView(source, R.id.detailBtn, "field 'detailBtn'");
        target.detailBtn = (TextView) finder.castView(view, R.id.detailBtn, "field 'detailBtn'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.isread, "field 'isread'");
        target.isread = (ImageView) finder.castView(view, R.id.isread, "field 'isread'");
    }

    @Override
    public void reset(T target) {
        // Nulls every bound field so the holder stops referencing the row's views.
        target.date = null;
        target.msgicon = null;
        target.msgtitle = null;
        target.msgContent = null;
        target.detailBtn = null;
        target.img = null;
        target.isread = null;
    }
}
