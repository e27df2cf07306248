/*
 * Shows a two-tab screen in which each tab puts a fragment into one shared container: the first
 * tab holds an unpaid list fragment and the second a paid list fragment. onCreate builds the views
 * and tab click listeners, loads any fragments the fragment manager restored under their tags,
 * then shows the first tab. A tab click recolours the two labels through selectTab and swaps the
 * content through showFragment. showFragment first removes whatever fragment the fields hold and
 * then adds a new one, so the container holds at most one of these fragments at a time.
 */
package com.bradeno.sdk.trade.ui.hongbaobusiness.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.ui.hongbaobusiness.fragment.SignedPayedFragment;
import com.bradeno.sdk.trade.ui.hongbaobusiness.fragment.SignedPrePayFragment;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 签约司机主页面
 */
public class TradeSignedAllListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The two clickable tab areas; onClick tells them apart by comparing their resource ids.
     */
    RelativeLayout prepayTab;
    RelativeLayout payedTab;

    /**
     * Each tab has a text label and a "focus" view. The focus view's background takes the focused
     * colour under the selected tab and turns transparent under the other.
     */
    TextView prepayLabel;
    TextView prepayLabelFocus;
    TextView payedLabel;
    TextView payedLabelFocus;

    /**
     * Tab 选中/未选中颜色
     */
    private static int tabFocusedColor = EUExUtil.getResColorID("homehall_tab_focused");

    /**
     * These colour resource ids are resolved once when the class loads and turned into actual
     * colours with getResources().getColor on each selectTab call.
     */
    private static int tabUnfocusedColor = EUExUtil.getResColorID("homehall_tab_unfocused");
    FrameLayout fragmentContainer;
    // 未付款列表
    private SignedPrePayFragment mPrepayFragment;
    // 已付款列表
    private SignedPayedFragment mPayedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("trade_activity_signedlistmain"));
        initView();
        initData();
        initListener();
        // After the activity is recreated, the fragment manager may already hold fragments under
        // these tags. Loading them into the fields lets removeFragments take them out before
        // showFragment(1) adds the first tab, so restored and new fragments don't stack in the
        // container. This must run after setContentView and before showFragment.
        mPrepayFragment = (SignedPrePayFragment) getSupportFragmentManager().findFragmentByTag("signedprepayfragment");
        mPayedFragment = (SignedPayedFragment) getSupportFragmentManager().findFragmentByTag("signedpayedfragment");
        showFragment(1);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentContainer = (FrameLayout) findView(EUExUtil.getResIdID("layframe_sign"));
        prepayTab = (RelativeLayout) findView(EUExUtil.getResIdID("rl_signmain1"));
        payedTab = (RelativeLayout) findView(EUExUtil.getResIdID("rl_signmain2"));
        prepayLabel = (TextView) findView(EUExUtil.getResIdID("txt_signmain_label1"));
        prepayLabelFocus = (TextView) findView(EUExUtil.getResIdID("txt_signmain_label1focus"));
        payedLabel = (TextView) findView(EUExUtil.getResIdID("txt_signmain_label2"));
        payedLabelFocus = (TextView) findView(EUExUtil.getResIdID("txt_signmain_label2focus"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        prepayTab.setOnClickListener(this);
        payedTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids are resolved by name on every click and compared with the clicked view's id. A view
        // that matches neither tab does nothing.
        if (EUExUtil.getResIdID("rl_signmain1") == id) {
            selectTab(1);
            showFragment(1);
        } else if (EUExUtil.getResIdID("rl_signmain2") == id) {
            selectTab(2);
            showFragment(2);
        }
    }

    /**
     * 选中按钮
     */
    private void selectTab(int index) {
        // Index 1 highlights the unpaid tab and 2 the paid tab; any other value leaves the colours
        // unchanged.
        switch (index) {
            case 1:
                prepayLabel.setTextColor(getResources().getColor(tabFocusedColor));
                prepayLabelFocus.setBackgroundColor(getResources().getColor(tabFocusedColor));
                payedLabel.setTextColor(getResources().getColor(tabUnfocusedColor));
                payedLabelFocus.setBackgroundColor(getResources().getColor(EUExUtil.getResColorID("lj_color_transparent")));
                break;
            case 2:
                prepayLabel.setTextColor(getResources().getColor(tabUnfocusedColor));
                prepayLabelFocus.setBackgroundColor(getResources().getColor(EUExUtil.getResColorID("lj_color_transparent")));
                payedLabel.setTextColor(getResources().getColor(tabFocusedColor));
                payedLabelFocus.setBackgroundColor(getResources().getColor(tabFocusedColor));
                break;
            default:
                break;
        }
    }

    /**
     * 展示Fragment
     */
    private void showFragment(int index) {
        // One transaction both removes the old fragments and adds the new one, so the swap is
        // applied as a single step at commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        removeFragments(transaction);
        switch (index) {
            case 1:
                // removeFragments has just set both fields to null, so this check always passes
                // and a fresh fragment is built on every switch to this tab.
                if (mPrepayFragment == null) {
                    mPrepayFragment = new SignedPrePayFragment();
                    transaction.add(EUExUtil.getResIdID("layframe_sign"), mPrepayFragment, "signedprepayfragment");
                }
                try {
                    // commitAllowingStateLoss lets the swap go through even after state has been
                    // saved. An IllegalStateException is only printed, which leaves the tab
                    // without new content.
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // As with tab 1, the field is null here after removeFragments, so a new fragment
                // is created every time this tab is shown.
                if (mPayedFragment == null) {
                    mPayedFragment = new SignedPayedFragment();
                }
                transaction.add(EUExUtil.getResIdID("layframe_sign"), mPayedFragment, "signedpayedfragment");
                try {
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清除Fragment
     */
    private void removeFragments(FragmentTransaction ft) {
        // Each fragment is removed only if its field holds one. Setting the fields to null
        // afterwards is what makes showFragment create new instances.
        if (mPrepayFragment != null) {
            ft.remove(mPrepayFragment);
            mPrepayFragment = null;
        }
        if (mPayedFragment != null) {
            ft.remove(mPayedFragment);
            mPayedFragment = null;
        }
    }
}
