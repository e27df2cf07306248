/*
 * Shows a web page passed in through Intent extras and lets the user share it. onCreate sets the
 * layout, then initTitle binds the title bar, and initData reads the extras, records title and url
 * in AppForegroundState and loads the page. The share button fills the static ShareConfig fields
 * and starts ShareActivity with request code 1000. onActivityResult then reads
 * ShareConfig.sharePlatform and, for WEIXIN or WEIXIN_CIRCLE, asks the page to run
 * shareCallBack().
 */
package com.bradeno.sdk.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.baselib.view.LJWebView;
import com.bradeno.sdk.share.config.ShareConfig;
import com.bradeno.sdk.share.ui.ShareActivity;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.utils.TradeConstants;
import com.bradeno.sdk.trade.base.BaseWebViewActivity;
import com.bradeno.view.LJH5TitleBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * <p/>
 * 描述：<br/>
 * 活动详情网页，可分享<br/>
 */

public class BannerInfoActivity extends BaseWebViewActivity {

    private LJH5TitleBar titleBar;
    private LinearLayout rootLayout = null;

    private String webUrl;// 跳转的Web页面容内
    private String shareImageUrl;
    private String shareTitle = "";
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(EUExUtil.getResLayoutID("banner_info_window"));

        // initTitle must come before initData, because initData calls methods on titleBar.
        initTitle();
        initData();
    }

    @Override
    protected void initTitle() {
        titleBar = (LJH5TitleBar) findView(EUExUtil.getResIdID("banner_title"));
        titleBar.setRightBtn1Icon(EUExUtil.getResDrawableID("share_icons"));
    }

    @Override
    protected void initView() {



    }

    @Override
    protected void initData() {

        // Any of these extras may be null; only title and webUrl are checked before use.
        webUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        shareImageUrl = getIntent().getStringExtra("shareImageUrl");
        shareTitle = getIntent().getStringExtra("shareTitle");
        description = getIntent().getStringExtra("descriptionString");

        // Stored in static fields so that code outside this activity can read the page currently
        // shown.
        AppForegroundState.currentTitle = title;
        AppForegroundState.currentUrl = webUrl;



        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        } else {
            titleBar.setTitle("活动详情");
        }


        // With no url, the web view is only bound and nothing is loaded, so the back handling
        // below still has a view to query.
        if (!TextUtils.isEmpty(webUrl)) {
            setWebView(webUrl, titleBar, EUExUtil.getResIdID("webview"));
        } else {
            webView = (LJWebView) findViewById(EUExUtil.getResIdID("webview"));
        }


        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back first walks the web history and closes the activity only from the first
                // page.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });

        titleBar.setRightBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppUtil.clickFilter() returns true, the tap is ignored and ShareConfig is
                // left untouched.
                if (AppUtil.clickFilter()) {
                    return;
                }
                // A title containing that phrase shares a fixed activity page instead of webUrl;
                // both branches use the same platform array.
                if (title != null && title.contains("大转盘")) {

                    ShareConfig.sharePlatforms = new int[] { 2, 3 };
                    ShareConfig.shareUrl = "http://www.driverportal.example/activities/56festival/index.html";
                } else {
                    ShareConfig.sharePlatforms = new int[] { 2, 3 };
                    ShareConfig.shareUrl = webUrl;
                }
                ShareConfig.shareTitle = shareTitle;
                ShareConfig.shareDescription = description;

                if (webUrl != null && webUrl.startsWith("https")) {
                    webUrl = webUrl.replaceFirst("https", "http");
                }

                // Without an image URL, the URL is cleared and a bundled drawable is used instead.
                if (!TextUtils.isEmpty(shareImageUrl)) {

                    ShareConfig.shareImageUrl = shareImageUrl;
                } else {
                    ShareConfig.shareImageUrl = "";
                    ShareConfig.shareImageResId = EUExUtil.getResDrawableID("logo_adapp");
                }

                ShareConfig.shareSource = "fromActivity";
                ShareConfig.token = BradenoCommUtil.getToken();
                ShareConfig.appType = "driverapp";
                ShareConfig.tradeKey = TradeConstants.TRADE_KEY;

                // The flag makes onActivityResult act on the result when ShareActivity returns.
                ShareConfig.needShareCallback = true;

                Intent shareIntent = new Intent(BannerInfoActivity.this, ShareActivity.class);
                startActivityForResult(shareIntent, 1000);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes at once, skipping the web history that the title bar's
        // left button walks; super is still called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the request code and the flag are checked; resultCode is ignored.
        if (requestCode == 1000 && ShareConfig.needShareCallback) {
            SHARE_MEDIA platformType = ShareConfig.sharePlatform;
            // Returning here also skips super.onActivityResult.
            if (platformType == null) return;
            switch (platformType) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    // The page's shareCallBack() is requested through doMethonNow only for these
                    // two platforms.
                    doMethonNow("shareCallBack()");
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
