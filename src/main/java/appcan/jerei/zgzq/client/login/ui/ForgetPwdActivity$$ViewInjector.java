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

/**
 * Binds layout views by id into the activity fields. back, subBtn and smsCodeBtn all route to
 * onViewClicked, which switches on the view id.
 */
public class ForgetPwdActivity$$ViewInjector<T extends ForgetPwdActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent. The layout must contain every id here, and
        // this must run after setContentView.
        view = finder.findRequiredView(source, R.Id.noText, "field 'noText'");
        target.noText = (EditText) finder.castView(view, R.Id.noText, "field 'noText'");
        view = finder.findRequiredView(source, R.Id.code, "field 'code'");
        target.code = (EditText) finder.castView(view, R.Id.code, "field 'code'");
        view = finder.findRequiredView(source, R.Id.sb_progress, "field 'sb_progress'");
        target.sb_progress = (SlidingVerification) finder.castView(view, R.Id.sb_progress, "field 'sb_progress'");
        view = finder.findRequiredView(source, R.Id.tv_top, "field 'tv_top'");
        target.tv_top = (TextView) finder.castView(view, R.Id.tv_top, "field 'tv_top'");
        view = finder.findRequiredView(source, R.Id.new_pwd, "field 'newPwd'");
        target.newPwd = (EditText) finder.castView(view, R.Id.new_pwd, "field 'newPwd'");
        view = finder.findRequiredView(source, R.Id.confirm_pwd, "field 'confirmPwd'");
        target.confirmPwd = (EditText) finder.castView(view, R.Id.confirm_pwd, "field 'confirmPwd'");
        view = finder.findRequiredView(source, R.Id.subBtn, "field 'subBtn' and method 'onViewClicked'");
        // The subBtn view must be a TextView or a subclass, or castView throws.
        target.subBtn = (TextView) finder.castView(view, R.Id.subBtn, "field 'subBtn'");
        // The debouncing listener drops a second click that arrives before the first one's frame
        // ends, so a double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.Id.smsCodeBtn, "field 'smsCodeBtn' and method 'onViewClicked'");
        target.smsCodeBtn = (Button) finder.castView(view, R.Id.smsCodeBtn, "field 'smsCodeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.Id.img_psw1, "field 'img_psw1'");
        target.img_psw1 = (ImageView) finder.castView(view, R.Id.img_psw1, "field 'img_psw1'");
        view = finder.findRequiredView(source, R.Id.img_psw2, "field 'img_psw2'");
        target.img_psw2 = (ImageView) finder.castView(view, R.Id.img_psw2, "field 'img_psw2'");
        view = finder.findRequiredView(source, R.Id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.Id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the field references only. The click listeners set above stay attached to the views.
     */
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
