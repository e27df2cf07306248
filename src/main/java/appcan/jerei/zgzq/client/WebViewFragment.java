/*
 * Hosts one H5 page in a BridgeWebView and acts as the native side of its JavaScript bridge.
 * onCreateView builds the view once, puts the H5 base in front of a relative URL, registers the
 * bridge names and loads the page. Each registered name then arrives in handler(name, data,
 * function). That method opens native screens, starts payment, sharing, location, photo and video
 * flows, and sends replies back to the page through callHandler. Screens started for a result come
 * back through onActivityResult by request code, and presenter callbacks such as
 * uploadImageSuccess, getOrderInfo and getAliOrderInfo finish those flows; the fields picName,
 * videoname and isphoto carry the pending request from the bridge call to its later callback.
 */
package appcan.jerei.zgzq.client;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import appcan.jerei.zgzq.client.common.AndroidDownloadManager;
import appcan.jerei.zgzq.client.common.AndroidDownloadManagerListener;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.DataCleanManager;
import appcan.jerei.zgzq.client.common.DeviceUtil;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.ui.MapViewActivity;
import appcan.jerei.zgzq.client.driver.ui.MyCarActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.PopCarActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.ffmpeg.CompressListener;
import appcan.jerei.zgzq.client.ffmpeg.Compressor;
import appcan.jerei.zgzq.client.ffmpeg.GetPathFromUri;
import appcan.jerei.zgzq.client.ffmpeg.InitListener;
import appcan.jerei.zgzq.client.home.ui.InfomationActivity;
import appcan.jerei.zgzq.client.home.ui.MainOwnerActivity;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.ui.StationInfoActivity;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.me.ui.AccountActivity;
import appcan.jerei.zgzq.client.me.ui.HelpCenterActivity;
import appcan.jerei.zgzq.client.me.ui.PayResultAli;
import appcan.jerei.zgzq.client.me.ui.SuggestActivity;
import appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010No;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;
import appcan.jerei.zgzq.client.me.ui.WechatBindingActivity;
import appcan.jerei.zgzq.client.utils.CustomMapDialog;
import appcan.jerei.zgzq.client.utils.NetworkTypeUtil;
import appcan.jerei.zgzq.client.utils.TextViewHeight;
import appcan.jerei.zgzq.client.utils.WebAplBean;
import appcan.jerei.zgzq.client.vouchers.ui.MyVouchersActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zaltemex.application.JrApp;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JRFileUtils;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.activity.ImageViewPageActivity;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.comm.PicUtils;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.widget.IOSAlertDialogRed;
import com.melrevan.widget.jsbridje.BridgeHandler;
import com.melrevan.widget.jsbridje.BridgeWebView;
import com.melrevan.widget.jsbridje.BridgeWebViewClient;
import com.melrevan.widget.jsbridje.CallBackFunction;
import com.sh.zsh.code.baidumap_sdk.BaiduMapHelper;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solriria.analytics.android.sdk.SolririaDataAPI;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BridgeHandler to receive page calls, HomeView and CommView to receive presenter
 * results, and ImageUpLoadView to receive upload results. The host activity must implement
 * OnPageTypeListener, or onAttach throws.
 */
public class WebViewFragment extends BaseFragment implements BridgeHandler, HomeView, CommView, ImageUpLoadView {

    /**
     * Bundle keys for the two optional arguments set by newInstance; onCreate copies their values
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Injected by ButterKnife in onCreateView and again in onResume; ButterKnife.reset in
     * onDestroyView clears it, so it is null between those calls.
     */
    @InjectView(R.id.weebView)
    BridgeWebView weebView;
    /**
     * Cached root view. onCreateView hands this same view back, detached from its old parent, so
     * the loaded page and its bridge registrations outlive view re-creation.
     */
    private View view;
    /**
     * Directory for camera captures; addPictrues creates each capture file in it under a timestamp
     * name.
     */
    String path = JRFileUtils.getDirectoryPictures();
    /**
     * Name of the page handler that gets the uploaded image URL. The photo branches of handler set
     * it before the picker opens, and uploadImageSuccess reads it. Because it is a single field, a
     * second photo request made before an upload finishes takes over the reply name.
     */
    private String picName;
    /**
     * Output target handed to the camera as EXTRA_OUTPUT. The 9003 result reads the photo back
     * from this URI because the camera returns no data Intent.
     */
    Uri imageUri;
    File camreafile;
    /**
     * WeChat API handle, first created in onCreateView; the appShare, share and pay paths create
     * and register a new one before use.
     */
    private IWXAPI api;
    MyApplication application;
    /**
     * Page address. After onCreateView a relative value has the H5 base in front of it, and
     * reload, reloadCurrentPage and the cookie syncs all use this value, not the page's current
     * URL.
     */
    private String url;
    private boolean isBackButtonEnabled = true;
    /**
     * Anchor view for the share popup; gotoPicPicker shows the popup at its bottom edge.
     */
    private View parentView;// 父布局
    /**
     * popSingle and ll_popup are rebuilt by each initSingle call and shown by gotoPicPicker, which
     * therefore needs initSingle first.
     */
    private PopupWindow popSingle = null;// 单选
    private LinearLayout ll_popup;
    private HomePresenter homePresenter;
    private UploadImagePresenter uploadImagePresenter;
    /**
     * Directory on external storage that holds compressed videos; getPhoneVideo creates it before
     * compressing.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apeng/";

    /**
     * Fixed once per fragment instance, so every compression writes the same file and each run
     * replaces the previous output.
     */
    private final String currentOutputVideoPath = PATH + GetPathFromUri.getVideoFileName();
    /**
     * Chooses the bitmap compression for the next photo: true uses compressByBitmapSizeM, false
     * uses compressByBitmapSizeTwo. Only takePhoto sets it false.
     */
    private boolean isphoto = true;
    /**
     * Name of the page handler that gets the uploaded video URL in uploadVideoSuccess:
     * "returnVideo" for askVideo, "returnUploadVideo" for askUploadVideo.
     */
    private String videoname;
    /**
     * Records which native screen a bridge call opened, such as "toMyCar" or "askToRepairs".
     */
    private String webtype = "";
    /**
     * Created by startCompress; execCommand calls it, so execCommand must run only after
     * startCompress has set it.
     */
    private Compressor mCompressor;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set true when goBasicInfo or goWithoutTitle opens a child web screen.
     */
    private boolean isrelord = false;
    /**
     * Static list shared by all instances. The closeWindow branch finishes each non-null activity
     * in it.
     */
    public static ArrayList<BaseActivity> mylistview = new ArrayList<>();
    /**
     * Result slot for returnBitMap: its worker thread writes here, and the caller reads the value
     * after join.
     */
    Bitmap bitmap = null;
    /**
     * Set true when the page starts appletPay.
     */
    private boolean isfromAppletPay = false;

    /**
     * Puts the two params in the argument Bundle but no "url" key, so onCreate leaves url null for
     * a fragment made this way.
     */
    public static WebViewFragment newInstance(String param1, String param2) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No-argument constructor the framework uses to re-create the fragment; the url then comes
     * only from the arguments Bundle.
     */
    public WebViewFragment() {
    }

    /**
     * Keeps url both in the field and in the arguments, so a fragment the framework later
     * re-creates with the empty constructor gets it back in onCreate.
     */
    public WebViewFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Reads the Bundle only when the field is still null, which is the case after
            // re-creation through the empty constructor.
            if (url == null) {
                url = getArguments().getString("url");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // After the first call, returns the cached view and removes it from its previous parent
        // first, because a view can belong to only one parent at a time.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // Inflated without a parent; the container passed in is not used.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_web_view, null);
        parentView = view;
        ButterKnife.inject(this,view);

        // The WeChat API is created and registered with APP_ID before any bridge call can use it
        // for login, share or payment.
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID, false);
        api.registerApp(APP_ID);
        homePresenter = new HomePresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);
        homePresenter = new HomePresenter(this);
        if (!StringUtils.isEmpty(url) && !url.startsWith("http")) {
            url = SystemConfig.getFullUrlFrontH5() + url;
        }
        // Handlers are registered before loadUrl so that calls the page makes while loading find a
        // target.
        registerHandler();

        // Names with no registered handler go to the two-argument handler(String,
        // CallBackFunction), which does nothing.
        weebView.setDefaultHandler(this);
        // Compatibility mode lets an https page load some http subresources.
        weebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Text zoom is fixed at 100 percent so the system font size setting does not change the
        // page layout.
        weebView.getSettings().setTextZoom(100);
        // Called before loadUrl so that the first request goes out after the cookie sync;
        // onResume, reloadCurrentPage and the reload branch repeat this sync.
        JrApp.getContext().syncCookie(weebView, url);

        Log.v("zsjuser", "1-" + weebView.getSettings().getUserAgentString());

        // Appends "isInApp" straight onto the existing user agent with no separator, so the page
        // can find the substring to detect that it runs inside the app.
        weebView.getSettings().setUserAgentString(weebView.getSettings().getUserAgentString() + "isInApp");

        Log.v("zsjuser", "2-" + weebView.getSettings().getUserAgentString());

        weebView.getSettings().setJavaScriptEnabled(true);
        // Subclasses the bridge client only to handle loss of the render process; all other bridge
        // behavior comes from BridgeWebViewClient.
        weebView.setWebViewClient(new BridgeWebViewClient(weebView) {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // 当 WebView 渲染进程崩溃或终止时，系统会调用此方法。
                if (view != null) {
                    Log.e("WebViewCrash", "WebView render process is gone, attempting to reload.");
                    // 尝试重新加载页面
                    view.loadUrl(view.getUrl());
                }
                // 返回 true 表示已处理此异常，系统不应再终止应用。
                // 如果返回 false，系统将终止应用进程。
                return true;
            }
        });
        weebView.loadUrl(url);

        Log.v("webzsj", "5");
        // Chrome client whose onReceivedTitle is empty, so page titles are not shown anywhere
        // native.
        weebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        return view;
    }

    /**
     * Treats the page as blank when there is no WebView, when the current URL is empty or
     * about:blank, when there is no original URL, or when loading is under 100 with no title yet.
     * For example, progress 60 with an empty title gives true, while progress 100 with an empty
     * title and both URLs set gives false.
     */
    public boolean isWebViewBlankPage() {
        if (weebView == null) {
            return true;
        }

        String currentUrl = weebView.getUrl();
        String originUrl = weebView.getOriginalUrl();
        String pageTitle = weebView.getTitle();
        int progress = weebView.getProgress();

        if (TextUtils.isEmpty(currentUrl) || "about:blank".equals(currentUrl)) {
            return true;
        }

        if (TextUtils.isEmpty(originUrl) || (progress < 100 && TextUtils.isEmpty(pageTitle))) {
            return true;
        }

        return false;
    }

    /**
     * Syncs cookies and then reloads. When nothing has loaded yet, or only about:blank, it loads
     * the original url instead, because reload would only reload the blank page.
     */
    public void reloadCurrentPage() {
        if (weebView == null) {
            return;
        }

        JrApp.getContext().syncCookie(weebView, url);

        String currentUrl = weebView.getUrl();
        if (TextUtils.isEmpty(currentUrl) || "about:blank".equals(currentUrl)) {
            weebView.loadUrl(url);
            return;
        }

        weebView.reload();
    }

    /**
     * Returns true when it stepped back in WebView history. False tells the caller that no page
     * history was consumed, so the caller should do its own back handling.
     */
    public boolean handleWebViewBackPressed() {
        if (weebView != null && weebView.canGoBack()) {
            weebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Binds every bridge name the page may call to this fragment. Each name must match a contains
     * check in handler; an unregistered name reaches the empty default handler.
     */
    private void registerHandler() {
        weebView.registerHandler("goBack", this);
        weebView.registerHandler("askMemberInfo", this);
        weebView.registerHandler("wxPay", this);//微信支付
        weebView.registerHandler("zhifubao", this);//支付宝支付
        weebView.registerHandler("closeWindow", this);//关闭已打开的页面
        weebView.registerHandler("askNowLocationInfo", this);//获取当前位置信息
        weebView.registerHandler("askChooseLocationInfo", this);//根据选的位置获取地址信息
        weebView.registerHandler("wxshare", this);//微信分享
        weebView.registerHandler("wxActShare", this);//微信分享
        weebView.registerHandler("returnMemberMobile", this);
        weebView.registerHandler("askUploadPic", this);   //上传图片
        weebView.registerHandler("askJrUserId", this);   //返回用户id

        weebView.registerHandler("askSetPersonal", this);   //设置个人资料

        weebView.registerHandler("askBackPic", this);   //上传图片
        weebView.registerHandler("askLivePic", this);   //上传图片

        weebView.registerHandler("askToRepairs", this);   //服务报修

        weebView.registerHandler("carRunning", this);

        weebView.registerHandler("downPhoto", this);

        weebView.registerHandler("askToFeedback", this);

        weebView.registerHandler("chooseCar", this);

        weebView.registerHandler("asktoSecurity", this);

        weebView.registerHandler("askClearCache", this);

        weebView.registerHandler("askDeviceNo", this);

        weebView.registerHandler("addCar", this);

        weebView.registerHandler("askCall", this);

        weebView.registerHandler("askWeixinInfo", this);

        weebView.registerHandler("askNewWeixinInfo", this);

        weebView.registerHandler("askVideo", this);

        weebView.registerHandler("askUploadVideo", this);

        weebView.registerHandler("downPdf", this);

        weebView.registerHandler("takePhoto", this);

        weebView.registerHandler("askNetWork", this);

        weebView.registerHandler("toInformation", this);

        weebView.registerHandler("toNews", this);

        weebView.registerHandler("toMyCar", this);

        weebView.registerHandler("toLive", this);

        weebView.registerHandler("toHelp", this);

        weebView.registerHandler("toUserInfo", this);

        weebView.registerHandler("toOpinion", this);

        weebView.registerHandler("toCard", this);

        weebView.registerHandler("toNearby", this);

        weebView.registerHandler("bindWx", this);

        weebView.registerHandler("mobileCode", this);

        weebView.registerHandler("openMap", this);

        weebView.registerHandler("reload", this);
        weebView.registerHandler("appShare", this);
        weebView.registerHandler("askToService", this);
        weebView.registerHandler("askToVehicle", this);
        weebView.registerHandler("askToken", this);
        weebView.registerHandler("askMonitor", this);
        weebView.registerHandler("addDeliveryAdr", this);
        weebView.registerHandler("goTask", this);
        weebView.registerHandler("askToTaskList", this);
        weebView.registerHandler("goBasicInfo", this);
        weebView.registerHandler("goWithoutTitle", this);
        weebView.registerHandler("appletPay", this);
        weebView.registerHandler("askbaidu", this);
        weebView.registerHandler("askToCardBag", this);
        weebView.registerHandler("askHeight", this);
        weebView.registerHandler("returnRegister", this);

        weebView.registerHandler("showPermissionDialog", this);
        weebView.registerHandler("askSaveToAlbum", this);


        weebView.registerHandler("askShowNav", this);
        weebView.registerHandler("askHideNav", this);

        weebView.registerHandler("askPageType", this);


        weebView.registerHandler("askTurnOffBack", this);
        weebView.registerHandler("askTurnOnBack", this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.v("zsjactivity", "start");
    }

    /**
     * Tied to the looper of the thread that builds the fragment; a message with what == 1 starts
     * location with the application context.
     */
    private Handler baiduHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                    break;
            }
        }
    };

    /**
     * Injects the views again because onCreateView can return the cached view without injecting,
     * leaving weebView null after onDestroyView. It then syncs cookies before resuming the
     * WebView.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.v("zsjactivity", "onResume");
        ButterKnife.inject(this, view);
        JrApp.getContext().syncCookie(weebView, url);
        if (weebView != null)
            weebView.onResume();
    }

    /**
     * Pauses the WebView along with the fragment; the null check covers the time after
     * onDestroyView reset the injected view.
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.v("zsjactivity", "onPause");
        if (weebView != null)
            weebView.onPause();
    }


    /**
     * Dispatches by substring. Each if below tests handlerName.contains(key), and none of them
     * returns, so every branch whose key occurs in the name runs, in source order. data is the raw
     * string from the page, usually JSON, and function is never called. Replies go back through
     * weebView.callHandler under a separate "return..." name, with empty callbacks.
     */
    @Override
    public void handler(final String handlerName, final String data, final CallBackFunction function) {
        if (StringUtils.isBlank(handlerName)) {
            return;
        }
        // Page back: steps back in history and closes the host when the URL then contains ".pdf".
        // With no history it closes the host screen straight away.
        if (handlerName.contains("goBack")) {
            if (weebView.canGoBack()) {
                weebView.goBack();
                if (weebView.getUrl().contains(".pdf")) {
                    finish();
                }
            } else
                finish();
        }

        // Replies to returnDeviceNo with the stored device id and the user's mobile. With no user,
        // null + "" turns the mobile into the text "null".
        if (handlerName.contains("askDeviceNo")) {
            String DEVIVEID = SharedPreferencesTool.newInstance().getStringData("DEVIVEID");
            Map<String, String> map = new HashMap<String, String>();
            map.put("mobile", (MyApplication.user != null ? MyApplication.user.getUsern() : null) + "");
            map.put("deviceNo", DEVIVEID);
            JSONObject json = new JSONObject(map);
            String json_str = json.toString();
            weebView.callHandler("returnDeviceNo", json.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }

        if (handlerName.contains("askSetPersonal")) {
            startActivity(new Intent(getActivity(), UserInfoNewActivity.class));
        }


        // When the stored user has both a non-empty openid and a non-empty unionid, replies at
        // once with the saved WeChat profile and status "1". Sex 1 maps to 男 and any other value
        // to 女. Otherwise it starts a WeChat auth request, and this branch sends no reply.
        if (handlerName.contains("askWeixinInfo")) {
            if (MyApplication.user != null && MyApplication.user.getWeixinOpenOpenid() != null && !MyApplication.user.getWeixinOpenOpenid().equals("") && MyApplication.user.getWeixinUnionid() != null && !MyApplication.user.getWeixinUnionid().equals("")) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("status", "1");
                map.put("unionid", MyApplication.user.getWeixinUnionid());
                map.put("openid", MyApplication.user.getWeixinOpenOpenid());
                map.put("name", MyApplication.user.getNickName());
                map.put("imgUrl", MyApplication.user.getHeadImg());
                map.put("sex", MyApplication.user.getSex() == 1 ? "男" : "女");
                JSONObject json = new JSONObject(map);
                weebView.callHandler("returnWeixinInfo", json.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            } else {
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(getActivity(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
            }
        }

        // netType is 1 for mobile data and 2 for Wi-Fi. The last test is reached only after isWifi
        // was false, so a device on neither network gets 0.
        if (handlerName.contains("askNetWork")) {
            Map<String, Object> map = new HashMap<String, Object>();
            if (NetworkTypeUtil.isMobile(getActivity())) {
                map.put("netType", 1);
            } else if (NetworkTypeUtil.isWifi(getActivity())) {
                map.put("netType", 2);
            } else if (!NetworkTypeUtil.isWifi(getActivity())) {
                map.put("netType", 0);
            }
            JSONObject json = new JSONObject(map);
            weebView.callHandler("returnNetWork", json.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }

        // Unlike askWeixinInfo, always starts a new WeChat auth request when WeChat is installed,
        // whatever profile is already stored.
        if (handlerName.contains("askNewWeixinInfo")) {
            if (!api.isWXAppInstalled()) {
                Toast.makeText(getActivity(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        }

        if (handlerName.contains("askToPingan")) {
            Intent intent = new Intent(getActivity(), WebLinkActivity.class);
            String url_ping = "https://fls-aflm-test1.pingan.com.cn:5443/pazl-web/app/activity/index.html?otherChannel=ZHZQ";
            intent.putExtra("url", url_ping);
            startActivity(intent);
        }

        if (handlerName.contains("addCar")) {
            BindCarTools.openBindCarPage(getActivity());
        }

        // Accepts three shapes. "400-123-4567" has a dash and no brace, so it is dialed as it is.
        // {"tel":"4001234567"} has a brace, so the text between the first ':' and the last '}' is
        // taken, quotes are stripped and it is trimmed, giving 4001234567. A bare "4001234567" has
        // no dash and no brace, so it becomes null and the error message shows. ACTION_DIAL only
        // opens the dialer; it does not place the call.
        if (handlerName.contains("askCall")) {
            String phonenumber = "";
            if (data == null || data.equals("")) {
                showMessage("在线客服电话号码错误");
            } else {
                if (!data.contains("-") || data.contains("}")) {
                    if (data.contains("}")) {
                        phonenumber = data.substring(data.indexOf(":") + 1, data.lastIndexOf("}")).replace("\"", "").trim();
                    } else {
                        phonenumber = null;
                    }
                } else {
                    phonenumber = data;
                }
                if (StringUtils.isNotBlank(phonenumber)) {
                    Intent intent_phone = new Intent(Intent.ACTION_DIAL);
                    Uri telUri = Uri.parse("tel:" + phonenumber);
                    intent_phone.setData(telUri);
                    startActivity(intent_phone);
                } else {
                    showMessage("在线客服电话号码错误");
                }
            }
        }

        if (handlerName.contains("appShare")) {
            // Creates and registers a new WeChat API handle with APP_ID before reading the share
            // data.
            api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
            api.registerApp(APP_ID);
            if (StringUtils.isNotBlank(data)) {
                JSONUtil json = new JSONUtil(data);
            }
        }

        if (handlerName.contains("askToFeedback")) {
            startActivity(new Intent(getActivity(), SuggestActivity.class));
        }

        /**
         * toInformation 跳转资讯
         */
        if (handlerName.contains("toInformation")) {
            // webtype records which native screen the page opened; the same applies to toMyCar,
            // toUserInfo, toCard, askToRepairs and askToTaskList.
            webtype = "toInformation";
            startActivity(new Intent(getActivity(), InfomationActivity.class));
        }
        /**
         * toNews 跳转主页面
         */
        if (handlerName.contains("toNews")) {
            // toNews, toLive and toNearby all open MainOwnerActivity and differ only in
            // tabRadioIndex: 3, 2 and 1.
            Intent issl = new Intent(getActivity(), MainOwnerActivity.class);
            issl.putExtra("tabRadioIndex", 3);
            startActivity(issl);
        }
        /**
         * toMyCar 跳转我的车辆列表
         */
        if (handlerName.contains("toMyCar")) {
            webtype = "toMyCar";
            startActivity(new Intent(getActivity(), MyCarActivity.class));
        }
        /**
         * toLive 跳转主页面
         */
        if (handlerName.contains("toLive")) {
            Intent issl = new Intent(getActivity(), MainOwnerActivity.class);
            issl.putExtra("tabRadioIndex", 2);
            startActivity(issl);
        }
        /**
         * toHelp 跳转帮助中心
         */
        if (handlerName.contains("toHelp")) {
            startActivity(new Intent(getActivity(), HelpCenterActivity.class));
        }
        /**
         * toUserInfo 跳转个人资料
         */
        if (handlerName.contains("toUserInfo")) {
            webtype = "toUserInfo";
            startActivity(new Intent(getActivity(), UserInfoNewActivity.class));
        }
        /**
         * toOpinion 意见与反馈
         */
        if (handlerName.contains("toOpinion")) {
            startActivity(new Intent(getActivity(), SuggestActivity.class));
        }
        /**
         * toCard 绑定车辆页面
         **/
        if (handlerName.contains("toCard")) {
            // Opens the same bind-car page as addCar, and also records webtype.
            webtype = "toCard";
            BindCarTools.openBindCarPage(getActivity());
        }
        /**
         * toNearby 跳转主页面
         */
        if (handlerName.contains("toNearby")) {
            Intent issl = new Intent(getActivity(), MainOwnerActivity.class);
            issl.putExtra("tabRadioIndex", 1);
            startActivity(issl);
        }
        if (handlerName.contains("returnRegister")) {
            Log.d("yyh2", "同意注册协议");
        }
        /**
         * bindWx 绑定微信页面
         */
        if (handlerName.contains("bindWx")) {
            startActivity(new Intent(getActivity(), WechatBindingActivity.class));
        }
        /**
         * mobileCode 返回设备id
         */
        if (handlerName.contains("mobileCode")) {
            // Replies with the bare device id string, not JSON, under the page name
            // returnMbileCode.
            String android_id = DeviceUtil.getDeviceId(getActivity());
            weebView.callHandler("returnMbileCode", android_id, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }

        if (handlerName.contains("openMap")) {
            // Blank data does nothing; otherwise the station JSON is parsed with Gson and handed
            // to CustomMapDialog.
            if (StringUtils.isNotBlank(data)) {
                StationEntity en = new Gson().fromJson(data, StationEntity.class);
                CustomMapDialog customMapDialog = new CustomMapDialog(getActivity(), en);
            }
        }

        /**
         * 清除缓存
         */
        if (handlerName.contains("askClearCache")) {
            // The cache is cleared only after the user confirms; the cancel button has a null
            // listener.
            showAlertDialog("提示", "确定要清空缓存吗？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataCleanManager.clearAllCache(getActivity());
                    showMessage("清理完成");
                }
            }, "取消", null);
        }

        if (handlerName.contains("asktoSecurity")) {
            startActivity(new Intent(getActivity(), AccountActivity.class));
        }

        if (handlerName.contains("chooseCar")) {
            // Request 1001: the chosen car returns in onActivityResult and goes to the page as
            // returnCar.
            startActivityForResult(new Intent(getActivity(), PopCarActivity.class), 1001);
        }

        // askUploadPic, askBackPic and askLivePic share the same pick-and-upload path and differ
        // only in picName, which names the handler that later gets the uploaded URL.
        if (handlerName.contains("askUploadPic")) {  //上传图片
            isphoto = true;
            picName = "returnUploadPic";
            addPictrues(false, null);
        }
        if (handlerName.contains("askBackPic")) {  //上传图片
            isphoto = true;
            picName = "returnBackPic";
            addPictrues(false, null);
        }

        if (handlerName.contains("askLivePic")) {  //上传图片
            isphoto = true;
            picName = "returnLivePic";
            addPictrues(false, null);
        }
        if (handlerName.contains("closeWindow")) {
            // Finishes each non-null activity in the static list and leaves the list as it is.
            for (int i = 0; i < mylistview.size(); i++) {
                if (mylistview.get(i) != null) {
                    mylistview.get(i).finish();
                }
            }
        }
        if (handlerName.contains("downPhoto")) {
            // Hands the image URL to ACTION_VIEW, so another app that handles the URL does the
            // viewing or downloading.
            JSONUtil json = new JSONUtil(data);
            final String imgUrl = json.getObject(String.class, "imgUrl");

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(imgUrl));
            startActivity(intent);
            String imgsrc = json.getObject(String.class, "imgUrl");

        }
        if (handlerName.contains("downPdf")) {
            // Downloads only when the storage check passes. The file name is the last path
            // segment, so ".../docs/report.pdf" is saved as "report.pdf". The progress dialog
            // opens in onPrepare and closes on success or failure, and a successful download is
            // opened with JRFileUtils.openFile.
            AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
            if (authorityCheck.cunchu()) {
                JSONUtil json = new JSONUtil(data);
                String pdfUrl = json.getObject(String.class, "url");

                if (pdfUrl != null && !pdfUrl.equals("")) {
                    final String fileURL = pdfUrl;
                    final String filename = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
                    AndroidDownloadManager manager = new AndroidDownloadManager(getActivity(), fileURL, filename);
                    manager.setListener(new AndroidDownloadManagerListener() {
                        @Override
                        public void onPrepare() {
                            showProgress("正在下载...");
                        }

                        @Override
                        public void onSuccess(String dirPath) {
                            closeProgress();
                            showMessage("下载成功");
                            JRFileUtils.openFile(getActivity(), dirPath);
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            closeProgress();
                            showMessage("下载失败");
                        }
                    });
                    manager.download();
                }
            }
        }

        if (handlerName.contains("takePhoto")) {
            // Same flow as the upload branches, but isphoto false picks compressByBitmapSizeTwo,
            // and the result goes to returnPhoto.
            picName = "returnPhoto";
            isphoto = false;
            addPictrues(false, null);
        }

        if (handlerName.contains("askToRepairs")) {
            webtype = "askToRepairs";
            // getIsperfect 0 opens the repair form for the current car, or the car picker when
            // there is none, with isFirst set. Values 1 and 2 show the bind-car dialog with false
            // and true. Any other value does nothing. goTask repeats this logic for its repair
            // task.
            if (MyApplication.getIsperfect() == 0) {
                Intent intent = null;
                if (MyApplication.getCar() != null) {
                    intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                    intent.putExtra("currentCar", MyApplication.getCar());
                } else {
                    intent = new Intent(getActivity(), PopCar916Activity.class);
                }
                intent.putExtra("isFirst", true);
                startActivity(intent);
            } else if (MyApplication.getIsperfect() == 1) {
                DialogManager.showBindCarDialog(getActivity(), false);
            } else if (MyApplication.getIsperfect() == 2) {
                DialogManager.showBindCarDialog(getActivity(), true);
            }
        }

        if (handlerName.contains("askMemberInfo")) {

            Map<String, Object> map = new HashMap<String, Object>();
            // With no logged-in member the map stays empty and the page gets "{}". Each string
            // value goes through + "", so a null field arrives as the text "null". identityType is
            // 0 when no car is selected.
            if (CommBiz.instance().loginMember() != null) {
                UserModel users = CommBiz.instance().loginMember();
                map.put("memberId", users.getMemberId() + "");//userId
                map.put("mobile", users.getUsern() + "");//手机号
                map.put("userRealName", users.getRealName() + ""); //用户真实姓名
                map.put("headImg", users.getHeadImg() + "");  //头像
                map.put("nickName", users.getNickName() + "");  //昵称
                map.put("identityType", CarManager.getInstance().getSelectedCar() == null ? 0 : CarManager.getInstance().getSelectedCar().getIdentityType());

            }
            JSONObject json = new JSONObject(map);
            String json_str = json.toString();

            weebView.callHandler("returnMemberInfo", json.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        if (handlerName.contains("askToken")) {

            Map<String, Object> map = new HashMap<String, Object>();
            // Both values come from SharedPreferences; a missing key turns into the text "null"
            // through + "". Any exception from callHandler is swallowed.
            map.put("memberId", SharedPreferencesTool.newInstance().getStringData("myId") + "");
            map.put("token", SharedPreferencesTool.newInstance().getStringData("token") + "");

            JSONObject json = new JSONObject(map);

            try {
                weebView.callHandler("returnToken", json.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            } catch (Exception e) {
            }
        }

        if (handlerName.contains("askJrUserId")) {

            Map<String, Object> map = new HashMap<String, Object>();
            // Reads MyApplication.user directly, so this branch expects a logged-in user.
            map.put("jrUserId", MyApplication.user.getJrUserId() + "");

            JSONObject json = new JSONObject(map);
            String json_str = json.toString();

            weebView.callHandler("returnJrUserId", json.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        if (handlerName.contains("carRunning")) {
            // Copies carVin, carNickname and carId from the page JSON into the extras vin, car and
            // id.
            JSONUtil json = new JSONUtil(data);
            String vin = json.getObject(String.class, "carVin");
            String car = json.getObject(String.class, "carNickname");
            String id = json.getObject(String.class, "carId");
            Intent ziM = new Intent(getActivity(), ZhiNengTongActivity.class);
            ziM.putExtra("vin", vin);
            ziM.putExtra("car", car);
            ziM.putExtra("id", id);
            startActivity(ziM);
        }
        if (handlerName.contains("wxPay")) {
            // Only starts the order lookup; the presenter answers through getOrderInfo, which
            // sends the WeChat PayReq.
            JSONUtil json = new JSONUtil(data);
            String orderNO = json.getObject(String.class, "orderNO");
            homePresenter.getOrderInfo(orderNO);//微信支付
        }
        if (handlerName.contains("zhifubao")) {
            // With the wallet app installed, the page's order JSON gets channelCode "alipay_app"
            // and goes to the presenter, which answers through getAliOrderInfo. Without it, the
            // page is told to clearToMyOrderPage and a non-cancelable notice is shown.
            if (isAliPayInstalled()) {
                WebAplBean webAplBean = new Gson().fromJson(data, WebAplBean.class);
                webAplBean.setChannelCode("alipay_app");
                homePresenter.getaliOrderInfoNew(webAplBean);//支付宝支付
            } else {
                weebView.callHandler("clearToMyOrderPage", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                final IOSAlertDialogRed dialog = new IOSAlertDialogRed(getActivity()).builder().setTitle("未安装支付宝").setMsg("安装完支付宝继续支付").setPositiveButton("好", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        }
        if (handlerName.contains("askToService")) {
            // The page's id goes to StationInfoActivity as an int extra named "id".
            JSONUtil json = new JSONUtil(data);
            int id = json.getObject(Integer.class, "id");
            Intent intent = new Intent(getActivity(), StationInfoActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (handlerName.contains("askToVehicle")) {
            JSONUtil json = new JSONUtil(data);
            // The page's "carID" becomes the "machineId" extra.
            int id = json.getObject(Integer.class, "carID");

            Intent intent = new Intent(getActivity(), MachineInfoActivity.class);
            intent.putExtra("machineId", id);
            startActivity(intent);
        }
        if (handlerName.contains("askNowLocationInfo")) {
            // A latitude of 0 or Double.MIN_VALUE means no fix yet, so location is started. The
            // reply below is built at once from the listener's current values and does not wait
            // for that fix.
            if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                BaiduMapHelper.startLocation(getActivity().getApplicationContext());
            }
            Map<String, Object> map = new HashMap<String, Object>();
            // Without both province and city, fixed default coordinates and address are sent. For
            // example, the first call before any fix gets the defaults, and a later call after a
            // fix gets the real values.
            if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                map.put("latitude", MyLocationListenner.newInstance().latitude); //纬度
                map.put("longitude", MyLocationListenner.newInstance().longitude);//经度
                map.put("province", MyLocationListenner.newInstance().province);//省份
                map.put("city", MyLocationListenner.newInstance().city);//城市
                map.put("address", MyLocationListenner.newInstance().addr);//所在位置
            } else {


                map.put("latitude", 39.9075); //纬度
                map.put("longitude", 116.3881);//经度
                map.put("province", "北京市");//省份
                map.put("city", "北京市");//城市
                map.put("address", "北京市东城区天安门");//所在位置
            }
            JSONObject json = new JSONObject(map);
            String json_str = json.toString();

            weebView.callHandler("returnNowLocationInfo", json.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        // Opens the map picker with request code 1003 only when a province and city are known; the
        // chosen place comes back through onActivityResult as returnChooseLocationInfo.
        if (handlerName.contains("askChooseLocationInfo")) {
            if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                BaiduMapHelper.startLocation(getActivity().getApplicationContext());
            }
            if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                Intent ssl = new Intent(getActivity(), MapViewActivity.class);
                // The picker gets both "provinc" and "province" with the same value, and longitude
                // under "logitude"; these keys must match what MapViewActivity reads.
                ssl.putExtra("addr", MyLocationListenner.newInstance().addr);
                ssl.putExtra("provinc", MyLocationListenner.newInstance().province);
                ssl.putExtra("latitude", MyLocationListenner.newInstance().latitude);
                ssl.putExtra("logitude", MyLocationListenner.newInstance().longitude);
                ssl.putExtra("province", MyLocationListenner.newInstance().province);
                ssl.putExtra("city", MyLocationListenner.newInstance().city);
                ssl.putExtra("district", MyLocationListenner.newInstance().district);
                startActivityForResult(ssl, 1003);
            } else {
                showMessage("请先开启定位");
            }
        }
        // Both share names run the same code. The thumbnail is fetched synchronously through
        // returnBitMap before the popup is built, so this call waits for the download. initSingle
        // must run before gotoPicPicker because gotoPicPicker uses the popup fields it sets.
        if (handlerName.contains("wxshare") || handlerName.contains("wxActShare")) {
            api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
            api.registerApp(APP_ID);
            JSONUtil json = new JSONUtil(data);
            String shareTitle = json.getObject(String.class, "shareTitle");
            final String share_url = json.getObject(String.class, "share_url");
            final String shareImg = json.getObject(String.class, "shareImg");
            final String shareDescribe = json.getObject(String.class, "shareDescribe");
            if (shareImg != null && !shareImg.equals("")) {
                thumbBmp = returnBitMap(shareImg);
            }
            initSingle(shareTitle, share_url, shareImg, shareDescribe);
            gotoPicPicker();
        }
        if (handlerName.contains("returnMemberMobile")) {
            JSONUtil json = new JSONUtil(data);
            String mobile = json.getObject(String.class, "mobile");
            // The old mobile is read and unbound from the analytics identity before setUsern
            // replaces it; the profile property and identity binding are then set to the new
            // mobile.
            String username = MyApplication.user.getUsern();
            SolririaDataAPI.getInstance().unbind("identity_mobile", username);
            MyApplication.user.setUsern(mobile);
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("zq_app_user_number", mobile);
            BuryingPoint.putprofileSet(hashMap);
            BuryingPoint.putbind("identity_mobile", mobile);
        }
        if (handlerName.contains("askVideo")) {
            // Needs both the storage and camera checks. The capture asks for the front camera, has
            // no duration limit and returns under request 9100; the upload result goes to
            // returnVideo.
            AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
            if (authorityCheck.cunchu() && authorityCheck.photo()) {
                videoname = "returnVideo";
                final Intent intentvideo = new Intent();
                intentvideo.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intentvideo.putExtra("android.intent.extras.CAMERA_FACING",
                        Camera.CameraInfo.CAMERA_FACING_FRONT);
                intentvideo.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(intentvideo, 9100);
            }

        }

        if (handlerName.contains("askUploadVideo")) {  //上传视频
            // Sets the reply name first, then shows the gallery or camera choice in
            // MyaddPictruesVideo.
            AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
            if (authorityCheck.cunchu() && authorityCheck.photo()) {
                videoname = "returnUploadVideo";
                MyaddPictruesVideo();
            }
        }

        if (handlerName.contains("reload")) {

            JrApp.getContext().syncCookie(weebView, url);
            weebView.loadUrl(url);
            Log.v("webtiaozhun", "-------" + url);
        }

        if (handlerName.contains("askMonitor")) {
            // monitorData is a JSON string nested in the page JSON. If it fails to parse, the
            // exception is printed and no event is tracked.
            JSONUtil json = new JSONUtil(data);
            String monitorName = json.getObject(String.class, "monitorName");
            String monitorData = json.getObject(String.class, "monitorData");
            try {
                JSONObject jsonObject = new JSONObject(monitorData);
                SolririaDataAPI.getInstance().track(monitorName, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (handlerName.contains("addDeliveryAdr")) {
            try {
                // Sets the profile flag as the string "true", not a boolean.
                SolririaDataAPI.getInstance().profileSet("is_add_delivery_address", "true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (handlerName.contains("goTask")) {
            // Maps the task name to a native screen; a name that matches none of the five literals
            // does nothing.
            JSONUtil json = new JSONUtil(data);
            String name = json.getObject(String.class, "name");
            if ("每日签到".equals(name)) {
                Intent intent = new Intent(getActivity(), TaskCenterActivity.class);
                intent.putExtra("user", CommBiz.instance().loginMember());
                startActivity(intent);
            } else if ("绑定车辆".equals(name)) {
                BindCarTools.openBindCarPage(getActivity());
            } else if ("个人资料".equals(name)) {
                startActivity(new Intent(getActivity(), UserInfoNewActivity.class));
            } else if ("服务报修".equals(name)) {
                if (MyApplication.getIsperfect() == 0) {
                    Intent intent = null;
                    if (MyApplication.getCar() != null) {
                        intent = new Intent(getActivity(), RepairSubmit916Activity.class);
                        intent.putExtra("currentCar", MyApplication.getCar());
                    } else {
                        intent = new Intent(getActivity(), PopCar916Activity.class);
                    }
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                } else if (MyApplication.getIsperfect() == 1) {
                    DialogManager.showBindCarDialog(getActivity(), false);
                } else if (MyApplication.getIsperfect() == 2) {
                    DialogManager.showBindCarDialog(getActivity(), true);
                }
            } else if ("资讯点赞".equals(name)) {
                startActivity(new Intent(getActivity(), InfomationActivity.class));
            }
        }
        if (handlerName.contains("askToTaskList")) {
            webtype = "askToTaskList";

            Intent intent = new Intent(getActivity(), TaskCenterActivity.class);
            intent.putExtra("user", CommBiz.instance().loginMember());
            startActivity(intent);
        }
        if (handlerName.contains("goBasicInfo")) {
            isrelord = true;
            JSONUtil json = new JSONUtil(data);
            // The local url hides the field, so opening a child screen leaves this fragment's own
            // page address unchanged; goWithoutTitle does the same with WebActivity2.
            String url = json.getObject(String.class, "url");
            Intent intent = new Intent(getActivity(), WebActivity202010.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
        if (handlerName.contains("goWithoutTitle")) {
            isrelord = true;
            JSONUtil json = new JSONUtil(data);
            String url = json.getObject(String.class, "url");
            Intent intent = new Intent(getActivity(), WebActivity2.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
        if (handlerName.contains("askPageType")) {
            JSONUtil json = new JSONUtil(data);
            String pagetype = json.getObject(String.class, "pageType");
            // Forwards the page type to the host activity; after onDetach the listener is null and
            // the value is dropped.
            if (listener != null)
                listener.setOnPageType(pagetype);
        }
        if (handlerName.contains("askShowNav")) {
            // Pushes the WebView below the status bar by setting its top margin to the status bar
            // height, and askHideNav sets the margin back to 0. Both casts need the WebView's
            // layout params to be MarginLayoutParams.
            int statusBarHeight = getStatusBarHeight(getActivity());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) weebView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            weebView.setLayoutParams(layoutParams);

        }
        // askTurnOffBack and askTurnOnBack only write a log line.
        if (handlerName.contains("askTurnOffBack")) {
            Log.e("gaodd", "111111111==");
        }

        if (handlerName.contains("askTurnOnBack")) {
            Log.e("gaodd", "222222222==");
        }

        if (handlerName.contains("askHideNav")) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) weebView.getLayoutParams();
            layoutParams.topMargin = 0;
            weebView.setLayoutParams(layoutParams);
        }
        if (handlerName.contains("appletPay")) {
            isfromAppletPay = true;
            JSONUtil json = new JSONUtil(data);
            // The confirmation dialog opens the mini program only when WeChat is installed. params
            // is appended to the path without encoding, so "abc" gives
            // "pages/payment/payIndex?params=abc".
            final String params = json.getObject(String.class, "params");
            showAlertDialog("温馨提示", "可能离开智慧重汽，打开微信小程序", "确定", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!api.isWXAppInstalled()) {
                        showMessage("您的设备未安装微信客户端");
                    } else {
                        WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                        req1.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                        req1.path = "pages/payment/payIndex?params=" + params;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req1.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req1);
                    }
                }
            }, "取消", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        if (handlerName.contains("askbaidu")) {
            // Starts location when there is no fix yet and sends no reply; exceptions are printed
            // and swallowed.
            try {
                if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                    BaiduMapHelper.startLocation(getActivity().getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (handlerName.contains("askToCardBag")) {

            startActivity(new Intent(getActivity(), MyVouchersActivity.class));
        }
        if (handlerName.contains("askHeight")) {
            Map<String, Object> map = new HashMap<String, Object>();
            // Sends one third of TextViewHeight.gaodunum as a string under the key "Height".
            map.put("Height", TextViewHeight.gaodunum(getActivity()) / 3 + ""); //Top高度
            Log.v("Height", TextViewHeight.gaodunum(getActivity()) + "");
            JSONObject json = new JSONObject(map);
            String json_str = json.toString();

            weebView.callHandler("returnHeight", json.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }

        if (handlerName.contains("showPermissionDialog")) {
            DialogManager.showMenuAccessDialog(getActivity(), "");
        }
        if (handlerName.contains("askSaveToAlbum")) {
            JSONUtil json = new JSONUtil(data);
            // Decodes the page's base64 "image" into a bitmap and saves it to the gallery under
            // the current time in milliseconds followed by "_zhqz".
            String imgBase64 = json.getObject(String.class, "image");
            Bitmap bitmap = JRFileUtils.base64ToBitmap(imgBase64);
            JRFileUtils.saveImageToGallery(getActivity(), bitmap, System.currentTimeMillis() + "_zhqz");
        }
    }

    /**
     * 获取状态栏的高度
     */
    public int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; it returns 0 when the
        // platform does not define it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which leaves result
     * false.
     */
    private boolean isAliPayInstalled() {
        boolean result = false;
        try {
            getActivity().getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    /**
     * Target of setDefaultHandler; calls with unregistered names end here and are ignored.
     */
    @Override
    public void handler(String s, CallBackFunction callBackFunction) {

    }

    @Override
    public void urlHandler(String url, CallBackFunction callBackFunction) {
        if (url.startsWith("tel")) {
            String[] split = url.split(":");
            if (split[1] != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel://" + split[1]);
                intent.setData(data);
                startActivity(intent);
            } else {
                showMessage("没有电话号码");
            }

        } else if (url.indexOf("used_car/car_appraise") != -1 || url.indexOf("used_car/lionbridge_valuation") != -1 || url.indexOf("used_car/accident_record") != -1 ||
                url.indexOf("used_car/maintenance_inquiry") != -1 || url.indexOf("used_car/valuation_result") != -1) {
            Intent intent = new Intent(getActivity(), WebActivity202010No.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (url.contains("alipay")) {
            // 处理支付宝协议
            handleAlipayScheme(url, weebView);

        } else {
            Log.v("webtiaozhun", "-------");

            Intent intent = new Intent(getActivity(), WebActivity202010.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }


    /**
     * urlHandler routes any URL containing "alipay" here. An alipay or alipays scheme becomes an
     * Intent and starts the wallet when some activity can resolve it, or shows a toast and loads
     * the download page when none can. Any other scheme, such as an https page whose URL contains
     * "alipay", is loaded in this WebView.
     */
    private void handleAlipayScheme(String url, WebView webView) {
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }

        String scheme = uri.getScheme();
        if (scheme != null && ("alipay".equalsIgnoreCase(scheme) || "alipays".equalsIgnoreCase(scheme))) {
            try {
                // URI_INTENT_SCHEME parses the URI as an intent:, or as a plain data URI when it
                // is not one; a parse failure lands in the catch below and shows the retry toast.
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);

                // 检查是否可以响应这个 Intent
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivity(intent);
                } else {
                    // 未安装支付宝，提示用户下载
                    Toast.makeText(getActivity(), "未检测到支付宝，请先安装", Toast.LENGTH_SHORT).show();
                    webView.loadUrl("https://www.alipay.com/download/"); // 加载支付宝官网下载页
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "唤起支付宝失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            // 非 alipay scheme，直接加载
            webView.loadUrl(url);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 9003 camera photo, 9001 gallery photo, 66 gallery video, 9100 recorded
        // video, 1001 chosen car, 1003 chosen place. resultCode is never read, so each case relies
        // on data being non-null, or for 9003 on the image being readable.
        switch (requestCode) {
            case 9003:
                Bitmap bitmap;
                try {
                    // A cancelled capture leaves nothing at imageUri, so getBitmap throws and the
                    // catch ends the case with no upload.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                    if (isphoto) {
                        bitmap = JRBitmapUtils.compressByBitmapSizeM(bitmap);
                    } else {
                        bitmap = JRBitmapUtils.compressByBitmapSizeTwo(bitmap);
                    }
                    getPhonePhoto(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9001:
                if (data != null && data.getData() != null) {
                    try {
                        // The same image is loaded twice: bitmap is compressed and uploaded, while
                        // bitmapw keeps the uncompressed copy for the retry in uploadImageFail.
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                        bitmapw = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                        if (isphoto) {
                            bitmap = JRBitmapUtils.compressByBitmapSizeM(bitmap);
                        } else {
                            bitmap = JRBitmapUtils.compressByBitmapSizeTwo(bitmap);
                        }
                        getPhonePhoto(bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 66:
                if (data != null) {
                    Uri uservideo = data.getData();
                    String videopath = PicUtils.getPath(getActivity(), uservideo);
                    // Duration is whole seconds rounded down, so a 30.9 s clip counts as 30 and is
                    // accepted while 31 s is refused. getLocalVideoDuration returns 0 when it
                    // cannot read the file, so such a file passes this check.
                    if (getLocalVideoDuration(videopath) <= 30) {
                        File file = new File(videopath);
                        String maname = null;
                        String[] array = videopath.split("/");
                        // The extension is taken from the last path segment: "clip.mp4" gives
                        // ".mp4", while "clip." and "clip" give null because there is no character
                        // after a dot.
                        String videoname = array[array.length - 1];
                        if (videoname != null && !videoname.equals("")) {
                            int subindex = videoname.lastIndexOf('.');
                            if (subindex > -1 && subindex < videoname.length() - 1) {
                                maname = videoname.substring(subindex);
                            }
                        }
                        getPhoneVideo(file, maname);
                    } else {
                        showMessage("视频时长最多只能不超过30秒");
                    }
                }
                break;
            case 9100:
                // Unlike case 66 there is no duration check; recordings from the picker dialog are
                // limited to 30 s by EXTRA_DURATION_LIMIT, but askVideo sets no limit.
                if (data != null && data.getData() != null) {
                    Uri uservideo = data.getData();
                    String videopath = PicUtils.getPath(getActivity(), uservideo);
                    File file = new File(videopath);
                    String videoname = "";
                    String maname;
                    String[] array = videopath.split("/");
                    videoname = array[array.length - 1];
                    maname = null;
                    if (videoname != null && !videoname.equals("")) {
                        int subindex = videoname.lastIndexOf('.');
                        if (subindex > -1 && subindex < videoname.length() - 1) {
                            maname = videoname.substring(subindex);
                        }
                    }
                    getPhoneVideo(file, maname);
                }
                break;
            case 1001:
                if (data != null) {
                    // Only four car fields go to the page; the entity arrives as the serializable
                    // extra "en".
                    MyCarEntity en = (MyCarEntity) data.getSerializableExtra("en");
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("carNickname", en.getCarNickname()); //车的名字
                    map.put("carBrand", en.getCarBrand());//车的品牌
                    map.put("carVin", en.getCarVin());//车的vin
                    map.put("guaranteeNo", en.getGuaranteeNo());//保单号

                    JSONObject json = new JSONObject(map);
                    String json_str = json.toString();

                    weebView.callHandler("returnCar", json.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
                break;

            case 1003:
                if (data != null) {
                    // Reads "provincename" and "cityname", while the picker was started with
                    // "province" and "city"; coordinates default to 0 when absent.
                    String addr = data.getStringExtra("addr");
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String province = data.getStringExtra("provincename");
                    String city = data.getStringExtra("cityname");
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("latitude", latitude);
                    map.put("longitude", longitude);
                    map.put("province", province);
                    map.put("city", city);
                    map.put("address", addr);
                    JSONObject json = new JSONObject(map);
                    String json_str = json.toString();
                    weebView.callHandler("returnChooseLocationInfo", json.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    /**
     * 分享
     */
    private Bitmap thumbBmp;

    /**
     * Builds a new share popup on each call and replaces popSingle and ll_popup. Tapping the
     * background or cancel dismisses it. The first button shares to a chat and the second to the
     * timeline; both tell the page returnwxshare "1" right after sending the request, before
     * WeChat reports any result.
     */
    private void initSingle(final String title, final String url, final String img, final String description) {

        popSingle = new PopupWindow(getActivity());
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows,
                null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(true);
        popSingle.setContentView(view);


        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);

        LinearLayout wx = (LinearLayout) view.findViewById(R.id.wx);
        LinearLayout wxpyq = (LinearLayout) view.findViewById(R.id.wxpyq);
        final TextView cancelbtn = (TextView) view.findViewById(R.id.cancelbtn);
        parent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancelbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thumbBmp == null) {
                    if (img != null && !img.equals("")) {
                        thumbBmp = returnBitMap(img);
                    }
                }

                shareUrlToWX(false, url, thumbBmp, title, description);

                weebView.callHandler("returnwxshare", "1", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        wxpyq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thumbBmp == null) {
                    thumbBmp = returnBitMap(img);
                }
                shareUrlToWX(true, url, thumbBmp, title, description);

                weebView.callHandler("returnwxshare", "1", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * 导航
     *
     * @param en
     */
    private void initSingle(final StationEntity en) {
        if (en == null) {
            return;
        } else if (StringUtils.isBlank(en.getLatitude()) || StringUtils.isBlank(en.getLongitude()) || StringUtils.isBlank(en.getAddress())) {
            return;
        }
        final double lat = Double.parseDouble(en.getLatitude());
        final double lnt = Double.parseDouble(en.getLongitude());
        popSingle = new PopupWindow(getActivity());
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_daohang,
                null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(false);
        popSingle.setContentView(view);


        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);

        LinearLayout baidu = (LinearLayout) view.findViewById(R.id.baidumap);
        LinearLayout gaode = (LinearLayout) view.findViewById(R.id.gaodemap);
        final TextView cancelbtn = (TextView) view.findViewById(R.id.cancelbtn);
        parent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancelbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        baidu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {//传入指定应用包名
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lnt + "|name:" + en.getAddress() + "&mode=driving");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent); //启动调用
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {//未安装
                    showMessage("请先安装百度地图");
                }
            }
        });
        gaode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the second map app: the route URI carries the destination
                // latitude, longitude and address, and the popup closes only after an app was
                // launched.
                if (isAvilible(getActivity(), "com.autonavi.minimap")) {//传入指定应用包名

                    Uri parse = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lnt + "&dname=" + en.getAddress() + "&dev=0&t=0");
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW, parse);
                    startActivity(intent); //启动调用
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {//未安装
                    showMessage("请先安装高德地图");
                }
            }
        });
    }


    /**
     * 显示分享弹窗
     */
    public void gotoPicPicker() {
        // Needs initSingle to have run, because it animates ll_popup and shows popSingle, both set
        // there.
        Animation animation_main = AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in);
        ll_popup.startAnimation(animation_main);
        popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * isSendToFri picks the timeline scene, otherwise a chat session. The transaction is the
     * current time in milliseconds, which keeps each request distinct.
     */
    public void shareUrlToWX(boolean isSendToFri, String linkUrl, Bitmap bitmap, String title, String contentDescription) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = linkUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = contentDescription;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isSendToFri ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Downloads and scales the image on a new thread, then waits with join, so the caller blocks
     * until the download ends. The result passes through the bitmap field, which is reset to null
     * first, so any failure returns null.
     */
    private Bitmap returnBitMap(final String url) {
        bitmap = null;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (myFileUrl != null) {
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    try {
                        conn = (HttpURLConnection) myFileUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        is = conn.getInputStream();
                        // decodeStream gives null for a response that is not an image; the next
                        // call then throws, the catch prints it, and the method returns null.
                        bitmap = BitmapFactory.decodeStream(is);
                        getBitmapSize(bitmap);
                        bitmap = createBitmapThumbnail(bitmap);
                        getBitmapSize(bitmap);
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static void getBitmapSize(Bitmap bitmap) {
        bitmap.getAllocationByteCount();
    }


    /*
     * 对大图片经行处理
     */
    private Bitmap createBitmapThumbnail(Bitmap bitMap_src) {
        // Scales each axis on its own to 200x200, so the aspect ratio is not kept: an 800x400
        // image scales by 0.25 and 0.5, and both come out as 200.
        int width = bitMap_src.getWidth();
        int height = bitMap_src.getHeight();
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
        Bitmap bitmap = Bitmap.createBitmap(bitMap_src, 0, 0, width, height, matrix, true);
        return bitmap;
    }


    /**
     * Collects the package names of all installed apps and checks whether the list contains
     * packageName.
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Upload goes through the presenter; the result arrives in uploadImageSuccess or
     * uploadImageFail.
     */
    public void getPhonePhoto(Bitmap photo) {
        uploadImagePresenter.uploadImage(photo, null);
    }


    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel item) {
        // The uploaded image's real path is sent to the handler named by picName, which the bridge
        // call that started the upload had set.
        String fullUrl = item.getRealPath();
        weebView.callHandler(picName, fullUrl, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void uploadImageFail(View view, String ErrorMsg) {
        // Retries only when the error text is "图片无效", and then uploads bitmapw, the uncompressed
        // copy. Only the gallery case 9001 sets bitmapw.
        if ("图片无效".equals(ErrorMsg)) {
            getPhonePhoto(bitmapw);
        }
    }

    Bitmap bitmapw;

    public void getPhoneVideo(File file, String maname) {
        // Creates PATH before compressing so the fixed output file has a directory; the upload
        // then starts in vivo's success callback.
        if (file.exists()) {
            makeRootDirectory(PATH);
            showProgress("正在上传");
            vivo(file.getPath(), currentOutputVideoPath);
        } else {
            showMessage("文件不存在，请重新选择");
        }
    }


    /**
     * mkdir creates only the last directory level; any exception is ignored.
     */
    private void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds an ffmpeg command: -y overwrites the output, libx264 with the ultrafast preset and
     * CRF 24 encodes the video, AAC at 44100 Hz in 2 channels at 96k encodes the audio, and the
     * frame is set to 480x800 with a 9:16 aspect. The arguments are joined with single spaces, so
     * the paths go in unquoted.
     */
    private void startCompress(String currentVideoFilePath) {
        try {
            mCompressor = new Compressor(getActivity());
            mCompressor.loadBinary(new InitListener() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFail(String reason) {
                }

            });
            // An empty input path stops here with a toast, after the binary load has been started.
            if (TextUtils.isEmpty(currentVideoFilePath)) {
                Toast.makeText(getActivity(), "请重新录制视频", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(currentOutputVideoPath);
            if (file.exists()) {
                file.delete();
            }

            StringBuilder cmd = new StringBuilder();
            cmd.append("-y");
            cmd.append(" ");
            cmd.append("-i");
            cmd.append(" ");
            cmd.append(currentVideoFilePath);
            cmd.append(" ");
            cmd.append("-strict");
            cmd.append(" ");
            cmd.append("-2");
            cmd.append(" ");
            cmd.append("-vcodec");
            cmd.append(" ");
            cmd.append("libx264");
            cmd.append(" ");
            cmd.append("-preset");
            cmd.append(" ");
            cmd.append("ultrafast");
            cmd.append(" ");
            cmd.append("-crf");
            cmd.append(" ");
            cmd.append("24");
            cmd.append(" ");
            cmd.append("-acodec");
            cmd.append(" ");
            cmd.append("aac");
            cmd.append(" ");
            cmd.append("-ar");
            cmd.append(" ");
            cmd.append("44100");
            cmd.append(" ");
            cmd.append("-ac");
            cmd.append(" ");
            cmd.append("2");
            cmd.append(" ");
            cmd.append("-b:a");
            cmd.append(" ");
            cmd.append("96k");
            cmd.append(" ");
            cmd.append("-s");
            cmd.append(" ");
            cmd.append("480x800");
            cmd.append(" ");
            cmd.append("-aspect");
            cmd.append(" ");
            cmd.append("9:16");
            cmd.append(" ");
            cmd.append(currentOutputVideoPath);
            execCommand(cmd.toString());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * @param cmd 执行cmd命令
     */
    private void execCommand(String cmd) {
        // Deletes the old output so the size check after success measures only this run's file.
        File file = new File(currentOutputVideoPath);
        if (file.exists()) {
            file.delete();
        }
        showProgress("正在上传");
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                long fileS = 0;
                try {
                    fileS = getFileSizes(new File(currentOutputVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The limit is 10 × 1024 × 1024 = 10485760 bytes; a 12 MB file of 12582912 bytes
                // is refused, and anything smaller is uploaded.
                if (fileS > 1024 * 1024 * 10) {
                    showMessage("文件超过10M,请重新上传");
                } else {
                    uploadImagePresenter.uploadVideo(new File(currentOutputVideoPath));
                }

            }

            @Override
            public void onExecFail(String message) {
            }

            @Override
            public void onExecProgress(String message) {
            }
        });
    }

    /**
     * Size comes from FileInputStream.available(). A missing file is created empty and 0 is
     * returned, so it passes the size limit.
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            f.createNewFile();
            System.out.println("文件夹不存在");
        }
        return size;
    }


    /**
     * Presenter callback for wxPay. It creates a new API handle, gives the WebView to the
     * application object, and sends the PayReq. packageValue is always "Sign=WXPay", and the
     * timestamp is turned into a string. A null payReq still sends a request with only appId set.
     */
    @Override
    public void getOrderInfo(PayInfo payReq) {
        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
        api.registerApp(APP_ID);
        application = (MyApplication) getActivity().getApplication();
        application.setWebview(weebView);
        final PayReq request = new PayReq();
        request.appId = APP_ID;
        if (payReq != null) {
            request.partnerId = payReq.getPartnerid();
            request.prepayId = payReq.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payReq.getNoncestr();
            request.timeStamp = payReq.getTimestamp() + "";
            request.sign = payReq.getSign();
        }
        api.sendReq(request);
    }

    /**
     * Message what code the payment thread uses to post the Alipay result to mHandler.
     */
    static final int ALIPAY = 1;
    /**
     * Receives the result map posted from the payment thread and handles it on this Handler's
     * looper. Status "9000" shows success and anything else shows failure; both tell the page
     * clearToMyOrderPage.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY:
                    @SuppressWarnings("unchecked")
                    PayResultAli payResult = new PayResultAli((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        weebView.callHandler("clearToMyOrderPage", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    } else {
                        // 其他值判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                        weebView.callHandler("clearToMyOrderPage", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void getAliOrderInfo(final String orderString) {
        // An order string starting with "http" is loaded as a page in this WebView; anything else
        // goes to the SDK's PayTask.
        if (orderString.startsWith("http")) {
            weebView.loadUrl(orderString);
        } else {
            Log.e("gaoo", "======----" + orderString);
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 waits for the payment flow to return, which is why it runs on its own
                    // thread; the result map then goes to mHandler.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = ALIPAY;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }


    }

    @Override
    public void loadSucc(List<VerifyModel> verifyModels) {
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel item) {
    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }


    /**
     * 视频上传成功数据返回
     */
    @Override
    public void uploadVideoSuccess(VideoItemModel item) {
        // Sends the uploaded video's full path to the handler named by videoname.
        String fullUrl = item.getFullPath();
        weebView.callHandler(videoname, fullUrl, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void uploadVideoFail(String message) {
    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> list) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> useCarEntities) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgEntities) {
    }


    @Override
    public void getHomeFloat(ImgEntity bean) {
    }

    @Override
    public void getHisVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getHighList(List<HighEntity> highEntities) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserToken) {

    }

    /**
     * Compresses the picked video into currentOutputVideoPath and, on success, applies the same
     * 10485760-byte limit as execCommand before uploading. On failure it closes the progress
     * dialog and shows a message.
     */
    public void vivo(String originPath, String desPath) {
        showProgress("正在上传");
        VideoCompress.compressVideoLow(originPath, desPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                //Start Compress
            }

            @Override
            public void onSuccess() {
                //Complete compression

                long fileS = 0;
                try {


                    fileS = getFileSizes(new File(currentOutputVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (fileS > 1024 * 1024 * 10) {
                    showMessage("文件超过10M,请重新上传");
                } else {
                    uploadImagePresenter.uploadVideo(new File(currentOutputVideoPath));
                }

            }

            @Override
            public void onFail() {
                //Compression failed
                closeProgress();
                showMessage("视频处理失败");
            }

            @Override
            public void onProgress(float percent) {
                //Progress
            }
        });
    }


    @Override
    public void showShare(ShareEntity shareEntity) {
    }

    @Override
    public void getExhibitionList(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel item) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> list) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getqueryRight(String bean) {

    }

    @Override
    public void getUsertoken(UserTokenMode userToken) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userToken) {

    }


    public void MyaddPictruesVideo() {
        AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
        if (authorityCheck.cunchu()) {
            String[] items = {
                    "从相册选择", "拍照", "取消"
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("上传视频");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");//选择视频 （mp4 3gp 是android支持的视频格式）
                            startActivityForResult(intent, 66);

                            break;
                        case 1:
                            AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
                            if (authorityCheck.photo()) {
                                final Intent intent1 = new Intent();
                                intent1.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                intent1.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                                intent1.addCategory(Intent.CATEGORY_DEFAULT);
                                startActivityForResult(intent1, 9100);
                            }
                            break;
                        case 2:
                            break;

                    }
                }
            });

            builder.create().show();
        }

    }


    /**
     * The metadata duration is in milliseconds, and integer division gives whole seconds: "30900"
     * gives 30. Any failure returns 0, and the retriever is released in every case.
     */
    public static int getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            //根据文件路径获取到视频文件
            mmr.setDataSource(videoPath);
            //获得视频长度的String类型
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            //返回视频的长度单位为秒  如果不进行长度转换需要返回duration
            return Integer.parseInt(duration) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views while the cached view field stays set; the next onCreateView
        // returns that view without injecting, and onResume injects again.
        ButterKnife.reset(this);
    }

    /**
     * With a bitmap the menu adds "查看图片" as index 2 and cancel moves to index 3; without one,
     * index 2 is cancel, and case 2 does nothing when bitmap is null. Gallery picks return as 9001
     * and camera shots as 9003.
     */
    public void addPictrues(boolean isface, final Bitmap bitmap) {
        String[] items = bitmap != null ? new String[]{
                "从相册选择", "拍照", "查看图片", "取消"
        } : new String[]{
                "从相册选择", "拍照", "取消"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("上传照片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        if (new AuthorityCheck(getActivity()).cunchu()) {
                            Intent localIntent = new Intent("android.intent.action.PICK", null);
                            localIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(localIntent, 9001);
                        }
                        break;
                    case 1:
                        if (new AuthorityCheck(getActivity()).photo()) {
                            Intent intent;
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (JRFileUtils.isSDAvailable()) {
                                File dir = new File(path);
                                // Each capture gets a new timestamped file, and imageUri is kept
                                // for the 9003 result.
                                camreafile = new File(dir, System.currentTimeMillis() + ".jpg");
                                if (Build.VERSION.SDK_INT >= 24) {
                                    imageUri = FileProvider.getUriForFile(getActivity(), "appcan.jerei.zgzq.client.fileprovider", camreafile);
                                } else {
                                    imageUri = Uri.fromFile(camreafile);
                                }
                                // 指定照片保存路径
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(intent, 9003);
                            } else {
                                showMessage(getString(R.string.func_no_sd_card));
                            }
                        }
                        break;
                    case 2:
                        if (bitmap != null) {
                            // The bitmap goes to the viewer through a static field on
                            // ImageViewPageActivity, not through the Intent.
                            com.ixsaro.activity.ImageViewPageActivity.bitmap = bitmap;
                            Intent intent = new Intent(getActivity(), ImageViewPageActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        break;

                }
            }
        });

        builder.create().show();
    }


    @Override
    public void onAttach(Context context) {
        // The host activity must implement OnPageTypeListener; otherwise attaching fails with a
        // RuntimeException.
        super.onAttach(context);
        // 检查宿主是否实现接口
        if (context instanceof OnPageTypeListener) {
            listener = (OnPageTypeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " 必须实现 MessageListener 接口");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps askPageType from calling a detached host.
        listener = null;
    }

    /**
     * Implemented by the host activity to receive the pageType string the page sends through
     * askPageType.
     */
    public interface OnPageTypeListener {
        void setOnPageType(String type);
    }

    private OnPageTypeListener listener;
}
