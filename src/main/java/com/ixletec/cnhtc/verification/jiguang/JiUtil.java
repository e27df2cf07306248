/*
 * Builds the portrait and landscape login-page configurations for the JVerification one-click
 * login SDK from theme attributes, then registers them with the SDK. setUIConfig drives the flow:
 * it builds both configs, hands them to an optional callback, and then passes them to
 * JVerificationInterface. Each orientation builder first calls ThemeUtils.loadStyle with its own
 * style name and only then reads the shared attribute ids, so the two orientations can carry
 * different values under the same attribute names. Both builders end by calling addCustomView,
 * which inflates an optional themed layout and wires the caller's click listener to chosen child
 * views.
 */
package com.ixletec.cnhtc.verification.jiguang;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.ixletec.cnhtc.verification.R;
import com.ixletec.cnhtc.verification.sdk.SinoVerification;
import com.ixletec.cnhtc.verification.utils.ThemeUtils;
import com.ixletec.cnhtc.verification.view.NoClickRelativeLayout;

import java.util.ArrayList;

public class JiUtil {

    private static final String TAG = "JiUtil";

    /**
     * Builds the portrait config before the landscape one, and each loads its own style first, so
     * this order decides which style is active when each config reads its attributes.
     */
    public static final void setUIConfig(Context context, boolean isFullScreen, final View.OnClickListener listener,
                                         SinoVerification.CustomUIConfigPreparedCallback positivePreparedCallback) {
        // 始终使用全屏配置, isFullScreen 仅传递给回调
        JVerifyUIConfig portraitConfig = JiUtil.getFullScreenPortraitConfig(context, listener);
        JVerifyUIConfig landscapeConfig = JiUtil.getFullScreenLandscapeConfig(context, listener);
        // The callback sees both finished configs before the SDK receives them. With a null
        // callback the configs go straight to the SDK.
        if(positivePreparedCallback != null) {
            positivePreparedCallback.onCustomUIConfigPrepared(isFullScreen, portraitConfig, landscapeConfig);
        }
        // Registers both configs in one call, with portrait first and landscape second.
        JVerificationInterface.setCustomUIWithConfig(portraitConfig, landscapeConfig);
    }

    /**
     * Dialog width is the smaller screen side in dp minus 60, with a fixed height of 300. For
     * example, if the smaller side converts to 360, the dialog is 300 by 300.
     */
    private static JVerifyUIConfig getDialogPortraitConfig(Context context) {

        int authPageWidth = ThemeUtils.px2dip(context, getWinWidth(context));
        return new JVerifyUIConfig.Builder().setDialogTheme(authPageWidth - 60,
                300,0,0,false).build();
    }

    /**
     * Uses a fixed width of 480 and a height of the smaller screen side in dp minus 100. For
     * example, a smaller side of 360 gives a height of 260.
     */
    private static JVerifyUIConfig getDialogLandscapeConfig(Context context) {
        int authPageHeight = ThemeUtils.px2dip(context, getWinWidth(context));
        return new JVerifyUIConfig.Builder().setDialogTheme(480,
                authPageHeight-100,0, 0, false).build();
    }

    /**
     * Every value comes from a theme attribute in the loaded style, and the literal after each
     * attribute is the fallback used when the style does not set it.
     */
    private static JVerifyUIConfig getFullScreenPortraitConfig(Context context, View.OnClickListener listener) {
        // Must run before any ThemeUtils read below, because those reads take the attribute values
        // for this portrait style.
        ThemeUtils.loadStyle(context, "verification_login");

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        // 状态栏设置
        builder.setStatusBarHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_hidden, true));
        builder.setStatusBarTransparent(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_transparent, false));
        builder.setStatusBarColorWithNav(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_color_with_nav, false));
        builder.setStatusBarDarkMode(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_dark_mode, false));

        // 页面背景
        builder.setAuthBGImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_bg, null));

        // Slogan
        builder.setSloganTextColor(ThemeUtils.getColor(context, R.attr.verification_login_slogan_text_color, 0xff86c3f8));
        // The portrait fallbacks stack from top to bottom: logo at 103, number field at 190,
        // slogan at 224 and login button at 255 dp. If one of these changes, the others may need
        // to move too.
        builder.setSloganOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_slogan_offset_Y, 224));

        // Logo位置
        builder.setNumFieldOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_num_field_offset_Y, 190));
        builder.setLogoOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_logo_offset_Y, 103));
        builder.setPrivacyState(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_state, true));
        builder.enableHintToast(ThemeUtils.getBoolean(context, R.attr.verification_login_enable_hint_toast, true), null);
        // The portrait fallback leaves the privacy check dialog off, while the landscape builder
        // defaults it to on.
        builder.enablePrivacyCheckDialog(ThemeUtils.getBoolean(context, R.attr.verification_login_enable_privacy_check_dialog, false));

        // Logo
        builder.setLogoImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_logo, null));
        builder.setLogoWidth(ThemeUtils.getDp(context, R.attr.verification_login_logo_width, 70));
        builder.setLogoHeight(ThemeUtils.getDp(context, R.attr.verification_login_logo_height, 70));
        builder.setLogoHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_logo_hidden, false));

        // 标题栏设置
        builder.setNavTransparent(ThemeUtils.getBoolean(context, R.attr.verification_login_nav_transparent, false));
        builder.setNavText(ThemeUtils.getString(context, R.attr.verification_login_nav_text, "登录"));
        builder.setNavColor(ThemeUtils.getColor(context, R.attr.verification_login_nav_color, 0xff0086d0));
        builder.setNavTextColor(ThemeUtils.getColor(context, R.attr.verification_login_nav_text_color, 0xffffffff));
        builder.setNavHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_nav_hidden, false));
        builder.setNavReturnImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_nav_return_img, null));
        builder.setNavReturnBtnHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_nav_return_btn_hidden, false));

        // 号码栏设置
        builder.setNumberColor(ThemeUtils.getColor(context, R.attr.verification_login_num_color, 0xff222328));

        // 一键登录按键
        builder.setLogBtnImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_btn_img, null));
        builder.setLogBtnTextColor(ThemeUtils.getColor(context, R.attr.verification_login_btn_text_color,  0xffffffff));
        builder.setLogBtnText(ThemeUtils.getString(context, R.attr.verification_login_btn_text, null));
        builder.setLogBtnOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_btn_offset_Y, 255));
        builder.setLogBtnWidth(ThemeUtils.getDp(context, R.attr.verification_login_btn_width, 300));
        builder.setLogBtnHeight(ThemeUtils.getDp(context, R.attr.verification_login_btn_height, 45));
        builder.setLogBtnTextSize(ThemeUtils.getSp(context, R.attr.verification_login_btn_text_size, 16));

        // 隐私栏
        builder.setAppPrivacyColor(ThemeUtils.getColor(context, R.attr.verification_login_privacy_color1,  0xffbbbcc5),
                ThemeUtils.getColor(context, R.attr.verification_login_privacy_color2,  0xff8998ff));
        builder.setPrivacyTopOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_privacy_top_offset_Y, -1));
        builder.setPrivacyOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_privacy_offset_Y, 30));
        // Passes two separate theme strings, privacy_text1 and privacy_text2, which the SDK takes
        // as two text parts.
        builder.setPrivacyText(ThemeUtils.getString(context, R.attr.verification_login_privacy_text1, null), ThemeUtils.getString(context, R.attr.verification_login_privacy_text2, null));
        builder.setPrivacyWithBookTitleMark(true);
        // Each entry in the referenced array holds newline-separated parts. "A\nB\nC" becomes a
        // PrivacyBean of ("A", "B", "C"). An entry with fewer than three parts is dropped, and any
        // part after the third is ignored.
        String[] privacyNameUrlArray = ThemeUtils.getStringArrayByRef(context, R.attr.verification_login_privacy_custom_array);
        if(privacyNameUrlArray != null && privacyNameUrlArray.length > 0) {
            ArrayList<PrivacyBean> privacyNameAndUrlBeanList = new ArrayList<>(privacyNameUrlArray.length);
            for(String privacyNameUrl: privacyNameUrlArray) {
                String[] nameUrl = privacyNameUrl.split("\n");
                if(nameUrl.length >= 3) {
                    PrivacyBean pb = new PrivacyBean(nameUrl[0], nameUrl[1], nameUrl[2]);
                    privacyNameAndUrlBeanList.add(pb);
                }
            }
            // Runs whenever the array is non-empty, even if every entry was dropped, so the SDK
            // may get an empty list. When the array is null or empty, no list is set at all.
            builder.setPrivacyNameAndUrlBeanList(privacyNameAndUrlBeanList);
        }
        // The checkbox is hidden unless the theme turns it on. When hidden, the checkbox size and
        // image settings below have no visible effect.
        builder.setPrivacyCheckboxHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_checkbox_hidden, true));
        builder.setPrivacyCheckboxSize(ThemeUtils.getDp(context, R.attr.verification_login_privacy_checkbox_size, 12));
        builder.setPrivacyCheckboxInCenter(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_checkbox_in_center, false));
        builder.setPrivacyTextCenterGravity(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_text_center_gravity, false));
        builder.setPrivacyTextSize(ThemeUtils.getSp(context, R.attr.verification_login_privacy_text_size, 12));
        builder.setPrivacyOffsetX(ThemeUtils.getDp(context, R.attr.verification_login_privacy_offset_X, 37));

        builder.setCheckedImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_privacy_checked_img, null));
        builder.setUncheckedImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_privacy_unchecked_img, null));
        // Comes last so the custom view is added to a builder that already holds all the themed
        // settings. If it fails, the config is still built without the custom view.
        addCustomView(context, builder, listener);

        return builder.build();
    }

    /**
     * Matches the portrait builder line for line except for its style name and some fallbacks.
     * These are slogan 145, number field 110, logo 20, button 175, privacy check dialog on and
     * transparent nav bar. A change to one builder usually needs the same change in the other.
     */
    private static JVerifyUIConfig getFullScreenLandscapeConfig(Context context, View.OnClickListener listener) {
        // Loads the landscape style, so every attribute read below takes its landscape value.
        ThemeUtils.loadStyle(context, "verification_login_land");

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        // 状态栏设置
        builder.setStatusBarHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_hidden, true));
        builder.setStatusBarTransparent(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_transparent, false));
        builder.setStatusBarColorWithNav(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_color_with_nav, false));
        builder.setStatusBarDarkMode(ThemeUtils.getBoolean(context, R.attr.verification_login_status_bar_dark_mode, false));

        // 页面背景
        builder.setAuthBGImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_bg, null));

        // Slogan
        builder.setSloganTextColor(ThemeUtils.getColor(context, R.attr.verification_login_slogan_text_color, 0xff86c3f8));
        builder.setSloganOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_slogan_offset_Y, 145));

        // Logo位置
        builder.setNumFieldOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_num_field_offset_Y, 110));
        builder.setLogoOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_logo_offset_Y, 20));
        builder.setPrivacyState(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_state, true));
        builder.enableHintToast(ThemeUtils.getBoolean(context, R.attr.verification_login_enable_hint_toast, true), null);
        // Unlike portrait, the privacy check dialog defaults to on here.
        builder.enablePrivacyCheckDialog(ThemeUtils.getBoolean(context, R.attr.verification_login_enable_privacy_check_dialog, true));

        // Logo
        builder.setLogoImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_logo, null));
        builder.setLogoWidth(ThemeUtils.getDp(context, R.attr.verification_login_logo_width, 70));
        builder.setLogoHeight(ThemeUtils.getDp(context, R.attr.verification_login_logo_height, 70));
        builder.setLogoHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_logo_hidden, false));

        // 标题栏设置
        builder.setNavTransparent(ThemeUtils.getBoolean(context, R.attr.verification_login_nav_transparent, true));
        builder.setNavText(ThemeUtils.getString(context, R.attr.verification_login_nav_text, "登录"));
        builder.setNavColor(ThemeUtils.getColor(context, R.attr.verification_login_nav_color, 0xff0086d0));
        builder.setNavTextColor(ThemeUtils.getColor(context, R.attr.verification_login_nav_text_color, 0xffffffff));
        builder.setNavHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_nav_hidden, false));
        builder.setNavReturnImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_nav_return_img, null));
        builder.setNavReturnBtnHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_nav_return_btn_hidden, false));

        // 号码栏设置
        builder.setNumberColor(ThemeUtils.getColor(context, R.attr.verification_login_num_color, 0xff222328));

        // 一键登录按键
        builder.setLogBtnImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_btn_img, null));
        builder.setLogBtnTextColor(ThemeUtils.getColor(context, R.attr.verification_login_btn_text_color,  0xffffffff));
        builder.setLogBtnText(ThemeUtils.getString(context, R.attr.verification_login_btn_text, null));
        builder.setLogBtnOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_btn_offset_Y, 175));
        builder.setLogBtnWidth(ThemeUtils.getDp(context, R.attr.verification_login_btn_width, 300));
        builder.setLogBtnHeight(ThemeUtils.getDp(context, R.attr.verification_login_btn_height, 45));
        builder.setLogBtnTextSize(ThemeUtils.getSp(context, R.attr.verification_login_btn_text_size, 16));

        // 隐私栏
        builder.setAppPrivacyColor(ThemeUtils.getColor(context, R.attr.verification_login_privacy_color1,  0xffbbbcc5),
                ThemeUtils.getColor(context, R.attr.verification_login_privacy_color2,  0xff8998ff));
        builder.setPrivacyTopOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_privacy_top_offset_Y, -1));
        builder.setPrivacyOffsetY(ThemeUtils.getDp(context, R.attr.verification_login_privacy_offset_Y, 30));
        builder.setPrivacyText(ThemeUtils.getString(context, R.attr.verification_login_privacy_text1, null), ThemeUtils.getString(context, R.attr.verification_login_privacy_text2, null));
        builder.setPrivacyWithBookTitleMark(true);
        String[] privacyNameUrlArray = ThemeUtils.getStringArrayByRef(context, R.attr.verification_login_privacy_custom_array);
        if(privacyNameUrlArray != null && privacyNameUrlArray.length > 0) {
            ArrayList<PrivacyBean> privacyNameAndUrlBeanList = new ArrayList<>(privacyNameUrlArray.length);
            for(String privacyNameUrl: privacyNameUrlArray) {
                String[] nameUrl = privacyNameUrl.split("\n");
                if(nameUrl.length >= 3) {
                    PrivacyBean pb = new PrivacyBean(nameUrl[0], nameUrl[1], nameUrl[2]);
                    privacyNameAndUrlBeanList.add(pb);
                }
            }
            builder.setPrivacyNameAndUrlBeanList(privacyNameAndUrlBeanList);
        }
        builder.setPrivacyCheckboxHidden(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_checkbox_hidden, true));
        builder.setPrivacyCheckboxSize(ThemeUtils.getDp(context, R.attr.verification_login_privacy_checkbox_size, 12));
        builder.setPrivacyCheckboxInCenter(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_checkbox_in_center, false));
        builder.setPrivacyTextCenterGravity(ThemeUtils.getBoolean(context, R.attr.verification_login_privacy_text_center_gravity, false));
        builder.setPrivacyTextSize(ThemeUtils.getSp(context, R.attr.verification_login_privacy_text_size, 12));
        builder.setPrivacyOffsetX(ThemeUtils.getDp(context, R.attr.verification_login_privacy_offset_X, 37));

        builder.setCheckedImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_privacy_checked_img, null));
        builder.setUncheckedImgPath(ThemeUtils.getDrawablePath(context, R.attr.verification_login_privacy_unchecked_img, null));
        // Inflates a separate instance of the custom layout for the landscape config, since a
        // single View cannot sit in two parents.
        addCustomView(context, builder, listener);

        return builder.build();

    }

    // 添加自定义view及监听事件
    private static void addCustomView(Context context, JVerifyUIConfig.Builder builder, final View.OnClickListener listener) {
        // Every failure in this block is caught, including errors thrown while inflating. The
        // builder is then left without a custom view instead of breaking config creation.
        try {
            int customViewRid = ThemeUtils.getResourceId(context, R.attr.verification_login_custom_view, 0);
            // A resource id of 0 means the active style names no custom layout, so the builder is
            // left unchanged.
            if(customViewRid ==  0) {
                return;
            }
            // Inflates with no parent, so the layout params come from the addView call below
            // rather than from the layout's root.
            View customView = LayoutInflater.from(context.getApplicationContext()).inflate(customViewRid, null, false);
            // The inflated layout is wrapped in a NoClickRelativeLayout that fills the parent, and
            // that wrapper is the view handed to the SDK.
            RelativeLayout relativeLayout = new NoClickRelativeLayout(context);
            relativeLayout.addView(customView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Lists the child view ids that should receive the caller's listener. Null or an empty
            // array means no child gets a click handler.
            int[] customViewIds = ThemeUtils.getIntArrayByRef(context, R.attr.verification_login_custom_view_ids);
            if(customViewIds != null && customViewIds.length > 0) {
                for(int customViewId: customViewIds) {
                    // Zero ids and ids not found in the inflated layout are skipped without error.
                    // Each match gets the same listener, so the listener must tell views apart by
                    // their id.
                    if(customViewId != 0) {
                        View paramView = customView.findViewById(customViewId);
                        if(paramView != null) {
                            // A null listener here clears any click handler the view had.
                            paramView.setOnClickListener(listener);
                        }
                    }
                }
            }
            // Clicks are handled by the per-view listeners set above. The SDK callback only writes
            // a log line.
            builder.addCustomView(relativeLayout, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    Log.i(TAG, "not implement");
                }
            });
        } catch (Throwable e) {
            // Only the message is logged, not the stack trace, so the log line may show just
            // "null" for exceptions that have no message.
            Log.e(TAG, "init custom view error: " + e.getMessage());
        }
    }



    /**
     * 获取屏幕宽高中较小的值, 用于计算授权弹窗尺寸
     *
     * @param context 上下文语境
     * @return 屏幕宽高中较小的值
     */
    private static int getWinWidth(Context context) {
        // Reads the current display metrics, so the result depends on the orientation at call time
        // only for which side is larger, not for the value returned.
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        int width = localDisplayMetrics.widthPixels;
        int height = localDisplayMetrics.heightPixels;
        // Returns the smaller of the two sides in pixels. A 2340 by 1080 display gives 1080 in
        // either orientation, and a square display gives its width.
        if (width > height) {
            return height;
        }
        return width;
    }
}
