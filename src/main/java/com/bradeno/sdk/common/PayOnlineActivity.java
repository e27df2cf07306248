/*
 * Loads a checkout page from the "url" extra into the base web view and guards against leaving it.
 * The title bar's back button and the hardware back key both go through handleBack. handleBack
 * steps back in web history when it can; otherwise it asks the user to confirm abandoning the
 * payment. The layout must be set before initView finds the title bar, which initData then uses
 * for the title.
 */
package com.bradeno.sdk.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bradeno.sdk.trade.base.BaseWebViewActivity;
import com.bradeno.view.LJAlertDialog;
import com.bradeno.view.LJH5TitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 收银台加载页面
 */
public class PayOnlineActivity extends BaseWebViewActivity {

    private LJH5TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("webview"));
        initView();
        initData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void initView() {
        titleBar = (LJH5TitleBar) findViewById(EUExUtil.getResIdID("title_bar"));
        titleBar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        initListener();
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        String moduleName = getIntent().getStringExtra("title");
        loadPayPage(url);
        showTitle(moduleName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Every back-key press is consumed here, so the base class never handles back for this
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void loadPayPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            setWebView(url, titleBar, EUExUtil.getResIdID("webview"));
        }
    }

    private void showTitle(String moduleName) {
        // Without a "title" extra, the bar and its back button are hidden, leaving the hardware
        // back key as the way to handleBack.
        if (moduleName != null) {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle(moduleName + "");
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }


    private void handleBack() {
        // Web history is unwound before the exit prompt, so leaving a later step of the checkout
        // returns to an earlier one first.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // Only the abandon button's listener finishes the activity; the continue button has no
            // listener.
            LJAlertDialog builder = new LJAlertDialog(this).builder().setTitle("确认放弃支付？").setMsg("")
                    .setPositiveButton("继续支付", null)
                    .setNegativeButton("放弃支付", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
            builder.setCancelable(false);
            builder.show();
        }
    }
}
