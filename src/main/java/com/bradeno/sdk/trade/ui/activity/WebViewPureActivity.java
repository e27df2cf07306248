/*
 * Shows a web page passed in through the intent, under a title bar whose right button depends on
 * the page title. initData reads the url, title and share texts from the intent, then picks one of
 * three button setups by matching title substrings. Invite titles open a static invite page, a few
 * campaign titles build a campaign share link, and any other title shares the current url. Sharing
 * fills the static fields of ShareConfig and then starts ShareActivity, so those fields must be
 * set before the start call. The url is moved to https for two static hosts before loading, and
 * the back arrow walks web history before closing.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bradeno.baselib.global.BaseUrlConfig;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.common.OnlineHtmlActivity;
import com.bradeno.sdk.share.config.ShareConfig;
import com.bradeno.sdk.share.ui.ShareActivity;
import com.bradeno.sdk.trade.utils.TradeConstants;
import com.bradeno.sdk.trade.base.BaseWebViewActivity;
import com.bradeno.sdk.trade.business.TradeBusinessManager;
import com.bradeno.sdk.trade.utils.TradeUtils;
import com.bradeno.view.LJH5TitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/***
 * 网页展示页面
 *
 */

public class WebViewPureActivity extends BaseWebViewActivity {

    private LJH5TitleBar titleBar;

    private String url;

    /**
     * Defaults are overwritten in initData by the intent extras, which are null when the caller
     * did not supply them.
     */
    private String description = "";
    private String shareTitle = "";
    private String shareImageUrl = "";
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("web_pure_activity"));
        initTitle();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        shareImageUrl = getIntent().getStringExtra("shareImageUrl");
        shareTitle = getIntent().getStringExtra("shareTitle");
        description = getIntent().getStringExtra("descriptionString");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        // Invite titles: the button is shown at once, and checkShareEntry may hide it later
        // depending on the server answer.
        if (!TextUtils.isEmpty(title) && (title.contains("邀请好友") || title.contains("邀请有奖"))) {
            checkShareEntry();
            titleBar.getRightView1().setBackgroundResource(EUExUtil.getResDrawableID("more_icon"));
            titleBar.getRightView1().setVisibility(View.VISIBLE);
            titleBar.getRightView1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WebViewPureActivity.this, OnlineHtmlActivity.class);
                    intent.putExtra("url", BaseUrlConfig.STATIC_HTML + "h5/view/my_refillinvitecode.html?");
                    startActivity(intent);
                }
            });
        } else if (!TextUtils.isEmpty(title) && (title.contains("签到有奖") ||
                title.contains("发货有奖") || title.contains("ETC"))) {
            // Campaign titles: the button shares a link built at click time from the loaded url.
            titleBar.setRightBtn1Icon(EUExUtil.getResDrawableID("share_icons"));
            titleBar.getRightView1().setVisibility(View.VISIBLE);
            titleBar.setRightBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shareUrl = url;
                    if (!TextUtils.isEmpty(shareUrl) && !shareUrl.startsWith("https://")
                            && (url.startsWith("http://statictest.shipper.example") || shareUrl
                            .startsWith("http://static.shipper.example"))) {
                        shareUrl = shareUrl.replaceFirst("http", "https");
                    }
                    if (!TextUtils.isEmpty(shareUrl) && !shareUrl.startsWith("https://")
                            && (url.startsWith("http://www.freight.example/") || shareUrl.startsWith("http://www.freight.example/"))) {
                        shareUrl = shareUrl.replaceFirst("http", "https");
                    }
                    // The share runs only when AppUtil.clickFilter() returns false; otherwise the
                    // tap does nothing.
                    if (!AppUtil.clickFilter()) {
                        // ShareConfig is static state read by ShareActivity, so every field it
                        // needs is written before the start call; fields not written here keep
                        // values from an earlier share.
                        ShareConfig.sharePlatforms = new int[]{2, 3};
                        ShareConfig.shareTitle = shareTitle;
                        ShareConfig.shareContent = description;
                        if (title.contains("签到有奖")) {
                            ShareConfig.shareUrl = BaseUrlConfig.STATIC_HTML + "epeihuo/mobile.html?" +
                                    "source=lujingopen&goto=qiandaoyoujiang&key=title-url&value=" +
                                    TradeUtils.urlEncode("签到有奖") + "-" + shareUrl + "?";
                            // replace swaps every https in the string, including any inside the
                            // embedded page url, not just the scheme.
                            if (ShareConfig.shareUrl.startsWith("https")) {
                                ShareConfig.shareUrl = ShareConfig.shareUrl.replace("https", "http");
                            }
                        } else if (title.contains("发货有奖")) {
                            ShareConfig.shareUrl = BaseUrlConfig.STATIC_HTML + "epeihuo/mobile.html?" +
                                    "source=lujingopen&goto=fahuoyoujiang&key=title-url&value=" +
                                    TradeUtils.urlEncode("发货有奖") + "-" + shareUrl + "?";
                            if (ShareConfig.shareUrl.startsWith("https")) {
                                ShareConfig.shareUrl = ShareConfig.shareUrl.replace("https", "http");
                            }
                        } else if (title.contains("ETC")) {
                            // This campaign ignores the page url and shares a fixed static page.
                            ShareConfig.shareUrl = BaseUrlConfig.STATIC_HTML + "activities/aprilActivitie/signIn/etcShare.html";
                            if (ShareConfig.shareUrl.startsWith("https")) {
                                ShareConfig.shareUrl = ShareConfig.shareUrl.replace("https", "http");
                                ShareConfig.shareContent = "鲲途ETC充值刮奖活动火热进行中........大奖送不停,快快登录参与吧";
                            }
                        }
                        // Without an image url the image is cleared and a bundled drawable is used
                        // as the icon instead.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ShareConfig.shareImageUrl = shareImageUrl;
                        } else {
                            ShareConfig.shareImageUrl = "";
                            ShareConfig.shareIconResId = EUExUtil.getResDrawableID("logo_adapp");
                        }
                        ShareConfig.shareFrom = "fromActivity";
                        ShareConfig.token = BradenoCommUtil.getToken();
                        ShareConfig.appType = "driverapp";
                        ShareConfig.businessType = TradeConstants.businessType;
                        // Marks a campaign share; the generic branch below sets false.
                        ShareConfig.isActivityShare = true;
                        startActivity(new Intent(WebViewPureActivity.this, ShareActivity.class));
                    }
                }
            });
        } else if (!TextUtils.isEmpty(title)) {
            // Any other non-empty title shares the page itself, using the title as both heading
            // and text.
            titleBar.setRightBtn1Icon(EUExUtil.getResDrawableID("share_icons"));
            titleBar.getRightView1().setVisibility(View.VISIBLE);
            titleBar.setRightBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtil.clickFilter()) {
                        ShareConfig.sharePlatforms = new int[]{2, 3};
                        ShareConfig.shareTitle = title;
                        ShareConfig.shareContent = title;
                        // Rewrites the field itself, so the loaded page is unchanged but later
                        // taps already see the http form.
                        if (url != null && url.startsWith("https")) {
                            url = url.replaceFirst("https", "http");
                        }
                        ShareConfig.shareUrl = url;
                        ShareConfig.shareIconResId = EUExUtil.getResDrawableID("common_share_icon");
                        ShareConfig.shareFrom = "fromActivity";
                        ShareConfig.token = BradenoCommUtil.getToken();
                        ShareConfig.appType = "driverapp";
                        ShareConfig.businessType = TradeConstants.businessType;
                        ShareConfig.isActivityShare = false;
                        startActivity(new Intent(WebViewPureActivity.this, ShareActivity.class));
                    }
                }
            });
        }
        // With no url nothing is loaded, though the title bar and its button are still set up.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("https://")
                    && (url.startsWith("http://statictest.shipper.example") || url
                    .startsWith("http://static.shipper.example"))) {
                // Only the two static hosts are moved to https before loading; an http link on
                // either loads as https with the same path.
                url = url.replaceFirst("http", "https");
            }
            setWebView(url, titleBar, EUExUtil.getResIdID("webview"));
        }
    }

    @Override
    protected void initTitle() {
        titleBar = (LJH5TitleBar) findViewById(EUExUtil.getResIdID("webpure_title"));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow steps back through web history first and closes the activity only
                // when there is none left.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the invite button reflects the server state after returning
        // from other screens; on first start this follows initData's own call.
        if (!TextUtils.isEmpty(title) && (title.contains("邀请好友") || title.contains("邀请有奖"))) {
            checkShareEntry();
        }
    }

    /**
     * 校验邀请好友入口是否开通
     */
    private void checkShareEntry() {
        // Non-null data shows the button, an error hides it, and a success with null data leaves
        // it as it was.
        TradeBusinessManager.getInstance().queryInviteEntry(new BusinessHandler(this) {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    titleBar.getRightView1().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onException(int errorCode, String msg) {
                // INVISIBLE rather than GONE keeps the button's space in the title bar.
                titleBar.getRightView1().setVisibility(View.INVISIBLE);
            }
        });
    }

}
