/*
 * Binds the password-reset screen's views to the activity's fields and wires three of them to its
 * click handler. inject looks up each view by resource id in source, casts it to the field's type
 * and stores it on target. subBtn, smsCodeBtn and back also get a listener that forwards every
 * accepted click to target.onViewClicked, which branches on the view id. reset sets the same
 * eleven fields back to null so the activity stops holding the views.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.SlidingVerification;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgetPwdActivity$$ViewInjector<T extends ForgetPwdActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // inflated layout, so a layout that lacks any of these ids breaks binding here rather than
        // later with a null field.
        view = finder.findRequiredView(source, R.id.noText, "field 'noText'");
        target.noText = (EditText) finder.castView(view, R.id.noText, "field 'noText'");
        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = (EditText) finder.castView(view, R.id.code, "field 'code'");
        view = finder.findRequiredView(source, R.id.sb_progress, "field 'sb_progress'");
        target.sb_progress = (SlidingVerification) finder.castView(view, R.id.sb_progress, "field 'sb_progress'");
        view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
        target.tv_top = (TextView) finder.castView(view, R.id.tv_top, "field 'tv_top'");
        view = finder.findRequiredView(source, R.id.new_pwd, "field 'newPwd'");
        target.newPwd = (EditText) finder.castView(view, R.id.new_pwd, "field 'newPwd'");
        view = finder.findRequiredView(source, R.id.confirm_pwd, "field 'confirmPwd'");
        target.confirmPwd = (EditText) finder.castView(view, R.id.confirm_pwd, "field 'confirmPwd'");
        // The same view is stored in a field and given a listener. castView only casts, so view
        // still refers to the button when setOnClickListener runs.
        view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
        target.subBtn = (TextView) finder.castView(view, R.id.subBtn, "field 'subBtn'");
        // A debouncing listener ignores clicks that come in quick succession, so a double tap on
        // submit does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.smsCodeBtn, "field 'smsCodeBtn' and method 'onViewClicked'");
        target.smsCodeBtn = (Button) finder.castView(view, R.id.smsCodeBtn, "field 'smsCodeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_psw1, "field 'img_psw1'");
        target.img_psw1 = (ImageView) finder.castView(view, R.id.img_psw1, "field 'img_psw1'");
        view = finder.findRequiredView(source, R.id.img_psw2, "field 'img_psw2'");
        target.img_psw2 = (ImageView) finder.castView(view, R.id.img_psw2, "field 'img_psw2'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.noText = null;
        target.code = null;
        target.sb_progress = null;
        target.tv_top = null;
        target.newPwd = null;
        target.confirmPwd = null;
        target.subBtn = null;
        target.smsCodeBtn = null;
        target.img_psw1 = null;
        target.img_psw2 = null;
        target.back = null;
    }
}
