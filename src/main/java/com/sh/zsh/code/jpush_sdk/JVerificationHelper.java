/*
 * Wraps the JVerification SDK for one-tap login with the device's phone number. init stores a
 * context in a static field and starts the SDK. loginAuth checks that verification is available,
 * installs portrait and landscape page configs built by getPortraitConfig and getLandscapeConfig,
 * then starts authorization and maps result codes onto OnVerificationListener. In the portrait
 * default layout, three icon views send the user to other login types through OnLoginTypeListener,
 * and the login button first opens a consent dialog whose agree button continues the login. The
 * default layout reads the static context through pxToDp and getScreenSize, so init has to run
 * before loginAuth.
 */
package com.sh.zsh.code.jpush_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyLoginBtClickCallback;
import cn.jiguang.verifysdk.api.JVerifyLoginBtClickListener;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.SmsClickActionListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Static-only helper: every member is static, so one configured context and one set of page
 * settings are shared by all callers in the process.
 */
public class JVerificationHelper {
    public static final int ID_LAYOUT_LB_PROTOCOL_PRIVACY_CHECK_DIALOG = 2002;
    public static final int ID_LAYOUT_BT_LOGIN_PRIVACY_CHECK_DIALOG = 2003;

    private static final String TAG = "JVerificationHelper";

    /**
     * Set by init and read by pxToDp and by the portrait default layout; a later init call
     * replaces it, and pxToDp fails with a null context if init was never called.
     */
    private static Context mContext;
    private static AlertDialog alertDialog;

    /**
     * Convenience overload that starts the SDK with debug logging turned off.
     */
    public static void init(Context context) {
        init(context, false);
    }

    /**
     * Records the context for later size conversions, switches SDK debug logging, then starts SDK
     * initialisation asynchronously; the callback only logs the result code, the result text and
     * the elapsed time.
     */
    public static void init(final Context context, boolean isShowDebug) {
        mContext = context;
        JVerificationInterface.setDebugMode(isShowDebug);
        // Start time captured before the SDK call so the callback can log the initialisation time
        // in milliseconds, e.g. a start at 1000 and a callback at 1450 logs 450.
        final long l = System.currentTimeMillis();
        JVerificationInterface.init(context, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Log.d(TAG, "[init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - l));
            }
        });
    }

    /**
     * Thin delegate to the SDK's availability check; loginAuth uses it as its gate.
     */
    public static boolean verifyEnable(Context context) {
        return JVerificationInterface.checkVerifyEnable(context);
    }

    /**
     * Returns only the display height in pixels, read from the default display's metrics; the
     * portrait default layout halves it to place the number, slogan and login button.
     */
    public static int getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        return outMetrics.heightPixels;
    }

    /**
     * Public entry point; always requests the default (non-custom) page layout.
     */
    public static void loginAuth(Context context, OnVerificationListener onVerificationListener, OnLoginTypeListener onLoginTypeListener) {
        loginAuth(context, false, onVerificationListener, onLoginTypeListener);
    }

    /**
     * Gates on availability, installs both orientation configs, then starts authorization with the
     * given listeners.
     */
    private static void loginAuth(Context context, boolean isCustomView, final OnVerificationListener verifyListener, OnLoginTypeListener loginTypeListener) {
        // When verification is unavailable the method returns at once, and neither listener is
        // ever called.
        if (!verifyEnable(context)) {
            return;
        }
        showLoadingDialog(context);
        // The page configuration is installed before the authorization request starts, and the
        // login-type listener is captured inside the portrait config's click handlers.
        setUIConfig(context, isCustomView, loginTypeListener);

        LoginSettings loginSettings = new LoginSettings();
        // Auto-finish is turned off; the portrait default layout's custom icons close the page
        // themselves through dismissLoginAuthActivity.
        loginSettings.setAutoFinish(false);
        // Timeout in milliseconds: 30 * 1000 = 30000, i.e. 30 seconds.
        loginSettings.setTimeout(30 * 1000);

        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject js) {

                Log.d(TAG, "onResult loginAuth: " + code);
                // Code 6000 goes to onVerificationSuccess, code 6002 is dropped without calling
                // either method, and every other code goes to onVerificationFail. A null listener
                // is tolerated in both branches.
                switch (code) {
                    case 6000:
                        if (verifyListener != null) {
                            verifyListener.onVerificationSuccess(code, content, operator, js);
                        }
                        break;
                    case 6002:
                        break;
                    default:
                        if (verifyListener != null) {
                            verifyListener.onVerificationFail(code, content, operator, js);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the portrait config, which carries the login-type listener, and the landscape config,
     * which has no listener. It first resets the SDK's custom UI with nulls and then installs both
     * configs.
     */
    public static void setUIConfig(Context context, boolean isCustomView, OnLoginTypeListener loginTypeListener) {
        JVerifyUIConfig mPortraitConfig = getPortraitConfig(context, isCustomView, loginTypeListener);
        JVerifyUIConfig mLandscapeConfig = getLandscapeConfig(context, isCustomView);
        JVerificationInterface.setCustomUIWithConfig(null, null);
        JVerificationInterface.setCustomUIWithConfig(mPortraitConfig, mLandscapeConfig);
    }

    /**
     * Converts pixels to dp using densityDpi / 160. For example, 1200 px at 480 dpi gives a scale
     * of 3.0 and returns 400. It reads the static context, so it needs init to have run.
     */
    public static float pxToDp(float pxValue) {
        float scale = mContext.getResources().getDisplayMetrics().densityDpi / 160f;
        return pxValue / (scale);
    }

    /**
     * Builds the portrait page. isCustomView chooses between a dialog-style page with a back
     * button and a full-screen page with three alternative-login icons and a consent dialog in
     * front of the login button.
     */
    private static JVerifyUIConfig getPortraitConfig(Context context, boolean isCustomView, OnLoginTypeListener loginTypeListener) {
        JVerifyUIConfig.Builder mPortraitBuilder = new JVerifyUIConfig.Builder();
        // The three icons are created and given size and alignment rules in both branches, but
        // they are only given margins and added to the page in the default branch.
        final ImageView imgMessage = new ImageView(context);
        imgMessage.setImageResource(R.drawable.icon_login_message);
        final RelativeLayout.LayoutParams layoutParamsMessage = new RelativeLayout.LayoutParams(dp2Pix(context, 32), dp2Pix(context, 32));
        layoutParamsMessage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsMessage.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        final ImageView imgPwd = new ImageView(context);
        imgPwd.setImageResource(R.drawable.icon_login_pwd);
        RelativeLayout.LayoutParams layoutParamsPwd = new RelativeLayout.LayoutParams(dp2Pix(context, 32), dp2Pix(context, 32));
        layoutParamsPwd.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsPwd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        final ImageView imgWeChat = new ImageView(context);
        imgWeChat.setImageResource(R.drawable.icon_login_wechat);
        RelativeLayout.LayoutParams layoutParamsWeChat = new RelativeLayout.LayoutParams(dp2Pix(context, 32), dp2Pix(context, 32));
        layoutParamsWeChat.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsWeChat.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // A centred loading image and its animation; only the custom branch hands them to the
        // builder through setLoadingView.
        ImageView iv_01 = new ImageView(context);
        iv_01.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_01.setLayoutParams(loadingParams);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.umcsdk_anim_loading);

        // The same two-entry agreement list is used for the page's privacy text and, in the custom
        // branch, also for the SMS page.
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        PrivacyBean privacyBean1 = new PrivacyBean("用户协议", "https://app.example/appuse_new/member/service_contract.jsp", "和");
        privacyBean1.setText("用户协议");
        privacyBeans.add(privacyBean1);

        PrivacyBean privacyBean2 = new PrivacyBean("隐私政策", "https://admin-test.app.example:8138/appuse_new/member/privacy_policy.jsp?isHide=1", "");
        privacyBean2.setText("隐私政策");
        privacyBeans.add(privacyBean2);

        // Custom branch: a dialog-themed page sized 300 by 390, with the SMS service and the SDK's
        // own privacy-check dialog enabled.
        if (isCustomView) {
            // Back button whose margins are 10 raw pixels, because they are not passed through
            // dp2Pix.
            ImageButton ib = new ImageButton(context);
            ib.setImageResource(R.drawable.umcsdk_return_bg);
            RelativeLayout.LayoutParams paramsIc = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsIc.setMargins(10, 10, 0, 0);
            ib.setLayoutParams(paramsIc);

            mPortraitBuilder
                    .setAuthBGImgPath("main_bg")
                    .setNavColor(0xff0086d0)
                    .setNavText("登录")
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(0xffffffff)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setIsPrivacyViewDarkMode(true)
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(25)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(130)
                    .setSloganOffsetY(160)
                    .setLogBtnOffsetY(184)
                    .setLogBtnWidth(200)
                    .setNumberSize(18)
                    .setPrivacyState(false)
                    .setNavTransparent(false)
                    .setPrivacyOffsetY(5)
                    .setNeedCloseAnim(true)
                    .setNeedStartAnim(true)
                    .setPrivacyStatusBarColorWithNav(true)
                    .setPrivacyStatusBarTransparent(true)
                    .overridePendingTransition(R.anim.activity_slide_enter_bottom, R.anim.activity_slide_exit_bottom)
                    .setDialogTheme(300, 390, 0, 0, false)
                    .setLoadingView(iv_01, operatingAnim)
                    .setSmsPrivacyBeanList(privacyBeans)
                    .enableSMSService(true)
                    .enablePrivacyCheckDialog(true)
                    .setPrivacyMarginB(30)
                    .setSmsGetVerifyCodeDialog(true, Toast.makeText(context, "亲，请输入正确的手机号", Toast.LENGTH_SHORT))
                    .setSmsClickActionListener(new SmsClickActionListener() {
                        // SMS page clicks. If the agreements are unchecked, only a toast is shown.
                        // Event 2019 shows a toast and then continues the login through the
                        // callback. Any other event shows only a toast.
                        @Override
                        public void onClicked(int event, String msg, Context context, Activity activity, Boolean isCheck, List<PrivacyBean> privacyList, JVerifyLoginBtClickCallback callback) {
                            dismissLoadingDialog();
                            if (!isCheck) {
                                Toast.makeText(activity, "亲，请先勾选协议 code :" + event + "msg :" + msg, Toast.LENGTH_SHORT).show();
                            } else if (event == 2019) {
                                Toast.makeText(activity, "亲，你点了短信页面按钮 code :" + event + "msg :" + msg, Toast.LENGTH_SHORT).show();
                                callback.login();
                            } else {
                                Toast.makeText(activity, "亲，你点了短信页面按钮 code :" + event + "msg :" + msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .addCustomView(ib, true, new JVerifyUIClickCallback() {
                        // The back button only calls dismissLoadingDialog, which has an empty
                        // body.
                        @Override
                        public void onClicked(Context context, View view) {
                            dismissLoadingDialog();
                        }
                    });
        } else {
            // Places the icons on one row 120 dp above the bottom edge: the message icon 100 dp
            // from the left, the password icon centred, and the WeChat icon 100 dp from the right.
            // The 32 dp icon size becomes 96 px at density 3.0.
            layoutParamsMessage.setMargins(dp2Pix(context, 100), 0, 0, dp2Pix(context, 120));
            imgMessage.setLayoutParams(layoutParamsMessage);
            layoutParamsPwd.setMargins(0, 0, 0, dp2Pix(context, 120));
            imgPwd.setLayoutParams(layoutParamsPwd);
            layoutParamsWeChat.setMargins(0, 0, dp2Pix(context, 100), dp2Pix(context, 120));
            imgWeChat.setLayoutParams(layoutParamsWeChat);

            // Default full-screen layout. Vertical offsets are derived from the screen height. For
            // a 2400 px screen at 480 dpi, the number field gets pxToDp(2400 / 2 + 50) =
            // pxToDp(1250) = 416.67, which is cast to 416. The slogan gets 1340 / 3 = 446 and the
            // login button gets 1460 / 3 = 486. Integer division applies before the addition.
            mPortraitBuilder
                    .setAuthBGImgPath("bg_login")
                    .setStatusBarDarkMode(true)
                    .setStatusBarTransparent(true)
                    .setStatusBarHidden(false)
                    .setNavBarDarkMode(false)
                    .setNavTransparent(true)
                    .setNavReturnBtnHidden(true)
                    .setNavColor(0xff0086d0)
                    .setNavText("")
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setPrivacyNavReturnBtnPath("icon_back_privacy")
                    .setNeedCloseAnim(true)
                    .setNeedStartAnim(true)
                    .overridePendingTransition(R.anim.activity_slide_enter_bottom, R.anim.activity_slide_exit_bottom)
                    .setLogoOffsetY(50)
                    .setLogoImgPath("logo_cm")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(true)
                    .setNumberColor(0xff333333)
                    .setNumFieldOffsetY((int) pxToDp(getScreenSize(mContext) / 2 + 50))
                    .setNumberSize(22)
                    .setNumberTextBold(true)
                    .setSloganOffsetY((int) pxToDp(getScreenSize(mContext) / 2 + 140))
                    .setSloganTextSize(12)
                    .setSloganTextColor(0xff999999)
                    .setLogBtnOffsetY((int) pxToDp(getScreenSize(mContext) / 2 + 260))
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("login_text_shape1")
                    .setLogBtnTextSize(16)
                    .setLogBtnHeight(46)
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .setPrivacyWithBookTitleMark(true)
                    .setPrivacyUnderlineText(false)
                    .setPrivacyText("我已阅读并同意", "，首次登录将同步注册示例应用账号")
                    .setPrivacyTextSize(12)
                    .setAppPrivacyColor(0xff636566, 0xff003594)
                    .setUncheckedImgPath("bg_check_unselect")
                    .setCheckedImgPath("bg_check_selected")
                    .setPrivacyCheckboxInCenter(false)
                    .setPrivacyCheckboxSize(15)
                    .setPrivacyCheckboxHidden(false)
                    .enablePrivacyCheckDialog(false)
                    .enableHintToast(false, Toast.makeText(context, "亲，你要勾选下协议啊", Toast.LENGTH_SHORT))
                    .setIsPrivacyViewDarkMode(true)
                    .setPrivacyStatusBarColorWithNav(true)
                    .setPrivacyStatusBarTransparent(true)
                    .setPrivacyState(false)
                    .setVirtualButtonHidden(true)
                    .setVirtualButtonTransparent(true)
                    .setPrivacyVirtualButtonTransparent(true)
                    .setAppLanguageType(0)
                    .setPrivacyMarginL(40)
                    .setPrivacyMarginR(40)
                    .setPrivacyMarginB(25)
                    .addCustomView(imgMessage, false, new JVerifyUIClickCallback() {
                        // Message icon: closes the authorization page before reporting the chosen
                        // type, so the caller can open its own screen.
                        @Override
                        public void onClicked(Context context, View view) {
                            dismissLoadingDialog();
                            dismissLoginAuthActivity();
                            if (loginTypeListener != null) {
                                // 0: SMS login
                                loginTypeListener.onType(0);
                            }
                        }
                    })
                    .addCustomView(imgPwd, false, new JVerifyUIClickCallback() {
                        // Password icon: same sequence as the message icon, reporting a different
                        // type.
                        @Override
                        public void onClicked(Context context, View view) {
                            dismissLoadingDialog();
                            dismissLoginAuthActivity();
                            if (loginTypeListener != null) {
                                // 1: password login
                                loginTypeListener.onType(1);
                            }
                        }
                    })
                    .addCustomView(imgWeChat, false, new JVerifyUIClickCallback() {
                        // WeChat icon: same sequence, reporting the third type.
                        @Override
                        public void onClicked(Context context, View view) {
                            dismissLoadingDialog();
                            dismissLoginAuthActivity();
                            if (loginTypeListener != null) {
                                // 2: WeChat login
                                loginTypeListener.onType(2);
                            }
                        }
                    })
                    .setLoginActionListener(new JVerifyLoginBtClickListener() {
                        // Replaces the direct login action. The SDK hands over a callback, and
                        // login proceeds only if the user presses agree in the consent dialog.
                        // Closing or cancelling the dialog leaves the page open without logging
                        // in.
                        @Override
                        public void onClicked(Context context, Activity activity, List<PrivacyBean> list, final JVerifyLoginBtClickCallback jVerifyLoginBtClickCallback) {
                            // Ask for consent to the agreements before logging in
                            showPrivacyCheckDialog(activity, new OnPrivacyCheckListener() {
                                @Override
                                public void onAgree() {
                                    // Continues the SDK login first, then sets the privacy state
                                    // on the same builder instance that this method built and
                                    // returned.
                                    jVerifyLoginBtClickCallback.login();
                                    // mPortraitBuilder is captured from the enclosing method,
                                    // which Java allows only because the local is never
                                    // reassigned.
                                    mPortraitBuilder.setPrivacyState(true);
                                }

                                // Taps on the agreement titles inside the dialog are ignored for
                                // this page.
                                @Override
                                public void click(int type) {
                                }
                            });
                        }
                    });

        }
        // Both branches end here, and the result is installed by setUIConfig.
        return mPortraitBuilder.build();
    }

    /**
     * Builds the landscape page. It takes no login-type listener, so its custom views only show
     * toasts. isCustomView changes the icon margins, the back button, a navigation-bar button and
     * the sizing unit.
     */
    private static JVerifyUIConfig getLandscapeConfig(Context context, boolean isCustomView) {
        JVerifyUIConfig.Builder mLandscapeBuilder = new JVerifyUIConfig.Builder();
        ImageView imgQQ = new ImageView(context);
        imgQQ.setImageResource(R.drawable.qq);
        RelativeLayout.LayoutParams imgQQLayoutParams = new RelativeLayout.LayoutParams(dp2Pix(context, 40), dp2Pix(context, 40));
        imgQQLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);


        ImageView imgWeiXin = new ImageView(context);
        imgWeiXin.setImageResource(R.drawable.weixin);
        RelativeLayout.LayoutParams imgWeiXinLayoutParams = new RelativeLayout.LayoutParams(dp2Pix(context, 40), dp2Pix(context, 40));
        imgWeiXinLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        // Landscape uses its own two-entry agreement list, separate from the portrait list.
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(new PrivacyBean("应用自定义服务条款san", "https://www.jiguang.cn/about", "=="));
        privacyBeans.add(new PrivacyBean("应用自定义服务条款si", "https://www.jiguang.cn/about", ""));

        // Custom branch: a dialog-themed page sized 500 by 350, with the icons 235 dp from the top
        // and 200 dp in from each side.
        if (isCustomView) {
            imgQQLayoutParams.setMargins(dp2Pix(context, 200), dp2Pix(context, 235), 0, 0);
            imgQQ.setLayoutParams(imgQQLayoutParams);
            imgWeiXinLayoutParams.setMargins(0, dp2Pix(context, 235), dp2Pix(context, 200), 0);
            imgWeiXin.setLayoutParams(imgWeiXinLayoutParams);
            // Back button with 10 raw-pixel margins, added below with a null click callback.
            ImageButton ib = new ImageButton(context);
            ib.setImageResource(R.drawable.umcsdk_return_bg);
            RelativeLayout.LayoutParams paramsIc = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsIc.setMargins(10, 10, 0, 0);
            ib.setLayoutParams(paramsIc);

            mLandscapeBuilder
                    .setAuthBGImgPath("main_bg")
                    .setNavColor(0xff0086d0)
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(25)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(120)
                    .setSloganOffsetY(155)
                    .setLogBtnOffsetY(180)
                    .setPrivacyOffsetY(10)
                    .setDialogTheme(500, 350, 0, 0, false)
                    .enableHintToast(true, Toast.makeText(context, "亲，你要勾选下协议啊", Toast.LENGTH_SHORT))
                    .addCustomView(imgQQ, true, new JVerifyUIClickCallback() {
                        // The first icon is added with true and the second with false. Each shows
                        // its own toast text.
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "自定义的按钮1，会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addCustomView(imgWeiXin, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "自定义的按钮2，不会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    }).addCustomView(ib, true, null);

        } else {
            // Default branch: the same icons, placed 100 dp from the top and 200 dp in from each
            // side.
            imgQQLayoutParams.setMargins(dp2Pix(context, 200), dp2Pix(context, 100), 0, 0);
            imgQQ.setLayoutParams(imgQQLayoutParams);
            imgWeiXinLayoutParams.setMargins(0, dp2Pix(context, 100), dp2Pix(context, 200), 0);
            imgWeiXin.setLayoutParams(imgWeiXinLayoutParams);
            // A text button placed at the right of the navigation bar through addNavControlView;
            // text size is 13 sp.
            Button button = new Button(context);
            button.setText("导航栏按钮");
            button.setTextColor(0xff3a404c);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            RelativeLayout.LayoutParams params_btn1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params_btn1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            button.setLayoutParams(params_btn1);
            // Sizes here are given in SP units through setDimensionUnit, unlike the custom branch.
            mLandscapeBuilder
                    .setAuthBGImgPath("main_bg")
                    .setDimensionUnit(TypedValue.COMPLEX_UNIT_SP)
                    .setNavColor(0xff0086d0)
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(30)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(150)
                    .setSloganOffsetY(185)
                    .setLogBtnOffsetY(210)
                    .setPrivacyOffsetY(10)
                    .setPrivacyState(false)
                    .setNavTransparent(true)
                    .setStatusBarTransparent(true)
                    .setStatusBarDarkMode(true)
                    .setNavBarDarkMode(true)
                    .addCustomView(imgQQ, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "自定义的按钮1，会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addCustomView(imgWeiXin, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "自定义的按钮2，不会finish授权页", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addNavControlView(button, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "导航栏自定义按钮", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        return mLandscapeBuilder.build();
    }

    /**
     * Closes the SDK authorization page; the portrait icon handlers call it before reporting a
     * login type.
     */
    public static void dismissLoginAuthActivity() {
        JVerificationInterface.dismissLoginAuthActivity();
    }

    public static void showLoadingDialog(Context context) {
    }

    public static void dismissLoadingDialog() {
    }

    /**
     * Builds and shows a consent dialog from R.layout.dialog_privacy_check. The two agreement
     * titles are clickable and report 0 or 1 to listener.click. Agree calls onAgree and then
     * dismisses, while close and cancel only dismiss. The returned dialog is already showing.
     */
    private static AlertDialog showPrivacyCheckDialog(Activity activity, final OnPrivacyCheckListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_check, null);
        ImageView close = view.findViewById(R.id.close);
        TextView content = view.findViewById(R.id.content);
        String text = "登录即同意《用户协议》和《隐私政策》";
        SpannableString ss = new SpannableString(text);
        // Span indices into the 18-character sentence: characters 5 to 10 are the first bracketed
        // title, including its book-title marks, so the end index is 11. The next span covers 12
        // to 17.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF003594")), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clickable span for the first title. updateDrawState removes the underline and keeps the
        // same colour as the colour span.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.click(0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FF003594"));
            }

        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Characters 12 to 17 hold the second bracketed title. Character 11 is the joining word
        // between the two titles, which stays in the default colour.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF003594")), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.click(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FF003594"));

            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(ss);
        // LinkMovementMethod is what routes taps to the ClickableSpans. The transparent highlight
        // hides the pressed-state background on a tapped title.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);
        TextView agree = view.findViewById(R.id.agree);
        TextView cancel = view.findViewById(R.id.cancel);

        // The dialog window background is made transparent so only the inflated layout's own
        // background shows.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        // Outside taps do not dismiss the dialog, so the user must choose close, cancel or agree.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Listeners are attached after show(); they capture the final dialog reference so each
        // button can dismiss it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // onAgree runs before dismiss, so the SDK login continues while the dialog is still on
        // screen.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Converts dp to whole pixels, rounding half up. For example, 32 dp at density 3.0 gives 96.5,
     * which becomes 96. 40 dp at density 2.75 gives 110.5, which becomes 110.
     */
    public static int dp2Pix(Context context, float dpValue) {
        // MATCH_PARENT and WRAP_CONTENT are passed through unscaled so they stay layout flags and
        // never become sizes.
        if (dpValue == ViewGroup.LayoutParams.MATCH_PARENT || dpValue == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return (int) dpValue;
        }
        try {
            // If reading the density throws, for example on a null context, the catch returns the
            // dp value unscaled as a pixel count.
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    /**
     * Receives the outcome of loginAuth. Success is only for code 6000, fail covers every code
     * except 6000 and 6002, and the SDK's operator string and JSON payload are passed through
     * unchanged.
     */
    public interface OnVerificationListener {
        void onVerificationSuccess(int code, String content, String operator, JSONObject js);

        void onVerificationFail(int code, String content, String operator, JSONObject js);
    }

    /**
     * Callbacks from the consent dialog: onAgree for the agree button, and click with 0 or 1 for
     * the first or second agreement title.
     */
    public interface OnPrivacyCheckListener {
        void onAgree();

        void click(int type);
    }

    /**
     * Receives the alternative login type the user picked from the portrait icons, using the codes
     * noted at each call site.
     */
    public interface OnLoginTypeListener {
        void onType(int type);
    }

}
