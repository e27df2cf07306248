/*
 * Hosts an in-app web page in a bridge-enabled WebView and serves the page's requests for native
 * features. onCreate works out the page URL, registers a long list of bridge names that all route
 * to the three-argument handler, and loads the page. That handler matches the incoming name by
 * substring. It then opens a native screen, starts a payment, share, upload or location flow, or
 * replies at once by calling a named JavaScript handler with a JSON string. Later results from
 * activity results, presenter and upload callbacks and lifecycle resumes go back through the same
 * callHandler channel. They rely on fields such as picName, videoname, webtype, isrelord and
 * isfromAppletPay that the earlier request set.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.AndroidDownloadManager;
import appcan.jerei.zgzq.client.common.AndroidDownloadManagerListener;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.DataCleanManager;
import appcan.jerei.zgzq.client.common.DeviceUtil;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.ui.MapViewActivity;
import appcan.jerei.zgzq.client.driver.ui.MyCarActivity;
import appcan.jerei.zgzq.client.driver.ui.PopCar916Activity;
import appcan.jerei.zgzq.client.driver.ui.PopCarActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairSubmit916Activity;
import appcan.jerei.zgzq.client.driver.ui.ZhiNengTongActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.ffmpeg.CompressListener;
import appcan.jerei.zgzq.client.ffmpeg.Compressor;
import appcan.jerei.zgzq.client.ffmpeg.GetPathFromUri;
import appcan.jerei.zgzq.client.ffmpeg.InitListener;
import appcan.jerei.zgzq.client.home.ui.InfomationActivity;
import appcan.jerei.zgzq.client.home.ui.MainOwnerActivity;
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
import appcan.jerei.zgzq.client.insurance.InsuranceBiz;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.manager.MenuManager;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.utils.AndroidBug5497Workaround;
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
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRFileUtils;
import com.zaltemex.tools.JRStringUtils;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.comm.PicUtils;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.fileupload.FileUpload;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.widget.TemplateTitleBar;
import com.melrevan.widget.jsbridje.BridgeHandler;
import com.melrevan.widget.jsbridje.BridgeWebView;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one web page. Links to other in-app pages start a new instance of this
 * class, with the target in the "url" extra and an optional "title" extra. It acts as the bridge
 * handler for every registered name, and as the view for the home, car and upload presenters, most
 * of whose callbacks it leaves empty.
 */
public class WebActivityMemBer extends BaseActivity implements BridgeHandler, HomeView,  CommView, ImageUpLoadView, CarView {
    // 全局变量
    private String TAG = "WebActivity202010";
    /**
     * Thumbnail handed to WeChat with a shared web page. It stays set after a share, and the popup
     * buttons only fetch a new one while it is null.
     */
    private Bitmap thumbBmp;//微信分享用
    /**
     * WeChat API handle. It is created in onCreate and created and registered again before app
     * sharing, page sharing and WeChat Pay, so each of those flows uses a freshly registered
     * handle.
     */
    private IWXAPI api;//微信分享
    /**
     * Share or navigation popup. Each initSingle call replaces it, and gotoPicPicker shows
     * whichever one was built last.
     */
    private PopupWindow popSingle = null;
    private LinearLayout ll_popup;
    /**
     * Second, separately inflated copy of the activity layout, used only as the anchor view when
     * the share popup is shown at the bottom.
     */
    private View parentView;
    MyApplication application;
    private HomePresenter homePresenter;//首页业务逻辑
    /**
     * Static list of every instance created; onCreate adds each one. The closeWindow request
     * finishes every non-null entry, which closes the whole stack of these pages at once.
     */
    public static ArrayList<BaseActivity> mylistview = new ArrayList<BaseActivity>(); // 正在运行所有的activity
    private UploadImagePresenter uploadImagePresenter;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    FrameLayout fullscreenContainer;
    /**
     * Full-size bitmap decoded from a picked image (request 9001). It is kept so a failed upload
     * or a failed save of the compressed image can retry with the original.
     */
    private Bitmap bitmapw;
    /**
     * Single compression output file for this instance. PATH is static, so it is already set when
     * this instance field is built. Each new compression deletes or overwrites the file.
     */
    private final String currentOutputVideoPath = PATH + GetPathFromUri.getVideoFileName();
    /**
     * Name of the JavaScript handler that receives the result of the current image or file upload.
     * Each upload request sets it before the picker opens, so only the most recent request gets
     * the answer.
     */
    private String picName;
    /**
     * Name of the JavaScript handler that receives the uploaded video's full path, set by askVideo
     * or askUploadVideo.
     */
    private String videoname;
    /**
     * Chooses the compression for a picked or captured image: true uses compressByBitmapSizeM,
     * false (set only by takePhoto) uses compressByBitmapSizeTwo.
     */
    private boolean isphoto = true;
    private String url;
    private String title;
    private Compressor mCompressor;
    /**
     * Marks which native screen was opened from the page. While it is non-empty, onRestart reports
     * it to the page through returngoTask and then clears it.
     */
    private String webtype = "";
    /**
     * Message code that marks an Alipay result posted to mHandler.
     */
    static final int ALIPAY = 1;
    /**
     * Result slot for returnBitMap. The worker thread writes it and the caller reads it only after
     * join, so the read sees the finished download.
     */
    Bitmap bitmap = null;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set by goBasicInfo before it opens another page, so this page reloads its own URL the next
     * time it resumes.
     */
    private boolean isrelord = false;
    /**
     * Set as soon as an appletPay request arrives. The next onResume then reloads the page and
     * tells it, through fromAppletPay, that control came back from the mini program.
     */
    private boolean isfromAppletPay = false;
    /**
     * WebView permission request held while the app's own runtime permission is pending.
     * onRequestPermissionsResult grants or denies it and then clears it.
     */
    private PermissionRequest mPermissionRequest;//获取权限
    /**
     * App folder on external storage that holds compressed video output. makeRootDirectory creates
     * it before compression.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apeng/";
    //初始化声明变量
    @InjectView(R.id.weebView)
    BridgeWebView weebView;//网页控件
    @InjectView(R.id.bar)
    TemplateTitleBar bar;
    @InjectView(R.id.tv_gaodu)
    TextView tv_gaodu;

    //百度定位
    private Handler baiduHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                BaiduMapHelper.startLocation(WebActivityMemBer.this.getApplicationContext());
            } else {
                int what = msg.what;
            }
        }
    };

    //支付宝支付结果
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALIPAY) {
                PayResultAli payResult = new PayResultAli((Map<String, String>) msg.obj);
                payResult.getResult();
                // A result status of "9000" counts as success. Both branches send
                // clearToMyOrderPage to the page, so only the toast text depends on the result.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(WebActivityMemBer.this, "支付成功", Toast.LENGTH_SHORT).show();
                    weebView.callHandler("clearToMyOrderPage", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                } else {
                    Toast.makeText(WebActivityMemBer.this, "支付失败", Toast.LENGTH_SHORT).show();
                    weebView.callHandler("clearToMyOrderPage", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is tracked in the application's activity list here and in the static
        // mylistview further down, which closeWindow uses.
        MyApplication.activityList.add(this);
        setContentView(R.layout.activity_webmember);
        // This inflation is not the displayed hierarchy. It only provides the popup anchor stored
        // in parentView.
        parentView = getLayoutInflater().inflate(R.layout.activity_webmember, null);
        // Must run before anything touches bar, tv_gaodu or weebView, because those fields are
        // null until injection binds them.
        ButterKnife.inject(this);
        AndroidBug5497Workaround.assistActivity(this);
        TextViewHeight.gaodu(this, tv_gaodu);
        //初始化微信接口及业务逻辑
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        homePresenter = new HomePresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);
        // Requests the user's cars early. The reply arrives in getMyCarList, which sets
        // oneFirstCar only when exactly one car comes back; the repair flows use that later.
        CarPresenter presenter = new CarPresenter(this);
        presenter.getMyCarList();

        homePresenter = new HomePresenter(this);
        //获取跳转传值
        Intent intent = getIntent();
        // The "url" extra is required, because startsWith is called on it directly.
        url = intent.getStringExtra("url");
        mylistview.add(this);
        // Relative page paths get the H5 front prefix, for example "a/b.jsp" becomes the
        // configured front URL followed by "a/b.jsp"; anything starting with "http" (which
        // includes https) is used as-is.
        if (!url.startsWith("http")) {
            url = SystemConfig.getFullUrlFrontH5() + url;
        }
        // PDF pages get no native title bar.
        if (url.contains(".pdf")) {
            bar.setVisibility(View.GONE);
        }
        title = intent.getStringExtra("title");
        // A blank title leaves the bar unchanged; known titles also add a top-right action.
        changeBarByTitle(title);
        //js交互
        weebView.registerHandler("goBack", this);//返回
        weebView.registerHandler("askMemberInfo", this);//获取用户信息
        weebView.registerHandler("wxPay", this);//微信支付
        weebView.registerHandler("zhifubao", this);//支付宝
        weebView.registerHandler("closeWindow", this);//关闭页面
        weebView.registerHandler("askNowLocationInfo", this);//获取当前位置
        weebView.registerHandler("askChooseLocationInfo", this);//定位
        weebView.registerHandler("wxshare", this);//微信分享
        weebView.registerHandler("wxActShare", this);//微信分享
        weebView.registerHandler("returnMemberMobile", this);//获取更改后的手机号
        weebView.registerHandler("askUploadPic", this);//相册取图
        weebView.registerHandler("askJrUserId", this);//获取JRUSERID
        weebView.registerHandler("askSetPersonal", this);//个人资料
        weebView.registerHandler("askBackPic", this);
        weebView.registerHandler("askLivePic", this);
        weebView.registerHandler("askToRepairs", this);//报修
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
        weebView.registerHandler("askToService", this);//找服务
        weebView.registerHandler("askToVehicle", this);//找机械
        weebView.registerHandler("askToken", this);
        weebView.registerHandler("askMonitor", this);
        weebView.registerHandler("addDeliveryAdr", this);//添加收货地址完成
        weebView.registerHandler("goTask", this);
        weebView.registerHandler("askToTaskList", this);
        weebView.registerHandler("goBasicInfo", this);//跳根据URL跳转页面
        weebView.registerHandler("appletPay", this);//跳微信小程序支付
        weebView.registerHandler("askbaidu", this);//百度定位
        weebView.registerHandler("askToCardBag", this);//卡券包
        weebView.registerHandler("askHeight", this);//获用户手机型号高度
        weebView.registerHandler("returnRegister", this);
        weebView.registerHandler("askMemberInfo4Insurance", this);
        weebView.registerHandler("askMyCarList", this);
        weebView.registerHandler("askUploadInsurancePic", this);
        weebView.registerHandler("askUploadInsuranceFile", this);
        weebView.registerHandler("askInvoiceCarVinOcr", this);
        weebView.registerHandler("showPermissionDialog", this);
        weebView.registerHandler("askNetWork", this);

        //设置默认的handler
        weebView.setDefaultHandler(this);
        // Lets an HTTPS page load some HTTP sub-resources under the platform's compatibility rules
        // instead of blocking all mixed content.
        weebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //添加cookie
        JrApp.getContext().syncCookie(weebView, url);
        Log.v("zsjuser", "1-" + weebView.getSettings().getUserAgentString());
        // Appends the marker straight onto the existing agent with no separator, so pages can
        // detect they are running inside the app by looking for "isInApp".
        weebView.getSettings().setUserAgentString(weebView.getSettings().getUserAgentString() + "isInApp");
        Log.v("zsjuser", "2-" + weebView.getSettings().getUserAgentString());
        // Fixes the page text at 100% so the system font-size setting does not scale the H5
        // layout.
        weebView.getSettings().setTextZoom(100);
        //加载网页
        weebView.getSettings().setJavaScriptEnabled(true);

        weebView.loadUrl(url);
        Log.v("webzsj", "5");
        weebView.setWebChromeClient(new WebChromeClient() {
            @Override
            //调用麦克风权限
            public void onPermissionRequest(PermissionRequest request) {
                // Kept so a permission answer that arrives later can still settle this request.
                mPermissionRequest = request;
                Log.d(TAG, "onPermissionRequest: ");

                String[] resources = request.getResources();
                for (String res : resources) {
                    if (res.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {

                        // Only the audio-capture resource is examined. It is granted at once when
                        // the app already holds the record permission; otherwise the request stays
                        // pending for onRequestPermissionsResult. The loop stops at the first
                        // audio entry.
                        if (new AuthorityCheck(WebActivityMemBer.this).record_audio()) {
                            request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                        }
                        break;
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one full-screen view is shown at a time. A second request is told to hide
                // right away and nothing else changes.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = callback;
                // The page is hidden while a video plays full screen inside fullscreenContainer.
                weebView.setVisibility(View.GONE);
                fullscreenContainer.addView(mCustomView);
                fullscreenContainer.setVisibility(View.VISIBLE);

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                weebView.setVisibility(View.VISIBLE);
                // The page is made visible again even when no custom view was recorded.
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                fullscreenContainer.setVisibility(View.GONE);
                fullscreenContainer.removeView(mCustomView);
                // The callback is told the view is hidden before both references are cleared, so
                // the next onShowCustomView starts clean.
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                mCustomViewCallback = null;

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

            }
        });
        // The bar's back button follows the same order as the hardware back key: close full-screen
        // video first, then step back in page history, and finish only when there is no history
        // left.
        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomView != null) {
                    mCustomViewCallback.onCustomViewHidden();
                } else if (weebView.canGoBack()) {
                    weebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 settles the stored WebView request. A grant passes every resource the
        // page asked for, and anything else, including an empty result array, denies it.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mPermissionRequest != null) {
                    mPermissionRequest.grant(mPermissionRequest.getResources());
                }
            } else {
                if (mPermissionRequest != null) {
                    mPermissionRequest.deny();
                }
            }
            mPermissionRequest = null;
        }
    }

    /**
     * 获取h5页面上的title并显示在导航栏
     */
    private void getWebTitle() {
        // 读取h5上的标题
        WebHistoryItem item = weebView.copyBackForwardList().getCurrentItem();
        // Uses the page's own title only when no title extra was given. A URL whose "type" query
        // parameter is "news" hides the bar instead, for example "...?type=news".
        if (JRStringUtils.isEmpty(title) && item != null) {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("type");
            if ("news".equals(type)) {
                bar.setVisibility(View.GONE);
            } else {
                bar.setVisibility(View.VISIBLE);
                bar.setTitleText(item.getTitle());
            }
        }
    }

    private void changeBarByTitle(String title) {
        // A blank or null title returns early, so the bar keeps whatever the layout set.
        if (StringUtils.isBlank(title)) return;
        bar.setTitleText(title);
        // Matches exact title strings. Each known title adds a top-right action that opens another
        // instance of this activity on a fixed help or community page; any other title only sets
        // the text.
        switch (title) {
            case "口碑客":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=8&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            case "用车宝典":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=12&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            case "我的订单":
                bar.setMoreTextContextAction("历史评价", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/deal_comment.jsp");
                        startActivity(intent);
                    }
                });
                break;
            case "重汽云展":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=7&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            case "会员社区":
                bar.setMoreImgAction(R.drawable.h5bar_user_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/community/user_center.jsp");
                        startActivity(intent);
                    }
                });
                break;
            case "典型案例":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/helpCenter/contentList.jsp?id=10");
                        startActivity(intent);
                    }
                });
                break;
            case "高手支招":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=25&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Set when the page asked to open a native screen such as the information list, my cars,
        // user info, bind car, repairs or the task list. Coming back reports which one as {"type":
        // webtype}.
        if (!webtype.equals("")) {
            //回到培训绑定H5页面
            Map map = new HashMap();
            map.put("type", webtype);
            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returngoTask", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // webtype is cleared only when the page answers, so if the page never answers
                    // the same type is sent again on the next restart.
                    webtype = "";
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v("zsjactivity", "start");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("zsjactivity", "onResume");
        // Cookies are synced again because the login state may have changed while another screen
        // was on top.
        JrApp.getContext().syncCookie(weebView, url);

        // Sent on every resume with no payload so the page can refresh personal data.
        weebView.callHandler("setPersonalRefresh", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        // Reload requested by goBasicInfo; the flag is cleared first so it fires once.
        if (isrelord) {
            isrelord = false;
            Log.v("webtiaozhun", "-------" + url);
            weebView.loadUrl(url);
        }
        // After a mini-program payment the page is reloaded and then told fromAppletPay "1".
        if (isfromAppletPay) {
            isfromAppletPay = false;
            weebView.loadUrl(url);
            Log.v("webtiaozhun", "-------" + url);
            weebView.callHandler("fromAppletPay", "1", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
        // The WeChat login outcome is read from the "userInfo" preferences: "status" plus the raw
        // "responseInfo" JSON. An empty status means there is nothing to report and the block is
        // skipped.
        SharedPreferences mySharePreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        String responseInfo = mySharePreferences.getString("responseInfo", "");
        String status = mySharePreferences.getString("status", "");

        if (!status.equals("")) {
            // Success needs status "1" and a non-empty response. Its fields are forwarded as
            // returnWeixinInfo with status "1". A response missing any of the five keys throws
            // JSONException, and then nothing is sent.
            if (status.equals("1") && !responseInfo.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String nickname = jsonObject.getString("nickname");
                    String headimgurl = jsonObject.getString("headimgurl");
                    String openid = jsonObject.getString("openid");
                    String unionid = jsonObject.getString("unionid");
                    String sex = jsonObject.getString("sex");
                    Map map = new HashMap();
                    map.put("status", "1");
                    map.put("unionid", unionid);
                    map.put("openid", openid);
                    map.put("name", nickname);
                    map.put("imgUrl", headimgurl);
                    map.put("sex", sex);
                    JSONObject geteditorBean = new JSONObject(map);
                    weebView.callHandler("returnWeixinInfo", geteditorBean.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After a success the whole "userInfo" file is cleared, not just these two keys.
                mySharePreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePreferences.edit();
                editor.clear();
                editor.apply();
            } else if (!status.equals("1") || responseInfo.isEmpty()) {
                Map map = new HashMap();
                map.put("status", "0");
                JSONObject geteditorBean = new JSONObject(map);
                weebView.callHandler("returnWeixinInfo", geteditorBean.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
            // Both keys are blanked in every case, so each login result is delivered only once.
            mySharePreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharePreferences.edit();
            editor.putString("status", "");
            editor.putString("responseInfo", "");
            editor.apply();


        }

    }

    @Override
    public void urlHandler(String data, CallBackFunction function) {
        if (data.startsWith("tel")) {
            String[] split = data.split(":");
            if (split[1] != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel://" + split[1]));
                startActivity(intent);
            } else {
                showMessage("没有电话号码");
            }
        } else if (data.indexOf("used_car/car_appraise") != -1
                || data.indexOf("used_car/lionbridge_valuation") != -1
                || data.indexOf("used_car/accident_record") != -1
                || data.indexOf("used_car/maintenance_inquiry") != -1
                || data.indexOf("used_car/valuation_result") != -1) {
            // Used-car appraisal, valuation, accident, maintenance and result pages open in
            // WebActivity202010No instead of this class.
            Intent intent = new Intent(WebActivityMemBer.this, WebActivity202010No.class);
            intent.putExtra("url", data);
            startActivity(intent);
        } else if (WebActivity202010.isOwnPage(data)) {
            Log.v("webtiaozhun", "-------");
            Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
            intent.putExtra("url", data);
            startActivity(intent);
        } else {//站外地址交给系统打开，不进带桥的页面
            // Any other link goes to the system viewer. If no app can handle it, the error is
            // logged and nothing else happens.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every bridge request lands here with the handler name in data and the page's JSON payload in
     * s1. The checks are independent substring tests, so a name that contains another name runs
     * both branches; askMemberInfo4Insurance, for example, also runs the askMemberInfo branch.
     * Replies go out asynchronously through weebView.callHandler to "return..." handlers, not
     * through the function argument.
     */
    @Override
    public void handler(String data, String s1, CallBackFunction function) {
        // Blank names are dropped before any branch runs.
        if (StringUtils.isBlank(data)) return;
        if (data.contains("goBack")) {//返回
            if (weebView.canGoBack()) {
                weebView.goBack();  //goBack()表示返回WebView的上一页面
                // After stepping back, landing on a PDF URL closes the whole activity.
                if (weebView.getUrl().contains(".pdf")) {
                    finish();
                }
            } else {
                finish();
            }
        }
        if (data.contains("askDeviceNo")) {//设备号
            String deviceId = SharedPreferencesTool.newInstance().getStringData("DEVIVEID");
            Map map = new HashMap();
            // When no user is logged in the mobile field becomes the text "null", because a null
            // is concatenated into the string.
            map.put("mobile", "" + (MyApplication.user != null ? MyApplication.user.getUsern() : null));
            map.put("deviceNo", deviceId);
            JSONObject geteditorBean = new JSONObject(map);
            String fh = geteditorBean.toString();
            weebView.callHandler("returnDeviceNo", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        if (data.contains("askSetPersonal")) {//个人资料
            Intent intent = new Intent(WebActivityMemBer.this, UserInfoNewActivity.class);
            startActivity(intent);
        }
        if (data.contains("askWeixinInfo")) {//微信
            // A WeChat authorization request is sent when there is no logged-in user or the user
            // lacks either an openid or a unionid. Otherwise the stored WeChat profile is returned
            // right away. The authorization result comes back later through the "userInfo"
            // preferences that onResume reads.
            if ((MyApplication.user == null) || (MyApplication.user.getWeixinOpenOpenid() == null || MyApplication.user.getWeixinOpenOpenid().equals("")) || (MyApplication.user.getWeixinUnionid() == null || MyApplication.user.getWeixinUnionid().equals(""))) {
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
            } else {
                Map map = new HashMap();
                map.put("status", "1");
                map.put("unionid", MyApplication.user.getWeixinUnionid());
                map.put("openid", MyApplication.user.getWeixinOpenOpenid());
                map.put("name", MyApplication.user.getNickName());//昵称
                map.put("imgUrl", MyApplication.user.getHeadImg());//头像
                // Sex code 1 maps to "男" and every other value maps to "女".
                map.put("sex", MyApplication.user.getSex() == 1 ? "男" : "女");//性别
                JSONObject geteditorBean = new JSONObject(map);
                weebView.callHandler("returnWeixinInfo", geteditorBean.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }

        }
        // Always asks WeChat for a fresh authorization, even when the stored user already has
        // WeChat ids.
        if (data.contains("askNewWeixinInfo")) {//微信
            if (!api.isWXAppInstalled()) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        }
        // Opens a fixed partner page in WebLinkActivity instead of this class.
        if (data.contains("askToPingan")) {//授信
            Intent intent1 = new Intent(this, WebLinkActivity.class);
            intent1.putExtra("url", "https://partner-test.example/activity/index.html?otherChannel=CHANNEL");
            startActivity(intent1);
        }
        // addCar, toCard and the goTask name "绑定车辆" all open the same bind-car page through
        // BindCarTools.
        if (data.contains("addCar")) {//绑定车辆
            BindCarTools.openBindCarPage(WebActivityMemBer.this);
        }
        if (data.contains("askCall")) {//拨打电话
            // s1 is taken as the raw phone number, not as JSON.
            if (s1 == null || s1.equals("")) {
                showMessage("在线客服电话号码错误");
            } else {
                String phone = s1;
                // 只保留数字和-
                phone = phone.replaceAll("[^0-9\\-]", "");
                if (StringUtils.isBlank(phone)) {
                    showMessage("在线客服电话号码错误");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("tel:" + phone));
                    // The dial intent starts only if some app can resolve it; otherwise a message
                    // says no dialer was found.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        showMessage("未找到拨号应用");
                    }
                }
            }
        }
        // Does not share at once. It adds a "分享" action to the title bar, and its click reads
        // title, link, imgUrl and desc from the payload captured now.
        if (data.contains("appShare")) {
            api = WXAPIFactory.createWXAPI(WebActivityMemBer.this, APP_ID);
            api.registerApp(APP_ID);
            if (StringUtils.isNotBlank(s1)) {
                JSONUtil jsonData = new JSONUtil(s1);
                bar.setMoreTextDrawableLeftAction("分享", R.drawable.app_share_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String shareTitle = jsonData.getObject(String.class, "title");//提示
                        String shareUrl = jsonData.getObject(String.class, "link");//地址
                        String shareImg = jsonData.getObject(String.class, "imgUrl");//图片
                        String shareDescribe = jsonData.getObject(String.class, "desc");//描述
                        if (shareImg == null || shareImg.equals("")) {
                        } else {
                            thumbBmp = returnBitMap(shareImg);
                        }
                        // The app-share link is relative and gets the H5 front prefix, unlike
                        // wxshare, which uses share_url as given.
                        String url = SystemConfig.getFullUrlFrontH5() + shareUrl;
                        initSingle(shareTitle, url, shareImg, shareDescribe);
                        gotoPicPicker();
                    }
                });
            }
        }
        if (data.contains("askToFeedback")) {//意见反馈
            startActivity(new Intent(WebActivityMemBer.this, SuggestActivity.class));
        }
        // This branch and the following navigation branches each open one native screen. Those
        // that set webtype (toInformation, toMyCar, toUserInfo, toCard) have that type reported
        // back in onRestart.
        if (data.contains("toInformation")) {//资讯首页
            webtype = "toInformation";
            startActivity(new Intent(WebActivityMemBer.this, InfomationActivity.class));
        }
        // The tab index picks which tab MainOwnerActivity shows: 3 for toNews, 2 for toLive, 1 for
        // toNearby.
        if (data.contains("toNews")) {//消息首页
            Intent intent = new Intent(WebActivityMemBer.this, MainOwnerActivity.class);
            intent.putExtra("tabRadioIndex", 3);
            startActivity(intent);
        }
        if (data.contains("toMyCar")) {//我的车辆页面
            webtype = "toMyCar";
            startActivity(new Intent(WebActivityMemBer.this, MyCarActivity.class));
        }
        if (data.contains("toLive")) {
            Intent intent = new Intent(WebActivityMemBer.this, MainOwnerActivity.class);
            intent.putExtra("tabRadioIndex", 2);
            startActivity(intent);
        }
        if (data.contains("toHelp")) {// 帮助中心
            startActivity(new Intent(WebActivityMemBer.this, HelpCenterActivity.class));
        }
        if (data.contains("toUserInfo")) {// 个人信息
            webtype = "toUserInfo";
            startActivity(new Intent(WebActivityMemBer.this, UserInfoNewActivity.class));
        }
        if (data.contains("toOpinion")) {// 意见反馈
            startActivity(new Intent(WebActivityMemBer.this, SuggestActivity.class));
        }
        if (data.contains("toCard")) {// 绑定车辆页面
            webtype = "toCard";
            BindCarTools.openBindCarPage(WebActivityMemBer.this);
        }
        if (data.contains("toNearby")) {// 附近页面
            Intent intent = new Intent(WebActivityMemBer.this, MainOwnerActivity.class);
            intent.putExtra("tabRadioIndex", 1);
            startActivity(intent);
        }
        if (data.contains("returnRegister")) {
            Log.d("yyh2", "同意注册协议");

        }
        if (data.contains("bindWx")) {// 微信绑定页面
            startActivity(new Intent(WebActivityMemBer.this, WechatBindingActivity.class));
        }
        // Replies with the raw device id string, not JSON.
        if (data.contains("mobileCode")) {// 手机唯一标识
            String deviceId = DeviceUtil.getDeviceId(WebActivityMemBer.this);
            weebView.callHandler("returnMbileCode", deviceId, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // s1 is parsed as a station entity and passed to the map dialog; a blank payload does
        // nothing.
        if (data.contains("openMap")) { // 打开地图导航
            if (StringUtils.isNotBlank(s1)) {
                Gson gson = new Gson();
                StationEntity e = gson.fromJson(s1, StationEntity.class);
                new CustomMapDialog(this, e);
            }
        }
        // The cache is cleared only after the user confirms the dialog.
        if (data.contains("askClearCache")) {//清除缓存
            showAlertDialog("提示", "确定要清空缓存吗？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataCleanManager.clearAllCache(WebActivityMemBer.this);
                    showMessage("清理完成");
                }
            }, "取消", null);
        }
        if (data.contains("asktoSecurity")) {//登录安全密码
            startActivity(new Intent(WebActivityMemBer.this, AccountActivity.class));
        }
        // The chosen car comes back in onActivityResult under request code 1001 and is sent to the
        // page as returnCar.
        if (data.contains("chooseCar")) {//选择车辆
            Intent intent = new Intent(this, PopCarActivity.class);
            startActivityForResult(intent, 1001);
        }
        // Each picture request records which JavaScript handler receives the uploaded path
        // (picName) and which compression to use, then opens the picture chooser. The bitmap comes
        // back through request 9001 or 9003.
        if (data.contains("askUploadPic")) {//上传图片
            isphoto = true;
            picName = "returnUploadPic";
            addPictrues(false, null);
        }
        if (data.contains("askBackPic")) {//载货背图片
            isphoto = true;
            picName = "returnBackPic";
            addPictrues(false, null);
        }
        if (data.contains("askLivePic")) {//现场图片
            isphoto = true;
            picName = "returnLivePic";
            addPictrues(false, null);
        }
        // Finishes every tracked instance of this page, not just the current one.
        if (data.contains("closeWindow")) {//关闭页面
            for (int i = 0; i < mylistview.size(); i++) {
                if (mylistview.get(i) != null) {
                    mylistview.get(i).finish();
                    continue;
                }
            }
        }
        // Hands imgUrl to whatever app handles ACTION_VIEW for it; the image is not saved by this
        // code.
        if (data.contains("downPhoto")) {//下载图片
            JSONUtil jsonData = new JSONUtil(s1);
            String url = jsonData.getObject(String.class, "imgUrl");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
            String imgUrl = jsonData.getObject(String.class, "imgUrl");
        }
        // Runs only when the storage permission check passes. A blank url is ignored.
        if (data.contains("downPdf") && new AuthorityCheck(WebActivityMemBer.this).cunchu()) {//下载pdf
            JSONUtil jsonData = new JSONUtil(s1);
            String pdfUrl = jsonData.getObject(String.class, "url");

            if (pdfUrl == null || pdfUrl.equals("")) {
            } else {

                String Imageurl = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
                AndroidDownloadManager downloadManager = new AndroidDownloadManager(WebActivityMemBer.this,
                        pdfUrl, Imageurl);
                downloadManager.setListener(new AndroidDownloadManagerListener() {

                    @Override
                    public void onSuccess(String path) {

                        closeProgress();
                        showMessage("下载成功");
                        // A finished download is opened at once with the system's handler for that
                        // file.
                        JRFileUtils.openFile(WebActivityMemBer.this, path);
                    }

                    @Override
                    public void onPrepare() {

                        showProgress("正在下载...");
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        closeProgress();
                        showMessage("下载失败");
                    }
                });
                downloadManager.download();
            }
        }
        // Unlike the other picture requests this sets isphoto false, so the picked image goes
        // through the second compression method.
        if (data.contains("takePhoto")) {//拍照
            picName = "returnPhoto";
            isphoto = false;
            addPictrues(false, null);
        }
        // Always true; passed to the repair screens as isFirst.
        boolean isfrist = true;
        if (data.contains("askToRepairs")) {//报修
            webtype = "askToRepairs";
            // Profile state 0 goes straight to repairs. The submit screen opens preselected when
            // the user has exactly one car (oneFirstCar), and the car chooser opens otherwise.
            // State 1 shows the bind-car prompt with no cancel button and state 2 shows it with
            // one. Any other state does nothing.
            if (MyApplication.getIsperfect() == 0) {
                Intent intent;
                if (oneFirstCar != null) {
                    intent = new Intent(this, RepairSubmit916Activity.class);
                    intent.putExtra("currentCar", oneFirstCar);
                } else {
                    intent = new Intent(this, PopCar916Activity.class);
                }
                intent.putExtra("isFirst", isfrist);
                startActivity(intent);
            } else if (MyApplication.getIsperfect() == 1) {
                initCar(false);
            } else if (MyApplication.getIsperfect() == 2) {
                initCar(true);
            }
        }
        // Not logged in means an empty JSON object "{}" is returned. identityType comes from the
        // selected car and is 0 when none is selected.
        if (data.contains("askMemberInfo")) {//获取用户信息
            Map map = new HashMap();
            if (CommBiz.instance().loginMember() != null) {
                UserModel userModel = CommBiz.instance().loginMember();
                map.put("memberId", "" + userModel.getMemberId());
                map.put("mobile", "" + userModel.getUsern());
                map.put("userRealName", "" + userModel.getRealName());
                map.put("headImg", "" + userModel.getHeadImg());
                map.put("nickName", "" + userModel.getNickName());
                map.put("identityType", CarManager.getInstance().getSelectedCar() == null ? 0 : CarManager.getInstance().getSelectedCar().getIdentityType());
            }
            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returnMemberInfo", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // The token is given only when the WebView is currently on a page that
        // WebActivity202010.isOwnPage accepts; otherwise the request gets no reply.
        if (data.contains("askToken") && WebActivity202010.isOwnPage(weebView.getUrl())) {//获取token
            Map map = new HashMap();
            map.put("memberId", "" + SharedPreferencesTool.newInstance().getStringData("myId"));
            map.put("token", "" + SharedPreferencesTool.newInstance().getStringData("token"));
            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returnToken", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        if (data.contains("askNetWork")) {//获NetWork
            Map map = new HashMap();
            // netType is 1 for mobile data, 2 for Wi-Fi and 0 for anything else, including no
            // connection. The inner isWifi check is always true when reached, so 0 is always set
            // there.
            if (NetworkTypeUtil.isMobile(this)) {
                map.put("netType", 1);
            } else {
                if (NetworkTypeUtil.isWifi(this)) {
                    map.put("netType", 2);
                } else {
                    if (!NetworkTypeUtil.isWifi(this)) {
                        map.put("netType", 0);
                    }
                }
            }

            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returnNetWork", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        if (data.contains("askJrUserId")) {//JR用户id
            Map map = new HashMap();
            map.put("jrUserId", "" + MyApplication.user.getJrUserId());
            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returnJrUserId", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // Opens the smart-terminal screen for the car named in the payload; the three values pass
        // through unchanged, even when null.
        if (data.contains("carRunning")) {//车辆运行
            JSONUtil jsonData = new JSONUtil(s1);
            String carVin = jsonData.getObject(String.class, "carVin");
            String carNickname = jsonData.getObject(String.class, "carNickname");
            String carId = jsonData.getObject(String.class, "carId");
            Intent intent = new Intent(WebActivityMemBer.this, ZhiNengTongActivity.class);
            intent.putExtra("vin", carVin);
            intent.putExtra("car", carNickname);
            intent.putExtra("id", carId);
            startActivity(intent);
        }
        if (data.contains("wxPay")) {//微信支付
            JSONUtil jsonData = new JSONUtil(s1);
            // The order number key is "orderNO". The presenter's answer arrives in getOrderInfo,
            // which sends the WeChat Pay request.
            String orderNo = jsonData.getObject(String.class, "orderNO");
            homePresenter.getOrderInfo(orderNo);
        }
        if (data.contains("zhifubao")) {
            // The channel depends only on whether the Alipay app is installed: "alipay_app" for
            // in-app payment and "alipay_wap" for web payment. The presenter's answer arrives in
            // getAliOrderInfo.
            if (isAliPayInstalled()) {//如已安装支付宝客户端，用客户端支付
                WebAplBean us = new Gson().fromJson(s1, WebAplBean.class);
                us.setChannelCode("alipay_app");//参数
                homePresenter.getaliOrderInfoNew(us);
            } else {//如未安装支付宝客户端，用网页支付
                WebAplBean us = new Gson().fromJson(s1, WebAplBean.class);
                us.setChannelCode("alipay_wap");//参数
                homePresenter.getaliOrderInfoNew(us);
            }


        }
        if (data.contains(("askToService"))) { // 找服务
            JSONUtil jsonUtil = new JSONUtil(s1);
            // The id is unboxed from Integer, so a payload without "id" fails here.
            int id = jsonUtil.getObject(Integer.class, "id");
            Intent intent = new Intent(WebActivityMemBer.this, StationInfoActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (data.contains(("askToVehicle"))) { // 找机械
            JSONUtil jsonUtil = new JSONUtil(s1);
            int id = jsonUtil.getObject(Integer.class, "carID");
            Intent intent = new Intent(WebActivityMemBer.this, MachineInfoActivity.class);
            intent.putExtra("machineId", id);
            startActivity(intent);
        }
        if (data.contains("askNowLocationInfo")) {//获取用户位置
            // A latitude of 0 or Double.MIN_VALUE is treated as no fix yet and a location update
            // is started. The values below are still read in this same call.
            if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                BaiduMapHelper.startLocation(WebActivityMemBer.this.getApplicationContext());
            }
            Map map = new HashMap();
            // Without a province and city the page gets fixed fallback coordinates and a fixed
            // address instead of the device location.
            if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                map.put("latitude", MyLocationListenner.newInstance().latitude);
                map.put("longitude", MyLocationListenner.newInstance().longitude);
                map.put("province", MyLocationListenner.newInstance().province);
                map.put("city", MyLocationListenner.newInstance().city);
                map.put("address", MyLocationListenner.newInstance().addr);
            } else {
                map.put("latitude", 39.9075);
                map.put("longitude", 116.3881);
                map.put("province", "北京市");
                map.put("city", "北京市");
                map.put("address", "北京市东城区天安门");
            }

            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returnNowLocationInfo", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        if (data.contains("askChooseLocationInfo")) {//位置
            if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                BaiduMapHelper.startLocation(WebActivityMemBer.this.getApplicationContext());
            }
            // The map picker opens only when a province and city are known, seeded with the
            // current position. Its answer returns under request code 1003.
            if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                Intent intent = new Intent(WebActivityMemBer.this, MapViewActivity.class);
                intent.putExtra("addr", MyLocationListenner.newInstance().addr);
                intent.putExtra("provinc", MyLocationListenner.newInstance().province);
                intent.putExtra("latitude", MyLocationListenner.newInstance().latitude);
                intent.putExtra("logitude", MyLocationListenner.newInstance().longitude);
                intent.putExtra("province", MyLocationListenner.newInstance().province);
                intent.putExtra("city", MyLocationListenner.newInstance().city);
                intent.putExtra("district", MyLocationListenner.newInstance().district);
                startActivityForResult(intent, 1003);
            } else
                showMessage("请先开启定位");
        }
        // Both share names use the same payload keys and open the same two-target share popup.
        if (data.contains("wxshare") || data.contains("wxActShare")) {//微信分享
            api = WXAPIFactory.createWXAPI(WebActivityMemBer.this, APP_ID);
            api.registerApp(APP_ID);
            JSONUtil jsonData = new JSONUtil(s1);
            String shareTitle = jsonData.getObject(String.class, "shareTitle");//提示
            String shareUrl = jsonData.getObject(String.class, "share_url");//地址
            String shareImg = jsonData.getObject(String.class, "shareImg");//图片
            String shareDescribe = jsonData.getObject(String.class, "shareDescribe");//描述
            if (shareImg == null || shareImg.equals("")) {
            } else {
                // returnBitMap blocks this thread until the image download finishes or fails.
                thumbBmp = returnBitMap(shareImg);
            }
            initSingle(shareTitle, shareUrl, shareImg, shareDescribe);
            gotoPicPicker();
        }
        // The username change is mirrored in analytics: the old mobile identity is unbound, the
        // new mobile is set on the profile and bound as the new identity.
        if (data.contains("returnMemberMobile")) {//修改tureland账号
            JSONUtil jsonData = new JSONUtil(s1);
            String mobile = jsonData.getObject(String.class, "mobile");
            String old_app_user_number = MyApplication.user.getUsern();
            //解除绑定
            SolririaDataAPI.getInstance().unbind("identity_mobile", old_app_user_number);
            MyApplication.user.setUsern(mobile);
            HashMap<String, String> newImp = new HashMap<>();
            newImp.put("zq_app_user_number", mobile);
            BuryingPoint.putprofileSet(newImp);
            BuryingPoint.putbind("identity_mobile", mobile);
        }
        // Needs both the storage and the camera checks to pass. The result comes back under
        // request code 9100 and the upload path is later sent to "returnVideo".
        if (data.contains("askVideo") && new AuthorityCheck(WebActivityMemBer.this).cunchu()
                && new AuthorityCheck(WebActivityMemBer.this).photo()) {//录制视频
            videoname = "returnVideo";
            Intent intent = new Intent();
            intent.setAction("android.media.action.VIDEO_CAPTURE");
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.addCategory("android.intent.category.DEFAULT");
            startActivityForResult(intent, 9100);
        }
        // Same permission checks as askVideo; a chooser dialog then offers gallery (result 66) or
        // recording (result 9100).
        if (data.contains("askUploadVideo") && new AuthorityCheck(WebActivityMemBer.this).cunchu()
                && new AuthorityCheck(WebActivityMemBer.this).photo()) {//相册取视频
            videoname = "returnUploadVideo";
            //跳去相册
            MyaddPictruesVideo();
        }
        // Reloads the original URL this instance opened with, not the page currently shown, and
        // removes any title-bar action added by appShare or changeBarByTitle.
        if (data.contains("reload")) {//刷新界面
            JrApp.getContext().syncCookie(weebView, url);
            weebView.loadUrl(url);
            Log.v("webtiaozhun", "-------" + url);
            bar.setMoreImgAction(0, null);
            bar.setMoreTextContextAction("", null);
        }
        // monitorData must itself be a JSON string; if it cannot be parsed, the event is skipped
        // and only the stack trace is printed.
        if (data.contains("askMonitor")) {//添加埋点
            JSONUtil jsonData = new JSONUtil(s1);
            String monitorName = jsonData.getObject(String.class, "monitorName");
            String monitorData = jsonData.getObject(String.class, "monitorData");
            try {
                JSONObject jsonObject = new JSONObject(monitorData);
                SolririaDataAPI.getInstance().track(monitorName, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (data.contains("addDeliveryAdr")) {
            try {
                SolririaDataAPI.getInstance().profileSet("is_add_delivery_address", "true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The task name picks the target screen. "服务报修" repeats the askToRepairs logic exactly,
        // and an unknown name does nothing.
        if (data.contains("goTask")) {//H5的名字
            JSONUtil jsonUtil = new JSONUtil(s1);
            String name = jsonUtil.getObject(String.class, "name");
            if ("每日签到".equals(name)) {
                //每日签到
                Intent intent = new Intent(WebActivityMemBer.this, TaskCenterActivity.class);
                intent.putExtra("user", CommBiz.instance().loginMember());//个人信息
                startActivity(intent);
            } else if ("绑定车辆".equals(name)) {
                //绑定车辆
                BindCarTools.openBindCarPage(WebActivityMemBer.this);
            } else if ("个人资料".equals(name)) {
                //个人信息
                Intent intent = new Intent(WebActivityMemBer.this, UserInfoNewActivity.class);
                startActivity(intent);
            } else if ("服务报修".equals(name)) {
                //服务报修
                if (MyApplication.getIsperfect() == 0) {
                    Intent intent;
                    if (oneFirstCar != null) {
                        intent = new Intent(this, RepairSubmit916Activity.class);
                        intent.putExtra("currentCar", oneFirstCar);
                    } else {
                        intent = new Intent(this, PopCar916Activity.class);
                    }
                    intent.putExtra("isFirst", isfrist);
                    startActivity(intent);
                } else if (MyApplication.getIsperfect() == 1) {
                    initCar(false);
                } else if (MyApplication.getIsperfect() == 2) {
                    initCar(true);
                }
            } else if ("资讯点赞".equals(name)) {
                //资讯点赞
                Intent intent = new Intent(WebActivityMemBer.this, InfomationActivity.class);
                startActivity(intent);
            }
        }
        if (data.contains("askToTaskList")) {//任务列表
            webtype = "askToTaskList";
            Intent intent = new Intent(WebActivityMemBer.this, TaskCenterActivity.class);
            intent.putExtra("user", CommBiz.instance().loginMember());//个人信息
            startActivity(intent);
        }
        if (data.contains("goBasicInfo")) {//根据URL跳转页面
            // Set before the new page starts, so this page reloads its URL when the user comes
            // back.
            isrelord = true;
            JSONUtil jsonUtil = new JSONUtil(s1);
            String left = jsonUtil.getObject(String.class, "url");
            Intent intent = new Intent(WebActivityMemBer.this, WebActivityMemBer.class);
            intent.putExtra("url", left);
            startActivity(intent);
        }
        if (data.contains("appletPay")) {//跳微信小程序支付
            // The flag is set before the dialog, so the resume-time reload happens whether the
            // user confirms or cancels.
            isfromAppletPay = true;
            String params = new JSONUtil(s1).getObject(String.class, "params");

            showAlertDialog("温馨提示", "可能离开本应用，打开微信小程序", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!api.isWXAppInstalled()) {
                        showMessage("您的设备未安装微信客户端");
                    } else {
                        WXLaunchMiniProgram.Req wxLaunchMiniProgramReq = new WXLaunchMiniProgram.Req();
                        wxLaunchMiniProgramReq.userName = "YOUR_MINI_PROGRAM_ID"; //拉起的小程序的username
                        // The page's params string is appended to the mini-program path as-is,
                        // with no encoding.
                        wxLaunchMiniProgramReq.path = "pages/payment/payIndex?params=" + params;  //拉起小程序页面的可带参路径
                        wxLaunchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                        api.sendReq(wxLaunchMiniProgramReq);
                    }
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
        // Only starts a location fix when none is known; no reply is sent to the page.
        if (data.contains("askbaidu")) {//百度定位
            try {
                //获取位置
                if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                    BaiduMapHelper.startLocation(WebActivityMemBer.this.getApplicationContext());
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        if (data.contains("askToCardBag")) {//卡券包
            Intent intent = new Intent(WebActivityMemBer.this, MyVouchersActivity.class);
            startActivity(intent);
        }
        if (data.contains("askHeight")) {//获用户手机型号高度
            bar.setVisibility(View.GONE);
            JSONUtil jsonData = new JSONUtil(s1);
            // The spacer view is shown only for URLs containing "sitrak-app/#/Collect" and hidden
            // for all others.
            if (url.contains("sitrak-app/#/Collect")) {
                tv_gaodu.setVisibility(View.VISIBLE);
            } else {
                tv_gaodu.setVisibility(View.GONE);
            }
            Map map = new HashMap();
            // Replies with a third of the height measured by TextViewHeight.gaodunum, as a string
            // under "Height".
            map.put("Height", "" + TextViewHeight.gaodunum(this) / 3);
            Log.v("Height", "" + TextViewHeight.gaodunum(this));
            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returnHeight", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        if (data.contains("askMemberInfo4Insurance")) {//获取用户信息
            Map map = new HashMap();
            // The insurance profile, with appKey, appSecret and token, is filled only when a user
            // is logged in and the current page passes isOwnPage; otherwise "{}" is sent.
            if (CommBiz.instance().loginMember() != null && WebActivity202010.isOwnPage(weebView.getUrl())) {
                UserModel userModel = CommBiz.instance().loginMember();
                map.put("memberId", "" + userModel.getMemberId());
                map.put("mobile", "" + userModel.getUsern());
                map.put("userRealName", "" + userModel.getRealName());
                map.put("headImg", "" + userModel.getHeadImg());
                map.put("nickName", "" + userModel.getNickName());
                map.put("appKey", InsuranceBiz.instance().getAppKey());
                map.put("appSecret", InsuranceBiz.instance().getAppSecret());
                map.put("token", "" + SharedPreferencesTool.newInstance().getStringData("token"));
            }
            JSONObject geteditorBean = new JSONObject(map);
            weebView.callHandler("returnMemberInfo4Insurance", geteditorBean.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        if (data.contains("askMyCarList")) {
            final RequestCall<List<MyCarEntity>> carCall = new RequestCall<List<MyCarEntity>>() {
                @Override
                public void success(List<MyCarEntity> cars) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("code", 0);
                        result.put("message", "");
                        // A null car list still counts as success, with code 0 and no "data" key.
                        // Each car is reduced to carVin and carNickName.
                        if (null != cars) {
                            JSONArray jsonArray = new JSONArray();
                            for (MyCarEntity carEntity : cars) {
                                JSONObject carItem = new JSONObject();
                                carItem.put("carVin", carEntity.getCarVin());
                                carItem.put("carNickName", carEntity.getCarNickname());
                                jsonArray.put(carItem);
                            }
                            result.put("data", jsonArray);
                        }
                    } catch (JSONException e) {
                        // A JSON error here becomes an unchecked exception.
                        throw new RuntimeException(e);
                    }
                    weebView.callHandler("returnMyCarList", result.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }

                @Override
                public void failed(String message, int ret) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("code", ret);
                        result.put("message", message);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    weebView.callHandler("returnMyCarList", result.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
            };
            //优先使用缓存
            List<MyCarEntity> list = MyApplication.getCarlist();
            // The application's cached car list is used when it has at least one car; otherwise
            // the list is fetched, and the same callback serves both paths.
            if (list != null && list.size() > 0) {
                carCall.success(MyApplication.getCarlist());
            } else {
                CarBiz.instance().getCarList(carCall);
            }
        }
        if (data.contains("askUploadInsurancePic")) {//相册取图
            isphoto = true;
            picName = "returnUploadInsurancePic";
            addPictrues(false, null);
        }
        if (data.contains("askUploadInsuranceFile")) {//选择文件
            // Opens a file chooser; the picked document returns under request code 9006 and is
            // uploaded with uploadInsuranceDocument.
            isphoto = true;
            picName = "returnUploadInsuranceFile";
            addFile();
        }
        if (data.contains("askInvoiceCarVinOcr")) {
            // An empty payload returns from the whole handler, so any later branch is skipped too.
            if (s1 == null || s1.length() == 0) {
                return;
            }
            JSONUtil jsonData = new JSONUtil(s1);
            final String url = jsonData.getObject(String.class, "imgUrl");
            showProgress("正在识别VIN");
            // The OCR result goes to the page unchanged. A failure sends an empty JSON object, so
            // the page gets a reply either way.
            InsuranceBiz.instance().requestCarVinOcr(url, new RequestCall<JSONObject>() {
                @Override
                public void success(JSONObject obj) {
                    closeProgress();
                    weebView.callHandler("returnInvoiceCarVinOcr", obj.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }

                @Override
                public void failed(String message, int ret) {
                    closeProgress();
                    weebView.callHandler("returnInvoiceCarVinOcr", new JSONObject().toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
            });
        }
        if (data.contains("showPermissionDialog")) {//高手支招
            // Delegates to MenuManager with the fixed menu title "高手支招".
            MenuManager.checkMenu(this, "高手支招");
        }
    }

    private boolean isAliPayInstalled() {
        boolean uninstallAlipayApk = false;
        try {
            // Checks for the Alipay app by package name; the lookup throws NameNotFoundException
            // when it is absent.
            PackageInfo info = getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            uninstallAlipayApk = true;
        } catch (PackageManager.NameNotFoundException e) {
            uninstallAlipayApk = false;
        }
        return uninstallAlipayApk;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is one flow started from the bridge handler. A null Intent on 1001 and
        // 1003, or a missing data Uri on 9001, 9100 and 9006, ends that case without a reply to
        // the page.
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    MyCarEntity reBack = (MyCarEntity) data.getSerializableExtra("en");//获取extra
                    Map map = new HashMap();
                    // The car comes back from the chooser under the extra "en", and four of its
                    // fields are forwarded as returnCar.
                    map.put("carNickname", reBack.getCarNickname());
                    map.put("carBrand", reBack.getCarBrand());
                    map.put("carVin", reBack.getCarVin());
                    map.put("guaranteeNo", reBack.getGuaranteeNo());
                    JSONObject geteditorBean = new JSONObject(map);
                    weebView.callHandler("returnCar", geteditorBean.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
                break;
            case 9003:
                try {
                    // The image is read from iamgeUri rather than from the returned Intent, so
                    // this case does not depend on the Intent being present.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), iamgeUri);
                    Bitmap smallbitmap = null;
                    if (isphoto) {
                        smallbitmap = JRBitmapUtils.compressByBitmapSizeM(bitmap);
                    } else {
                        smallbitmap = JRBitmapUtils.compressByBitmapSizeTwo(bitmap);
                    }
                    // Insurance requests save the compressed bitmap and send it to the insurance
                    // file service. Every other picture goes through uploadImagePresenter and
                    // returns via uploadImageSuccess.
                    if ("returnUploadInsurancePic".equals(picName) || "returnUploadInsuranceFile".equals(picName)) {
                        uploadInsurancePic(smallbitmap);
                    } else {
                        getPhonePhoto(smallbitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The picker returns province and city as "provincename" and "cityname", not under the
            // keys this activity sent it.
            case 1003:
                if (data != null) {
                    String addr = data.getStringExtra("addr");
                    double latitude = data.getDoubleExtra("latitude", 0.0);
                    double longitude = data.getDoubleExtra("longitude", 0.0);
                    String province = data.getStringExtra("provincename");
                    String city = data.getStringExtra("cityname");
                    Map map = new HashMap();
                    map.put("latitude", latitude);
                    map.put("longitude", longitude);
                    map.put("province", province);
                    map.put("city", city);
                    map.put("address", addr);
                    JSONObject geteditorBean = new JSONObject(map);
                    weebView.callHandler("returnChooseLocationInfo", geteditorBean.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
                break;
            case 9001:
                if (data == null || data.getData() == null) {
                    return;
                }
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    // A second full-size decode is kept in bitmapw as the retry source for
                    // uploadImageFail and uploadInsurancePic.
                    bitmapw = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    Bitmap smallbitmap = null;
                    if (isphoto) {
                        smallbitmap = JRBitmapUtils.compressByBitmapSizeM(bitmap);
                    } else {
                        smallbitmap = JRBitmapUtils.compressByBitmapSizeTwo(bitmap);
                    }
                    if ("returnUploadInsurancePic".equals(picName) || "returnUploadInsuranceFile".equals(picName)) {
                        uploadInsurancePic(smallbitmap);
                    } else {
                        getPhonePhoto(smallbitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 9100:
                if (data == null || data.getData() == null) {
                    return;
                }
                String filePath = PicUtils.getPath(this, data.getData());
                File srcFile = new File(filePath);
                String suffix = null;
                // The suffix is the text from the last dot of the file name, for example
                // "/dcim/VID_1.mp4" gives "VID_1.mp4" and ".mp4". A name ending in a dot or
                // without one gives null.
                String[] ss = filePath.split("/");
                String filename = ss[ss.length - 1];
                if (filename != null && !filename.equals("")) {
                    int i = filename.lastIndexOf('.');
                    if ((i > -1) && (i < (filename.length() - 1))) {
                        suffix = filename.substring(i);
                    }
                }
                getPhoneVideo(srcFile, suffix);
                break;
            case 9006:
                // A cancelled pick or an empty result does nothing. Only an insurance file request
                // uploads the document.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                Uri imageUri = data.getData();
                // 保险：上传附件/发票
                if ("returnUploadInsuranceFile".equals(picName)) {
                    uploadInsuranceDocument(imageUri);
                }
                break;
            case 66:
                if (data == null) {
                    return;
                }
                String videoPath = PicUtils.getPath(this, data.getData());
                // The gallery video is rejected if its whole-second duration is over 30. A 30.9 s
                // clip truncates to 30 and passes. If duration metadata cannot be read, the
                // duration is 0 and the clip is accepted.
                int duration = getLocalVideoDuration(videoPath); //   时长
                if (duration > 30) {
                    showMessage("视频时长最多只能不超过30秒");
                } else {
                    File video = new File(videoPath);
                    String suff = null;
                    String[] sss = videoPath.split("/");
                    String file = sss[sss.length - 1];
                    if (file != null && !file.equals("")) {
                        int i = file.lastIndexOf('.');
                        if ((i > -1) && (i < (file.length() - 1))) {
                            suff = file.substring(i);
                        }
                    }
                    getPhoneVideo(video, suff);
                }

                break;
            default:
                break;

        }
    }

    /**
     * Shows the prompt asking the user to bind a car. na true shows the cancel button (profile
     * state 2), false hides it (state 1). The close button and the bind button dismiss the dialog
     * in every case.
     */
    public void initCar(boolean na) {

        View views = LayoutInflater.from(WebActivityMemBer.this).inflate(R.layout.isperfect_layout, null);
        final TextView perfectbtn = (TextView) views.findViewById(R.id.perfectbtn);
        final TextView canclebtn = (TextView) views.findViewById(R.id.canclebtn);
        final ImageView closeBtn = (ImageView) views.findViewById(R.id.closeBtn);
        if (na) {
            canclebtn.setVisibility(View.VISIBLE);
        } else {
            canclebtn.setVisibility(View.GONE);
        }
        final AlertDialog ad = new AlertDialog.Builder(WebActivityMemBer.this).create();//创建一个dialog
        Window window = ad.getWindow();
        //去除蒙版背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ad.setView(views);
        ad.show();
        perfectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindCarTools.openBindCarPage(WebActivityMemBer.this);
                ad.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.dismiss();
            }
        });
    }

    /**
     * Builds the bottom share popup for one share. Its two targets send the same web page to a
     * WeChat chat or to Moments. The popup is not shown here; gotoPicPicker shows it.
     */
    private void initSingle(String title, final String url, final String img, final String describ) {

        popSingle = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup needs a background drawable set so that outside touches and the back key can
        // dismiss it.
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(true);
        popSingle.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout wx = (LinearLayout) view.findViewById(R.id.wx);
        LinearLayout wxpyq = (LinearLayout) view.findViewById(R.id.wxpyq);
        TextView cancelbtn = (TextView) view.findViewById(R.id.cancelbtn);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail is downloaded at tap time only when none was fetched before. A
                // blank image URL leaves it null and WeChat gets no thumbnail.
                if (thumbBmp == null) {
                    if (img == null || img.equals("")) {
                    } else {
                        thumbBmp = returnBitMap(img);
                    }
                }
                shareUrlToWX(false, url, thumbBmp, title, describ);
                // "1" is sent to the page right after the request goes to WeChat, not after WeChat
                // reports the share result.
                weebView.callHandler("returnwxshare", "1", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thumbBmp == null) {
                    thumbBmp = returnBitMap(img);
                }
                shareUrlToWX(true, url, thumbBmp, title, describ);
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
     * Builds a driving-navigation popup for a station. It returns early without showing anything
     * when the station, its coordinates or its address is missing.
     */
    private void initSingle(final StationEntity en) {
        if (en == null) {
            return;
        }
        if (StringUtils.isBlank(en.getLatitude())
                || StringUtils.isBlank(en.getLongitude())
                || StringUtils.isBlank(en.getAddress())) {
            return;
        }
        // Latitude and longitude are stored as strings and must parse as numbers here.
        final double lat = Double.parseDouble(en.getLatitude());
        final double lnt = Double.parseDouble(en.getLongitude());
        popSingle = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_daohang, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(false);
        popSingle.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout baidumap = (LinearLayout) view.findViewById(R.id.baidumap);
        LinearLayout gaodemap = (LinearLayout) view.findViewById(R.id.gaodemap);
        TextView cancelbtn = (TextView) view.findViewById(R.id.cancelbtn);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        baidumap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExist = isAvilible(WebActivityMemBer.this, "com.baidu.BaiduMap");
                if (isExist) {
                    // Baidu Maps is opened by its URI scheme, with the URL-encoded address as the
                    // destination name and driving mode.
                    Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lnt + "|name:" + Uri.encode(en.getAddress()) + "&mode=driving");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(mIntent);
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    showMessage("请先安装百度地图");
                }
            }
        });
        gaodemap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExist = isAvilible(WebActivityMemBer.this, "com.autonavi.minimap");
                if (isExist) {
                    // Amap receives the same destination through its route-plan URI, with the
                    // address encoded as dname.
                    Uri mUri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lnt + "&dname=" + Uri.encode(en.getAddress()) + "&dev=0&t=0");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(mIntent);
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    showMessage("请先安装高德地图");
                }
            }
        });
    }


    public void gotoPicPicker() {
        // Shows the popup only after initSingle has built one; before that the call does nothing.
        if (ll_popup != null) {
            ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
            popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }

    }


    public void shareUrlToWX(boolean isTimelineCb, String url, Bitmap bitmap, String title, String description) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);

        msg.title = title;
        msg.description = description;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so each share request
        // carries a different one.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // true targets Moments, false targets a single chat.
        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    // 获取文章的图片
    private Bitmap returnBitMap(final String url) {
        // Downloads the image on a new thread and waits for it with join, so the caller is blocked
        // for the whole download. Any failure leaves the result null.
        bitmap = null;
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (imageurl != null) {
                    HttpURLConnection conn = null;
                    try {
                        conn = (HttpURLConnection) imageurl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        getBitmapSize(bitmap);
                        // The decoded image is shrunk to a 200 by 200 thumbnail before it is
                        // returned.
                        bitmap = WebActivityMemBer.this.createBitmapThumbnail(bitmap);
                        getBitmapSize(bitmap);
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }

                }
            }
        };
        Thread t = new Thread(runnable);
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

    /**
     * Scales the bitmap to exactly 200 by 200 pixels without keeping the aspect ratio, for example
     * an 800x400 image scales by 0.25 horizontally and 0.5 vertically.
     */
    private Bitmap createBitmapThumbnail(Bitmap bitMap) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        int newWidth = 200;
        int newHeight = 200;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);

        return newBitMap;

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full-screen video, then steps back in page history. Landing on a PDF
        // closes the activity. Only when there is no history does the default back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mCustomView != null) {
                mCustomViewCallback.onCustomViewHidden();
                return true;
            } else if (weebView.canGoBack()) {
                weebView.goBack();  //goBack()表示返回WebView的上一页面
                if (weebView.getUrl().contains(".pdf")) {
                    finish();
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports whether a package is installed by scanning the full list of installed packages for
     * an exact name match.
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
     * Callbacks from here on with empty bodies are presenter results this page does not use.
     */
    @Override
    public void getImgs(List<ImgEntity> imgs) {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenForH5Mode) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> datas) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> datas) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> datas) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew messageEntity) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadSucc(List<VerifyModel> list) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getHighList(List<HighEntity> highEntities) {

    }

    @Override
    public void getStationList(List<StationEntity> stationEntities) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    /**
     * The presenter's answer to a wxPay request. The returned order fields fill a WeChat PayReq
     * with the fixed "Sign=WXPay" package value. A null payInfo still sends a request carrying
     * only the app id.
     */
    @Override
    public void getOrderInfo(PayInfo payInfo) {

        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        application = (MyApplication) getApplication();
        // The WebView is stored on the application object before the pay request goes out.
        application.setWebview(weebView);
        PayReq request = new PayReq();
        request.appId = APP_ID;
        if (payInfo != null) {
            request.partnerId = payInfo.getPartnerid();
            request.prepayId = payInfo.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payInfo.getNoncestr();
            request.timeStamp = payInfo.getTimestamp() + "";
            request.sign = payInfo.getSign();
        }
        api.sendReq(request);
    }

    @Override
    public void getAliOrderInfo(String orderString) {
        // A result starting with "http" is the web-payment form of the order and is loaded into
        // the page. Anything else is an app order string for the Alipay SDK.
        if (orderString.startsWith("http")) {
            weebView.loadUrl(orderString);
        } else {
            final String orderInfo = orderString;   // 订单信息
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(WebActivityMemBer.this);
                    // payV2 waits for the payment to finish, so it runs on its own thread. The
                    // result map is posted to mHandler under ALIPAY to be shown on the main
                    // thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = ALIPAY;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntBean) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {

    }

    @Override
    public void getqueryRight(String str) {

    }

    /**
     * Bridge requests from this WebView arrive in the three-argument handler; this two-argument
     * version does nothing.
     */
    @Override
    public void handler(String data, CallBackFunction function) {

    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        // The uploaded file's real path goes to whichever JavaScript handler picName names, so a
        // later picture request sends its result to a different handler.
        String name = attachmentModel.getRealPath();
        weebView.callHandler(picName, name, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }

        });

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadImageFail(View view, String fail) {
        // Only the "图片无效" failure is retried, by uploading the uncompressed bitmapw. bitmapw is
        // set only by the 9001 path, so other flows retry with whatever it held before.
        if ("图片无效".equals(fail)) {
            getPhonePhoto(bitmapw);
        }
    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {
        String name = videoItemModel.getFullPath();
        // The uploaded video's full path is sent to the handler named by videoname.
        weebView.callHandler(videoname, name, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }

        });

    }

    @Override
    public void uploadVideoFail(String fail) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> carBrandList) {

    }

    @Override
    public void getSurImg(List<ImgEntity> srcImgs) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> spinnerCode) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> myCarEntity) {
    }

    /**
     * Set only when the car list has exactly one car. With zero or several cars it stays null, so
     * the repair flows open the car chooser instead.
     */
    private MyCarEntity oneFirstCar = null;

    @Override
    public void getMyCarList(List<MyCarEntity> myCarEntityList) {
        if (null != myCarEntityList && myCarEntityList.size() == 1){
            oneFirstCar = myCarEntityList.get(0);
        }
    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCard) {

    }

    @Override
    public void getCarDetail(MyCarEntity myCarEntity) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {
    }

    @Override
    public void getExhibitionList(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carAuditDetail) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void getCarTrain(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainEntity) {

    }

    @Override
    public void getCarTrainOil(String other) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenMode) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBean) {

    }

    /**
     * 使用ffmpeg压缩
     *
     * @param path
     */
    private void startCompress(String path) {
        try {
            // Builds a compressor and starts loading its binary; the load listeners are empty, so
            // a load failure is not reported here.
            mCompressor = new Compressor(WebActivityMemBer.this);
            mCompressor.loadBinary(new InitListener() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFail(String message) {
                }
            });


            // An empty input path only shows a toast asking the user to record again.
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this, "请重新录制视频", Toast.LENGTH_SHORT).show();
            } else {
                File file = new File(currentOutputVideoPath);
                if (file.exists()) {
                    file.delete();
                }
                // The command re-encodes to H.264 at CRF 24 with the ultrafast preset, 480x800 at
                // 9:16, and AAC stereo audio at 44.1 kHz and 96 kb/s, overwriting
                // currentOutputVideoPath (-y).
                String cmd = "-y -i " + path + " -strict -2 -vcodec libx264 -preset ultrafast " +
                        "-crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 480x800 -aspect 9:16 " + currentOutputVideoPath;//-s 设置输出视频的尺寸
                execCommand(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void execCommand(String cmds) {
        // Any old output is deleted before the compressor writes a new file.
        File file = new File(currentOutputVideoPath);
        if (file.exists()) {
            file.delete();
        }
        showProgress("正在上传");
        mCompressor.execCommand(cmds, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                long length = 0;
                try {
                    length = getFileSizes(new File(currentOutputVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, and a file above it is
                // rejected with a message instead of being uploaded.
                if (length > 10 * 1024 * 1024) {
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
     * mkdir creates only the last folder of the path, and any error is swallowed.
     */
    private void makeRootDirectory(String filePath) {
        try {
            File file = null;
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getPhonePhoto(Bitmap photo) {
        // No target view is passed; the result comes back through uploadImageSuccess or
        // uploadImageFail.
        uploadImagePresenter.uploadImage(photo, null);
    }

    @Override
    public void getPhoneVideo(File file, String stuft) {
        // The app folder is created before compression because the output path lies inside it.
        if (file.exists()) {
            makeRootDirectory(PATH);
            showProgress("正在上传");
            vivo(file.getPath(), currentOutputVideoPath);
        } else {
            showMessage("文件不存在，请重新选择");
        }

    }

    //    压缩视频开始
    public void vivo(String inputPath, String outputPath) {
        // Compresses at low quality into outputPath. Success checks the size of
        // currentOutputVideoPath, not outputPath, so the two must be the same file, as
        // getPhoneVideo passes them.
        showProgress("正在上传");
        VideoCompress.compressVideoLow(inputPath, outputPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                long length = 0;
                try {
                    length = getFileSizes(new File(currentOutputVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same 10,485,760-byte limit as the compressor path; smaller files go to
                // uploadImagePresenter.uploadVideo and the result arrives in uploadVideoSuccess.
                if (length > 10 * 1024 * 1024) {
                    showMessage("文件超过10M,请重新上传");
                } else {
                    uploadImagePresenter.uploadVideo(new File(currentOutputVideoPath));
                }
            }

            @Override
            public void onFail() {
                // Only failure closes the progress dialog here; the success path leaves it to the
                // upload callbacks.
                closeProgress();
                showMessage("视频处理失败");
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    /**
     * Returns the file's length in bytes using FileInputStream.available. A missing file is
     * created empty and reported as 0, so the size limit above never rejects it.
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


    //    相册录制视频界面
    public void MyaddPictruesVideo() {
        final String[] items;
        // The chooser opens only when the storage check passes; otherwise the request ends
        // silently.
        if (new AuthorityCheck(WebActivityMemBer.this).cunchu()) {
            items = new String[]{"从相册选择", "拍照", "取消"};
            AlertDialog.Builder builder = new AlertDialog.Builder(WebActivityMemBer.this);
            builder.setTitle("上传视频");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            // The gallery pick uses the document picker for any video type and
                            // returns under request code 66, where the 30-second limit is
                            // enforced.
                            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("video/*");
                            startActivityForResult(i, 66);
                            break;
                        case 1:
                            if (!new AuthorityCheck(WebActivityMemBer.this).photo()) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE); //拉起录像界面
                            // The camera app is asked to stop at 30 seconds, in line with the
                            // limit applied to gallery videos.
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);  //单位秒
                            intent.addCategory("android.intent.category.DEFAULT");
                            startActivityForResult(intent, 9100);
                            break;
                        default:
                    }
                }
            });
            builder.create().show();
        }

    }

    //获取视频时长（秒）
    public static int getLocalVideoDuration(String videoPath) {
        // Returns the duration in whole seconds. The metadata is in milliseconds and is
        // integer-divided by 1000, so 30,999 ms gives 30. Any failure yields 0.
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            try {

                mmr.setDataSource(videoPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 保险上传图片（拍照或相册）
     *
     * @param photo
     */
    private void uploadInsurancePic(Bitmap photo) {
        // The compressed bitmap is saved as a PNG named by the current time in milliseconds. If
        // that save throws, the full-size bitmapw is saved instead.
        File file = null;
        try {
            file = JRBitmapUtils.saveFile(photo, System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                file = JRBitmapUtils.saveFile(bitmapw, System.currentTimeMillis() + ".png");

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // No file means both saves failed; the toast reports it using the no-SD-card message.
        if (null == file) {
            Toast.makeText(this, "上传失败：" + JrApp.getContext().getString(R.string.func_no_sd_card), Toast.LENGTH_LONG).show();
            return;
        }
        uploadInsuranceFile(file);
    }

    /**
     * 保险上传附件/发票（文件）
     *
     * @param uri 文件uri
     */
    private void uploadInsuranceDocument(Uri uri) {
        // Copies the picked document into a local file first, because the upload needs a File
        // rather than a content Uri.
        try {
            File attach = JRFileUtils.saveUriToFile(this, uri);
            uploadInsuranceFile(attach);
        } catch (IOException e) {
            Toast.makeText(this, "上传失败：读取文件失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends one file to the insurance file service with appKey and appSecret as extra fields. On
     * success the response's "data" object goes to picName's handler, and the local file is
     * deleted afterwards in both outcomes.
     */
    private void uploadInsuranceFile(final File file) {
        showProgress("正在上传");
        FileUpload fileUpload = new FileUpload(InsuranceBiz.instance().getFileBaseUrl() + "file/upload");
        HashMap<String, String> sortMap = new HashMap<>();
        sortMap.put("appKey", InsuranceBiz.instance().getAppKey());
        sortMap.put("appSecret", InsuranceBiz.instance().getAppSecret());
        fileUpload.newuploadFile(file, new FileUpload.FileUploadListener() {
            @Override
            public void uploadFileSuccess(String message) {
                closeProgress();
                try {
                    JSONObject resultJson = new JSONObject(message);
                    boolean success = resultJson.getBoolean("success");
                    // Only a response with success true and a "data" key reaches the page;
                    // otherwise its "message" is shown in a toast.
                    if (success && resultJson.has("data")) {
                        JSONObject data = resultJson.getJSONObject("data");
                        weebView.callHandler(picName, data.toString(), new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {

                            }

                        });
                    } else {
                        Toast.makeText(WebActivityMemBer.this, "上传失败：" + resultJson.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WebActivityMemBer.this, "上传失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    // The file is deleted in finally, so even a response that fails to parse still
                    // removes the local copy.
                    file.delete();
                }
            }

            @Override
            public void uploadFileFail(String message) {
                closeProgress();
                Toast.makeText(WebActivityMemBer.this, "上传失败：" + message, Toast.LENGTH_LONG).show();
                file.delete();
            }

            @Override
            public void fileUploadProgress(int i) {
            }
        }, null, sortMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
