/*
 * Connects WechatBindingActivity to its inflated layout. inject looks up each required view by id,
 * casts it into the matching activity field, and attaches debouncing click listeners that forward
 * to the activity's onClick; reset nulls the fields again. The quoted description strings only
 * label the finder's errors when a view is missing or has the wrong type.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WechatBindingActivity$$ViewInjector<T extends WechatBindingActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
        target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
        view = finder.findRequiredView(source, R.id.realName, "field 'realName'");
        target.realName = finder.castView(view, R.id.realName, "field 'realName'");
        view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
        target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
        view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCodeTv'");
        target.verifyCodeTv = finder.castView(view, R.id.verifyCode, "field 'verifyCodeTv'");
        // The SMS-code button is stored in a field and also wired for clicks, so the same view
        // reference is reused for the listener below.
        view = finder.findRequiredView(source, R.id.smsCodeBtn, "field 'smsCodeBtn' and method 'onClick'");
        target.smsCodeBtn = finder.castView(view, R.id.smsCodeBtn, "field 'smsCodeBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        // The bind button gets a listener but no field; onClick tells it apart from the SMS button
        // by view id.
        view = finder.findRequiredView(source, R.id.bindBtn, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Only the fields are cleared here; the listeners stay on the views.
     */
    @Override public void reset(T target) {
        target.nickName = null;
        target.realName = null;
        target.telephone = null;
        target.verifyCodeTv = null;
        target.smsCodeBtn = null;
    }
}
