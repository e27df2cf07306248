/*
 * Share sheet that reads everything it shares from static ShareConfig fields. onCreate loads that
 * content, rejects an empty title, content or URL, shows only the rows listed in
 * ShareConfig.platforms, and registers with WeChat once per process through the static wxApi. A
 * tap in onClick picks the media to attach, sends to the chosen platform, and reports the share to
 * one of three endpoints, chosen by ShareConfig.shareFrom. Platform callbacks arrive at
 * shareListener, which routes to onShareFinished; that method stores the outcome in ShareConfig or
 * as the activity result, then closes the screen. onActivityResult must keep forwarding to
 * UMShareAPI so the share SDK can deliver those callbacks.
 */
package com.bradeno.sdk.share.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.MessageUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.ljhttp.LJHttp;
import com.bradeno.sdk.share.config.ShareConfig;
import com.bradeno.sdk.share.utils.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 分享界面
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    /**
     * 分享终端名称
     **/
    private String appName = "示例应用";
    private boolean returnForResult = false;
    /**
     * Used only by reportShareContent; the unit is whatever LJHttp expects.
     */
    private static int shareTimeout = 16;  //分享内容上报接口超时时间
    /**
     * Used by both insertShareRecord and postShareStatistics.
     */
    private static int insertTimeout = 8;//分享记录上报接口超时时间
    private View weixinLayout;
    private View pyqLayout;
    private View qqZoneLayout;
    private View qqLayout;
    private View cancelView;
    private View smsLayout;
    private View sinaLayout;
    /**
     * Static, so it outlives this activity and registration runs only in the first onCreate that
     * passes validation while the process lives.
     */
    private static IWXAPI wxApi;
    private ShareAction shareAction;
    private View copyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("share_qq_weixin"));
        // Must run before any ShareConfig field is read below.
        ShareConfig.applyShareContent();
        // The product override replaces the logo used as fallback media in onClick.
        if (ShareUtil.product == ShareUtil.Product.TRADEDRIVER) {
            appName = "示例应用";
            ShareConfig.logoResId = EUExUtil.getResDrawableID("logo_driver");
        }
        weixinLayout = findViewById(EUExUtil.getResIdID("rl_weixin"));
        pyqLayout = findViewById(EUExUtil.getResIdID("rl_pyq"));
        qqZoneLayout = findViewById(EUExUtil.getResIdID("rl_qqkj"));
        qqLayout = findViewById(EUExUtil.getResIdID("rl_qq"));
        cancelView = findViewById(EUExUtil.getResIdID("tv_cancel"));
        smsLayout = findViewById(EUExUtil.getResIdID("rl_sms"));
        sinaLayout = findViewById(EUExUtil.getResIdID("rl_sina"));
        copyLayout = findViewById(EUExUtil.getResIdID("rl_copy"));

        // Listeners are attached before validation; the loop below only ever sets rows VISIBLE, so
        // unlisted rows keep the visibility the layout gives them.
        weixinLayout.setOnClickListener(this);
        pyqLayout.setOnClickListener(this);
        qqZoneLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        smsLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);

        // Checks run in order title, content, URL, and the first empty one finishes the screen;
        // shareAction then stays null, which onClick tolerates by creating it lazily.
        if (TextUtils.isEmpty(ShareConfig.title)) {
            AppUtil.showToast(this, "分享标题不能为空");
            finish();
        } else if (TextUtils.isEmpty(ShareConfig.content)) {
            AppUtil.showToast(this, "分享内容不能为空");
            finish();
        } else if (TextUtils.isEmpty(ShareConfig.url)) {
            AppUtil.showToast(this, "分享URL不能为空");
            finish();
        } else {
            int[] platformInts = ShareConfig.platforms;
            // Codes map 1 QQ, 2 WeChat friends, 3 Moments, 4 Qzone, 5 SMS, 6 Sina Weibo, 7 copy
            // link; for {2, 3, 7}, only those three rows are shown, duplicates are harmless and
            // unknown codes are ignored.
            for (int i : platformInts) {
                if (i == 1) {
                    qqLayout.setVisibility(View.VISIBLE);
                }
                if (i == 4) {
                    qqZoneLayout.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    weixinLayout.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    pyqLayout.setVisibility(View.VISIBLE);
                }
                if (i == 5) {
                    smsLayout.setVisibility(View.VISIBLE);
                }
                if (i == 6) {
                    sinaLayout.setVisibility(View.VISIBLE);
                }
                if (i == 7) {
                    copyLayout.setVisibility(View.VISIBLE);
                }
            }
            shareAction = new ShareAction(this);

            if (wxApi == null) {
                // 注册微信给第三方的接口
                registerWeChat();
            }
        }
    }

    public void registerWeChat() {
        // The API object is created first; only when registerApp succeeds is the app ID saved to
        // the "appId" preferences file.
        wxApi = WXAPIFactory.createWXAPI(this, "", false);
        final String appId = "YOUR_WECHAT_APP_ID";
        // 将该app注册到微信
        if (wxApi.registerApp(appId)) {
            SharedPreferences sp = getSharedPreferences("appId", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("appId", appId);
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

    public void sendWeChatWebpage(int scene, String title, String text, String sharedURL) {
        // A null or empty URL returns silently and sends nothing.
        if (sharedURL == null || sharedURL.length() == 0) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        Bitmap bitmap;
        try {
            // The thumbnail always comes from the logo_driver drawable, not from
            // ShareConfig.logoResId; if decoding yields null, the message is sent without a
            // thumbnail.
            bitmap = BitmapFactory.decodeResource(getResources(), EUExUtil.getResDrawableID("logo_driver"));
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                message.thumbData = bytes;
            }
        } catch (Exception e) {
            AppUtil.showToast(this, "图片解析失败");
            // Any exception while building the thumbnail aborts the share after the toast.
            return;
        }
        message.title = title;
        message.description = text;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = sharedURL;
        message.mediaObject = webpage;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction ID is "2" followed by the current milliseconds, so 12345 gives "212345".
        req.transaction = "2" + System.currentTimeMillis();
        req.message = message;
        // The scene passed in decides whether the message goes to a chat session or to the
        // timeline.
        req.scene = scene;
        wxApi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        // Null here when onCreate finished early during validation.
        if (shareAction == null) {
            shareAction = new ShareAction(this);
        }
        shareAction.withTitle(ShareConfig.title);
        shareAction.withText(ShareConfig.content);
        // Media priority is a non-empty image URL, then a non-null music URL, then the logo;
        // musicUrl is cleared after use, so the next tap falls back to the logo unless it is set
        // again.
        if (ShareConfig.imageUrl != null && !"".equals(ShareConfig.imageUrl)) {
            shareAction.withMedia(new UMImage(this, ShareConfig.imageUrl));
        } else if (ShareConfig.musicUrl != null) {
            UMusic uMusic = new UMusic(ShareConfig.musicUrl);// 设置音频url地址
            uMusic.setTitle(ShareConfig.title); //音频的title
            uMusic.setThumb(new UMImage(this, ShareConfig.logoResId));
            shareAction.withMedia(uMusic);
            ShareConfig.musicUrl = null;
        } else {
            shareAction.withMedia(new UMImage(this, ShareConfig.logoResId));
        }

        // For WeChat, shareAction is configured but its share() is not called in this branch; the
        // message goes out through wxApi carrying ShareConfig.url as given.
        if (v.getId() == EUExUtil.getResIdID("rl_weixin")) {
            shareAction.withTargetUrl(appendPlatformParam(ShareConfig.url, 3));
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
            shareAction.setCallback(shareListener);
            sendWeChatWebpage(SendMessageToWX.Req.WXSceneSession, ShareConfig.title, ShareConfig.content, ShareConfig.url);
            // Reporting follows shareFrom: "fromBrocast" and "fromActivity" use insertShareRecord,
            // "fromCircle" and "fromRadio" use postShareStatistics, and anything else uses
            // reportShareContent with a readable platform name; the last argument here is the
            // platform code (1 friends, 2 Moments, 3 Qzone, 4 QQ, 7 Sina Weibo).
            if (ShareConfig.shareFrom.equals("fromBrocast")) {
                insertShareRecord("0", ShareConfig.contentId, "1", "1");
            } else if (ShareConfig.shareFrom.equals("fromActivity")) {
                insertShareRecord("0", "1", "2", "1");
            } else if (ShareConfig.shareFrom.equals("fromCircle")) {
                postShareStatistics("3", ShareConfig.contentId, "3", "1");
            } else if (ShareConfig.shareFrom.equals("fromRadio")) {
                postShareStatistics("5", "1", "5", "1");
            } else {
                reportShareContent(ShareConfig.merchantName, ShareConfig.shareModule, "微信好友");
            }
        } else if (v.getId() == EUExUtil.getResIdID("rl_pyq")) {
            shareAction.withTargetUrl(appendPlatformParam(ShareConfig.url, 2));
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            shareAction.setCallback(shareListener);
            sendWeChatWebpage(SendMessageToWX.Req.WXSceneTimeline, ShareConfig.title, ShareConfig.content, ShareConfig.url);
            if (ShareConfig.shareFrom.equals("fromBrocast")) {
                insertShareRecord("0", ShareConfig.contentId, "1", "2");
            } else if (ShareConfig.shareFrom.equals("fromActivity")) {
                insertShareRecord("0", "1", "2", "2");
            } else if (ShareConfig.shareFrom.equals("fromCircle")) {
                postShareStatistics("3", ShareConfig.contentId, "3", "2");
            } else if (ShareConfig.shareFrom.equals("fromRadio")) {
                postShareStatistics("5", "1", "5", "2");
            } else {
                reportShareContent(ShareConfig.merchantName, ShareConfig.shareModule, "微信朋友圈");

            }
        } else if (v.getId() == EUExUtil.getResIdID("rl_qqkj")) {
            shareAction.withTargetUrl(appendPlatformParam(ShareConfig.url, 3));
            shareAction.setPlatform(SHARE_MEDIA.QZONE);
            shareAction.setCallback(shareListener);
            // Qzone, QQ and Sina Weibo go through shareAction.share(), so their outcome comes back
            // through shareListener.
            shareAction.share();
            if (ShareConfig.shareFrom.equals("fromBrocast")) {
                insertShareRecord("0", ShareConfig.contentId, "1", "3");
            } else if (ShareConfig.shareFrom.equals("fromActivity")) {
                insertShareRecord("0", "1", "2", "3");
            } else if (ShareConfig.shareFrom.equals("fromCircle")) {
                postShareStatistics("3", ShareConfig.contentId, "3", "3");
            } else if (ShareConfig.shareFrom.equals("fromRadio")) {
                postShareStatistics("5", "1", "5", "3");
            } else {
                reportShareContent(ShareConfig.merchantName, ShareConfig.shareModule, "QQ空间");
            }
        } else if (v.getId() == EUExUtil.getResIdID("rl_qq")) {
            shareAction.withTargetUrl(appendPlatformParam(ShareConfig.url, 4));
            shareAction.setPlatform(SHARE_MEDIA.QQ);
            shareAction.setCallback(shareListener);
            shareAction.share();
            if (ShareConfig.shareFrom.equals("fromBrocast")) {
                insertShareRecord("0", ShareConfig.contentId, "1", "4");
            } else if (ShareConfig.shareFrom.equals("fromActivity")) {
                insertShareRecord("0", "1", "2", "4");
            } else if (ShareConfig.shareFrom.equals("fromCircle")) {
                postShareStatistics("3", ShareConfig.contentId, "3", "4");
            } else if (ShareConfig.shareFrom.equals("fromRadio")) {
                postShareStatistics("5", "1", "5", "4");
            } else {
                reportShareContent(ShareConfig.merchantName, ShareConfig.shareModule, "QQ好友");
            }
        } else if (v.getId() == EUExUtil.getResIdID("tv_cancel")) {
            finish();
        } else if (v.getId() == EUExUtil.getResIdID("rl_sms")) {
            // The title and the URL carrying platform=5 are joined with no separator; the SMS path
            // neither reports the share nor closes the screen.
            MessageUtil.sendMessageByAndroid(this, ShareConfig.title + appendPlatformParam(ShareConfig.url, 5));
        } else if (v.getId() == EUExUtil.getResIdID("rl_sina")) {
            shareAction.withTargetUrl(appendPlatformParam(ShareConfig.url, 5));
            shareAction.setPlatform(SHARE_MEDIA.SINA);
            shareAction.setCallback(shareListener);
            shareAction.share();
            if (ShareConfig.shareFrom.equals("fromBrocast")) {
                insertShareRecord("0", ShareConfig.contentId, "1", "7");
            } else if (ShareConfig.shareFrom.equals("fromActivity")) {
                insertShareRecord("0", "1", "2", "7");
            } else if (ShareConfig.shareFrom.equals("fromCircle")) {
                postShareStatistics("3", ShareConfig.contentId, "3", "7");
            } else if (ShareConfig.shareFrom.equals("fromRadio")) {
                postShareStatistics("5", "1", "5", "7");
            } else {
                reportShareContent(ShareConfig.merchantName, ShareConfig.shareModule, "新浪微博");
            }
        } else if (v.getId() == EUExUtil.getResIdID("rl_copy")) {
            // Copies the URL without a platform parameter, then closes the screen; no share report
            // is sent.
            copyShareLink();
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent receives only touches that no child view consumed, so a tap outside the
        // rows closes the sheet.
        finish();
        return super.onTouchEvent(event);
    }

    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            AppUtil.showToast(ShareActivity.this, "分享成功");
            onShareFinished(true, platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            AppUtil.showToast(ShareActivity.this, "分享失败");
            onShareFinished(false, platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AppUtil.showToast(ShareActivity.this, "取消分享");
            onShareFinished(false, platform);
        }

    };

    /**
     * Both branches finish the activity; in the default branch the outcome is also left in static
     * ShareConfig fields for the caller to read.
     */
    private void onShareFinished(boolean success, SHARE_MEDIA platform) {
        if (returnForResult) {
            if (success) {
                Intent resultData = new Intent();
                resultData.putExtra("shareResult", success);
                resultData.putExtra("sharePlatform", platform.toString());
                setResult(Activity.RESULT_OK);
            }
            finish();
        } else {
            // Written on every outcome, so a true value from an earlier share is overwritten by a
            // later failure or cancel.
            ShareConfig.shareSuccess = success;
            if (success) {
                ShareConfig.sharePlatform = platform;
                // The result code is 8193 on success and 8194 otherwise, letting the caller tell
                // the two apart without reading ShareConfig.
                setResult(8193);
            } else {
                setResult(8194);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(ShareActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sent as a GET request with the command "share.insert" and token under "token"; no response
     * handler is passed, so the reply is not read here.
     */
    private void insertShareRecord(String contentTable, String shareContentId, String type, String platform) {
        Map<String, String> postData = new HashMap<>();
        postData.put("cmd", "share.insert");
        postData.put("token", ShareConfig.token);
        postData.put("datasource", ShareConfig.dataSource);
        postData.put("contenttable", contentTable);
        postData.put("contentid", shareContentId);
        postData.put("callback", "json");
        postData.put("type", type);
        postData.put("platform", platform);
        LJHttp.getInstance().asyncGet(ShareConfig.reportUrl, insertTimeout, null, postData, String.class, null);
    }

    /**
     * Sent as a POST with the token under "app_stoken" and no command, to the same reportUrl as
     * the other two reports.
     */
    private void postShareStatistics(String contentTable, String shareContentId, String type, String platform) {
        Map<String, String> postData = new HashMap<>();
        postData.put("app_stoken", ShareConfig.token);
        postData.put("datasource", ShareConfig.dataSource);
        postData.put("contenttable", contentTable);
        postData.put("contentid", shareContentId);
        postData.put("type", type);
        postData.put("platform", platform);
        LJHttp.getInstance().asyncPost(ShareConfig.reportUrl, insertTimeout, null, null, postData, String.class, null, false);
    }

    /**
     * Takes its token from BradenoCommUtil.getToken() instead of ShareConfig.token and sends
     * dataSource under both "source" and "datasource".
     */
    private void reportShareContent(String merchantname, String sharemodule, String shareway) {
        Map<String, String> postData = new HashMap<>();
        postData.put("merchantname", merchantname);
        postData.put("shareterminal", appName);
        postData.put("source", ShareConfig.dataSource);
        postData.put("sharemodule", sharemodule);
        postData.put("callback", "json");
        postData.put("shareway", shareway);
        postData.put("app_stoken", BradenoCommUtil.getToken());
        postData.put("terminaltype", "Android");
        postData.put("shareContent", ShareConfig.shareContent);
        postData.put("datasource", ShareConfig.dataSource);
        LJHttp.getInstance().asyncPost(ShareConfig.reportUrl, shareTimeout, null, null, postData, String.class, null, false);
    }

    /**
     * Adds platform=N to the URL: "a/b" becomes "a/b?platform=3", "a/b?x=1" becomes
     * "a/b?x=1&platform=3", "a/b?" becomes "a/b?platform=3", and an empty URL returns "".
     */
    private String appendPlatformParam(String fullURL, int platform) {
        if (TextUtils.isEmpty(fullURL)) {
            return "";
        } else {
            if (fullURL.contains("?")) {
                String[] strs = fullURL.split(Pattern.quote("?"));
                // 以"?"结尾时split不返回空的查询部分
                if (strs.length < 2 || TextUtils.isEmpty(strs[1])) {
                    fullURL += "platform=" + platform;
                } else {
                    fullURL += "&platform=" + platform;
                }
            } else {
                fullURL += "?platform=" + platform;
            }
            return fullURL;
        }
    }

    @SuppressWarnings("deprecation")
    private void copyShareLink() {
        // Above API 11 the content clipboard stores a plain-text clip labelled "copyurl";
        // otherwise the legacy text clipboard's setText is used.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion > 11) {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("copyurl", ShareConfig.url));
            AppUtil.showToast(this, "复制成功，快去粘贴吧～");
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(ShareConfig.url);
            AppUtil.showToast(this, "复制成功，快去粘贴吧～");
        }
    }
}
