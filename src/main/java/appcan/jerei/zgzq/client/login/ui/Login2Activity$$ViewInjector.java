/*
 * Wires the login screen's layout into the fields of a Login2Activity, or a subclass of it, and
 * routes its buttons to one click method. inject looks up each view by resource id in the given
 * source, casts it to the field's declared type and assigns it. A missing id or a widget of the
 * wrong class therefore fails at injection time, with a message naming the field. Eight views get
 * a debouncing listener that forwards to target.setOnClick, which tells them apart by view id.
 * reset undoes the field assignments.
 */
package appcan.jerei.zgzq.client.login.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.views.SlidingVerification;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so the same injector also serves subclasses of Login2Activity. It writes the
 * target's fields directly, so those fields must not be private in the activity.
 */
public class Login2Activity$$ViewInjector<T extends Login2Activity> implements ButterKnife.Injector<T> {
    /**
     * The finder decides how views are located inside source. The single local view is reused for
     * every lookup, and no lookup depends on another, so their order is free.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // description ends up in that error. For example, a layout without R.id.account fails with
        // a message mentioning field 'account'.
        view = finder.findRequiredView(source, R.id.account, "field 'account'");
        // castView casts to the field's type (EditText here) and reports the field name if the
        // view is of another class.
        target.account = finder.castView(view, R.id.account, "field 'account'");
        view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = finder.castView(view, R.id.delete, "field 'delete'");
        view = finder.findRequiredView(source, R.id.privacy_ll, "field 'privacy_ll'");
        target.privacy_ll = finder.castView(view, R.id.privacy_ll, "field 'privacy_ll'");
        // The resource id and the field name differ here (isagree vs isAgree); the description
        // always uses the field name.
        view = finder.findRequiredView(source, R.id.isagree, "field 'isAgree'");
        target.isAgree = finder.castView(view, R.id.isagree, "field 'isAgree'");
        view = finder.findRequiredView(source, R.id.privacy, "field 'privacy'");
        target.privacy = finder.castView(view, R.id.privacy, "field 'privacy'");
        view = finder.findRequiredView(source, R.id.img_psw, "field 'img_psw'");
        target.img_psw = finder.castView(view, R.id.img_psw, "field 'img_psw'");
        view = finder.findRequiredView(source, R.id.passWord, "field 'passWord'");
        target.passWord = finder.castView(view, R.id.passWord, "field 'passWord'");
        view = finder.findRequiredView(source, R.id.pwdLoginLayout, "field 'pwdLoginLayout'");
        target.pwdLoginLayout = finder.castView(view, R.id.pwdLoginLayout, "field 'pwdLoginLayout'");
        view = finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCode'");
        target.verifyCode = finder.castView(view, R.id.verifyCode, "field 'verifyCode'");
        // The description names both the field and the click method because this one lookup feeds
        // both bindings.
        view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'setOnClick'");
        target.getVerifyCode = finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
        // DebouncingOnClickListener filters out repeat clicks fired in quick succession, so a fast
        // double tap does not run setOnClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.rand_code_btn, "field 'randCodeBtn' and method 'setOnClick'");
        target.randCodeBtn = finder.castView(view, R.id.rand_code_btn, "field 'randCodeBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.smsLoginLayout, "field 'smsLoginLayout'");
        target.smsLoginLayout = finder.castView(view, R.id.smsLoginLayout, "field 'smsLoginLayout'");
        view = finder.findRequiredView(source, R.id.isRememberPwd, "field 'isRememberPwd'");
        target.isRememberPwd = finder.castView(view, R.id.isRememberPwd, "field 'isRememberPwd'");
        view = finder.findRequiredView(source, R.id.rememberPwdLayout, "field 'rememberPwdLayout'");
        target.rememberPwdLayout = finder.castView(view, R.id.rememberPwdLayout, "field 'rememberPwdLayout'");
        view = finder.findRequiredView(source, R.id.login_message_or_pwd, "field 'login_message_or_pwd' and method 'setOnClick'");
        target.login_message_or_pwd = finder.castView(view, R.id.login_message_or_pwd, "field 'login_message_or_pwd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
        // The login button is both kept as a field, which the activity enables and disables, and
        // forwarded to setOnClick like the other buttons.
        view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'setOnClick'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
        target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");
        view = finder.findRequiredView(source, R.id.tvUrl, "field 'tvUrl'");
        target.tvUrl = finder.castView(view, R.id.tvUrl, "field 'tvUrl'");
        view = finder.findRequiredView(source, R.id.sb_progress, "field 'sb_progress'");
        target.sb_progress = finder.castView(view, R.id.sb_progress, "field 'sb_progress'");
        view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
        target.tv_top = finder.castView(view, R.id.tv_top, "field 'tv_top'");
        view = finder.findRequiredView(source, R.id.registerbtn, "field 'registerbtn' and method 'setOnClick'");
        target.registerbtn = finder.castView(view, R.id.registerbtn, "field 'registerbtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'setOnClick'");
        target.forgetPwd = finder.castView(view, R.id.forgetPwd, "field 'forgetPwd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.rand_info, "field 'randInfo'");
        target.randInfo = finder.castView(view, R.id.rand_info, "field 'randInfo'");
        view = finder.findRequiredView(source, R.id.rand_code, "field 'randCode'");
        target.randCode = finder.castView(view, R.id.rand_code, "field 'randCode'");
        // Only a click binding here: the activity keeps no field for login_auth, and setOnClick
        // matches it by id alone.
        view = finder.findRequiredView(source, R.id.login_auth, "method 'setOnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
        // Also click-only. setOnClick recognises it by R.id.login_wechat.
        view = finder.findRequiredView(source, R.id.login_wechat, "method 'setOnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        target.setOnClick(clickedView);
                    }
                });
    }

    /**
     * Nulls every field that inject assigned, 25 in all, so the views are no longer referenced
     * from the activity. The click listeners set on the views are not removed here.
     */
    @Override public void reset(T target) {
        target.account = null;
        target.delete = null;
        target.privacy_ll = null;
        target.isAgree = null;
        target.privacy = null;
        target.img_psw = null;
        target.passWord = null;
        target.pwdLoginLayout = null;
        target.verifyCode = null;
        target.getVerifyCode = null;
        target.randCodeBtn = null;
        target.smsLoginLayout = null;
        target.isRememberPwd = null;
        target.rememberPwdLayout = null;
        target.login_message_or_pwd = null;
        target.login = null;
        target.tvVersionName = null;
        target.tvUrl = null;
        target.sb_progress = null;
        target.tv_top = null;
        target.registerbtn = null;
        target.forgetPwd = null;
        target.tv_name = null;
        target.randInfo = null;
        target.randCode = null;
    }
}
