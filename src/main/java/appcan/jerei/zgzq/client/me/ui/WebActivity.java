/*
 * Hosts an H5 page in a WebView and bridges it to native features. A JavaScript object named
 * "android" lets the page ask for login and location data, start a photo upload, open a WeChat
 * share sheet or request WeChat login. Results go back to the page through its global functions
 * returnUploadPic and returnWeixinInfo. WeChat login data reaches the page indirectly: onResume
 * reads a status and responseInfo pair from the "userInfo" preferences, then blanks them so each
 * result is delivered once. Full-screen video from the page is shown by hiding the WebView and
 * adding the custom view to mFrameLayout.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;

import butterknife.ButterKnife;

import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.comm.PicUtils;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ImageUpLoadView so that the upload presenter created in onCreate can report back
 * through the callbacks at the end of the class.
 */
public class WebActivity extends BaseActivity implements ImageUpLoadView {

    FrameLayout mFrameLayout;
    WebView mWebView;
    TemplateTitleBar bar;
    String url;
    private InsideWebChromeClient mInsideWebChromeClient;
    /**
     * Chooses the compression in onActivityResult: true uses compressByBitmapSizeM and false uses
     * compressByBitmapSizeTwo. Nothing in this class assigns it after initialization.
     */
    private boolean isphoto = true;
    UploadImagePresenter uploadImagePresenter;
    private String APP_ID = "YOUR_WX_APP_ID";//APPID
    /**
     * Created in onCreate and replaced on each wxshare call; askNewWeixinInfo and shareUrlToWX use
     * whichever instance is current.
     */
    IWXAPI api;

    /**
     * 分享
     **/
    //底部分享图布局
    private LinearLayout ll_popup;
    /**
     * A second inflation of activity_web, separate from the content view, used only as the anchor
     * passed to showAtLocation.
     */
    private View parentView;
    private PopupWindow popSingle = null;
    /**
     * Share thumbnail downloaded by wxshare; the share buttons reuse it and download again only
     * while it is still null.
     */
    Bitmap thumbBmp = null;

    protected void onCreate(Bundle savedInstanceStatea) {
        // requestWindowFeature has to run before content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceStatea);
        setContentView(R.layout.activity_web);
        /**分享 底部**/
        parentView = getLayoutInflater().inflate(R.layout.activity_web, null);
        uploadImagePresenter = new UploadImagePresenter(this);
        // Fills mWebView and the other bound fields; initWebView below dereferences mWebView, so
        // injection must come first.
        ButterKnife.inject(this);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        // The launching intent must supply a "url" extra, because a null value fails at
        // startsWith. A relative value such as "news/1.html" becomes
        // SystemConfig.getFullUrlFrontH5() + "news/1.html", while anything starting with "http"
        // (https included) is used as is.
        url = getIntent().getStringExtra("url");
        if (!url.startsWith("http")) {
            url = SystemConfig.getFullUrlFrontH5() + url;
        }
        initWebView();
        mWebView.loadUrl(url);
        Log.v("webzsj","2");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 提供响应js 的类
        mWebView.addJavascriptInterface(new JsInteration(), "android");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);//设置可以读取本地文件
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // 缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This second call replaces the LOAD_NO_CACHE just set, so the WebView runs with
        // LOAD_DEFAULT.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mInsideWebChromeClient = new InsideWebChromeClient();
        InsideWebViewClient webViewClient = new InsideWebViewClient();
        mWebView.setWebChromeClient(mInsideWebChromeClient);
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * 重写 WebViewClient
     */
    private class InsideWebViewClient extends WebViewClient {

        /**
         * Returning true for every URL means the WebView never navigates by itself. Pages accepted
         * by WebActivity202010.isOwnPage are loaded here explicitly, and all others go to an
         * external ACTION_VIEW handler; if no app can take the link, it is dropped after logging.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 本应用H5的链接在本页打开，站外地址交给系统打开，不进带接口的页面
            if (WebActivity202010.isOwnPage(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
        }

    }


    /**
     * 重写 WebChromeClient
     */
    private class InsideWebChromeClient extends WebChromeClient {
        /**
         * Non-null while a full-screen view from the page is showing; it is checked so that a
         * second one is refused rather than stacked.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // 如果一个视图已经存在，那么立刻终止
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            // The WebView is hidden so the custom view in mFrameLayout fills the screen;
            // onHideCustomView reverses both steps.
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is restored even when no custom view is recorded, so an unmatched hide
            // call still leaves the page visible.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            // The page's callback is told the view is gone, then mCustomView is cleared so the
            // next onShowCustomView is accepted.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            super.onHideCustomView();
        }


    }

    public class JsInteration {
        /**
         * 打开相机选择图片
         **/
        @JavascriptInterface
        public void askUploadPic() {
            // Returns nothing to the page directly; the page learns of a finished upload only when
            // uploadImageSuccess calls returnUploadPic.
            addPictrues(false, null);
        }


        /**
         * 向网页提供APP登录信息（用户ID，用户名，头像）
         **/
        @JavascriptInterface
        public String askMemberInfo() {
            // When nobody is logged in, the map stays empty and the page receives "{}". Each value
            // is concatenated with "", so a null field arrives as the text "null" rather than
            // being left out.
            Map<String, String> map = new HashMap<>();
            if (CommBiz.instance().loginMember() != null) {
                UserModel userModel = CommBiz.instance().loginMember();
                map.put("memberId", userModel.getMemberId() + "");
                map.put("mobile", userModel.getUsern() + "");
                map.put("userRealName", userModel.getRealName() + "");
                map.put("headImg", userModel.getHeadImg() + "");
                map.put("nickName", userModel.getNickName() + "");
            }
            JSONObject jsonObj = new JSONObject(map);
            return jsonObj.toString();
        }


        /**向网页提供当前位置信息（纬度latitude、经度longitude、省province、市city、地址address）**/
        @JavascriptInterface
        public String askNowLocationInfo() {
            Map<String, Object> map = new HashMap<>();
            // If either province or city is still null, the fixed Beijing fallback values are
            // returned instead of the listener's live values.
            if (MyLocationListenner.newInstance().province == null || MyLocationListenner.newInstance().city == null) {
                map.put("latitude", 39.9075);
                map.put("longitude", 116.3881);
                map.put("province", "北京市");
                map.put("city", "北京市");
                map.put("address", "北京市东城区天安门");
            } else {
                map.put("latitude", MyLocationListenner.newInstance().latitude);
                map.put("longitude", MyLocationListenner.newInstance().longitude);
                map.put("province", MyLocationListenner.newInstance().province);
                map.put("city", MyLocationListenner.newInstance().city);
                map.put("address", MyLocationListenner.newInstance().addr);
            }
            JSONObject jsonObj = new JSONObject(map);
            return jsonObj.toString();
        }

        /**向网页提供微信分享消息（标题，图标，描述,分享链接）**/
        @JavascriptInterface
        public void wxshare(String str) {
            // Replaces the api created in onCreate with a newly registered instance before
            // sharing.
            api = WXAPIFactory.createWXAPI(WebActivity.this, APP_ID);
            api.registerApp(APP_ID);
            // The page passes a JSON string carrying the keys shareTitle, share_url, shareImg and
            // shareDescribe, each read as a String.
            JSONUtil jsonUil = new JSONUtil(str);
            final String shareTitle = jsonUil.getObject(String.class, "shareTitle");
            final String url = jsonUil.getObject(String.class, "share_url");
            final String img = jsonUil.getObject(String.class, "shareImg");
            final String describ = jsonUil.getObject(String.class, "shareDescribe");
            if (img != null && !img.equals("")) {
                // returnBitMap blocks until the download ends, so thumbBmp is ready, or null on
                // failure, before the popup opens.
                thumbBmp = returnBitMap(img);

            }
            // initSingle must run before gotoPicPicker, which animates ll_popup and shows the
            // popSingle created there.
            initSingle(shareTitle, url, img, describ);
            gotoPicPicker();
        }

        /**向网页提供微信登录信息**/
        @JavascriptInterface
        public void askNewWeixinInfo() {
            //判断是否安装客户端
            if (!api.isWXAppInstalled()) {
                Toast.makeText(WebActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                // Only starts WeChat authorization; this method returns no result, and onResume
                // later forwards whatever it finds in the "userInfo" preferences.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        }

    }


    /**
     * 向网页返回微信登录信息
     */
    protected void onResume() {
        super.onResume();
        JrApp.getContext().syncCookie(mWebView, url);
        SharedPreferences preferences = getSharedPreferences("userInfo",
                Context.MODE_PRIVATE);
        final String status = preferences.getString("status", "");
        final String responseInfo = preferences.getString("responseInfo", "");
        // A non-empty status means a result is waiting. Status "1" with a non-empty responseInfo
        // forwards the WeChat profile; any other non-empty status sends {"status":"0"}.
        if (!status.equals("")) {
            if (status.equals("1") && (!responseInfo.isEmpty())) {
                try {
                    // getString throws JSONException when any of the five keys is missing. Nothing
                    // is then sent to the page, but the preferences are still cleared below.
                    JSONObject jsonJsb = new JSONObject(responseInfo);
                    String nickname = jsonJsb.getString("nickname");
                    String headimgurl = jsonJsb.getString("headimgurl");
                    String openid = jsonJsb.getString("openid");
                    String unionid = jsonJsb.getString("unionid");//授权成功后获取
                    String sex = jsonJsb.getString("sex");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("status", "1");
                    params.put("unionid", unionid);
                    params.put("openid", openid);
                    params.put("name", nickname);
                    params.put("imgUrl", headimgurl);
                    params.put("sex", sex);
                    JSONObject jsonObject = new JSONObject(params);
                    // 以转义后的字符串字面量传入，防止昵称中的引号破坏脚本
                    mWebView.evaluateJavascript("returnWeixinInfo(" + JSONObject.quote(jsonObject.toString()) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //清空存储的SharePreferences
                SharedPreferences preferences2 = getSharedPreferences("userInfo",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = preferences2.edit();
                // clear removes every key in the "userInfo" file, not just the two read here.
                editor2.clear();
                editor2.commit();
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("status", "0");
                JSONObject jsonObject = new JSONObject(params);
                mWebView.evaluateJavascript("returnWeixinInfo('" + jsonObject.toString() + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
            // Runs for both outcomes and blanks status and responseInfo, so the next resume finds
            // nothing to deliver.
            SharedPreferences preferences3 = getSharedPreferences("userInfo",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = preferences3.edit();
            editor3.putString("status", "");
            editor3.putString("responseInfo", "");
            editor3.commit();
        }
    }


    /**
     * 屏幕旋转时切换全屏状态
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        int orientation = newConfig.orientation;
        // Landscape swaps FLAG_FORCE_NOT_FULLSCREEN for FLAG_FULLSCREEN, and portrait does the
        // reverse; any other orientation value leaves the flags unchanged.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


    boolean isCut = false;


    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        switch (requestCode) {
            // Request code 9001: the returned data URI is decoded to a Bitmap, compressed
            // according to isphoto and passed to getPhonePhoto for upload. A null intent or URI is
            // ignored.
            case 9001:
                if (intent != null && intent.getData() != null) {
                    Uri uri = intent.getData();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), uri);
                        getPhonePhoto(isphoto ? JRBitmapUtils.compressByBitmapSizeM(bitmap) : JRBitmapUtils.compressByBitmapSizeTwo(bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Request code 9003 reads the image from iamgeUri rather than from the returned
            // intent, so a null intent does not stop it. Any exception is only logged.
            case 9003:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), iamgeUri);
                    getPhonePhoto(isphoto ? JRBitmapUtils.compressByBitmapSizeM(bitmap) : JRBitmapUtils.compressByBitmapSizeTwo(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9100: {//选择视频
                if (intent != null && intent.getData() != null) {
                    // PicUtils.getPath must yield a non-null path, since both the File and the
                    // split below use it.
                    String path = PicUtils.getPath(this, intent.getData());


                    File file = new File(path);

                    // fileName ends up holding the extension with its dot. For
                    // "/sdcard/v/clip.mp4" the last segment is "clip.mp4", lastIndexOf('.') is 4,
                    // and the result is ".mp4". A name with no dot, or one ending in a dot, leaves
                    // it null.
                    String fileName = null;
                    String[] names = path.split("/");
                    String sss = names[names.length - 1];
                    if (sss != null && !sss.equals("")) {
                        int last = sss.lastIndexOf('.');
                        if (last > -1 && last < (sss.length() - 1)) {
                            fileName = sss.substring(last);
                        }
                    }
                    getPhoneVideo(file, fileName);
                }
            }
            break;
        }
    }

    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        // Passes no view; the presenter was given this activity as its ImageUpLoadView in
        // onCreate.
        uploadImagePresenter.uploadImage(bitmap, null);
    }

    /**
     * 分享相关
     **/
    private void initSingle(String title, String url, String img, String describ) {
        // Builds a fresh popup on every call. The empty BitmapDrawable background together with
        // setOutsideTouchable lets a touch outside the popup dismiss it.
        popSingle = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popSingle.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(RadioGroup.LayoutParams.WRAP_CONTENT);
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(true);
        popSingle.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout wx = (LinearLayout) view.findViewById(R.id.wx);
        LinearLayout wxpyq = (LinearLayout) view.findViewById(R.id.wxpyq);
        TextView canncel = (TextView) view.findViewById(R.id.cancelbtn);
        // Tapping the backdrop or the cancel button only dismisses; the two WeChat buttons share
        // first and then dismiss.
        parent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        canncel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The thumbnail is downloaded at tap time only if the earlier download in wxshare
                // produced none. An empty img leaves it null, and shareUrlToWX receives null.
                if (thumbBmp == null) {
                    if (img != null && !img.equals("")) {
                        thumbBmp = returnBitMap(img);
                    }
                }
                shareUrlToWX(false, url, thumbBmp, title, describ);
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });

        wxpyq.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same thumbnail fallback as the chat button, but the share targets the timeline
                // scene.
                if (thumbBmp == null) {
                    thumbBmp = returnBitMap(img);
                }
                shareUrlToWX(true, url, thumbBmp, title, describ);
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    public void gotoPicPicker() {
        // ll_popup must already have been set by initSingle; the slide-in animation plays on the
        // sheet while the popup appears at the bottom of parentView's window.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        ll_popup.startAnimation(animation);
        popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void shareUrlToWX(boolean sceneBoolen, String sharelinkUrl, Bitmap bitmap, String shareTitle, String shareDesc) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = sharelinkUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDesc;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so requests made in
        // different milliseconds get distinct ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // true posts to the timeline and false to a chat session.
        req.scene = sceneBoolen ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Scales each axis independently to exactly 200 by 200, so the aspect ratio is not kept: a 400
     * by 100 image gets factors 0.5 and 2.0.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // 设置想要的大小
        int newWidth = 200;
        int newHeight = 200;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        return newBitMap;
    }

    /**
     * Written by the download thread in returnBitMap and read after join, which makes the write
     * visible to the caller.
     */
    Bitmap bitmap = null;

   /**
    * 分享的缩略图下载
    * **/
    public Bitmap returnBitMap(final String url) {
        // Reset first so that a failed download returns null instead of the previous image.
        bitmap = null;
        Thread thread = new Thread(new Runnable() {
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // After a malformed URL, myFileUrl is null here; the resulting exception is
                    // caught below, and the method returns null.
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    try (InputStream is = conn.getInputStream()) {
                        if (is != null) {
                            byte[] data = readStream(is);
                            if (data != null) {
                                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            }
                        } else {
                            throw new RuntimeException("stream is null");
                        }
                        // The sizes are not used. If decoding yielded null, getBitmapSize throws,
                        // and the catch leaves bitmap null.
                        getBitmapSize(bitmap);
                        bitmap = createBitmapThumbnail(bitmap);
                        getBitmapSize(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            // join blocks the calling thread until the download ends, so the method behaves
            // synchronously.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Copies the input in 1024-byte chunks until read returns -1. It also closes the input stream,
     * so the caller must not reuse it.
     */
    private static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    @SuppressLint("NewApi")
    public static int getBitmapSize(Bitmap bitmap) {
        // getAllocationByteCount requires API level 19, which the NewApi suppression above covers.
        return bitmap.getAllocationByteCount();
    }


    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        // The uploaded file's real path is passed to the page's returnUploadPic inside single
        // quotes.
        String path = attachmentModel.getRealPath();
        mWebView.loadUrl("javascript:returnUploadPic('" + path + "')");
    }

    @Override
    public void uploadImageFail(View view, String msg) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadVideoFail(String msg) {

    }

}
