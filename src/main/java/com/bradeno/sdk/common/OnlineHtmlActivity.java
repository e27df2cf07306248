/*
 * Shows the URL from the "url" extra in the web view that BaseWebViewActivity sets up. Both the
 * title bar's back button and the hardware back key step back through web history before closing
 * the page. onCreate must set the layout before initView looks up the title bar. initView must run
 * before initData, which uses that bar for the title and the share button.
 */
package com.bradeno.sdk.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bradeno.sdk.trade.base.BaseWebViewActivity;
import com.bradeno.view.LJH5TitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 网页加载页面
 */
public class OnlineHtmlActivity extends BaseWebViewActivity {

    private LJH5TitleBar titleBar;

    private String url;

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
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        initListener();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        String moduleName = getIntent().getStringExtra("title");
        String share = getIntent().getStringExtra("share");
        loadWebView(url);
        showTitle(moduleName);
        setupShareButton(share);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back moves through web history first; on the first page, the key goes to the base class.
        if (webView != null && webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void loadWebView(String url) {
        if (!TextUtils.isEmpty(url)) {
            // An empty or missing URL skips setWebView entirely.
            setWebView(url, titleBar, EUExUtil.getResIdID("webview"));
        }
    }

    private void showTitle(String moduleName) {
        // A missing "title" extra hides the whole bar, including its back button, so only the back
        // key remains for leaving.
        if (moduleName != null) {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle(moduleName + "");
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void setupShareButton(String share) {
        // Any non-null "share" extra, even an empty one, shows the share button; without it, the
        // right button is hidden.
        if (share != null) {
            Drawable drawable = getResources().getDrawable(EUExUtil.getResDrawableID("share_icons"));
            titleBar.setRightBtn1Icon(drawable);
            titleBar.setRightBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share();
                }
            });
        } else {
            titleBar.getRightView1().setVisibility(View.GONE);
        }
    }

    private void share() {
    }


}
