/*
 * Hosts the complaint screens and picks either the editable complaint form or the complaint detail
 * fragment from the intent's index extra. onCreate reads the extras, sets the title for that mode,
 * then replaces any existing fragment with a new one built from the shared trade and party
 * arguments. Index 1 selects the form; any other value, including a missing extra (-1), selects
 * the detail view. In form mode both the title's back action and the hardware back key ask for
 * confirmation before leaving, because edited input is not kept.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.ui.fragment.ComplaintDetailFragment;
import com.bradeno.sdk.trade.ui.fragment.ComplaintInitialFragment;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 我要投诉页面（Fragment容器）
 * 1、作为投诉页面的容器，提供ComplaintInitialFragment与ComplaintDetailFragment的加载；
 * 2、ComplaintInitialFragment中会加载我要投诉页面；
 * 3、ComplaintDetailFragment会加载投诉详情页面；
 */
public class ComplaintActivity extends BaseActivity {

    /**
     * Mode from the intent: 1 for the form, anything else for details; -1 until initData runs.
     */
    private int index = -1;
    private Context context;
    private LJTitleBar titleBar;
    private String tradeNumber;
    private String partyId;
    private String partyInfo;
    private Dialog dialog;
    private String complaintRole;
    private ComplaintInitialFragment initialFragment;
    private ComplaintDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("waybill_complaint"));
        context = this;
        initView();
        // initData must run before initTitle and showFragmentByIndex, since both depend on index.
        initData();
        initTitle();
        // Fragments restored by the system after recreation are looked up by tag so showFragment
        // can remove them before adding a new one.
        initialFragment = (ComplaintInitialFragment) getSupportFragmentManager().findFragmentByTag("complaintinitialfragment");
        detailFragment = (ComplaintDetailFragment) getSupportFragmentManager().findFragmentByTag("complaintdetailfragment");
        showFragmentByIndex();
    }

    @Override
    protected void initView() {
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("complaint_title"));
    }


    @Override
    protected void initTitle() {
        titleBar.setRightText("联系客服");
        titleBar.setRightTextVisibility(true);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeUtils.openCustomerService(ComplaintActivity.this);
            }
        });
        if (index == 1) {
            titleBar.setTitle("我要投诉");
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDiscardComplaint(context);
                }
            });
        } else {
            titleBar.setTitle("投诉详情");
            titleBar.setTitleRightIconVisible(false);
        }
    }

    private void showFragmentByIndex() {
        if (index == 1) {
            showFragment(1);
        } else {
            showFragment(2);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        tradeNumber = intent.getStringExtra("tradenumber");
        partyId = intent.getStringExtra("partyid");
        partyInfo = intent.getStringExtra("partyinfo");
        index = intent.getIntExtra("index", -1);
        // Read under the key complaintRo but passed to the fragments as complaintRole.
        complaintRole = intent.getStringExtra("complaintRo");
    }

    /**
     * Both fragments get the same four values, and a missing extra is passed on as null.
     */
    private Bundle buildArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("tradenumber", tradeNumber);
        bundle.putString("partyid", partyId);
        bundle.putString("partyinfo", partyInfo);
        bundle.putString("complaintRole", complaintRole);
        return bundle;
    }


    private void showFragment(int type) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removing earlier fragments in the same transaction leaves a single fragment in the
        // container.
        removeFragments(ft);
        if (context != null) {
            switch (type) {
                case 1:
                    initialFragment = new ComplaintInitialFragment();
                    initialFragment.setArguments(buildArguments());
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // state has been saved.
                    ft.add(EUExUtil.getResIdID("waybill_fframe"), initialFragment, "complaintinitialfragment")
                            .commitAllowingStateLoss();
                    break;
                case 2:
                    detailFragment = new ComplaintDetailFragment();
                    detailFragment.setArguments(buildArguments());
                    ft.add(EUExUtil.getResIdID("waybill_fframe"), detailFragment, "complaintdetailfragment")
                            .commitAllowingStateLoss();
                    break;
            }
        }
    }

    private void removeFragments(FragmentTransaction ft) {
        if (initialFragment != null) {
            ft.remove(initialFragment);
        }
        if (detailFragment != null) {
            ft.remove(detailFragment);
        }
    }


    /**
     * Only the confirm button finishes the activity; cancel has no listener and just closes the
     * dialog.
     */
    private void confirmDiscardComplaint(Context context) {
        showAlertDialog("确定放弃投诉？", "离开后您所编辑的内容将不会保存", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "取消", null, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (index == 1) {
                confirmDiscardComplaint(this.context);
                // super is skipped, so the default back handling does not run and the activity
                // stays until the dialog is confirmed.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
