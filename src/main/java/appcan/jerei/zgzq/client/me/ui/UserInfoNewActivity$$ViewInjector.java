/*
 * ButterKnife injector for UserInfoNewActivity. inject looks up each view by resource id in the
 * source and casts it to the field's declared type. It then stores the view in the activity's
 * package-visible field. Eight views also get a click listener that forwards every click to
 * target.setOnClick. reset sets the 21 bound fields back to null so the activity no longer holds
 * the views. Listeners stay attached to the views.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrevan.form.layout.view.FormTimeView;
import com.melrevan.widget.CircleImageView;
import com.melrevan.widget.TemplateTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets one injector fill the fields of UserInfoNewActivity or any subclass of
 * it.
 */
public class UserInfoNewActivity$$ViewInjector<T extends appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's type and reports the same description
        // when the cast does not fit, for example if userHead were not a CircleImageView.
        view = finder.findRequiredView(source, R.id.userHead, "field 'userHead'");
        target.userHead = (CircleImageView) finder.castView(view, R.id.userHead, "field 'userHead'");
        // The description names both the field and the method because this one lookup serves the
        // field assignment and the click binding.
        view = finder.findRequiredView(source, R.id.userHeadLayout, "field 'userHeadLayout' and method 'setOnClick'");
        target.userHeadLayout = (LinearLayout) finder.castView(view, R.id.userHeadLayout, "field 'userHeadLayout'");
        // ButterKnife's DebouncingOnClickListener calls doClick only while a shared enabled flag
        // is set. A second click across any of these listeners in the same frame is dropped until
        // the flag is re-posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.account, "field 'account'");
        target.account = (TextView) finder.castView(view, R.id.account, "field 'account'");
        view = finder.findRequiredView(source, R.id.userNameLayout, "field 'userNameLayout' and method 'setOnClick'");
        target.userNameLayout = (LinearLayout) finder.castView(view, R.id.userNameLayout, "field 'userNameLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.nickName, "field 'nickName' and method 'setOnClick'");
        target.nickName = (TextView) finder.castView(view, R.id.nickName, "field 'nickName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = (EditText) finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.userSex, "field 'userSex'");
        target.userSex = (TextView) finder.castView(view, R.id.userSex, "field 'userSex'");
        view = finder.findRequiredView(source, R.id.ivSexArrow, "field 'ivSexArrow'");
        target.ivSexArrow = (ImageView) finder.castView(view, R.id.ivSexArrow, "field 'ivSexArrow'");
        view = finder.findRequiredView(source, R.id.userSexLayout, "field 'userSexLayout' and method 'setOnClick'");
        target.userSexLayout = (LinearLayout) finder.castView(view, R.id.userSexLayout, "field 'userSexLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.goodsAddress, "field 'goodsAddress' and method 'setOnClick'");
        target.goodsAddress = (TextView) finder.castView(view, R.id.goodsAddress, "field 'goodsAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.xuanchuan, "field 'xuanchuan' and method 'setOnClick'");
        target.xuanchuan = (LinearLayout) finder.castView(view, R.id.xuanchuan, "field 'xuanchuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.xuanchuanCode, "field 'xuanchuanCode'");
        target.xuanchuanCode = (ImageView) finder.castView(view, R.id.xuanchuanCode, "field 'xuanchuanCode'");
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = (TemplateTitleBar) finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
        target.btn1 = (RadioButton) finder.castView(view, R.id.btn1, "field 'btn1'");
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
        target.btn2 = (RadioButton) finder.castView(view, R.id.btn2, "field 'btn2'");
        view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
        target.btn3 = (RadioButton) finder.castView(view, R.id.btn3, "field 'btn3'");
        view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
        target.idFlowlayout = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
        view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
        target.birthday = (FormTimeView) finder.castView(view, R.id.birthday, "field 'birthday'");
        view = finder.findRequiredView(source, R.id.areaname, "field 'areaname'");
        target.areaname = (TextView) finder.castView(view, R.id.areaname, "field 'areaname'");
        view = finder.findRequiredView(source, R.id.job, "field 'job'");
        target.job = (TextView) finder.castView(view, R.id.job, "field 'job'");

        // The same lookup and cast as the other fields, done in one expression because no listener
        // is attached here.
        target.tvIdentityType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvIdentityType, "field 'tvIdentityType'"), R.id.tvIdentityType, "field 'tvIdentityType'");
        // areanameGroup and jobGroup are bound for clicks only, with no field. setOnClick tells
        // them apart from the others by view id.
        view = finder.findRequiredView(source, R.id.areanameGroup, "method 'setOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.jobGroup, "method 'setOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setOnClick(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.userHead = null;
        target.userHeadLayout = null;
        target.account = null;
        target.userNameLayout = null;
        target.nickName = null;
        target.userName = null;
        target.userSex = null;
        target.ivSexArrow = null;
        target.userSexLayout = null;
        target.goodsAddress = null;
        target.xuanchuan = null;
        target.xuanchuanCode = null;
        target.bar = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.idFlowlayout = null;
        target.birthday = null;
        target.areaname = null;
        target.job = null;
        target.tvIdentityType = null;
    }
}
