/*
 * Binds AccountActivity's views by resource id and wires their clicks to its onClick. inject looks
 * up each view in source, casts it to the field's type and stores it on the target. Five views
 * forward debounced clicks to target.onClick, which switches on the view id. reset nulls the
 * stored fields so the activity no longer holds the views.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.widget.TemplateTitleBar;

public class AccountActivity$$ViewInjector<T extends AccountActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field text given here when the id is
        // absent from the layout; castView likewise reports a view of the wrong type.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
        // tel is both stored and given a click listener; the same pattern repeats for renzheng,
        // modifyPwd and bind.
        view = finder.findRequiredView(source, R.id.tel, "field 'tel' and method 'onClick'");
        target.tel = (TextView) finder.castView(view, R.id.tel, "field 'tel'");
        // DebouncingOnClickListener drops further clicks until its re-enable is posted back to the
        // main thread, so a double tap opens the target screen only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.userNameLayout, "field 'userNameLayout'");
        target.userNameLayout = (LinearLayout) finder.castView(view, R.id.userNameLayout, "field 'userNameLayout'");
        view = finder.findRequiredView(source, R.id.renzheng, "field 'renzheng' and method 'onClick'");
        target.renzheng = (TextView) finder.castView(view, R.id.renzheng, "field 'renzheng'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.modifyPwd, "field 'modifyPwd' and method 'onClick'");
        target.modifyPwd = (TextView) finder.castView(view, R.id.modifyPwd, "field 'modifyPwd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.bind, "field 'bind' and method 'onClick'");
        target.bind = (TextView) finder.castView(view, R.id.bind, "field 'bind'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        // ll_zhuxiao is looked up only to attach the click handler; no field stores it, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_zhuxiao, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Clears the six view fields; the click listeners stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.bar = null;
        target.tel = null;
        target.userNameLayout = null;
        target.renzheng = null;
        target.modifyPwd = null;
        target.bind = null;
    }
}
