/*
 * Hosts an H5 page in a BridgeWebView and acts as the native side of its JavaScript bridge.
 * onCreate resolves the page URL, registers the bridge names and loads the page. handler turns
 * each call into a native screen, dialog, share, payment, location lookup or upload, and answers
 * the page through weebView.callHandler with names such as returnMemberInfo or returnWeixinInfo.
 * Pending results are kept in fields (picName, videoname, webtype, isrelord, isfromAppletPay,
 * turnBack) that onActivityResult, the upload callbacks, onRestart, onResume and the back handlers
 * read later. A static list of open instances lets one page close them all.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.animation.AnimationUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;
import appcan.jerei.zgzq.client.utils.TextViewHeight;
import appcan.jerei.zgzq.client.vouchers.ui.MyVouchersActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zaltemex.application.JrApp;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.tools.JRFileUtils;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.comm.PicUtils;
import com.ixsaro.base.view.AuthorityCheck;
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
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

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

public class WebActivity202010No extends BaseActivity implements BridgeHandler, HomeView, CommView, ImageUpLoadView, CarView {
    /**
     * Filled by the view injector. Every bridge call and every callHandler reply goes through it,
     * so it must be injected before onCreate registers handlers.
     */
    BridgeWebView weebView;
    TemplateTitleBar bar;
    /**
     * Page this instance loads. onCreate makes it absolute, and reload, the return from
     * goBasicInfo and the cookie sync in onResume reuse it.
     */
    private String url;
    /**
     * Static list of live instances: onCreate adds each one, onDestroy removes it, and closeWindow
     * finishes every entry. Because it is static, all instances share it.
     */
    public static ArrayList<BaseActivity> mylistview = new ArrayList<>();
    /**
     * Popup built by either initSingle overload and shown by gotoPicPicker. Each build replaces
     * the previous popup, and ll_popup holds its animated content.
     */
    private PopupWindow popSingle = null;
    private HomePresenter homePresenter;
    /**
     * A second inflation of the activity layout, kept apart from the content view. It is used only
     * as the anchor passed to showAtLocation.
     */
    private View parentView;
    /**
     * Last URL given to urlHandler. After an applet payment, onResume loads it instead of url when
     * it is non-empty.
     */
    private String urlnew;
    private LinearLayout ll_popup;
    private IWXAPI api;
    /**
     * Bridge name for the next uploaded image URL. askUploadPic, askBackPic, askLivePic or
     * takePhoto set it, and uploadImageSuccess reads it. A later request overwrites an earlier
     * pending one.
     */
    private String picName;
    private UploadImagePresenter uploadImagePresenter;
    MyApplication application;
    /**
     * Bridge name that uploadVideoSuccess answers with the video path: returnVideo or
     * returnUploadVideo.
     */
    private String videoname;
    /**
     * Destination for compressed video, fixed once per instance, so every video upload from this
     * page overwrites the same file. It can use PATH, declared below, because static fields are
     * set before any instance field.
     */
    private final String currentOutputVideoPath = PATH + GetPathFromUri.getVideoFileName();
    /**
     * Folder under external storage for compressed videos. makeRootDirectory creates it on demand.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/appvideo/";
    /**
     * Set by the turnBack bridge call. The next back press, from the bar or the key, finishes the
     * activity at once, ignores web history and resets the flag.
     */
    private boolean turnBack = false;
    /**
     * Chooses the compressor in onActivityResult. true uses compressByBitmapSizeM; false, set only
     * by takePhoto, uses compressByBitmapSizeTwo.
     */
    private boolean isphoto = true;
    /**
     * The user's car when getMyCarList reports exactly one. Repair requests then open the form
     * directly instead of the car picker.
     */
    private MyCarEntity oneFirstCar;
    /**
     * Name of the native page last opened from the bridge. A non-empty value makes onRestart
     * report the return to the page, and the value is cleared once the page acknowledges.
     */
    private String webtype = "";
    private Compressor mCompressor;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set by goBasicInfo so that coming back to this instance reloads url in onResume.
     */
    private boolean isrelord = false;
    /**
     * Set by appletPay. On the next onResume the page is reloaded and told fromAppletPay, even if
     * the user cancelled the dialog.
     */
    private boolean isfromAppletPay = false;
    TextView tv_gaodu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the instance in the application-wide activity list and, further below, in
        // mylistview.
        MyApplication.activityList.add(this);
        setContentView(R.layout.activity_web202010);
        parentView = getLayoutInflater().inflate(R.layout.activity_web202010, null);
        // Fills weebView, bar and tv_gaodu. Every later step that touches them needs this call
        // first.
        ButterKnife.inject(this);
        TextViewHeight.gaodu(this, tv_gaodu);
        // Creates the WeChat API used by login, the mini-program launch and sharing. appShare,
        // wxshare and getOrderInfo recreate it later with the two-argument factory.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        homePresenter = new HomePresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);
        // Requests the car list right away so getMyCarList can fill oneFirstCar before any repair
        // request arrives. If the reply comes late, oneFirstCar stays null and the car picker
        // opens instead.
        CarPresenter carPresenter = new CarPresenter(this);
        carPresenter.getMyCarList();
        homePresenter = new HomePresenter(this);
        Intent intent = getIntent();
        // The url extra is required, because a null value throws at startsWith. A relative path
        // gets the H5 base prefixed, so "a/b.jsp" becomes the base followed by "a/b.jsp".
        url = intent.getStringExtra("url");
        mylistview.add(this);
        if (!url.startsWith("http")) {
            url = SystemConfig.getFullUrlFrontH5() + url;
        }
        // PDF pages run without the title bar. goBack and the back key also finish the activity
        // when they land on a .pdf URL.
        if (url.contains(".pdf")) {
            bar.setVisibility(View.GONE);
        }
        // A known title sets the bar text and may add a bar action; a blank or missing title
        // leaves the bar unchanged.
        String title = intent.getStringExtra("title");
        changeBarByTitle(title);
        // Every bridge name is registered before loadUrl, so the page finds them from its first
        // calls. handler tells them apart by testing the data string.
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
        weebView.registerHandler("askToService", this);
        weebView.registerHandler("askToVehicle", this);
        weebView.registerHandler("askToken", this);
        weebView.registerHandler("askMonitor", this);
        weebView.registerHandler("addDeliveryAdr", this);
        weebView.registerHandler("goTask", this);
        weebView.registerHandler("askToTaskList", this);
        weebView.registerHandler("goBasicInfo", this);
        weebView.registerHandler("appletPay", this);
        weebView.registerHandler("turnBack", this);
        weebView.registerHandler("emptyurl", this);
        weebView.registerHandler("askbaidu", this);
        weebView.registerHandler("askToCardBag", this);
        weebView.registerHandler("askHeight", this);
        // Calls without a registered name go to this same object as the default handler.
        weebView.setDefaultHandler(this);
        // Lets an https page load http sub-resources, using the WebView's compatibility mode.
        weebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Cookies are synced before the first loadUrl so the first request carries them. onResume
        // and reload sync again.
        JrApp.getContext().syncCookie(weebView, url);
        Log.v("devuser", "1-" + weebView.getSettings().getUserAgentString());
        // Appends isInApp with no separator, so "... Safari/537.36" becomes "...
        // Safari/537.36isInApp". Pages that search the agent string for isInApp will find it.
        weebView.getSettings().setUserAgentString(weebView.getSettings().getUserAgentString() + "isInApp");
        Log.v("devuser", "2-" + weebView.getSettings().getUserAgentString());
        weebView.loadUrl(url);
        Log.v("webdev", "5");
        // The bar title is read back from the current history item rather than from the title
        // argument, so it follows the page actually shown.
        weebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                getWebTitle();
            }
        });
        // Bar back button: turnBack takes priority over history. Otherwise it steps back in the
        // WebView and finishes only when no history is left.
        bar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (turnBack) {
                    turnBack = false;
                    finish();
                } else {
                    if (weebView.canGoBack()) {
                        weebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Copies the back-forward list and shows the title of the current entry. With no current
     * entry, the bar keeps its existing text.
     */
    private void getWebTitle() {
        WebBackForwardList webBackForwardList = weebView.copyBackForwardList();
        WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
        if (webHistoryItem != null) {
            bar.setTitleText(webHistoryItem.getTitle());
        }
    }

    /**
     * Sets the bar text for a non-blank title. For the listed titles it also adds a bar button
     * that opens another instance of this activity on a fixed H5 page. Any other title only sets
     * the text.
     */
    private void changeBarByTitle(String title) {
        if (StringUtils.isBlank(title)) {
            return;
        }
        bar.setTitleText(title);
        // A switch on a String compares with equals, so a title must match a case exactly,
        // including every character, to get a button.
        switch (title) {
            case "会员社区":
                bar.setMoreImgAction(R.drawable.h5bar_user_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(WebActivity202010No.this, WebActivity202010No.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "/nativeuse_new/community/user_center.jsp");
                        startActivity(intent);
                    }
                });
                break;
            case "我的订单":
                bar.setMoreTextContextAction("历史评价", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(WebActivity202010No.this, WebActivity202010No.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/deal_comment.jsp");
                        startActivity(intent);
                    }
                });
                break;
            case "口碑客":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(WebActivity202010No.this, WebActivity202010No.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=8&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            case "用车宝典":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(WebActivity202010No.this, WebActivity202010No.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=12&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            case "典型案例":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(WebActivity202010No.this, WebActivity202010No.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/helpCenter/contentList.jsp?id=10");
                        startActivity(intent);
                    }
                });
                break;
            case "高手支招":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(WebActivity202010No.this, WebActivity202010No.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=25&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            case "重汽云展":
                bar.setMoreImgAction(R.drawable.h5bar_more_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(WebActivity202010No.this, WebActivity202010No.class);
                        intent.putExtra("url", SystemConfig.getFullUrlFrontH5() + "nativeuse_new/brand_part/help_center_list_second.jsp?helpPid=7&&back=1");
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the user comes back from a native page. If webtype holds a name, the page receives
     * returngoTask with {"type": webtype}. webtype is cleared only in the page's reply, so with no
     * reply the same type is sent again on the next restart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!webtype.equals("")) {
            Map data = new HashMap();
            data.put("type", webtype);
            JSONObject jsonObject = new JSONObject(data);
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
        Log.v("devactivity", "start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("devactivity", "onResume");
        // Re-syncs cookies and asks the page to refresh personal data on every resume, including
        // the first one after onCreate.
        JrApp.getContext().syncCookie(weebView, url);
        weebView.callHandler("setPersonalRefresh", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        // goBasicInfo set this flag before opening the child page. Returning reloads the original
        // url, not whatever page was showing before.
        if (isrelord) {
            isrelord = false;
            weebView.loadUrl(url);
        }
        // After an applet payment, reloads the last URL seen by urlHandler, or url when there is
        // none, and then sends "1" to the page as fromAppletPay.
        if (isfromAppletPay) {
            isfromAppletPay = false;
            if (urlnew != null && !urlnew.equals("")) {
                weebView.loadUrl(urlnew);
            }else {
                weebView.loadUrl(url);
            }
            weebView.callHandler("fromAppletPay", "1", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // The userInfo preferences carry a WeChat login result. An empty status means nothing is
        // waiting, and the whole block is skipped.
        SharedPreferences weixininfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String responseInfo = weixininfo.getString("responseInfo", "");
        String status = weixininfo.getString("status", "");
        if (!status.equals("")) {
            // Status "1" with a response: the nickname, headimgurl, openid, unionid and sex fields
            // go to the page as returnWeixinInfo with status "1". A missing key throws
            // JSONException, so nothing is sent, but the preferences are still cleared.
            if (status.equals("1") && !responseInfo.isEmpty()) {
                try {
                    JSONObject js = new JSONObject(responseInfo);
                    String nickName = js.getString("nickname");
                    String headimgurl = js.getString("headimgurl");
                    String openId = js.getString("openid");
                    String unionid = js.getString("unionid");
                    String sex = js.getString("sex");
                    Map map = new HashMap();
                    map.put("status", "1");
                    map.put("unionid", unionid);
                    map.put("openid", openId);
                    map.put("name", nickName);
                    map.put("imgUrl", headimgurl);
                    map.put("sex", sex);
                    JSONObject msg = new JSONObject(map);
                    weebView.callHandler("returnWeixinInfo", msg.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Clears the whole userInfo file, not only the two result keys.
                SharedPreferences weixinInfoChange = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = weixinInfoChange.edit();
                editor.clear();
                editor.apply();
            } else {
                Map map = new HashMap();
                map.put("status", "0");
                JSONObject msg = new JSONObject(map);
                weebView.callHandler("returnWeixinInfo", msg.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
            // Resets both keys so the same result is not delivered again on the next resume.
            SharedPreferences weixinInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = weixinInfo.edit();
            editor.putString("status", "");
            editor.putString("responseInfo", "");
            editor.apply();
        }
    }

    /**
     * Dispatches one bridge call; blank data is ignored. Each branch tests data with contains, and
     * no branch returns, so every branch whose name occurs in data runs, in the order written.
     * json is the payload: most branches parse it with JSONUtil and reply through callHandler.
     */
    @Override
    public void handler(String data, String json, CallBackFunction functions) {
        if (StringUtils.isBlank(data)) {
            return;
        }
        // Steps back in history, but finishes the activity if it lands on a .pdf URL or if there
        // is no history.
        if (data.contains("goBack")) {
            if (weebView.canGoBack()) {
                weebView.goBack();
                if (weebView.getUrl().contains(".pdf")){
                    finish();
                }
            } else {
                finish();
            }
        }

        // Replies with the stored device id and the user's mobile. With no user, the mobile field
        // becomes the text "null", because null + "" gives "null".
        if (data.contains("askDeviceNo")) {
            String deviceId = SharedPreferencesTool.newInstance().getStringData("DEVIVEID");
            Map map = new HashMap();
            map.put("mobile", (MyApplication.user != null ? MyApplication.user.getUsern() : null) + "");
            map.put("deviceNo", deviceId);
            JSONObject msg = new JSONObject(map);
            String data2 = msg.toString();
            weebView.callHandler("returnDeviceNo", msg.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        if (data.contains("askSetPersonal")) {
            Intent intent = new Intent(this, UserInfoNewActivity.class);
            startActivity(intent);
        }
        // If the user already has a non-empty openid and unionid, the page gets them at once (sex
        // 1 maps to 男, anything else to 女). Otherwise a WeChat authorisation request is sent, or a
        // toast appears when WeChat is not installed.
        if (data.contains("askWeixinInfo")) {
            if (MyApplication.user != null && !(MyApplication.user.getWeixinOpenOpenid() == null || MyApplication.user.getWeixinOpenOpenid().equals("")) && !(MyApplication.user.getWeixinUnionid() == null || MyApplication.user.getWeixinUnionid().equals(""))) {
                Map map = new HashMap();
                map.put("status", "1");
                map.put("unionid", MyApplication.user.getWeixinUnionid());
                map.put("openid", MyApplication.user.getWeixinOpenOpenid());
                map.put("name", MyApplication.user.getNickName());
                map.put("imgUrl", MyApplication.user.getHeadImg());
                map.put("sex", MyApplication.user.getSex() == 1 ? "男" : "女");
                JSONObject msg = new JSONObject(map);
                weebView.callHandler("returnWeixinInfo", msg.toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            } else {
                if (!this.api.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    this.api.sendReq(req);
                }
            }
        }
        // Always starts a fresh WeChat authorisation, even for users who already have WeChat data.
        if (data.contains("askNewWeixinInfo")) {
            if (!this.api.isWXAppInstalled()) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                this.api.sendReq(req);
            }
        }
        // Opens a fixed external page in WebLinkActivity.
        if (data.contains("askToPingan")) {
            Intent intent = new Intent(this, WebLinkActivity.class);
            intent.putExtra("url", "https://leasing-test.example:5443/pazl-web/app/activity/index.html?otherChannel=DEMO");
            startActivity(intent);
        }
        if (data.contains("addCar")) {
            BindCarTools.openBindCarPage(this);
        }
        // Accepts either a JSON object or a bare number that contains a hyphen. For
        // {"phone":"400-123"}, the text between the first ":" and the last "}", with quotes
        // stripped, gives 400-123. "0531-123" has a hyphen and no brace, so it is used as is. A
        // blank result shows an error instead of dialing.
        if (data.contains("askCall")) {
            String phone = null;
            if (json != null && !json.equals("")) {
                if (!json.contains("-") || json.contains("}")) {
                    if (json.contains("}")) {
                        phone = json.substring(json.indexOf(":") + 1, json.lastIndexOf("}")).replace("\"", "").trim();
                    }
                } else {
                    phone = json;
                }
                if (StringUtils.isNotBlank(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    final Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    showMessage("在线客服电话号码错误");
                }
            } else {
                showMessage("在线客服电话号码错误");
            }
        }
        // Instead of sharing at once, appShare adds a 分享 button to the bar. The title, link,
        // imgUrl and desc keys are read only when the button is tapped, and link is prefixed with
        // the H5 base.
        if (data.contains("appShare")) {
            api = WXAPIFactory.createWXAPI(this, APP_ID);
            api.registerApp(APP_ID);
            if (StringUtils.isNotBlank(json)) {
                JSONUtil jsonUtil = new JSONUtil(json);
                bar.setMoreTextDrawableLeftAction("分享", R.drawable.app_share_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        String title = jsonUtil.getObject(String.class, "title");
                        String url = jsonUtil.getObject(String.class, "link");
                        String imgUrl = jsonUtil.getObject(String.class, "imgUrl");
                        String desc = jsonUtil.getObject(String.class, "desc");
                        if (imgUrl != null && !imgUrl.equals("")) {
                            // returnBitMap blocks until the thumbnail download ends, so the tap
                            // handler waits for it before the popup opens.
                            thumbBmp = returnBitMap(imgUrl);
                        }
                        String webshareurl = SystemConfig.getFullUrlFrontH5() + url;
                        initSingle(title, webshareurl, imgUrl, desc);
                        gotoPicPicker();
                    }
                });
            }
        }
        if (data.contains("askToFeedback")) {
            Intent intent = new Intent(this, SuggestActivity.class);
            startActivity(intent);
        }
        // The to* branches that set webtype make onRestart report the return to the page. toNews,
        // toLive and toNearby open MainOwnerActivity on tabs 3, 2 and 1 and send no such report.
        if (data.contains("toInformation")) {
            webtype = "toInformation";
            Intent intent = new Intent(this, InfomationActivity.class);
            startActivity(intent);
        }
        if (data.contains("toNews")) {
            Intent intent = new Intent(this, MainOwnerActivity.class);
            intent.putExtra("tabRadioIndex", 3);
            startActivity(intent);
        }
        if (data.contains("toMyCar")) {
            webtype = "toMyCar";
            Intent intent = new Intent(this, MyCarActivity.class);
            startActivity(intent);
        }
        if (data.contains("toLive")) {
            Intent intent = new Intent(this, MainOwnerActivity.class);
            intent.putExtra("tabRadioIndex", 2);
            startActivity(intent);
        }
        if (data.contains("toHelp")) {
            Intent intent = new Intent(this, HelpCenterActivity.class);
            startActivity(intent);
        }
        if (data.contains("toUserInfo")) {
            webtype = "toUserInfo";
            Intent intent = new Intent(this, UserInfoNewActivity.class);
            startActivity(intent);
        }
        if (data.contains("toOpinion")) {
            Intent intent = new Intent(this, SuggestActivity.class);
            startActivity(intent);
        }
        if (data.contains("toCard")) {
            webtype = "toCard";
            BindCarTools.openBindCarPage(this);
        }
        if (data.contains("toNearby")) {
            Intent intent = new Intent(this, MainOwnerActivity.class);
            intent.putExtra("tabRadioIndex", 1);
            startActivity(intent);
        }
        if (data.contains("bindWx")) {
            Intent intent = new Intent(this, WechatBindingActivity.class);
            startActivity(intent);
        }
        // Replies with DeviceUtil.getDeviceId under the name returnMbileCode, spelled exactly as
        // it stands.
        if (data.contains("mobileCode")) {
            String deviceId = DeviceUtil.getDeviceId(this);
            weebView.callHandler("returnMbileCode", deviceId, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // openMap takes a StationEntity as JSON and offers navigation apps for its address in a
        // bottom popup.
        if (data.contains("openMap")) {
            if (StringUtils.isNotBlank(json)) {
                StationEntity se = new Gson().fromJson(json, StationEntity.class);
                initSingle(se);
                gotoPicPicker();
            }
        }
        // The cache is cleared only after the user confirms. The cancel button gets a null
        // listener and only closes the dialog.
        if (data.contains("askClearCache")) {
            showAlertDialog("提示", "确定要清空缓存吗？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // 清除本地缓存
                    DataCleanManager.clearAllCache(WebActivity202010No.this);
                    showMessage("清理完成");
                }
            }, "取消", null);
        }
        if (data.contains("asktoSecurity")) {
            Intent intent = new Intent(this, AccountActivity.class);
            startActivity(intent);
        }
        // The choice comes back in onActivityResult under request code 1001 and is sent to the
        // page as returnCar.
        if (data.contains("chooseCar")) {
            Intent intent = new Intent(this, PopCarActivity.class);
            startActivityForResult(intent, 1001);
        }
        // The three picture requests differ only in the reply name stored in picName.
        // getPhonePhoto and uploadImageSuccess then answer the page under that name.
        if (data.contains("askUploadPic")) {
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
        // Finishes every instance in mylistview, this one included. finish only schedules
        // destruction, so the removal in onDestroy does not shrink the list during this loop.
        if (data.contains("closeWindow")) {
            for (int i = 0; i < mylistview.size(); i++) {
                if (mylistview.get(i) != null) {
                    mylistview.get(i).finish();
                }
            }
        }
        // Hands imgUrl to any app that can view it through ACTION_VIEW instead of downloading it
        // here.
        if (data.contains("downPhoto")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            final String imgUrl = jsonUtil.getObject(String.class, "imgUrl");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(imgUrl);
            intent.setData(content_url);
            startActivity(intent);
            String imgUrl1 = jsonUtil.getObject(String.class, "imgUrl");
        }
        // Downloads only when authorityCheck.cunchu() is true and url is non-empty. The file name
        // is the text after the last "/", so ".../files/manual.pdf" gives manual.pdf. On success
        // the file is opened.
        if (data.contains("downPdf")) {
            AuthorityCheck authorityCheck = new AuthorityCheck(WebActivity202010No.this);
            if (authorityCheck.cunchu()) {
                JSONUtil jsonUtil = new JSONUtil(json);
                String pdfUrl = jsonUtil.getObject(String.class, "url");
                if (pdfUrl != null && !pdfUrl.equals("")) {

                    String fileName = pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1);
                    new AndroidDownloadManager(this, pdfUrl, fileName).setListener(new AndroidDownloadManagerListener() {
                        @Override
                        public void onPrepare() {
                            showProgress("正在下载...");
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            closeProgress();
                            showMessage("下载成功");
                            JRFileUtils.openFile(WebActivity202010No.this, filePath);
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            closeProgress();
                            showMessage("下载失败");
                        }
                    }).download();
                }
            }
        }
        // Works like the upload requests, but with isphoto false, so the other compressor is used,
        // and with the reply name returnPhoto.
        if (data.contains("takePhoto")) {
            picName = "returnPhoto";
            isphoto = false;
            addPictrues(false, null);
        }
        // The repair entry depends on MyApplication.getIsperfect(). 0 opens the repair form
        // directly when exactly one car is known, and the car picker otherwise. 1 shows initCar
        // without a cancel button, 2 shows it with one, and any other value does nothing.
        if (data.contains("askToRepairs")) {
            webtype = "askToRepairs";
            if (MyApplication.getIsperfect() == 0) {
                Intent intent;
                if (oneFirstCar!=null){
                    intent = new Intent(WebActivity202010No.this, RepairSubmit916Activity.class);
                    intent.putExtra("currentCar", oneFirstCar);
                }else {
                    intent = new Intent(WebActivity202010No.this, PopCar916Activity.class);
                }
                intent.putExtra("isFirst", true);
                startActivity(intent);
            } else if (MyApplication.getIsperfect() == 1) {
                initCar(false);
            } else if (MyApplication.getIsperfect() == 2) {
                initCar(true);
            }
        }
        // Without a logged-in member, the reply is the empty object "{}". Each field is converted
        // with + "", so a null value arrives as "null".
        if (data.contains("askMemberInfo")) {
            Map map = new HashMap();
            if (CommBiz.instance().loginMember() != null) {
                UserModel userModel = CommBiz.instance().loginMember();
                map.put("memberId", userModel.getMemberId() + "");
                map.put("mobile", userModel.getUsern() + "");
                map.put("userRealName", userModel.getRealName() + "");
                map.put("headImg", userModel.getHeadImg() + "");
                map.put("nickName", userModel.getNickName() + "");
            }
            JSONObject msg = new JSONObject(map);
            String data2 = msg.toString();
            weebView.callHandler("returnMemberInfo", msg.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // memberId and token come from preferences. A value that getStringData returns as null
        // arrives as the text "null".
        if (data.contains("askToken")) {
            Map map = new HashMap();
            map.put("memberId", SharedPreferencesTool.newInstance().getStringData("myId") + "");
            map.put("token", SharedPreferencesTool.newInstance().getStringData("token") + "");
            JSONObject msg = new JSONObject(map);
            weebView.callHandler("returnToken", msg.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // Requires MyApplication.user to be set, because it is read without a null check.
        if (data.contains("askJrUserId")) {
            Map map = new HashMap();
            map.put("jrUserId", MyApplication.user.getJrUserId() + "");
            JSONObject msg = new JSONObject(map);
            String data2 = msg.toString();
            weebView.callHandler("returnJrUserId", msg.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // Opens ZhiNengTongActivity for the car given in json, passing carVin, carNickname and
        // carId as the extras vin, car and id.
        if (data.contains("carRunning")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            String vin = jsonUtil.getObject(String.class, "carVin");
            String car = jsonUtil.getObject(String.class, "carNickname");
            String id = jsonUtil.getObject(String.class, "carId");
            Intent intent = new Intent(this, ZhiNengTongActivity.class);
            intent.putExtra("vin", vin);
            intent.putExtra("car", car);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        // Both payment calls only pass orderNO to homePresenter, which was built with this
        // activity as its view. The WeChat request itself is built in getOrderInfo(PayInfo).
        if (data.contains("wxPay")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            String orderNO = jsonUtil.getObject(String.class, "orderNO");
            homePresenter.getOrderInfo(orderNO);
        }
        if (data.contains("zhifubao")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            String orderNO = jsonUtil.getObject(String.class, "orderNO");
            homePresenter.getaliOrderInfo(orderNO);
        }
        // The id value is unboxed to int, so json must contain it. The same holds for carID in
        // askToVehicle.
        if (data.contains("askToService")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            int id = jsonUtil.getObject(Integer.class, "id");
            Intent intent = new Intent(this, StationInfoActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (data.contains("askToVehicle")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            int id = jsonUtil.getObject(Integer.class, "carID");
            Intent intent = new Intent(this, MachineInfoActivity.class);
            intent.putExtra("machineId", id);
            startActivity(intent);
        }
        // Starts location and answers at once from whatever MyLocationListenner holds now, which
        // can be an earlier fix. When province or city is missing, the fixed default is sent
        // instead.
        if (data.contains("askNowLocationInfo")) {
            BaiduMapHelper.startLocation(getApplicationContext());
            Map map = new HashMap();
            if (MyLocationListenner.newInstance().province == null || MyLocationListenner.newInstance().city == null){
                // 未定位时返回默认位置
                map.put("latitude", 39.9075);
                map.put("longitude", 116.3881);
                map.put("province", "北京市");
                map.put("city", "北京市");
                map.put("address", "北京市东城区天安门");
            }else {
                map.put("latitude", MyLocationListenner.newInstance().latitude);
                map.put("longitude", MyLocationListenner.newInstance().longitude);
                map.put("province", MyLocationListenner.newInstance().province);
                map.put("city", MyLocationListenner.newInstance().city);
                map.put("address", MyLocationListenner.newInstance().addr);
            }
            JSONObject msg = new JSONObject(map);
            String data2 = msg.toString();
            weebView.callHandler("returnNowLocationInfo", msg.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
        // Opens MapViewActivity seeded with the current fix, passing both provinc and province as
        // extras. The chosen place comes back under request code 1003. Without a province or city,
        // the user is asked to enable location.
        if (data.contains("askChooseLocationInfo")) {
            BaiduMapHelper.startLocation(getApplicationContext());
            if (MyLocationListenner.newInstance().province == null || MyLocationListenner.newInstance().city == null){
                showMessage("请先开启定位");
            }else {
                Intent intent = new Intent(WebActivity202010No.this, MapViewActivity.class);
                intent.putExtra("addr", MyLocationListenner.newInstance().addr);
                intent.putExtra("provinc", MyLocationListenner.newInstance().province);
                intent.putExtra("latitude", MyLocationListenner.newInstance().latitude);
                intent.putExtra("logitude", MyLocationListenner.newInstance().longitude);
                intent.putExtra("province", MyLocationListenner.newInstance().province);
                intent.putExtra("city", MyLocationListenner.newInstance().city);
                intent.putExtra("district", MyLocationListenner.newInstance().district);
                startActivityForResult(intent, 1003);
            }
        }
        // Unlike appShare, these calls use the keys shareTitle, share_url, shareImg and
        // shareDescribe, use share_url as given and open the popup at once.
        if (data.contains("wxshare") || data.contains("wxActShare")) {
            api = WXAPIFactory.createWXAPI(this, APP_ID);
            api.registerApp(APP_ID);
            JSONUtil jsonUtil = new JSONUtil(json);
            String title = jsonUtil.getObject(String.class, "shareTitle");
            String url = jsonUtil.getObject(String.class, "share_url");
            String imgUrl = jsonUtil.getObject(String.class, "shareImg");
            String desc = jsonUtil.getObject(String.class, "shareDescribe");
            if (imgUrl != null && !imgUrl.equals("")) {
                thumbBmp = returnBitMap(imgUrl);
            }
            initSingle(title, url, imgUrl, desc);
            gotoPicPicker();
        }
        // Moves the analytics identity to the new mobile: it unbinds the old usern, updates
        // MyApplication.user, then sets the profile and binds the new number. Requires a logged-in
        // user.
        if (data.contains("returnMemberMobile")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            String mobile = jsonUtil.getObject(String.class, "mobile");
            String usern = MyApplication.user.getUsern();
            SolririaDataAPI.getInstance().unbind("identity_mobile", usern);
            MyApplication.user.setUsern(mobile);
            HashMap profile = new HashMap();
            profile.put("zq_app_user_number", mobile);
            BuryingPoint.putprofileSet(profile);
            BuryingPoint.putbind("identity_mobile", mobile);
        }
        // When both checks pass, records straight away with request code 9100. The reply name is
        // returnVideo.
        if (data.contains("askVideo")) {
            AuthorityCheck authorityCheck = new AuthorityCheck(WebActivity202010No.this);
            if (authorityCheck.cunchu()) {
                if (authorityCheck.photo()) {
                    videoname = "returnVideo";
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.VIDEO_CAPTURE");
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                    intent.addCategory("android.intent.category.DEFAULT");
                    startActivityForResult(intent, 9100);
                }
            }
        }
        // Lets the user pick or record a video through MyaddPictruesVideo. The reply name is
        // returnUploadVideo.
        if (data.contains("askUploadVideo")) {
            AuthorityCheck authorityCheck = new AuthorityCheck(WebActivity202010No.this);
            if (authorityCheck.cunchu()) {
                if (authorityCheck.photo()) {
                    videoname = "returnUploadVideo";
                    MyaddPictruesVideo();
                }
            }
        }
        // Reloads the original url, not the current page. It clears both bar actions by passing 0
        // and empty text with null listeners.
        if (data.contains("reload")) {
            JrApp.getContext().syncCookie(weebView, url);
            weebView.loadUrl(url);
            bar.setMoreImgAction(0, null);
            bar.setMoreTextContextAction("", null);
        }
        // monitorData is itself a JSON string. If it does not parse, the event is not tracked and
        // only the stack trace is printed.
        if (data.contains("askMonitor")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            String monitorName = jsonUtil.getObject(String.class, "monitorName");
            String monitorData = jsonUtil.getObject(String.class, "monitorData");
            try {
                JSONObject object = new JSONObject(monitorData);
                SolririaDataAPI.getInstance().track(monitorName, object);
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
        // Maps a task name to its native page. 服务报修 follows the same isperfect rules as
        // askToRepairs, and unknown names do nothing.
        if (data.contains("goTask")) {
            JSONUtil jsonUtil = new JSONUtil(json);
            String name = jsonUtil.getObject(String.class, "name");
            if ("每日签到".equals(name)) {
                Intent intent = new Intent(this, TaskCenterActivity.class);
                intent.putExtra("user", CommBiz.instance().loginMember());
                startActivity(intent);
            } else if ("绑定车辆".equals(name)) {
                BindCarTools.openBindCarPage(this);
            } else if ("个人资料".equals(name)) {
                Intent intent = new Intent(this, UserInfoNewActivity.class);
                startActivity(intent);
            } else if ("服务报修".equals(name)) {
                if (MyApplication.getIsperfect() == 0) {
                    Intent intent;
                    if (oneFirstCar!=null){
                        intent = new Intent(WebActivity202010No.this, RepairSubmit916Activity.class);
                        intent.putExtra("currentCar", oneFirstCar);
                    }else {
                        intent = new Intent(WebActivity202010No.this, PopCar916Activity.class);
                    }
                    intent.putExtra("isFirst", true);
                    startActivity(intent);
                } else if (MyApplication.getIsperfect() == 1) {
                    initCar(false);
                } else if (MyApplication.getIsperfect() == 2) {
                    initCar(true);
                }
            } else if ("资讯点赞".equals(name)) {
                Intent intent = new Intent(this, InfomationActivity.class);
                startActivity(intent);
            }
        }
        // Sets webtype so onRestart reports the return. The 每日签到 case of goTask opens the same
        // page without doing so.
        if (data.contains("askToTaskList")) {
            webtype = "askToTaskList";
            Intent intent = new Intent(this, TaskCenterActivity.class);
            intent.putExtra("user", CommBiz.instance().loginMember());
            startActivity(intent);
        }
        // Opens the given url in a new instance and marks this instance to reload url when it
        // resumes.
        if (data.contains("goBasicInfo")) {
            isrelord = true;
            JSONUtil jsonUtil = new JSONUtil(json);
            String relova = jsonUtil.getObject(String.class, "url");
            Intent intent = new Intent(this, WebActivity202010No.class);
            intent.putExtra("url", relova);
            startActivity(intent);
        }
        // isfromAppletPay is set before the dialog opens, so cancelling still makes onResume
        // reload the page and send fromAppletPay. params is appended to the mini-program path
        // without encoding.
        if (data.contains("appletPay")) {
            isfromAppletPay = true;
            JSONUtil jsonUtil = new JSONUtil(json);
            String params = jsonUtil.getObject(String.class, "params");
            showAlertDialog("温馨提示", "可能离开示例应用，打开微信小程序", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (!api.isWXAppInstalled()) {
                        showMessage("您的设备未安装微信客户端");
                    } else {
                        WXLaunchMiniProgram.Req req1 = new WXLaunchMiniProgram.Req();
                        req1.userName = "YOUR_MINIPROGRAM_ID";  // 小程序原始id
                        req1.path = "pages/payment/payIndex?params=" + params;  //拉起小程序页面的可带参路径
                        req1.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                        api.sendReq(req1);
                    }
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                }
            });
        }
        // Only sets the flag. The next back press from the bar or the key acts on it.
        if (data.contains("turnBack")) {
            turnBack = true;
        }
        // Drops earlier history so back no longer steps into previous pages.
        if (data.contains("emptyurl")) {
            weebView.clearHistory();
        }
        if (data.contains("askbaidu")) {
            try {
                BaiduMapHelper.startLocation(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (data.contains("askToCardBag")) {
            Intent intent = new Intent(this, MyVouchersActivity.class);
            startActivity(intent);
        }
        // Hides both bars and reports a third of TextViewHeight.gaodunum as a string. Integer
        // division drops the remainder, so 90 gives "30" and 100 gives "33".
        if (data.contains("askHeight")) {
            bar.setVisibility(View.GONE);
            tv_gaodu.setVisibility(View.GONE);
            Map map = new HashMap();
            map.put("Height", (TextViewHeight.gaodunum(this) / 3) + "");
            Log.v("Height", TextViewHeight.gaodunum(this) + "");
            final JSONObject msg = new JSONObject(map);
            weebView.callHandler("returnHeight", msg.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
    }


    @Override
    public void urlHandler(String data, CallBackFunction function) {
        urlnew = data;
        if (data.indexOf("used_car") != -1) {
            weebView.loadUrl(data);
        } else if (data.startsWith("tel")) {
            String[] nums = data.split(":");
            if (nums[1] != null) {
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel://" + nums[1]));
                startActivity(intent);
            } else {
                showMessage("没有电话号码");
            }
        } else {
            if (getIntent().getStringExtra("webtitle") != null) {
                weebView.loadUrl(data);
            } else {
                Intent intent = new Intent(this, WebActivity202010No.class);
                intent.putExtra("url", data);
                startActivity(intent);
            }
        }
    }

    /**
     * Routes results by request code. resultCode is not read; most cases act only when data is
     * non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The car chosen in PopCarActivity arrives as the Serializable extra "en", and its
            // nickname, brand, VIN and guarantee number are sent as returnCar.
            case 1001:
                if (data != null) {
                    MyCarEntity item = (MyCarEntity) data.getSerializableExtra("en");
                    Map map = new HashMap();
                    map.put("carNickname", item.getCarNickname());
                    map.put("carBrand", item.getCarBrand());
                    map.put("carVin", item.getCarVin());
                    map.put("guaranteeNo", item.getGuaranteeNo());
                    JSONObject msg = new JSONObject(map);
                    weebView.callHandler("returnCar", msg.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                }
                break;
            // Reads the picked image twice. One copy is compressed and uploaded; the raw copy,
            // bitmapw, is kept for the retry in uploadImageFail.
            case 9001:
                if (data != null && data.getData() != null) {
                    try {
                        Bitmap bitmap = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        bitmapw = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        getPhonePhoto(isphoto ? JRBitmapUtils.compressByBitmapSizeM(bitmap) : JRBitmapUtils.compressByBitmapSizeTwo(bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Reads the image from iamgeUri rather than from data, so it runs even when data is
            // null. Any failure is only logged.
            case 9003:
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), iamgeUri);
                    getPhonePhoto(isphoto ? JRBitmapUtils.compressByBitmapSizeM(bitmap) : JRBitmapUtils.compressByBitmapSizeTwo(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9100://拍摄录像
                // The extension is taken from the last dot, so /x/clip.mp4 gives .mp4. A name that
                // ends in a dot, or has no dot, gives null.
                if (data != null && data.getData() != null) {
                    String path = PicUtils.getPath(this, data.getData());
                    File file = new File(path);
                    String prefix = null;
                    String[] filearr = path.split("/");
                    String fileName = filearr[filearr.length - 1];
                    if (fileName != null && !fileName.equals("")) {
                        int lastIndex = fileName.lastIndexOf('.');
                        if (lastIndex > -1 && lastIndex < (fileName.length() - 1)) {
                            prefix = fileName.substring(lastIndex);
                        }
                    }
                    getPhoneVideo(file, prefix);
                }
                break;
            case 66:              //选取录像
                if (data != null) {
                    String path = PicUtils.getPath(this, data.getData());
                    // Picked videos longer than 30 whole seconds are refused.
                    // getLocalVideoDuration truncates, and it returns 0 when the duration cannot
                    // be read.
                    int duration = getLocalVideoDuration(path);
                    if (duration <= 30) {
                        File file = new File(path);
                        String prefix = null;
                        String[] files = path.split("/");
                        String fileName = files[files.length - 1];
                        if (fileName != null && !fileName.equals("")) {
                            int lastIndex = fileName.lastIndexOf('.');
                            if (lastIndex > -1 && lastIndex < (fileName.length() - 1)) {
                                prefix = fileName.substring(lastIndex);
                            }
                        }
                        getPhoneVideo(file, prefix);
                    } else {
                        showMessage("视频时长最多只能不超过30秒");
                    }
                }
                break;
            // Place chosen in MapViewActivity. Missing coordinates default to 0.0. The result is
            // sent as returnChooseLocationInfo with the same keys that askNowLocationInfo uses.
            case 1003:
                if (data != null) {

                    String addr = data.getStringExtra("addr");
                    double latitude = data.getDoubleExtra("latitude", 0.0d);
                    double longitude = data.getDoubleExtra("longitude", 0.0d);
                    String province = data.getStringExtra("provincename");
                    String city = data.getStringExtra("cityname");
                    Map map = new HashMap();
                    map.put("latitude", latitude);
                    map.put("longitude", longitude);
                    map.put("province", province);
                    map.put("city", city);
                    map.put("address", addr);
                    JSONObject msg = new JSONObject(map);
                    weebView.callHandler("returnChooseLocationInfo", msg.toString(), new CallBackFunction() {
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
     * Shows the isperfect_layout dialog in a transparent window. The perfect button opens the
     * bind-car page and closes the dialog, the close icon always dismisses it, and the cancel
     * button is visible only when isOwner is true.
     */
    public void initCar(boolean isOwner) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View baseLayout = inflater.inflate(R.layout.isperfect_layout, null);
        TextView perfectbtn = (TextView) baseLayout.findViewById(R.id.perfectbtn);
        TextView canclebtn = (TextView) baseLayout.findViewById(R.id.canclebtn);
        ImageView closebtn = (ImageView) baseLayout.findViewById(R.id.closeBtn);
        if (isOwner) {
            canclebtn.setVisibility(View.VISIBLE);
        } else {
            canclebtn.setVisibility(View.GONE);
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(baseLayout);
        alertDialog.show();
        perfectbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCarTools.openBindCarPage(WebActivity202010No.this);
                alertDialog.dismiss();
            }
        });
        canclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Uncompressed copy of the last gallery image, uploaded again when an upload reports 图片无效.
     */
    private Bitmap bitmapw;
    /**
     * Handles messages on the main thread. For ALIPAY, msg.obj must be a Map of result strings
     * that PayResultAli can read.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY:
                    PayResultAli payResultAli = new PayResultAli((Map<String, String>) msg.obj);
                    String resultInfo = payResultAli.getResult();
                    String resultStatus = payResultAli.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WebActivity202010No.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success and failure both open the order list for the user's mobile.
                        // History is cleared one second later, after the new page has had time to
                        // become the current entry, so back does not lead to earlier pages.
                        weebView.loadUrl(SystemConfig.getFullUrlFrontH5()+"/nativeuse_new/brand_part/user_order.jsp?flag=0&mobile=" + MyApplication.user.getUsern());
                        weebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                weebView.clearHistory();
                            }
                        }, 1000);
                    } else {
                        // resultStatus 为非“9000”则视为支付失败
                        Toast.makeText(WebActivity202010No.this, "支付失败", Toast.LENGTH_SHORT).show();
                        weebView.loadUrl(SystemConfig.getFullUrlFrontH5()+"nativeuse_new/brand_part/user_order.jsp?flag=0&mobile=" + MyApplication.user.getUsern());
                        weebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                weebView.clearHistory();
                            }
                        }, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The what value that mHandler treats as a payment result.
     */
    static final int ALIPAY = 1;
    /**
     * Share thumbnail, kept between shares. The popup buttons download one only while it is still
     * null.
     */
    private Bitmap thumbBmp;

    /**
     * Builds a share popup for one page. wx sends it to a chat and wxpyq to the timeline. Both
     * then send "1" to the page as returnwxshare as soon as the request is handed to WeChat,
     * whatever the user does next.
     */
    private void initSingle(String title, final String url, final String imgUrl, final String desc) {
        popSingle = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popSingle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches and back can dismiss the popup.
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        popSingle.setOutsideTouchable(true);
        popSingle.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout wx = (LinearLayout) view.findViewById(R.id.wx);
        LinearLayout wxpyq = (LinearLayout) view.findViewById(R.id.wxpyq);
        TextView cancle = (TextView) view.findViewById(R.id.cancelbtn);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //会话
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads a thumbnail only while thumbBmp is null, so a thumbnail from an
                // earlier share stays in use for this one.
                if (thumbBmp == null) {
                    if (imgUrl != null && !imgUrl.equals("")) {
                        thumbBmp = returnBitMap(imgUrl);
                    }
                }
                shareUrlToWX(false, url, thumbBmp, title, desc);
                weebView.callHandler("returnwxshare", "1", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //朋友圈
        wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lazy download as the chat button, but without the empty-imgUrl check. A
                // blank URL makes returnBitMap return null, and the share goes out without a
                // thumbnail.
                if (thumbBmp == null) {
                    thumbBmp = returnBitMap(imgUrl);
                }
                shareUrlToWX(true, url, thumbBmp, title, desc);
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
     * Builds the navigation popup for a station. Nothing is built when se is null or when
     * latitude, longitude or address is blank. Each button checks that its map app is installed
     * and then opens a driving route to the station.
     */
    private void initSingle(StationEntity se) {
        if (se == null) {
            return;
        }
        if (StringUtils.isBlank(se.getLatitude()) || StringUtils.isBlank(se.getLongitude()) || StringUtils.isBlank(se.getAddress())) {
            return;
        }
        final double latd = Double.parseDouble(se.getLatitude());
        final double lond = Double.parseDouble(se.getLongitude());
        popSingle = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_daohang, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popSingle.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popSingle.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popSingle.setBackgroundDrawable(new BitmapDrawable());
        popSingle.setFocusable(true);
        // Unlike the share popup, outside touches do not dismiss this one; only the parent view
        // and cancel do.
        popSingle.setOutsideTouchable(false);
        popSingle.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        LinearLayout baidumap = (LinearLayout) view.findViewById(R.id.baidumap);
        LinearLayout gaodemap = (LinearLayout) view.findViewById(R.id.gaodemap);
        TextView cancle = (TextView) view.findViewById(R.id.cancelbtn);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popSingle.dismiss();
                ll_popup.clearAnimation();
            }
        });
        baidumap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isAvilible(WebActivity202010No.this, "com.baidu.BaiduMap")) {//传入指定应用包名
                    // The address is URI-encoded so that spaces, | or & in it cannot break the
                    // query.
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + latd + "," + lond + "|name:" + Uri.encode(se.getAddress()) + "&mode=driving");
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    showMessage("请先安装百度地图");
                }
            }
        });
        gaodemap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isAvilible(WebActivity202010No.this, "com.autonavi.minimap")) {//传入指定应用包名
                    // Builds the route URI from dlat, dlon and the encoded dname. The popup closes
                    // only when the app is installed and the route is opened.
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + latd + "&dlon=" + lond + "&dname=" + Uri.encode(se.getAddress()) + "&dev=0&t=0");
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                    popSingle.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    showMessage("请先安装高德地图");
                }
            }
        });
    }

    /**
     * Shows the last popup built by initSingle at the bottom, with a slide-in animation. An
     * initSingle call must come first, because ll_popup and popSingle are null until then.
     */
    public void gotoPicPicker() {
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.activity_translate_in));
        popSingle.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Wraps the URL as a WeChat web page message. Scene 0 sends it to a chat and scene 1 to the
     * timeline, and the transaction id is the current time in milliseconds.
     */
    public void shareUrlToWX(boolean isTimelineCb, String pageurl, Bitmap thumb, String title, String desc) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = pageurl;
        WXMediaMessage msg = new WXMediaMessage(wXWebpageObject);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = !isTimelineCb ? 0 : 1;
        api.sendReq(req);
    }


    /**
     * Downloads and shrinks an image on a worker thread, but joins it at once, so the caller
     * waits. The thread is needed because Android forbids network calls on the main thread. The
     * result passes through the bitmap field because the runnable cannot assign a local variable.
     * Any failure leaves null: if decodeStream gives null, getBitmapSize throws, the catch logs it
     * and null is returned.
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
                HttpURLConnection conn = null;
                try {
                    if (myFileUrl != null) {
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        // join makes this a blocking call. An interrupt only logs and returns whatever the field
        // holds at that moment.
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Result slot that the worker thread in returnBitMap writes to.
     */
    Bitmap bitmap = null;

    private static void getBitmapSize(Bitmap bitmap) {
        bitmap.getAllocationByteCount();
    }

    /**
     * Scales to exactly 200×200 without keeping the aspect ratio. For example, 800×400 uses scale
     * factors 0.25 and 0.5.
     */
    private Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float newWidth = 200, newHeight = 200;
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / width, newHeight / height);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
        return bitmap;
    }

    /**
     * Handles the back key only; other keys take the default path. turnBack finishes at once. With
     * history, the WebView steps back, the title is refreshed, a .pdf URL finishes the activity,
     * and false is returned so the default back handling does not also run. Without history, the
     * default behaviour applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (turnBack) {
            turnBack = false;
            finish();
        } else {
            if (weebView.canGoBack()) {
                weebView.goBack();
                getWebTitle();
                if (weebView.getUrl().contains(".pdf")){
                    finish();
                }
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks installation by listing every installed package and searching the names. A null list
     * counts as not installed.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * These callbacks and the others with empty bodies below ignore presenter results this page
     * has no use for.
     */
    @Override
    public void getUsertoken(UserTokenMode mode) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode mode) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode mode) {

    }

    @Override
    public void isperfect(IsPerfect perfect) {

    }

    @Override
    public void loadSucc(List<VerifyModel> models) {

    }


    @Override
    public void loadFail() {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> list) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> list) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> list) {

    }

    @Override
    public void getHomeFloat(ImgEntity img) {

    }

    @Override
    public void getImgs(List<ImgEntity> imgs) {

    }

    @Override
    public void getStationList(List<StationEntity> entities) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItems) {

    }

    @Override
    public void getVideoDetail(VideoModel model) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    /**
     * Sends the uploaded file's real path to the page under picName, the name chosen by the
     * request that started the upload.
     */
    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        String url = attachmentModel.getRealPath();
        weebView.callHandler(picName, url, new CallBackFunction() {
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

    /**
     * Only 图片无效 triggers a retry, which uploads bitmapw uncompressed. Other errors are dropped.
     */
    @Override
    public void uploadImageFail(View view, String errorMsg) {
        if ("图片无效".equals(errorMsg)) {
            getPhonePhoto(bitmapw);
        }
    }

    /**
     * Replies under videoname with the full path of the uploaded video.
     */
    @Override
    public void uploadVideoSuccess(VideoItemModel item) {
        weebView.callHandler(videoname, item.getFullPath(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public void uploadVideoFail(final String msg) {
    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel item) {

    }

    /**
     * Uploads the bitmap with no target view. The answer arrives in uploadImageSuccess or
     * uploadImageFail.
     */
    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        uploadImagePresenter.uploadImage(bitmap, null);
    }

    /**
     * Makes sure PATH exists, shows progress and compresses the video to currentOutputVideoPath
     * through vivo. The upload follows in vivo's success callback. A missing file asks the user to
     * choose again.
     */
    @Override
    public void getPhoneVideo(File file, String suffix) {
        if (file.exists()) {
            makeRootDirectory(PATH);
            showProgress("正在上传");
            vivo(file.getPath(), currentOutputVideoPath);
        } else {
            showMessage("文件不存在，请重新选择");
        }
    }

    /**
     * mkdir creates only the last folder, so the parent must already exist. Failures are
     * swallowed.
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
     * Loads the Compressor binary, deletes any old output and builds a command that re-encodes to
     * H.264 and AAC at 480×800 with a 9:16 aspect. An empty path only shows a toast.
     */
    private void startCompress(String path) {
        try {
            mCompressor = new Compressor(WebActivity202010No.this);
            mCompressor.loadBinary(new InitListener() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFail(String reason) {
                }
            });
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this, "请重新录制视频", Toast.LENGTH_SHORT).show();
                return;
            }
            File outputFile = new File(currentOutputVideoPath);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            String command = "-y -i " + path + " -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 480x800 -aspect 9:16 " + currentOutputVideoPath;
            execCommand(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the old output, shows progress and runs the command. On success the result is
     * uploaded only if it is at most 10 MB, that is 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private void execCommand(String command) {
        File outputFile = new File(currentOutputVideoPath);
        if (outputFile.exists()) {
            outputFile.delete();
        }
        showProgress("正在上传");
        mCompressor.execCommand(command, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                long fileTotalSize = 0;
                try {
                    File file = new File(currentOutputVideoPath);
                    fileTotalSize = getFileSizes(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fileTotalSize > 10 * 1024 * 1024) {
                    showMessage("文件超过10M,请重新上传");
                } else {
                    uploadImagePresenter.uploadVideo(new File(currentOutputVideoPath));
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

    // 获取文件大小
    // 返回的是字节大小
    private static long getFileSizes(File f) throws Exception {
        // Size comes from available(), which for a file opened fresh gives its length, capped at
        // Integer.MAX_VALUE because it returns int. A missing file is created empty, and 0 is
        // returned.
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
     * Builds the WeChat Pay request from PayInfo; package is always Sign=WXPay and the timestamp
     * is sent as text. The WebView is handed to the application through setWebview first. A null
     * payInfo still sends a request that carries only appId.
     */
    @Override
    public void getOrderInfo(PayInfo payInfo) {
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        application = (MyApplication) this.getApplication();
        application.setWebview(weebView);
        PayReq payReq = new PayReq();
        payReq.appId = APP_ID;
        if (payInfo != null) {
            payReq.partnerId = payInfo.getPartnerid();
            payReq.prepayId = payInfo.getPrepayid();
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = payInfo.getNoncestr();
            payReq.timeStamp = String.valueOf(payInfo.getTimestamp());
            payReq.sign = payInfo.getSign();
        }
        api.sendReq(payReq);
    }

    @Override
    public void getAliOrderInfo(final String orderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getMsgList(MsgTypeEntityNew mten) {

    }

    /**
     * Removes this instance from mylistview and stops the location that the location bridge calls
     * started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mylistview.remove(this);
        BaiduMapHelper.stopLocation();
    }

    @Override
    public void getExhibitionList(List<ImgEntity> list) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel attachmentModel) {

    }

    @Override
    public void getCarDetail(MyCarEntity entity) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity entity) {

    }

    @Override
    public void getLatLng(SearchAddr item) {

    }

    @Override
    public void getSurImg(List<ImgEntity> list) {

    }

    /**
     * Keeps the car only when the list holds exactly one. With zero or several cars, oneFirstCar
     * keeps its earlier value.
     */
    @Override
    public void getMyCarList(List<MyCarEntity> list) {
        if (list != null && list.size() == 1) {
            oneFirstCar = list.get(0);
        }
    }

    /**
     * Compresses with VideoCompress.compressVideoLow into outputPath. On success the file at
     * currentOutputVideoPath is uploaded if it is 10 MB or less; otherwise the user is asked to
     * upload again. On failure the progress closes and an error is shown.
     */
    public void vivo(String inputPath, String outputPath) {
        showProgress("正在上传");
        VideoCompress.compressVideoLow(inputPath, outputPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                long fileTotalSize = 0;
                try {
                    File file = new File(currentOutputVideoPath);
                    fileTotalSize = getFileSizes(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fileTotalSize > 10 * 1024 * 1024) {
                    showMessage("文件超过10M,请重新上传");
                } else {
                    uploadImagePresenter.uploadVideo(new File(currentOutputVideoPath));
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

    @Override
    public void getFaultReasonList(List<FaultBean1> list) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> list) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> list) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {

    }

    @Override
    public void getqueryRight(String s) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity train) {

    }

    @Override
    public void getCarTrainOil(String s) {

    }

    @Override
    public void getCarTrain(CarTrainEntity train) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> list) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> list) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> list) {

    }

    @Override
    public void getHighList(List<HighEntity> list) {

    }

    /**
     * Two-argument bridge entry with an empty body. The three-argument handler above does the
     * work.
     */
    @Override
    public void handler(String data, CallBackFunction function) {

    }

    @Override
    public void subSuccess() {

    }

    /**
     * Offers album pick, recording or cancel, but only when authorityCheck.cunchu() is true. The
     * album option uses Matisse to pick one video, returned under request code 66. Recording asks
     * the camera for at most 30 seconds and returns under 9100.
     */
    public void MyaddPictruesVideo() {
        AuthorityCheck authorityCheck = new AuthorityCheck(this);
        if (authorityCheck.cunchu()){
            String[] items = {"从相册选择", "拍照", "取消"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("上传视频");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        case 0://从相册选择
                            Matisse.from(WebActivity202010No.this)
                                    .choose(MimeType.ofVideo())
                                    .theme(R.style.Matisse_Zhihu)
                                    .countable(false)
                                    .maxSelectable(1)
                                    .forResult(66);
                            break;
                        case 1:
                            AuthorityCheck authorityCheck = new AuthorityCheck(WebActivity202010No.this);
                            if (authorityCheck.photo()) {
                                Intent intent = new Intent();
                                intent.setAction("android.media.action.VIDEO_CAPTURE");
                                intent.putExtra("android.intent.extra.durationLimit", 30);
                                intent.addCategory("android.intent.category.DEFAULT");
                                startActivityForResult(intent, 9100);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Returns whole seconds, truncated: 30,999 ms gives 30, which passes the 30-second limit. Any
     * failure, such as a missing duration, returns 0. The retriever is released in finally.
     */
    public static int getLocalVideoDuration(String videoPath) {
        int duration = 0;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
            duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }
}
