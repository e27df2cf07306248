/*
 * Resizes an activity's content view so it fits above the soft keyboard and the navigation bar.
 * assistActivity attaches a global-layout listener to the first child of android.R.id.content. On
 * each layout pass, the window's visible bottom edge is compared with the root view height to
 * decide whether the keyboard is showing, and the child's layout height is set to match. The
 * navigation bar height is read once at construction, and the check for whether a bar is present
 * runs again on every layout pass.
 */
package appcan.jerei.zgzq.client.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class AndroidBug5497Workaround {
    /**
     * This starts at 0, so the first layout pass always computes and applies a height.
     */
    private int usableHeightPrevious;
    private View mChildOfContent;
    private FrameLayout.LayoutParams frameLayoutParams;
    private int navigationBarHeight = 0;

    /**
     * No reference is kept; the instance stays reachable through the layout listener it registers.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(final Activity activity) {
        // 判断设备是否存在导航栏
        if (checkDeviceHasNavigationBar(activity)) {
            // 获取导航栏高度
            navigationBarHeight = getNavigationBarHeight(activity);
        }
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        View decorView = activity.getWindow().getDecorView();
        decorView.setBackgroundColor(Color.WHITE);
        // Only the first child of the content frame is resized, so the activity's layout must have
        // exactly one top-level view there.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(checkDeviceHasNavigationBar(activity));
            }
        });
        // The cast assumes the child's parent is the FrameLayout found above.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(boolean hasNavigationBar) {
        //计算视图可视高度
        int usableHeightNow = computeUsableHeight(hasNavigationBar);
        //如果视图的可视高度发生变化
        if (usableHeightNow != usableHeightPrevious) {
            //计算视图的高度
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            //计算键盘的高度
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root height counts as a keyboard. Example: root
            // 2000, usable 1200, gap 800 > 500, navigation bar 120 → height 2000 − 680 = 1320.
            // With usable 1880 the gap is 120 ≤ 500, so the height becomes 2000 − 120 = 1880.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘高度在计算差值后需要去掉导航栏高度才是真正的键盘高度
                heightDifference = Math.max(heightDifference - navigationBarHeight, 0);
                // 键盘弹起时，整体视图上移键盘高度
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起时，高度为根视图高度减去导航栏高度
                frameLayoutParams.height = usableHeightSansKeyboard - navigationBarHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight(boolean hasNavigationBar) {
        //获取当前窗口可视区域的高度（把键盘的高度减去）
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom coordinate of the visible frame is used rather than its height, so space cut
        // off at the top still counts as usable.
        int bottom = r.bottom;
        if (hasNavigationBar) {
            // 视图的可视高度需减去导航栏高度，才是真正的可视高度
            bottom -= navigationBarHeight;
        }
        return (bottom);
    }

    /**
     * 获取设备导航栏高度（navigation bar）
     *
     * @param activity 用于获取资源
     * @return 导航栏的高度，获取不到时为 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        int barHeight = 0;
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the dimension does not exist, and the height then stays 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            barHeight = resources.getDimensionPixelSize(resourceId);
        }
        return barHeight;
    }

    /**
     * 判断设备是否存在导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The resource answer is overridden by the system property read through reflection:
            // "1" forces false, "0" forces true, and any other value keeps the resource result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }
}
