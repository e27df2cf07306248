/*
 * Hosts an H5 page in a bridge-enabled WebView and serves the page's native requests. onCreate
 * builds the page address from the launching intent, registers a long list of bridge names that
 * all route to handler(), syncs cookies and loads the page. handler() picks its branches by
 * substring tests on data and answers by calling named handlers back into the page with JSON
 * strings. Work that finishes later reaches the page the same way: picker and camera results in
 * onActivityResult, presenter callbacks, uploads, payments and lifecycle resumes. Fields such as
 * picName, videoname, webtype, isrelord and isfromAppletPay carry which reply or reload is still
 * pending. A static list of open instances lets one page close them all.
 */
package appcan.jerei.zgzq.client.me.ui;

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
import android.hardware.Camera;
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

public class WebActivity202010 extends BaseActivity implements BridgeHandler, HomeView, CommView, ImageUpLoadView, CarView {
    private String TAG = "WebActivity202010";
    /**
     * The bridge web view. Every reply to the page goes through its callHandler, and fullscreen
     * video temporarily swaps it for fullscreenContainer.
     */
    BridgeWebView weebView;
    MyApplication application;
    private String title;
    TemplateTitleBar bar;
    TextView tv_gaodu;
    /**
     * Absolute address of the hosted page, made absolute in onCreate. Cookie syncs, the reload
     * request and the returns from goBasicInfo or appletPay reuse this launch address rather than
     * whatever page the view has navigated to since.
     */
    private String url;
    /**
     * Share or navigation popup built by an initSingle overload and shown by gotoPicPicker. Each
     * initSingle call replaces the previous popup.
     */
    private PopupWindow popSingle = null;
    /**
     * WeChat client handle. It is created in onCreate and created again by the share and pay paths
     * before they send requests.
     */
    private IWXAPI api;
    /**
     * A separately inflated copy of the layout. It is used only as the anchor view passed to
     * showAtLocation when the share popup opens.
     */
    private View parentView;
    /**
     * Name of the page handler that receives the next image or insurance upload result. Each
     * picture request sets it, and it is read only when the upload finishes.
     */
    private String picName;
    private UploadImagePresenter uploadImagePresenter;
    //视频
    private final String currentOutputVideoPath = PATH + GetPathFromUri.getVideoFileName();
    private Compressor mCompressor;
    /**
     * Page handler name for the next video upload reply: returnVideo after askVideo,
     * returnUploadVideo after the askUploadVideo dialog.
     */
    private String videoname;
    private LinearLayout ll_popup;
    /**
     * Share thumbnail filled by returnBitMap. The share paths overwrite it only when the payload
     * has a non-empty image, so a thumbnail from an earlier share stays in place otherwise.
     */
    private Bitmap thumbBmp;
    /**
     * Chooses the compression for picked images in onActivityResult. True selects
     * compressByBitmapSizeM; false, set only by takePhoto, selects compressByBitmapSizeTwo.
     */
    private boolean isphoto = true;
    /**
     * Names the native page that handler() last opened. onRestart reports it through returngoTask,
     * and the page's callback clears it; empty means nothing to report.
     */
    private String webtype = "";
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set only when a loaded car list has exactly one entry. The repair flow then opens the repair
     * form with this car instead of the car picker.
     */
    private MyCarEntity oneFirstCar;

    /**
     * Set when this page opens a child web page. The next onResume clears it and reloads url.
     */
    private boolean isrelord = false;
    /**
     * Set when an appletPay request arrives. The next onResume clears it, reloads url and sends
     * fromAppletPay to the page.
     */
    private boolean isfromAppletPay = false;
    /**
     * Comes from the launching intent and defaults to true. When false, getWebTitle hides the bar
     * instead of showing the page title.
     */
    private boolean showTitle;

    /**
     * Folder under external storage that holds compressed video output. makeRootDirectory creates
     * it before each compression.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/apeng/";
    /**
     * Full-size copy of the last gallery pick. It is the fallback image when an upload fails with
     * 图片无效 or when saving the compressed insurance image fails.
     */
    private Bitmap bitmapw;
    private HomePresenter homePresenter;

    /**
     * Latest WebView permission request. It is held so that onRequestPermissionsResult can grant
     * or deny it after the runtime dialog, and it is cleared once answered.
     */
    private PermissionRequest mPermissionRequest;
    FrameLayout fullscreenContainer;
    /**
     * Fullscreen view supplied by the page, such as a video. It is non-null exactly while shown,
     * and both back paths check it first.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the application's activity list. The instance is also added to mylistview
        // further down so that closeWindow can finish every open instance.
        MyApplication.activityList.add(this);
        setContentView(R.layout.activity_web202010);
        parentView = getLayoutInflater().inflate(R.layout.activity_web202010,null);
        ButterKnife.inject(this);
        AndroidBug5497Workaround.assistActivity(this);
        TextViewHeight.gaodu(this,tv_gaodu);
        // Creates and registers the WeChat handle used by the login, share, mini-program and pay
        // requests.
        api = WXAPIFactory.createWXAPI(this, APP_ID,false);
        api.registerApp(APP_ID);
        homePresenter = new HomePresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);

        // Requests the member's car list at start. getMyCarList receives the list and keeps the
        // car only when there is exactly one.
        CarPresenter carPresenter = new CarPresenter(this);
        carPresenter.getMyCarList();
        homePresenter = new HomePresenter(this);

        Intent in = getIntent();
        // The intent must carry url, because a missing extra makes the startsWith below throw.
        // Relative values such as nativeuse_new/a.jsp get the H5 root in front of them.
        url = in.getStringExtra("url");

        showTitle = in.getBooleanExtra("showTitle", true);
        mylistview.add(this);
        if (!url.startsWith("http")) {
            url = SystemConfig.getFullUrlFrontH5() + url;
        }

        // PDF addresses are shown without the title bar. goBack and the back key also close the
        // activity once a .pdf URL is current.
        if (url.contains(".pdf")) {
            bar.setVisibility(View.GONE);
        }
        // title takes priority over newtitle. When both are absent, the bar later shows the page's
        // own title through getWebTitle.
        title = in.getStringExtra("title");
        if (title == null) title = in.getStringExtra("newtitle");
        changeBarByTitle(title);

        // Each name registered here routes to handler(), which decides by substring tests on data.
        // The registered names and the strings tested there must stay in step.
        weebView.registerHandler("goBack", this);
        weebView.registerHandler("askMemberInfo", this);
        weebView.registerHandler("wxPay", this);
        weebView.registerHandler("zhifubao", this);
        weebView.registerHandler("closeWindow", this);
        weebView.registerHandler("askNowLocationInfo", this);
        weebView.registerHandler("askChooseLocationInfo", this);
        weebView.registerHandler("wxshare", this);
        weebView.registerHandler("wxActShare", this);
        weebView.registerHandler("returnMemberMobile", this);
        weebView.registerHandler("askUploadPic", this);
        weebView.registerHandler("askJrUserId", this);
        weebView.registerHandler("askSetPersonal", this);
        weebView.registerHandler("askBackPic", this);
        weebView.registerHandler("askLivePic", this);
        weebView.registerHandler("askToRepairs", this);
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
        weebView.registerHandler("askNewWeixinInfo", this);//新微信授权登陆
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
        weebView.registerHandler("askToService", this);
        weebView.registerHandler("askToVehicle", this);
        weebView.registerHandler("askToken", this);
        weebView.registerHandler("askMonitor", this);
        weebView.registerHandler("addDeliveryAdr", this);
        weebView.registerHandler("goTask", this);
        weebView.registerHandler("askToTaskList", this);
        weebView.registerHandler("goBasicInfo", this);
        weebView.registerHandler("appletPay", this);
        weebView.registerHandler("askbaidu", this);
        weebView.registerHandler("askToCardBag", this);
        weebView.registerHandler("askHeight", this);
        weebView.registerHandler("returnRegister",this);//H5注册返回
        weebView.registerHandler("askMemberInfo4Insurance", this);
        weebView.registerHandler("askMyCarList", this);
        weebView.registerHandler("askUploadInsurancePic", this);
        weebView.registerHandler("askUploadInsuranceFile", this);
        weebView.registerHandler("askInvoiceCarVinOcr", this);
        weebView.registerHandler("showPermissionDialog", this);
        weebView.registerHandler("askNetWork", this);
        weebView.registerHandler("goWithoutTitle", this);
        weebView.registerHandler("askSaveToAlbum", this);
        weebView.setDefaultHandler(this);

        // Lets the page load mixed HTTP content in the platform's compatibility mode.
        weebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //同步cookie
        JrApp.getContext().syncCookie(weebView, url);

        // 在UA后追加 isInApp 标识
        Log.v("zsjuser","1-"+weebView.getSettings().getUserAgentString());
        // No separator is inserted, so the marker is glued to the last user-agent token, and the
        // page has to match it as a substring.
        weebView.getSettings().setUserAgentString(weebView.getSettings().getUserAgentString() + "isInApp");
        Log.v("zsjuser","2-"+weebView.getSettings().getUserAgentString());



        WebSettings webSettings = weebView.getSettings();
        // Text zoom is fixed at 100 so the system font-size setting does not rescale the H5
        // layout. JavaScript must be enabled for the bridge to work.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        weebView.loadUrl(url);
        Log.v("webzsj","5");


        weebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                getWebTitle();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {

                // The request is stored first so that onRequestPermissionsResult can answer it
                // later. Only audio capture is handled: it is granted at once when record_audio()
                // reports the permission. The loop returns on the first audio entry either way,
                // and requests without audio get no answer here.
                mPermissionRequest = request;
                Log.d(TAG, "onPermissionRequest: ");
                String[] resources = request.getResources();
                for (String str : resources) {
                    if (str.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        if (new AuthorityCheck(WebActivity202010.this).record_audio()) {
                            request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                        }
                        return;
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                // Only one custom view is shown at a time. A second request while one is showing
                // is dismissed immediately through its own callback.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = callback;

                // The web view is hidden and the page's view is placed in fullscreenContainer.
                // Orientation is left unspecified so the system may rotate the view.
                weebView.setVisibility(View.GONE);
                fullscreenContainer.addView(mCustomView);
                fullscreenContainer.setVisibility(View.VISIBLE);
                WebActivity202010.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // The web view is made visible even when no custom view is tracked. When one is
                // tracked, the container is emptied, the page's callback is told the view is gone,
                // and both fields are reset.
                weebView.setVisibility(View.VISIBLE);
                if (mCustomView == null)
                    return;
                mCustomView.setVisibility(View.GONE);
                fullscreenContainer.setVisibility(View.GONE);
                fullscreenContainer.removeView(mCustomView);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                mCustomViewCallback = null;
                WebActivity202010.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

        });

        bar.setBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // While fullscreen content is showing, the title-bar back button only asks it to
                // close. Otherwise the button steps back in history and finishes the activity at
                // the first page.
                if(mCustomView != null){
                    mCustomViewCallback.onCustomViewHidden();
                }else{
                    if (weebView.canGoBack()) {
                        weebView.goBack();
                    } else {
                        finish();
                    }
                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is treated as the answer for the stored WebView request. A granted
        // first result grants every resource the page asked for. Anything else denies it,
        // including an empty result array.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mPermissionRequest != null) {
                    String[] resources = mPermissionRequest.getResources();
                    mPermissionRequest.grant(resources);
                }
            } else {
                if (mPermissionRequest != null) {
                    mPermissionRequest.deny();
                }
            }

            mPermissionRequest = null;
        }
    }

    private void getWebTitle() {
        WebHistoryItem item = weebView.copyBackForwardList()
                .getCurrentItem();
        // Acts only when no title came from the intent. A query parameter type=news, or showTitle
        // false, hides the bar. Otherwise the bar shows the current history item's title, except
        // that a title of 圈子 leaves the previous text in place.
        if (JRStringUtils.isEmpty(title) && null != item) {
            // The query test reads the launch address in url, not the page currently shown, so the
            // decision stays the same for the life of the activity.
            String qt = Uri.parse(url).getQueryParameter("type");
            if (!"news".equals(qt) && showTitle) {
                bar.setVisibility(View.VISIBLE);
                String barTitle = item.getTitle();
                Log.d("SeLang", "title 2:"+barTitle);
                if(barTitle.equals("圈子")){
                    return;
                }

                bar.setTitleText(barTitle);
            } else {
                bar.setVisibility(View.GONE);
            }
        }
    }

    private void changeBarByTitle(String title) {
        // Blank titles leave the bar untouched. Titles matching one of the fixed cases also get a
        // right-side action that opens a new instance of this activity on a related H5 page. Any
        // other title only sets the text.
        if (StringUtils.isBlank(title)) {
            return;
        }
        bar.setTitleText(title);
        switch (title) {
            case "会员社区":

                bar.setMoreImgAction(R.drawable.h5bar_user_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
                        it.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/community/user_center.jsp");
                        startActivity(it);
                    }
                });
                break;
            case "重汽云展":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
                        it.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=7&&back=1");
                        startActivity(it);
                    }
                });
                break;
            case "口碑客":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
                        it.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=8&&back=1");
                        startActivity(it);
                    }
                });
                break;
            case "用车宝典":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
                        it.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=12&&back=1");
                        startActivity(it);
                    }
                });
                break;
            case "高手支招":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
                        it.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=25&&back=1");
                        startActivity(it);
                    }
                });
                break;
            case "典型案例":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
                        it.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/helpCenter/contentList.jsp?id=10");
                        startActivity(it);
                    }
                });
                break;
            case "我的订单":
                bar.setMoreTextContextAction("历史评价", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
                        it.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/deal_comment.jsp");
                        startActivity(it);
                    }
                });
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from a native page opened by handler(), and the page
        // learns which one through returngoTask. webtype is cleared only inside the callback, so
        // an unacknowledged call is repeated on the next restart.
        if (!webtype.equals("")) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("type", webtype);
            JSONObject jsonObject = new JSONObject(map);
            weebView.callHandler("returngoTask", jsonObject.toString(), new CallBackFunction() {

                @Override
                public void onCallBack(String data) {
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
        //同步cookie
        JrApp.getContext().syncCookie(weebView, url);
        weebView.callHandler("setPersonalRefresh", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
        // Set by goBasicInfo and goWithoutTitle. The launch url is reloaded, which drops any
        // navigation done inside this view.
        if (isrelord) {
            isrelord = false;
            Log.v("webtiaozhun", "-------" + url);
            weebView.loadUrl(url);


        }

        // The flag is set as soon as appletPay arrives, whether or not the user then opened the
        // mini program. The next onResume therefore reloads url and sends fromAppletPay with the
        // value 1.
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
        // Pending WeChat login result stored in preferences userInfo. An empty status means
        // nothing is pending. Status 1 with a non-empty responseInfo is parsed and forwarded
        // through returnWeixinInfo, and any other status forwards status 0. A missing JSON key
        // makes getString throw; the exception is only printed, so nothing is sent in that case.
        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String responseInfo = preferences.getString("responseInfo", "");
        String status = preferences.getString("status", "");
        if (!status.equals("")) {
            if (status.equals("1") && !responseInfo.isEmpty()) {
                //获取微信登录数据
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String nickname = jsonObject.getString("nickname");
                    String headimgurl = jsonObject.getString("headimgurl");
                    String openid = jsonObject.getString("openid");
                    String unionid = jsonObject.getString("unionid");
                    String sex = jsonObject.getString("sex");
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("status", "1");
                    map.put("unionid", unionid);
                    map.put("openid", openid);
                    map.put("name", nickname);
                    map.put("imgUrl", headimgurl);
                    map.put("sex", sex);
                    JSONObject jsonObject1 = new JSONObject(map);
                    weebView.callHandler("returnWeixinInfo", jsonObject1.toString(), new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On the success path the whole userInfo file is cleared, not just the two keys.
                SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
            } else {
                Map<String, Object> m = new HashMap<String, Object>();
                m.put("status", "0");
                JSONObject jsonObject = new JSONObject(m);
                weebView.callHandler("returnWeixinInfo", jsonObject.toString(), new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                    }
                });


            }

            // Both keys are reset on every non-empty path, so each stored login result is
            // forwarded at most once.
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            editor.putString("status", "");
            editor.putString("responseInfo", "");
            editor.apply();
        }

    }






    @Override
    public void handler(String data, String userdata, final CallBackFunction function) {

        // Blank data ignores the call. Each test below is an independent if over substrings of
        // data, so a message whose name contains several test strings triggers several branches.
        // Replies go back through weebView.callHandler to the page's return handlers, not through
        // function.
        if (StringUtils.isBlank(data)) {
            return;
        }
        // Steps back in history and closes the activity if the URL reported afterwards contains
        // .pdf. At the first page it simply closes.
        if (data.contains("goBack")) {
            if (weebView.canGoBack()) {
                weebView.goBack();
                if (weebView.getUrl().contains(".pdf")) {
                    finish();
                }
            } else {
                finish();
            }
        }
        if (data.contains("askDeviceNo")) {//获取设备号
            String deviceId = SharedPreferencesTool.newInstance().getStringData("DEVIVEID");

            Map<String, Object> maps = new HashMap<String, Object>();
            // Without a logged-in user the mobile field becomes the text null, because null + ""
            // concatenates to "null".
            maps.put("mobile", (MyApplication.user != null ? MyApplication.user.getUsern() : null) + "");
            maps.put("deviceNo", deviceId);
            JSONObject jsonObjects = new JSONObject(maps);
            String deviceNo = jsonObjects.toString();
            weebView.callHandler("returnDeviceNo", deviceNo, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }
        if (data.contains("askSetPersonal")) {//跳转到个人设置页面

            Intent in = new Intent(WebActivity202010.this, UserInfoNewActivity.class);
            startActivity(in);

        }
        if (data.contains("askWeixinInfo")) {
            // The cached identity is answered directly only when openid and unionid are both
            // non-empty. Sex maps 1 to 男 and every other value to 女. Otherwise a WeChat
            // authorization request is sent, and onResume forwards any result it later finds in
            // preferences.
            if (MyApplication.user != null &&
                    MyApplication.user.getWeixinOpenOpenid() != null &&
                    !MyApplication.user.getWeixinOpenOpenid().equals("") &&
                    MyApplication.user.getWeixinUnionid() != null &&
                    !MyApplication.user.getWeixinUnionid().equals("")) {

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("status", "1");
                map.put("unionid", MyApplication.user.getWeixinUnionid());
                map.put("openid", MyApplication.user.getWeixinOpenOpenid());
                map.put("name", MyApplication.user.getNickName());
                map.put("imgUrl", MyApplication.user.getHeadImg());
                map.put("sex", MyApplication.user.getSex() == 1 ? "男" : "女");
                JSONObject jsonObject = new JSONObject(map);
                weebView.callHandler("returnWeixinInfo", jsonObject.toString(), new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {

                    }
                });
            } else {
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();

                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
            }

        }
        // Always starts a fresh WeChat authorization and ignores any cached identity. A toast
        // appears instead when the WeChat app is not installed.
        if (data.contains("askNewWeixinInfo")) {//新的微信授权登录
            if (!api.isWXAppInstalled()) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        }


        // Opens a fixed external activity page in WebLinkActivity; nothing from the request is
        // passed along.
        if (data.contains("askToPingan")) {//调用平安
            Intent it = new Intent(WebActivity202010.this, WebLinkActivity.class);
            String str = "https://fls-aflm-test1.pingan.com.cn:5443/pazl-web/app/activity/index.html?otherChannel=ZHZQ";
            it.putExtra("url", str);
            startActivity(it);
        }

        if (data.contains("addCar")) {// 跳转插入
            BindCarTools.openBindCarPage(this);
        }

        if (data.contains("askCall")) {//拨打在线客服电话
            if (userdata != null && !userdata.equals("")) {
                // Everything except digits and hyphens is dropped, so 客服 400-800 1234 becomes
                // 400-8001234. An empty result shows the error message. ACTION_DIAL only prefills
                // the dialer, and the resolveActivity check covers devices that have no dialer.
                String phone = userdata.replaceAll("[^0-9\\-]", "");
                if(StringUtils.isNotBlank(phone)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);//打开拨号界面
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("tel:" + phone));
                    if(intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        showMessage("未找到拨号应用");
                    }

                } else {
                    showMessage("在线客服电话号码错误");
                }

            } else {
                showMessage("在线客服电话号码错误");
            }

        }


        if (data.contains("appShare")) {//分享
            // WeChat is registered again, then a share action is added to the title bar. The
            // payload is parsed now but its fields are read only on tap. link always gets the H5
            // root in front, so the page must send a relative path. The thumbnail download in
            // returnBitMap holds up the tap handler until it finishes.
            api = WXAPIFactory.createWXAPI(this, APP_ID);
            api.registerApp(APP_ID);
            if(StringUtils.isNotBlank(userdata)){
                JSONUtil jsonUtil = new JSONUtil(userdata);
                bar.setMoreTextDrawableLeftAction("分享", R.drawable.app_share_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The local variable named url holds the share title, which becomes the
                        // message title in initSingle.
                        String url = jsonUtil.getObject(String.class, "title");
                        String share_url = jsonUtil.getObject(String.class, "link");
                        String shareImg = jsonUtil.getObject(String.class, "imgUrl");
                        String shareDescribe = jsonUtil.getObject(String.class, "desc");

                        if (shareImg != null && !shareImg.equals("")) {
                            thumbBmp = returnBitMap(shareImg);
                        }
                        share_url = SystemConfig.getFullUrlFrontH5()+share_url;
                        initSingle(url, share_url, shareImg, shareDescribe);
                        gotoPicPicker();
                    }
                });

            }

        }


        if (data.contains("askToFeedback")) {//我要反馈
            Intent it = new Intent(WebActivity202010.this, SuggestActivity.class);
            startActivity(it);
        }

        if (data.contains("toInformation")) {//跳转到资讯

            // webtype records which native page was opened so that onRestart can report it through
            // returngoTask. The same pattern repeats for toMyCar, toUserInfo, toCard, askToRepairs
            // and askToTaskList.
            webtype = "toInformation";
            Intent it = new Intent(WebActivity202010.this, InfomationActivity.class);
            startActivity(it);
        }

        if (data.contains("toNews")) {//跳转到新闻

            Intent it = new Intent(WebActivity202010.this, MainOwnerActivity.class);
            // Opens MainOwnerActivity with tabRadioIndex 3; toLive and toNearby send 2 and 1 the
            // same way.
            it.putExtra("tabRadioIndex", 3);
            startActivity(it);
        }

        if (data.contains("toMyCar")) {//跳转到我的车辆

            webtype = "toMyCar";
            Intent it = new Intent(WebActivity202010.this, MyCarActivity.class);
            startActivity(it);
        }

        if (data.contains("toLive")) {//跳转到直播

            Intent it = new Intent(WebActivity202010.this, MainOwnerActivity.class);
            it.putExtra("tabRadioIndex", 2);
            startActivity(it);
        }

        if (data.contains("toHelp")) {//跳转到帮助

            Intent it = new Intent(WebActivity202010.this, HelpCenterActivity.class);
            startActivity(it);
        }

        if (data.contains("toUserInfo")) {//跳转到用户信息

            webtype = "toUserInfo";
            Intent it = new Intent(WebActivity202010.this, UserInfoNewActivity.class);
            startActivity(it);
        }
        if (data.contains("toOpinion")) {//跳转到意见反馈

            Intent it = new Intent(WebActivity202010.this, SuggestActivity.class);
            startActivity(it);
        }
        if (data.contains("toCard")) {//跳转到绑定车辆

            webtype = "toCard";
            BindCarTools.openBindCarPage(this);
        }
        if (data.contains("toNearby")) {//跳转到附近

            Intent it = new Intent(WebActivity202010.this, MainOwnerActivity.class);
            it.putExtra("tabRadioIndex", 1);
            startActivity(it);
        }
        if (data.contains("returnRegister")) {//H5注册返回值
            Log.d("yyh2", "同意注册协议");
        }
        if (data.contains("bindWx")) {//跳转到绑定微信

            Intent it = new Intent(WebActivity202010.this, WechatBindingActivity.class);
            startActivity(it);
        }
        if (data.contains("mobileCode")) {//查询手机识别码

            String mobileCode = DeviceUtil.getDeviceId(this);
            // The reply handler name returnMbileCode must match the page's registration exactly.
            // The value comes from DeviceUtil.getDeviceId, unlike askDeviceNo, which reads the
            // stored DEVIVEID.
            weebView.callHandler("returnMbileCode", mobileCode, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });

        }
        if (data.contains("openMap")) {//地图导航
            // Station JSON from the page is mapped onto StationEntity with Gson and shown in
            // CustomMapDialog. Blank payloads are ignored.
            if(StringUtils.isNotBlank(userdata)){
                StationEntity station = new Gson().fromJson(userdata, StationEntity.class);
                new CustomMapDialog(WebActivity202010.this, station);
            }
        }

        if (data.contains("askClearCache")) {//清除缓存
            String msg = "确定要清空缓存吗？";
            // The cache is cleared only after the user confirms; the cancel button has no
            // listener.
            showAlertDialog("提示", msg, "确定", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DataCleanManager.clearAllCache(WebActivity202010.this);
                    showMessage("清理完成");
                }
            }, "取消", null);
        }

        if (data.contains("asktoSecurity")) {

            Intent it = new Intent(WebActivity202010.this, AccountActivity.class);
            startActivity(it);
        }


        if (data.contains("chooseCar")) {

            Intent it = new Intent(WebActivity202010.this, PopCarActivity.class);
            // The chosen car comes back in onActivityResult under 1001, which forwards it through
            // returnCar.
            startActivityForResult(it, 1001);
        }

        if (data.contains("askUploadPic")) {

            // Each picture request sets the compression mode and the reply handler name before
            // addPictrues runs. Picked images are uploaded in the 9001 and 9003 cases of
            // onActivityResult, and uploadImageSuccess then answers the handler named in picName.
            isphoto = true;
            picName = "returnUploadPic";
            addPictrues(false, null);
        }

        if (data.contains("askBackPic")) {
            isphoto = true;
            picName = "returnBackPic";

            addPictrues(false, null);

        }
        if (data.contains("askLivePic")) {
            isphoto = true;
            picName = "returnLivePic";

            addPictrues(false, null);

        }
        if (data.contains("closeWindow")) {
            // Finishes every live instance in mylistview, including this one. Instances leave the
            // list in onDestroy.
            for (int i = 0; i < mylistview.size(); i++) {
                if (mylistview.get(i) != null) {
                    mylistview.get(i).finish();
                }
            }
        }
        if (data.contains("downPhoto")) {
            // Hands imgUrl to whichever app handles ACTION_VIEW for it.
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String imgUrl = jsonUtil.getObject(String.class, "imgUrl");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(imgUrl));
            startActivity(intent);


            String imgUrl2 = jsonUtil.getObject(String.class, "imgUrl");

        }
        if (data.contains("downPdf")) {

            // Runs only when the storage permission check passes. The file name is the text after
            // the last slash, so a link ending in /docs/manual.pdf is saved as manual.pdf. On
            // success the file is opened; on failure a toast is shown.
            if (new AuthorityCheck(this).cunchu()) {


                JSONUtil jsonUtil = new JSONUtil(userdata);
                String url = jsonUtil.getObject(String.class, "url");
                if (url != null && !url.equals("")) {
                    String apkname = url.substring(url.lastIndexOf("/") + 1);
                    AndroidDownloadManager downloadManager = new AndroidDownloadManager(this, url, apkname);
                    downloadManager.setListener(new AndroidDownloadManagerListener() {

                        @Override
                        public void onSuccess(String filePath) {
                            closeProgress();
                            showMessage("下载成功");
                            JRFileUtils.openFile(WebActivity202010.this, filePath);
                        }

                        @Override
                        public void onPrepare() {
                            showProgress("正在下载...");
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            closeProgress();
                            showMessage("下载失败");
                        }
                    });

                    downloadManager.download();
                }
            }


        }

        if (data.contains("takePhoto")) {
            // Same path as askUploadPic, but isphoto false selects compressByBitmapSizeTwo and the
            // reply goes through returnPhoto.
            picName = "returnPhoto";
            isphoto = false;
            addPictrues(false, null);
        }


        if (data.contains("askToRepairs")) {// 跳转报修

            // The repair entry depends on MyApplication.getIsperfect. With 0, the repair form
            // opens straight away when oneFirstCar is known, and the car picker opens otherwise.
            // With 1, initCar shows its dialog without a cancel button; with 2, with one. Other
            // values do nothing.
            webtype = "askToRepairs";
            if (MyApplication.getIsperfect() == 0) {
                Intent it;
                if (oneFirstCar != null) {
                    it = new Intent(WebActivity202010.this, RepairSubmit916Activity.class);
                    it.putExtra("currentCar", oneFirstCar);
                } else {
                    it = new Intent(WebActivity202010.this, PopCar916Activity.class);
                }
                it.putExtra("isFirst", true);
                startActivity(it);

            } else if (MyApplication.getIsperfect() == 1) {

                initCar(false);
            } else if (MyApplication.getIsperfect() == 2) {

                initCar(true);
            }
        }

        // The second test is needed because askMemberInfo4Insurance also contains askMemberInfo;
        // without it both branches would reply. With no logged-in member the reply is {}. Null
        // fields become the text null, and identityType falls back to 0 when no car is selected.
        if (data.contains("askMemberInfo") && !data.contains("askMemberInfo4Insurance")) {


            Map<String, Object> mapm = new HashMap<String, Object>();

            if (CommBiz.instance().loginMember() != null) {
                UserModel userModel = CommBiz.instance().loginMember();

                mapm.put("memberId", userModel.getMemberId() + "");
                mapm.put("mobile", userModel.getUsern() + "");
                mapm.put("userRealName", userModel.getRealName() + "");
                mapm.put("headImg", userModel.getHeadImg() + "");
                mapm.put("nickName", userModel.getNickName() + "");
                int identityType = 0;
                if (CarManager.getInstance().getSelectedCar() != null) {
                    identityType = CarManager.getInstance().getSelectedCar().getIdentityType();
                }
                mapm.put("identityType", identityType);
            }
            JSONObject jsonObjectm = new JSONObject(mapm);
            String enc = jsonObjectm.toString();
            weebView.callHandler("returnMemberInfo", enc, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }
        // Token and member id are sent only while the view shows a page under the app's H5 root;
        // elsewhere the request is ignored without a reply. Missing stored values become the text
        // null.
        if (data.contains("askToken") && isOwnPage(weebView.getUrl())) {

            Map<String, Object> mapm = new HashMap<String, Object>();

            mapm.put("memberId", SharedPreferencesTool.newInstance().getStringData("myId") + "");
            mapm.put("token", SharedPreferencesTool.newInstance().getStringData("token") + "");
            JSONObject jsonObjectm = new JSONObject(mapm);
            String enc = jsonObjectm.toString();
            weebView.callHandler("returnToken", enc, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }
        if (data.contains("askNetWork")) {
            Map<String, Object> mapw = new HashMap<String, Object>();
            // Mobile data reports 1, Wi-Fi reports 2, and anything else reports 0. Mobile data is
            // checked first.
            if (NetworkTypeUtil.isMobile(this)) {
                mapw.put("netType", 1);
            } else if (NetworkTypeUtil.isWifi(this)) {
                mapw.put("netType", 2);
            } else if (!NetworkTypeUtil.isWifi(this)) {
                mapw.put("netType", 0);
            }
            JSONObject jsonObjectm = new JSONObject(mapw);
            String enc = jsonObjectm.toString();
            weebView.callHandler("returnNetWork", enc, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }

        if (data.contains("askJrUserId")) {//查询会员id
            Map<String, Object> map = new HashMap<String, Object>();
            // Expects MyApplication.user to be set, because it is dereferenced directly.
            map.put("jrUserId", MyApplication.user.getJrUserId() + "");

            JSONObject jsonObjects = new JSONObject(map);
            String login = jsonObjects.toString();
            weebView.callHandler("returnJrUserId", login, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }
        if (data.contains("carRunning")) {

            // The payload fields carVin, carNickname and carId are passed on as the extras vin,
            // car and id.
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String carVin = jsonUtil.getObject(String.class, "carVin");
            String carNickname = jsonUtil.getObject(String.class, "carNickname");
            String carId = jsonUtil.getObject(String.class, "carId");

            Intent it = new Intent(WebActivity202010.this, ZhiNengTongActivity.class);
            it.putExtra("vin", carVin);
            it.putExtra("car", carNickname);
            it.putExtra("id", carId);
            startActivity(it);

        }

        if (data.contains("wxPay")) {

            // Only starts the order lookup. The WeChat payment itself is sent from getOrderInfo
            // when the presenter answers.
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String code = jsonUtil.getObject(String.class, "orderNO");
            homePresenter.getOrderInfo(code);
        }
        if (data.contains("zhifubao")) {
            // The channel code depends on whether the Alipay app is installed: alipay_app if it
            // is, alipay_wap otherwise. The presenter's answer arrives in getAliOrderInfo.
            if(isAliPayInstalled()){
                WebAplBean bean = new Gson().fromJson(userdata, WebAplBean.class);
                bean.setChannelCode("alipay_app");
                homePresenter.getaliOrderInfoNew(bean);
            } else {
                WebAplBean bean = new Gson().fromJson(userdata, WebAplBean.class);
                bean.setChannelCode("alipay_wap");
                homePresenter.getaliOrderInfoNew(bean);
            }
        }

        if (data.contains("askToService")) {

            JSONUtil jsonUtil = new JSONUtil(userdata);
            // id is read as an Integer and unboxed to int, so a payload without id throws here.
            // askToVehicle reads carID the same way.
            int id = jsonUtil.getObject(Integer.class, "id");
            Intent it = new Intent(WebActivity202010.this, StationInfoActivity.class);
            it.putExtra("id", id);
            startActivity(it);

        }

        if (data.contains("askToVehicle")) {

            JSONUtil jsonUtil = new JSONUtil(userdata);
            int id = jsonUtil.getObject(Integer.class, "carID");
            Intent it = new Intent(WebActivity202010.this, MachineInfoActivity.class);
            it.putExtra("machineId", id);
            startActivity(it);

        }

        if (data.contains("askNowLocationInfo")) {
            // A latitude of 0 or Double.MIN_VALUE is treated as no fix yet and starts location.
            // The reply is still built immediately from the current values. Without both province
            // and city, a fixed Beijing position is sent instead.
            if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {

                BaiduMapHelper.startLocation(getApplicationContext());
            }
            Map<String, Object> map = new HashMap<>();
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

            JSONObject jsonObjects = new JSONObject(map);
            String login = jsonObjects.toString();
            weebView.callHandler("returnNowLocationInfo", login, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });

        }
        if (data.contains("askChooseLocationInfo")) {
            if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {

                BaiduMapHelper.startLocation(getApplicationContext());
            }
            if (MyLocationListenner.newInstance().province != null && MyLocationListenner.newInstance().city != null) {
                // Keys are passed exactly as MapViewActivity reads them: addr, provinc, province,
                // latitude, logitude, city and district. The choice comes back under 1003.
                Intent it = new Intent(WebActivity202010.this, MapViewActivity.class);
                it.putExtra("addr", MyLocationListenner.newInstance().addr);
                it.putExtra("provinc", MyLocationListenner.newInstance().province);
                it.putExtra("latitude", MyLocationListenner.newInstance().latitude);
                it.putExtra("logitude", MyLocationListenner.newInstance().longitude);
                it.putExtra("province", MyLocationListenner.newInstance().province);
                it.putExtra("city", MyLocationListenner.newInstance().city);
                it.putExtra("district", MyLocationListenner.newInstance().district);
                startActivityForResult(it, 1003);
            } else {
                showMessage("请先开启定位");
            }


        }

        // Both share names read the same fields: shareTitle, share_url (used as given, unlike
        // appShare), shareImg and shareDescribe. The thumbnail is fetched synchronously, the popup
        // is built, and then it is shown at the bottom.
        if (data.contains("wxshare") || data.contains("wxActShare")) {

            api = WXAPIFactory.createWXAPI(this, APP_ID);
            api.registerApp(APP_ID);

            JSONUtil jsonUtil = new JSONUtil(userdata);
            String shareTitle = jsonUtil.getObject(String.class, "shareTitle");
            String share_url = jsonUtil.getObject(String.class, "share_url");
            String shareImg = jsonUtil.getObject(String.class, "shareImg");
            String shareDescribe = jsonUtil.getObject(String.class, "shareDescribe");

            if (shareImg != null && !shareImg.equals("")) {

                thumbBmp = returnBitMap(shareImg);
            }
            initSingle(shareTitle, share_url, shareImg, shareDescribe);
            gotoPicPicker();

        }

        if (data.contains("returnMemberMobile")) {
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String imgUrl = jsonUtil.getObject(String.class, "mobile");

            // Swaps the member's mobile number. The old number is unbound from identity_mobile,
            // the user model is updated, and the new number is written as a profile property and
            // bound. MyApplication.user must be set.
            String name = MyApplication.user.getUsern();
            SolririaDataAPI.getInstance().unbind("identity_mobile", name);
            MyApplication.user.setUsern(imgUrl);
            HashMap<String, String> values = new HashMap<String, String>();
            values.put("zq_app_user_number", imgUrl);
            BuryingPoint.putprofileSet(values);
            BuryingPoint.putbind("identity_mobile", imgUrl);
        }
        if (data.contains("askVideo")) {//拍摄视频, 当存储和摄像机允许，执行以下操作
            // Both the storage and the camera checks must pass. The recording returns under 9100,
            // where it is compressed and uploaded, and the answer goes through returnVideo.
            if (new AuthorityCheck(WebActivity202010.this).cunchu()) {
                if (new AuthorityCheck(WebActivity202010.this).photo()) {
                    videoname = "returnVideo";
                    Intent intent = new Intent();
                    // 指定开启系统相机的Action
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    //指定用前置摄像头
                    intent.putExtra("android.intent.extras.CAMERA_FACING",
                            Camera.CameraInfo.CAMERA_FACING_FRONT);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivityForResult(intent, 9100);
                }
            }
        }
        if (data.contains("askUploadVideo")) {
            if (new AuthorityCheck(WebActivity202010.this).cunchu()) {
                if (new AuthorityCheck(WebActivity202010.this).photo()) {
                    videoname = "returnUploadVideo";
                    MyaddPictruesVideo();
                }
            }

        }


        if (data.contains("reload")) {
            //同步cookie
            JrApp.getContext().syncCookie(weebView, url);
            weebView.loadUrl(url);
            Log.v("webtiaozhun", "-------" + url);
            bar.setMoreImgAction(0, null);
            bar.setMoreTextContextAction("", null);
        }

        if (data.contains("askMonitor")) {

            // monitorData must be a JSON object string; if parsing fails, the event is dropped.
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String monitorName = jsonUtil.getObject(String.class, "monitorName");
            String monitorData = jsonUtil.getObject(String.class, "monitorData");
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

        if (data.contains("goTask")) {
            // Dispatches on the task name text. 每日签到 opens the task center with the member, 绑定车辆
            // the bind page and 个人资料 the user info page. 服务报修 repeats the askToRepairs logic, and
            // 资讯点赞 opens the news list. Unknown names do nothing.
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String type = jsonUtil.getObject(String.class, "name");
            if ("每日签到".equals(type)) {
                Intent it = new Intent(WebActivity202010.this, TaskCenterActivity.class);
                it.putExtra("user", CommBiz.instance().loginMember());
                startActivity(it);
            } else if ("绑定车辆".equals(type)) {
                BindCarTools.openBindCarPage(this);
            } else if ("个人资料".equals(type)) {
                Intent it = new Intent(WebActivity202010.this, UserInfoNewActivity.class);
                startActivity(it);
            } else if ("服务报修".equals(type)) {
                if (MyApplication.getIsperfect() == 0) {
                    Intent it;
                    if (oneFirstCar != null) {
                        it = new Intent(WebActivity202010.this, RepairSubmit916Activity.class);
                        it.putExtra("currentCar", oneFirstCar);
                    } else {
                        it = new Intent(WebActivity202010.this, PopCar916Activity.class);
                    }
                    it.putExtra("isFirst", true);
                    startActivity(it);

                } else if (MyApplication.getIsperfect() == 1) {

                    initCar(false);
                } else if (MyApplication.getIsperfect() == 2) {

                    initCar(true);
                }

            } else if ("资讯点赞".equals(type)) {
                Intent it = new Intent(WebActivity202010.this, InfomationActivity.class);
                startActivity(it);
            }

        }

        if (data.contains("askToTaskList")) {

            webtype = "askToTaskList";
            Intent it = new Intent(WebActivity202010.this, TaskCenterActivity.class);
            it.putExtra("user", CommBiz.instance().loginMember());
            startActivity(it);
        }

        if (data.contains("goBasicInfo")) {


            // isrelord makes this page reload its launch url when the user returns from the child
            // page.
            isrelord = true;
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String linkUrl = jsonUtil.getObject(String.class, "url");

            Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
            it.putExtra("url", linkUrl);
            startActivity(it);
        }

        if (data.contains("appletPay")) {//调用微信小程序


            // The flag is set before the dialog is answered. params is appended to the
            // mini-program path without encoding, so the page must send it already safe for a
            // query string.
            isfromAppletPay = true;
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String params = jsonUtil.getObject(String.class, "params");
            showAlertDialog("温馨提示",
                    "可能离开智慧重汽，打开微信小程序", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if (!api.isWXAppInstalled()) {

                                showMessage("您的设备未安装微信客户端");
                            } else {
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                                req.path = "pages/payment/payIndex?params=" + params;                  // 拉起的小程序页面的可带参路径
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(req);
                            }
                        }
                    },
                    "取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    });

        }

        if (data.contains("askbaidu")) {//启动百度定位
            try {
                // Starts location only when there is no fix yet; any exception is only printed.
                if (MyLocationListenner.newInstance().latitude == 0 || MyLocationListenner.newInstance().latitude == Double.MIN_VALUE) {
                    BaiduMapHelper.startLocation(getApplicationContext());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (data.contains("askToCardBag")) {//跳转到我的优惠卡界面

            Intent it = new Intent(WebActivity202010.this, MyVouchersActivity.class);
            startActivity(it);
        }


        if (data.contains("askHeight")) {//返回页面高度

            // Hides the title bar. tv_gaodu stays visible only when url contains the sitrak-app
            // Collect route. The reported Height is TextViewHeight.gaodunum divided by 3 and sent
            // as text, so 75 gives 25.
            bar.setVisibility(View.GONE);
            JSONUtil jsonUtil = new JSONUtil(userdata);

            if(url.contains("sitrak-app/#/Collect")){
                tv_gaodu.setVisibility(View.VISIBLE);
            }else{
                tv_gaodu.setVisibility(View.GONE);
            }


            Map<String, Object> mapw = new HashMap<String, Object>();
            mapw.put("Height", TextViewHeight.gaodunum(this) / 3 + "");
            Log.v("Height", TextViewHeight.gaodunum(this) + "");
            JSONObject jsonObjectm = new JSONObject(mapw);
            weebView.callHandler("returnHeight", jsonObjectm.toString(), new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }

        if (data.contains("askMemberInfo4Insurance")) {
            Map<String, Object> userInfoMap = new HashMap<String, Object>();

            // The reply includes the insurance appKey, appSecret and token, so it is filled only
            // for a logged-in member on a page under the app's H5 root. Otherwise the reply is {}.
            if (CommBiz.instance().loginMember() != null && isOwnPage(weebView.getUrl())) {
                UserModel userModel = CommBiz.instance().loginMember();

                userInfoMap.put("memberId", userModel.getMemberId() + "");
                userInfoMap.put("mobile", userModel.getUsern() + "");
                userInfoMap.put("userRealName", userModel.getRealName() + "");
                userInfoMap.put("headImg", userModel.getHeadImg() + "");
                userInfoMap.put("nickName", userModel.getNickName() + "");
                userInfoMap.put("appKey", InsuranceBiz.instance().getAppKey());
                userInfoMap.put("appSecret", InsuranceBiz.instance().getAppSecret());
                String token = SharedPreferencesTool.newInstance().getStringData("token");
                userInfoMap.put("token", "" + token);
            }
            JSONObject jsonObjectm = new JSONObject(userInfoMap);
            String enc = jsonObjectm.toString();
            weebView.callHandler("returnMemberInfo4Insurance", enc, new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }

        if (data.contains("askMyCarList")) {
            // On success the reply is code 0, an empty message and data as an array of carVin and
            // carNickName objects; data is left out when the list is null. On failure the reply
            // holds the request's code and message. A cached non-empty list answers at once;
            // otherwise CarBiz fetches the list.
            final RequestCall<List<MyCarEntity>> carListListener =  new RequestCall<List<MyCarEntity>>() {
                @Override
                public void success(List<MyCarEntity> listDatas) {
                    JSONObject allCarInfo = new JSONObject();
                    try {
                        allCarInfo.put("code", 0);
                        allCarInfo.put("message", "");

                        if(listDatas != null) {
                            JSONArray carList = new JSONArray();
                            for (MyCarEntity car : listDatas) {
                                JSONObject tmpCar = new JSONObject();
                                tmpCar.put("carVin", car.getCarVin());
                                // The key here is carNickName, while returnCar and carRunning use
                                // carNickname; the page must read each exactly as sent.
                                tmpCar.put("carNickName", car.getCarNickname());
                                carList.put(tmpCar);
                            }
                            allCarInfo.put("data", carList);
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    weebView.callHandler("returnMyCarList", allCarInfo.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }

                @Override
                public void failed(String info, int code) {
                    JSONObject allCarInfo = new JSONObject();
                    try {
                        allCarInfo.put("code", code);
                        allCarInfo.put("message", info);

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    weebView.callHandler("returnMyCarList", allCarInfo.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
            };
            List<MyCarEntity> listDatas = MyApplication.getCarlist();
            if(listDatas != null && listDatas.size() > 0){
                carListListener.success(MyApplication.getCarlist());
            } else {
                CarBiz.instance().getCarList(carListListener);
            }
        }

        if (data.contains("askUploadInsurancePic")) {

            isphoto = true;
            picName = "returnUploadInsurancePic";
            addPictrues(false, null);
        }

        if (data.contains("goWithoutTitle")) {//跳转到无title的WEB webActivity

            // Same as goBasicInfo, but the child page opens in WebActivity2.
            isrelord = true;
            JSONUtil jsonUtil = new JSONUtil(userdata);
            String linkUrl = jsonUtil.getObject(String.class, "url");

            Intent it = new Intent(WebActivity202010.this, WebActivity2.class);
            it.putExtra("url", linkUrl);
            startActivity(it);
        }
        if (data.contains("askSaveToAlbum")) {//保存到相册

            // image holds base64 data. It is decoded to a bitmap and saved under the current time
            // in milliseconds followed by _zhqz.
            JRFileUtils.saveImageToGallery(this, JRFileUtils.base64ToBitmap(new JSONUtil(userdata).getObject(String.class, "image")), System.currentTimeMillis() + "_zhqz");
        }

        if (data.contains("askUploadInsuranceFile")) {//调取相册或相机添加文件
            isphoto = true;
            picName = "returnUploadInsuranceFile";
            addFile();
        }

        if (data.contains("askInvoiceCarVinOcr")) {
//            发票识别车架号
            if (userdata == null || userdata.length() == 0) {
                return;
            }

            JSONUtil jsonUtil = new JSONUtil(userdata);
            String imgUrl = jsonUtil.getObject(String.class, "imgUrl");
            showProgress("正在识别VIN");
            InsuranceBiz.instance().requestCarVinOcr(imgUrl, new RequestCall<JSONObject>() {
                @Override
                public void success(JSONObject result) {
                    closeProgress();
                    weebView.callHandler("returnInvoiceCarVinOcr", result.toString(), new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }

                @Override
                public void failed(String msg, int code) {
                    closeProgress();
                    weebView.callHandler("returnInvoiceCarVinOcr", new JSONObject().toString(), new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
            });
        }

        if (data.contains("showPermissionDialog")) {

            MenuManager.checkMenu(this, "高手支招");
        }


    }


    @Override
    public void urlHandler(String url, CallBackFunction function) {
        if (url.startsWith("tel")) {
            String[] splits = url.split(":");
            if (splits.length > 1 && splits[1] != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel://" + splits[1]));
                startActivity(intent);
            } else {
                showMessage("没有电话号码");
            }
        } else if (url.indexOf("used_car/car_appraise") != -1) {//二手车估价
            Intent it = new Intent(WebActivity202010.this, WebActivity202010No.class);
            it.putExtra("url", url);
            startActivity(it);
        } else if (url.indexOf("used_car/lionbridge_valuation") != -1) {//估值报告
            Intent it = new Intent(WebActivity202010.this, WebActivity202010No.class);
            it.putExtra("url", url);
            startActivity(it);
        } else if (url.indexOf("used_car/accident_record") != -1) {//出险记录
            Intent it = new Intent(WebActivity202010.this, WebActivity202010No.class);
            it.putExtra("url", url);
            startActivity(it);
        } else if (url.indexOf("used_car/maintenance_inquiry") != -1) {//维修历史
            Intent it = new Intent(WebActivity202010.this, WebActivity202010No.class);
            it.putExtra("url", url);
            startActivity(it);
        } else if (url.indexOf("used_car/valuation_result") != -1) {//估值页面
            Intent it = new Intent(WebActivity202010.this, WebActivity202010No.class);
            it.putExtra("url", url);
            startActivity(it);

        } else if (isOwnPage(url)) {
            Log.v("webtiaozhun","-------");
            Intent it = new Intent(WebActivity202010.this, WebActivity202010.class);
            it.putExtra("url", url);
            startActivity(it);
        } else {//站外地址交给系统打开，不进带桥的页面
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /** Whether url is a page of the app's own H5 root; only those get the bridge's tokens and keys. */
    static boolean isOwnPage(String url) {
        // This is a raw string prefix comparison, so the scheme, host and case must match the
        // configured root exactly.
        return url != null && url.startsWith(SystemConfig.getFullUrlFrontH5());
    }
    /**
     * Counts as installed when the package lookup succeeds; NameNotFoundException leaves the
     * result false.
     */
    private boolean isAliPayInstalled(){
        boolean isAliPayInstalled = false;
        try {
            getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            isAliPayInstalled = true;
        } catch (PackageManager.NameNotFoundException e) { }
        return isAliPayInstalled;
    }

    /**
     * Message code that marks Alipay results for mHandler.
     */
    static final int ALIPAY = 1;
    /**
     * Every live instance, added in onCreate and removed in onDestroy. Because the list is static,
     * it spans instances, and closeWindow finishes all of them.
     */
    public static ArrayList<BaseActivity> mylistview = new ArrayList<BaseActivity>();

    // 接收返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001, 1003, 9100 and 66 are requests started in this file; 9001, 9003 and 9006 carry
        // picked images and documents. Only 9006 checks resultCode. The others treat a null data
        // intent as a cancel, except 9003, which reads iamgeUri directly.
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    // The picker returns the car as the Serializable extra en. Its nickname,
                    // brand, VIN and guarantee number go to returnCar.
                    MyCarEntity obj = (MyCarEntity) data.getSerializableExtra("en");
                    Map<String, Object> maps = new HashMap<String, Object>();

                    maps.put("carNickname", obj.getCarNickname());
                    maps.put("carBrand", obj.getCarBrand());
                    maps.put("carVin", obj.getCarVin());
                    maps.put("guaranteeNo", obj.getGuaranteeNo());
                    JSONObject jsonObjects = new JSONObject(maps);
                    String login = jsonObjects.toString();

                    weebView.callHandler("returnCar", login, new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {

                        }
                    });

                }
                break;

            case 1003:// 地图选择返回
                if (data != null) {
                    String addr = data.getStringExtra("addr");
                    // Missing coordinates default to 0.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String provincename = data.getStringExtra("provincename");
                    String cityname = data.getStringExtra("cityname");

                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("latitude", latitude);
                    map.put("longitude", longitude);
                    map.put("province", provincename);
                    map.put("city", cityname);
                    map.put("address", addr);
                    JSONObject jsonObjects = new JSONObject(map);
                    String login = jsonObjects.toString();
                    weebView.callHandler("returnChooseLocationInfo", login, new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                }
                break;


            case 9001:
                if (data != null && data.getData() != null) {

                    try {
                        Uri uri = data.getData();
                        // The image is decoded twice: the compressed copy is uploaded, and the
                        // full-size copy is kept in bitmapw as a fallback. Insurance requests are
                        // saved and uploaded through uploadInsurancePic; all other requests go
                        // through getPhonePhoto.
                        Bitmap cameraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        bitmapw = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        if (isphoto) {
                            cameraBitmap = JRBitmapUtils.compressByBitmapSizeM(cameraBitmap);
                        } else {
                            cameraBitmap = JRBitmapUtils.compressByBitmapSizeTwo(cameraBitmap);
                        }
                        if ("returnUploadInsurancePic".equals(picName) || "returnUploadInsuranceFile".equals(picName)) {
                            uploadInsurancePic(cameraBitmap);
                        } else {
                            getPhonePhoto(cameraBitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    return;
                }
                break;
            case 9003:
                try {


                    // iamgeUri is an inherited field. Any exception here, such as a capture that
                    // was cancelled, is only printed.
                    Bitmap cameraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), iamgeUri);
                    if (isphoto) {
                        cameraBitmap = JRBitmapUtils.compressByBitmapSizeM(cameraBitmap);
                    } else {
                        cameraBitmap = JRBitmapUtils.compressByBitmapSizeTwo(cameraBitmap);
                    }

                    if ("returnUploadInsurancePic".equals(picName) || "returnUploadInsuranceFile".equals(picName)) {
                        uploadInsurancePic(cameraBitmap);
                    } else {
                        getPhonePhoto(cameraBitmap);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9100:
                if (data != null && data.getData() != null) {
                    // The extension is the text from the last dot of the last path segment.
                    // /DCIM/a.mp4 gives .mp4, while clip and clip. both give null.
                    String path = PicUtils.getPath(this, data.getData());
                    File file = new File(path);
                    String[] split = path.split("/");
                    String filenames = split[split.length - 1];
                    String fileExtension = null;
                    if (filenames != null && !filenames.equals("")) {
                        //从文件中取得扩展名
                        int lastDot = filenames.lastIndexOf('.');
                        if (lastDot > -1 && lastDot < (filenames.length() - 1)) {
                            fileExtension = filenames.substring(lastDot);
                        }
                    }
                    getPhoneVideo(file, fileExtension);

                } else {
                    return;
                }
                break;
            case 66:
                if (data != null) {
                    String path = PicUtils.getPath(this, data.getData());//获取相册视频绝对地址
                    // Duration is in whole seconds, rounded down, so a 30.9 s video passes and a
                    // 31 s video is refused.
                    int duration = getLocalVideoDuration(path);//获取时长

                    if (duration <= 30) {//不超过30秒的视频上传
                        File file = new File(path);
                        String[] split = path.split("/");
                        String filenames = split[split.length - 1];
                        String fileExtension = null;
                        if (filenames != null && !filenames.equals("")) {
                            //从文件中取得扩展名
                            int lastDot = filenames.lastIndexOf('.');
                            if (lastDot > -1 && lastDot < (filenames.length() - 1)) {
                                fileExtension = filenames.substring(lastDot);
                            }
                        }
                        getPhoneVideo(file, fileExtension);
                    } else {
                        showMessage("视频时长最多只能不超过30秒");
                    }

                }
                break;
            case 9006:
                // Only the insurance-file request uses this result. The picked URI is first copied
                // to a local file and then uploaded.
                if (data != null && resultCode == RESULT_OK) {
                    Uri fileUri = data.getData();
                    if ("returnUploadInsuranceFile".equals(picName)) {
                        uploadInsuranceDocument(fileUri);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shows the isperfect_layout dialog with a transparent window; actioncali controls whether the
     * cancel button is visible. The confirm button opens the bind-car page and dismisses the
     * dialog; close and cancel only dismiss.
     */
    public void initCar(boolean actioncali) {

        LayoutInflater factory = LayoutInflater.from(this);
        View timesSetView = factory.inflate(R.layout.isperfect_layout,
                null);

        //构建一个对话框
        TextView perfectbtn = (TextView) timesSetView.findViewById(R.id.perfectbtn);
        TextView canclebtn = (TextView) timesSetView.findViewById(R.id.canclebtn);

        ImageView closeBtn = (ImageView) timesSetView.findViewById(R.id.closeBtn);
        if (actioncali) {
            canclebtn.setVisibility(View.VISIBLE);
        } else {
            canclebtn.setVisibility(View.GONE);
        }


        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertDialog.setView(timesSetView);
        alertDialog.show();


        perfectbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BindCarTools.openBindCarPage(WebActivity202010.this);
                alertDialog.dismiss();
            }
        });

        canclebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Builds the WeChat share popup without showing it; gotoPicPicker does that. The background
     * area and the cancel text both close it. Each share button sends the share and then reports
     * returnwxshare with 1 straight away, before WeChat returns any result.
     */
    private void initSingle(String title, final String url, final String img, final String describ) {
        popSingle = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // A background drawable is set so that touches outside the popup can dismiss it.
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(true);
        popSingle.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout bt1 = (LinearLayout) view
                .findViewById(R.id.wx);
        LinearLayout bt2 = (LinearLayout) view
                .findViewById(R.id.wxpyq);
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
        bt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A thumbnail cached from the share request is reused; only a null one is fetched
                // again here.
                if (thumbBmp == null) {
                    if (img != null && !img.equals("")) {

                        thumbBmp = returnBitMap(img);
                    }
                }

                shareUrlToWX(false, url, thumbBmp, title, describ);

                weebView.callHandler("returnwxshare", 1 + "", new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {

                    }
                });


                popSingle.dismiss();
                ll_popup.clearAnimation();

            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (thumbBmp == null) {
                    thumbBmp = returnBitMap(img);

                }
                shareUrlToWX(true, url, thumbBmp, title, describ);

                weebView.callHandler("returnwxshare", 1 + "", new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {

                    }
                });

                popSingle.dismiss();
                ll_popup.clearAnimation();

            }
        });
    }

    private void initSingle(final StationEntity station) {

        // Navigation popup for a station. It returns without showing anything when latitude,
        // longitude or address is blank, and non-numeric coordinates throw in parseDouble.
        if (station == null) {
            return;
        }

        if (StringUtils.isBlank(station.getLatitude()) ||
                StringUtils.isBlank(station.getLongitude()) ||
                StringUtils.isBlank(station.getAddress())) {
            return;
        }

        final double lat = Double.parseDouble(station.getLatitude());
        final double lnt = Double.parseDouble(station.getLongitude());

        popSingle = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_daohang, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        popSingle.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        // Unlike the share popup, touches outside do not close this one.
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
                // The Baidu map app gets a driving direction URI, and the Amap app a route-plan
                // URI. Each is used only when that app is installed, with the address URI-encoded.
                if (isAvilible(WebActivity202010.this, "com.baidu.BaiduMap")) {
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lnt
                            + "|name:" + Uri.encode(station.getAddress()) + "&mode=driving");
                    Intent it = new Intent("android.intent.action.VIEW", uri);
                    startActivity(it);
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
                if (isAvilible(WebActivity202010.this, "com.autonavi.minimap")) {
                    Uri mUri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lnt +
                            "&dname=" + Uri.encode(station.getAddress()) + "&dev=0&t=0");
                    Intent mIntent = new Intent("android.intent.action.VIEW", mUri);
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
        // 显示分享弹窗
        if (ll_popup != null) {
            ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
            popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends a web-page message. wxpyq selects the timeline scene; otherwise the message goes to a
     * chat. The transaction id is the current time in milliseconds.
     */
    public void shareUrlToWX(boolean wxpyq, String url, Bitmap thumbBmps, String title, String miaosu) {
        Bitmap thumbBmp = thumbBmps;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = miaosu;
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wxpyq ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }


    /**
     * Written by the worker thread in returnBitMap and read by the caller after join, which makes
     * the worker's write visible to the caller.
     */
    Bitmap bitmap = null;

    /**
     * Downloads and shrinks an image on a worker thread, but join makes the caller wait for it.
     * The method is therefore synchronous on whichever thread calls it, including the UI thread
     * for share taps. Any failure, including an image that cannot be decoded, returns null.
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
                    try {
                        conn = (HttpURLConnection) myFileUrl
                                .openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        getBitmapSize(bitmap);
                        bitmap = createBitmapThumbnail(bitmap);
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

    /**
     * 根据thumbnail创建一个Matrix
     * 对Bitmap进行缩放
     */
    private Bitmap createBitmapThumbnail(Bitmap bitmap) {
        // Each axis is scaled to 200 px on its own, so the aspect ratio is not kept. For 800x400,
        // the factors are 0.25 and 0.5 and the result is 200x200.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = 200;
        int newHeight = 200;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key only. While fullscreen content is showing, back closes it.
        // Otherwise it steps back in history, refreshes the bar title, finishes if a .pdf URL is
        // reported, and returns without calling super so the activity stays open. At the first
        // page, super handles back as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if(mCustomView != null){
            mCustomViewCallback.onCustomViewHidden();
            return true;
        }else{
            if (weebView.canGoBack()) {
                weebView.goBack();
                getWebTitle();
                if (weebView.getUrl().contains(".pdf")) {
                    finish();
                }
                return false;
            }
            return super.onKeyDown(keyCode,event);
        }

    }

    /**
     * Lists every installed package and checks whether the name is among them. The result depends
     * on which packages the platform lets this app see.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    @Override
    public void getImgs(List<ImgEntity> imgs) {
    }

    @Override
    public void getSurImg(List<ImgEntity> imgs) {
    }

    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        // Uploads through the presenter; the outcome arrives in uploadImageSuccess or
        // uploadImageFail.
        uploadImagePresenter.uploadImage(bitmap, null);//一般图片上传
    }

    @Override
    public void getPhoneVideo(File file, String type) {
        // Missing input files only show a message. Otherwise the output folder is created and vivo
        // compresses the video into currentOutputVideoPath before uploading it.
        if (file.exists()) {
            makeRootDirectory(PATH);
            showProgress("正在上传");

            vivo(file.getPath(), currentOutputVideoPath);//视频上传
        } else {
            showMessage("文件不存在，请重新选择");
        }
    }


    /**
     * mkdir creates only the last folder level, and any failure is ignored.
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
     * ffmpeg path. It loads the binary, deletes the old output and builds a command that
     * re-encodes to H.264 at CRF 24 with AAC audio at 44100 Hz, 2 channels and 96k. The picture is
     * sized 480x800 with a 9:16 aspect. An empty input path asks the user to record again.
     */
    private void startCompress(String inputVideoPath) {
        try {
            mCompressor = new Compressor(this);
            mCompressor.loadBinary(new InitListener() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFail(String reason) {
                }
            });
            if (TextUtils.isEmpty(inputVideoPath)) {
                Toast.makeText(WebActivity202010.this, "请重新录制视频", Toast.LENGTH_SHORT).show();
                return;
            } else {
                File file = new File(currentOutputVideoPath);
                if (file.exists()) {
                    file.delete();
                }
                String cmd = "-y -i " + inputVideoPath +
                        " -strict -2 -vcodec libx264 -preset ultrafast" +
                        " -crf 24 -acodec aac" +
                        " -ar 44100 -ac 2 -b:a 96k" +
                        " -s 480x800 -aspect 9:16 " + currentOutputVideoPath;
                //执行压缩命令
                execCommand(cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a successful run, output above 1024*1024*10 = 10485760 bytes is refused with a
     * message; smaller output is uploaded, and the answer goes to videoname.
     */
    private void execCommand(String cmd) {
        File file = new File(currentOutputVideoPath);
        if (file.exists()) {
            file.delete();
        }
        showProgress("正在上传");
        mCompressor.execCommand(cmd, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                long size = 0;
                try {
                    size = getFileSizes(new File(currentOutputVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (size > (1024 * 1024 * 10)) {
                    showMessage("文件超过10M,请重新上传");
                } else {
                    uploadImagePresenter.uploadVideo(new File(currentOutputVideoPath));//视频上传
                }
            }

            @Override
            public void onExecFail(String reason) {
            }

            @Override
            public void onExecProgress(String message) {
            }
        });
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel model) {
        // The stored path from getRealPath goes to the handler named in picName, so the reply
        // reaches whichever picture request set it last.
        String id = model.getRealPath();
        weebView.callHandler(picName, id, new CallBackFunction() {

            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel model) {
    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel model) {
    }

    @Override
    public void uploadImageFail(View view, String msg) {
        // Only the 图片无效 message triggers a retry, which uses the uncompressed bitmapw. Other
        // failure messages produce no reaction.
        if ("图片无效".equals(msg)) {
            getPhonePhoto(bitmapw);
            return;
        }
    }

    @Override
    public void uploadVideoSuccess(VideoItemModel model) {
        // The full path of the uploaded video goes to the handler named in videoname.
        weebView.callHandler(videoname, model.getFullPath(), new CallBackFunction() {

            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel model) {
    }

    @Override
    public void uploadVideoFail(String msg) {
    }

    @Override
    public void getMyCarList(List<MyCarEntity> data) {
        // Keeps the car only when the list has exactly one entry; otherwise oneFirstCar keeps its
        // previous value.
        if (data != null && data.size() == 1) {
            oneFirstCar = data.get(0);
        }
    }


    @Override
    public void getOrderInfo(PayInfo data) {
        // Presenter answer to wxPay. The web view is handed to the application object, so code
        // outside this activity can reach the page. Request fields come from PayInfo, packageValue
        // is fixed to Sign=WXPay and the timestamp is converted to text. With null data the
        // request carries only appId.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        application = (MyApplication) getApplication();
        application.setWebview(weebView);
        PayReq request = new PayReq();
        request.appId = APP_ID;

        if (data != null) {
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp() + "";
            request.sign = data.getSign();


        }

        /**
         * 请求微信
         */
        api.sendReq(request);
    }

    @Override
    public void getStationList(List<StationEntity> data) {
    }

    @Override
    public void getLatLng(SearchAddr data) {
    }

    @Override
    public void getCarOwnList(List<MyCarEntity> data) {
    }

    @Override
    public void getCarDetail(MyCarEntity data) {
    }

    @Override
    public void getCarAuditDetail(CarAuditEntity data) {
    }

    @Override
    public void getCarTrain(CarTrainEntity data) {
    }

    @Override
    public void getCarTrainDate(CarTrainEntity data) {
    }

    @Override
    public void getCarTrainOil(String data) {
    }

    @Override
    public void getSpinnerCode(List<CommCode> data) {
    }

    @Override
    public void getRepairCardDetail(RepairCardEntity data) {
    }

    @Override
    public void getFaultReasonList(List<FaultBean1> data) {
    }

    @Override
    public void getProjectList(List<ProjectEntity> data) {
    }

    @Override
    public void getUsertoken(UserTokenMode data) {
    }


    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {
    }

    @Override
    public void getVideoDetail(VideoModel data) {
    }

    @Override
    public void getzhinengtong(List<MyZntBean> data) {
    }

    @Override
    public void subSuccess() {
    }

    @Override
    public void getNewCarList(List<NewCarEntity> data) {
    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> data) {
    }

    @Override
    public void getHomeFloat(ImgEntity data) {
    }

    @Override
    public void getHighList(List<HighEntity> data) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> data) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> data) {
    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenMode) {
    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {
    }
    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {
    }
    @Override
    public void handler(String data, CallBackFunction function) {
    }
    @Override
    public void getzhuanpan(ZhuanPanMode data) {
    }
    @Override
    public void getNewInfomationList(List<NewInfomationEntity> newInfomationEntities) {
    }
    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenForH5Mode) {
    }
    @Override
    public void verifySuccess(MyCarEntity data) {
    }
    @Override
    public void loadSucc(List<VerifyModel> data) {
    }
    @Override
    public void loadFail() {
    }
    @Override
    public void showShare(ShareEntity shareEntity) {
    }
    @Override
    public void getAliOrderInfo(String data) {
        // An answer that begins with http is loaded in this view. Anything else is treated as an
        // order string for the Alipay SDK: payV2 runs on a new thread and its result map is posted
        // to mHandler as an ALIPAY message.
        if (data.startsWith("http")) {
            weebView.loadUrl(data);
        } else {
            final String info = data;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(WebActivity202010.this);
                    Map<String, String> result = alipay.payV2(info, true);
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
    public void isperfect(IsPerfect isPerfect) {
    }

    @Override
    public void getqueryRight(String right) {
    }

    @Override
    public void getCarNoDetail(AttachmentModel photoImage) {
    }
    private Handler baiduHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Message 1 starts location; message 2 and any other code do nothing.
            switch (msg.what) {
                case 1:
                    BaiduMapHelper.startLocation(getApplicationContext());
                    break;
                case 2:
                    break;
            }
        }
    };

    //支付宝支付
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Runs on the thread that created the handler, the main thread here, so the toasts and
            // bridge calls are made there. Success and failure differ only in the toast; both then
            // send clearToMyOrderPage to the page.
            switch (msg.what) {
                case ALIPAY:
                    PayResultAli payResult = new PayResultAli((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WebActivity202010.this, "支付成功", Toast.LENGTH_SHORT).show();
                        weebView.callHandler("clearToMyOrderPage", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {

                            }
                        });
                    } else {
                        Toast.makeText(WebActivity202010.this, "支付失败", Toast.LENGTH_SHORT).show();
                        weebView.callHandler("clearToMyOrderPage", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {

                            }
                        });
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the instance here keeps closeWindow from finishing an activity that is already
        // destroyed.
        mylistview.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The size comes from available() on a stream over the whole file. A missing file is created
     * empty and reports 0.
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

    /***
     * 压缩
     */
    public void vivo(String filePath, String outPath) {
        // Compresses with the VideoCompress low preset. On success, output above 10485760 bytes is
        // refused; otherwise it is uploaded and the answer goes to videoname. On failure the
        // progress dialog closes and 视频处理失败 is shown.
        showProgress("正在上传");

        VideoCompress.compressVideoLow(filePath, outPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                long size = 0;
                try {
                    size = getFileSizes(new File(currentOutputVideoPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (size > (1024 * 1024 * 10)) {
                    showMessage("文件超过10M,请重新上传");
                } else {
                    uploadImagePresenter.uploadVideo(new File(currentOutputVideoPath));//视频上传
                }
            }

            @Override
            public void onFail() {
                closeProgress();
                showMessage("视频处理失败");
            }

            @Override
            public void onProgress(float percent) {
            }

        });
    }

    //从相册选择或拍摄视频
    public void MyaddPictruesVideo() {

        // Offers two choices. Picking a video document starts request 66, which is checked for
        // duration. Recording a video is limited to 30 seconds and needs the camera check; it
        // starts request 9100. The third item does nothing.
        if (new AuthorityCheck(this).cunchu()) {
            String[] items = { "从相册选择", "拍照", "取消" };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("上传视频");
            builder.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            Intent it = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            it.addCategory(Intent.CATEGORY_OPENABLE);
                            it.setType("video/*");
                            startActivityForResult(it, 66);
                            break;
                        case 1:
                            if (new AuthorityCheck(WebActivity202010.this).photo()) {
                                Intent intent = new Intent();
                                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                startActivityForResult(intent, 9100);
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
     * Reads the duration metadata in milliseconds and divides by 1000 with truncation, so 30999 ms
     * gives 30. Any failure, including missing metadata, returns 0. The retriever is released in
     * every case.
     */
    public static int getLocalVideoDuration(String videoPath) {
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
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
     * Saves the bitmap as a PNG named by the current time in milliseconds. If that throws, it
     * tries again with bitmapw. A null file means neither save worked, and the message points to
     * the storage card.
     */
    private void uploadInsurancePic(Bitmap cameraBitmap) {
        File imageFile = null;
        try {
            imageFile = JRBitmapUtils.saveFile(cameraBitmap, System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
            try{
                imageFile = JRBitmapUtils.saveFile(bitmapw, System.currentTimeMillis() + ".png");
            } catch (Exception inner_e){
                inner_e.printStackTrace();
            }
        }

        if (imageFile == null) {
            Toast.makeText(this, "上传失败：" + JrApp.getContext().getString(R.string.func_no_sd_card), Toast.LENGTH_LONG).show();
            return;
        }
        uploadInsuranceFile(imageFile);
    }

    /**
     * Copies the picked document into a local file, which uploadInsuranceFile later deletes. A
     * read failure stops with a message.
     */
    private void uploadInsuranceDocument(Uri fileUri) {
        File saveFile = null;
        try{
            saveFile = JRFileUtils.saveUriToFile(this, fileUri);
        } catch (IOException e) {
            Toast.makeText(this, "上传失败：读取文件失败", Toast.LENGTH_LONG).show();
            return;
        }
        uploadInsuranceFile(saveFile);
    }

    /**
     * Posts the file to file/upload under the insurance base URL with appKey and appSecret. A
     * reply is passed to the page only when success is true and data is present; data then goes to
     * the handler in picName. The file is deleted after every outcome, so callers must pass a copy
     * they own.
     */
    private void uploadInsuranceFile(final File uploadFile) {
        showProgress("正在上传");
        String url = InsuranceBiz.instance().getFileBaseUrl() + "file/upload";
        FileUpload imageUp = new FileUpload(url);
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", InsuranceBiz.instance().getAppKey());
        params.put("appSecret", InsuranceBiz.instance().getAppSecret());

        imageUp.newuploadFile(uploadFile, new FileUpload.FileUploadListener() {
            @Override
            public void fileUploadProgress(int progress) {

            }

            @Override
            public void uploadFileSuccess(String result) {
                closeProgress();
                JSONObject responseData;
                try {
                    responseData = new JSONObject(result);
                    if(responseData.getBoolean("success") && responseData.has("data")){
                        JSONObject imgData = responseData.getJSONObject("data");
                        weebView.callHandler(picName, imgData.toString(), new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {

                            }
                        });
                    } else {
                        Toast.makeText(WebActivity202010.this, "上传失败：" + responseData.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WebActivity202010.this, "上传失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    uploadFile.delete();
                }
            }

            @Override
            public void uploadFileFail(String errMsg) {
                closeProgress();
                Toast.makeText(WebActivity202010.this, "上传失败：" + errMsg, Toast.LENGTH_LONG).show();
                uploadFile.delete();
            }
        }, null, params);
    }
}
