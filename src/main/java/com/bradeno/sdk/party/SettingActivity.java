/*
 * Settings screen with a GPS location authorization row and links to help, feedback and about
 * pages. initData queries the GPS state for the cached party id. Success marks it opened; failure
 * marks it pending and asks the service to request authorization. A single onClick dispatches by
 * view id. While GPS is not opened, the GPS row sends an SMS or requests authorization, depending
 * on the stored party type. The help and feedback rows open web pages through DispatchActivity,
 * and the about row opens AboutActivity.
 */
package com.bradeno.sdk.party;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseActivity;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.MessageUtil;
import com.bradeno.logic.common.BusinessHandler;
import com.bradeno.sdk.config.ApiConfig;
import com.bradeno.sdk.common.DispatchActivity;
import com.bradeno.sdk.common.OnlineHtmlActivity;
import com.bradeno.sdk.party.service.GpsOpenService;
import com.bradeno.sdk.party.utils.AuthInfoCache;
import com.bradeno.sdk.party.utils.LoginStore;
import com.bradeno.view.LJTableView;
import com.bradeno.view.LJTitleBar;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private LJTitleBar titleBar;
    private RelativeLayout openGpsLayout;//授权GPS定位
    private TextView gpsStateView;
    private LJTableView accountManageView;//账号管理
    private LJTableView helpCenterView;//帮助中心
    private LJTableView feedBackView;//意见反馈
    private LJTableView aboutView;//关于我们
    private String partyId;
    /**
     * Stays false until the GPS query succeeds; while false, the GPS row can act on a tap.
     */
    private boolean gpsOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_setting"));
        // initView must run before initTitle, which uses titleBar.
        initView();
        initTitle();
        initListener();
        initData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        titleBar.setTitle("设置");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        partyId = AuthInfoCache.getPartyId();   //partyid
        // With no cached party id, no query is made, gpsOpened stays false, and the GPS row
        // ignores taps because of the party id check in onClick.
        if (!TextUtils.isEmpty(partyId)) {
            queryGpsState();
        }
    }

    private void queryGpsState() {
        GpsOpenService.getInstance().queryGpsState(partyId, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object obj) {
                gpsStateView.setText("已开通");
                gpsOpened = true;
            }

            @Override
            public void onException(int code, String msg) {
                // Every failure, whatever its code, is shown as pending and immediately triggers
                // an authorization request.
                gpsStateView.setText("待开通");
                gpsOpened = false;
                requestGpsAuth(); //请求授权GPS定位
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = (LJTitleBar) findViewById(EUExUtil.getResIdID("mSettingTitleBar"));
        openGpsLayout = (RelativeLayout) findViewById(EUExUtil.getResIdID("mOpenGpsRl"));
        gpsStateView = (TextView) findViewById(EUExUtil.getResIdID("mGpsOpenStateTv"));
        accountManageView = (LJTableView) findViewById(EUExUtil.getResIdID("mAccountManageView"));
        helpCenterView = (LJTableView) findViewById(EUExUtil.getResIdID("mHelpCenterView"));
        feedBackView = (LJTableView) findViewById(EUExUtil.getResIdID("mFeedBackView"));
        aboutView = (LJTableView) findViewById(EUExUtil.getResIdID("mAboutView"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        openGpsLayout.setOnClickListener(this);
        accountManageView.setOnClickListener(this);
        helpCenterView.setOnClickListener(this);
        feedBackView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns early whenever AppUtil.clickFilter reports true, so that tap does nothing.
        if (AppUtil.clickFilter()) {
            return;
        }
        // Ids are compared in an if-chain because they are looked up at runtime through EUExUtil,
        // and a switch needs compile-time constants.
        int viewId = view.getId();
        if (viewId == EUExUtil.getResIdID("mOpenGpsRl")) {
            if (!gpsOpened && !TextUtils.isEmpty(partyId)) {
                // Party types 1 and 2 send the reply "Y" by SMS to a fixed number each; type 3
                // shows a toast and asks the server to send the request; any other value does
                // nothing.
                switch (LoginStore.getPartyType(partyId)) {
                    case 1:
                        MessageUtil.sendMessage(this, "10658012809", "Y");
                        break;
                    case 2:
                        MessageUtil.sendMessage(this, "10655057890007", "Y");
                        break;
                    case 3:
                        showToast("授权短信已发送，请在收到后回复Y开通定位");
                        requestGpsAuth();//请求授权GPS定位
                        break;
                    default:
                        break;
                }
            }
        } else if (viewId == EUExUtil.getResIdID("mHelpCenterView")) {// 帮助中心
            // The page title travels as an extra query parameter appended to the URL.
            String url = ApiConfig.BASE_URL + "/h5/view/p_help.html?type=0";
            openDispatchPage(url + "&title=帮助中心");
        } else if (viewId == EUExUtil.getResIdID("mFeedBackView")) {// 意见反馈
            String url2 = ApiConfig.BASE_URL + "/h5/view/my_advise.html?vCode=20170316&type=0";
            openDispatchPage(url2 + "&title=意见反馈");   //跳转打开html页面
        } else if (viewId == EUExUtil.getResIdID("mAboutView")) {// 关于我们
            startActivity(new Intent(this, AboutActivity.class));
        }
    }

    /**
     * 打开在线html页面
     * @param url
     * @param toolBarText
     */
    public void openOnlineHtml(String url, String toolBarText) {
        // Passes the URL and the toolbar text to OnlineHtmlActivity under the keys "url" and
        // "title".
        Intent intent = new Intent(this, OnlineHtmlActivity.class);  //跳转打开html页面
        intent.putExtra("url", url);
        intent.putExtra("title", toolBarText);
        startActivity(intent);
    }

    /**
     *
     * 请求授权GPS定位
     *
     */
    private void requestGpsAuth(){
        // Both results are ignored, so this call never updates gpsStateView or gpsOpened.
        GpsOpenService.getInstance().requestGpsAuth(partyId, new BusinessHandler(this) {
            @Override
            public void onSuccess(Object obj) {

            }

            @Override
            public void onException(int code, String msg) {

            }
        });
    }

    /**
     * 通过DispatchActivity打开页面
     * @param url
     */
    public void openDispatchPage(String url) {
        // A null URL starts nothing.
        if (url != null) {
            Intent intent = new Intent(this, DispatchActivity.class); //跳转打开html页面
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
}
