/*
 * Gives subclasses a LocalBroadcastManager, empty init hooks to override, a typed findView and a
 * toast helper.
 */
package com.bradeno.baselib.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.bradeno.baselib.utils.AppUtil;

/**
 * SDK 页面基类（support 库的 FragmentActivity）。子类在 onCreate 里自己设置布局并按需调用
 * initView/initTitle/initListener/initData。
 */
public class BaseActivity extends FragmentActivity {

    protected LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, so it is null until a subclass has called super.onCreate.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    protected void initView() {
    }

    protected void initTitle() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * The cast is unchecked. A wrong target type fails with ClassCastException where the result is
     * assigned, and an unknown id gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void showToast(String msg) {
        AppUtil.showToast(this, msg);
    }
}
