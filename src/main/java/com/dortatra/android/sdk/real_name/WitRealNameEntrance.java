/*
 * Hosts a full-screen identity-verification web page in a DWebView and connects the page's browser
 * requests to native Android features. Callers start it through one of two static launchers, which
 * pack credentials and user details into the Intent. onCreate builds the web view, and init reads
 * those extras back, appends them URL-encoded to an address chosen by the environment flag, and
 * loads it. Camera or media requests from the page wait in mPermissionRequest until runtime
 * permissions resolve. File-chooser requests wait in mFilePathCallback until PhotoPicker reports a
 * photo, a failure or a cancel through onActivityResult.
 */
package com.dortatra.android.sdk.real_name;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dortatra.android.sdk.real_name.photo.PhotoPicker;
import com.dortatra.android.sdk.real_name.bridge.DWebView;
import com.dortatra.android.sdk.real_name.bridge.RealNameJsBridge;
import com.zaltemex.constant.SystemConfig;

public class WitRealNameEntrance extends AppCompatActivity {
    /**
     * Intent extra keys: setUpIntent writes them and init reads them back, so both sides must use
     * these same constants.
     */
    private static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";
    private static final String KEY_SECRET = "KEY_SECRET";
    private static final String KEY_APP_NAME = "KEY_APP_NAME";
    private static final String KEY_PHONE = "KEY_PHONE";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_IS_PROD = "KEY_IS_PROD";

    /**
     * 生产环境
     */
    public static void openProdRealNamePage(Activity activity, String cientId, String secret, String appName, String phone, String userName) {
        Intent intent = setUpIntent(activity, cientId, secret, appName, phone, userName);
        // A true flag makes init pick the address without the test query parameter.
        intent.putExtra(KEY_IS_PROD, true);
        activity.startActivity(intent);
    }

    /**
     * 测试环境
     */
    public static void openTestRealNamePage(Context context, String cientId, String secret, String appName, String phone, String userName) {
        Intent intent = setUpIntent(context, cientId, secret, appName, phone, userName);
        intent.putExtra(KEY_IS_PROD, false);
        context.startActivity(intent);
    }

    /**
     * Shared by both launchers, which add the environment flag afterwards. An Intent built here
     * and started without it reads as test, because init defaults KEY_IS_PROD to false.
     */
    private static Intent setUpIntent(Context context, String cientId, String secret, String appName, String phone, String userName) {
        Intent intent = new Intent(context, WitRealNameEntrance.class);
        intent.putExtra(KEY_CLIENT_ID, cientId);
        intent.putExtra(KEY_SECRET, secret);
        intent.putExtra(KEY_APP_NAME, appName);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_USER_NAME, userName);
        return intent;
    }

    private DWebView mWebView;

    /**
     * Pending answer for the page's file chooser. It is set to null after one delivery, so the
     * WebView receives a single result per request.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new DWebView(this);
        setContentView(mWebView);
        init();
    }

    public void init() {
        // Remote debugging of the page is switched on only when the app is built debuggable.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms alerts at once without showing any dialog. Returning true tells the
                // WebView the alert was handled.
                result.confirm();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Kept so the dialog buttons and the permission callbacks can grant or deny it
                // later. A new request that arrives before the first is answered replaces the
                // stored one.
                mPermissionRequest = request;
                requestPermissions4LiveCheck();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the origin, and the retain flag true lets the WebView
                // remember the grant.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to answering filePathCallback later. The cancel and
                // failure paths answer with null, so the page can open the chooser again.
                mFilePathCallback = filePathCallback;
                openSelectPhotoDialog();
                return true;
            }

        });

        String clientId = getIntent().getStringExtra(KEY_CLIENT_ID);
        String secret = getIntent().getStringExtra(KEY_SECRET);
        String appName = getIntent().getStringExtra(KEY_APP_NAME);
        String phone = getIntent().getStringExtra(KEY_PHONE);
        String username = getIntent().getStringExtra(KEY_USER_NAME);
        boolean isProductEnv = getIntent().getBooleanExtra(KEY_IS_PROD, false);
        // The parameters come after the '#' fragment, so the page's router reads them rather than
        // the server. For example, a clientId of "a b" becomes clientId=a%20b. The test address
        // adds env=test before the fragment.
        String url = SystemConfig.getFullUrlFrontH5() + (isProductEnv ? "realname/index.html#/authentication/login" : "realname/index.html?env=test#/authentication/login")
                + "?clientId=" + Uri.encode(clientId) + "&secret=" + Uri.encode(secret) + "&appName=" + Uri.encode(appName) + "&phone=" + Uri.encode(phone) + "&userName=" + Uri.encode(username);
        // The bridge is registered before loadUrl so the page can reach it from its first load.
        mWebView.addJavascriptObject(new RealNameJsBridge(), null);
        mWebView.loadUrl(url);
    }

    private PermissionRequest mPermissionRequest;

    /**
     * All three permissions must already be held for an immediate grant. Otherwise a dialog
     * explains the need, and only its positive button moves on to the runtime request. The grant
     * passes back every resource the page asked for.
     */
    private void requestPermissions4LiveCheck() {
        boolean isGranted = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        if (isGranted) {
            mPermissionRequest.grant(mPermissionRequest.getResources());
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(WitRealNameEntrance.this)
                    .setTitle("权限申请提示")
                    .setMessage("活体检测功能需要申请相机和存储权限，点击确定进行授权。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doRequestPermission4LiveCheck();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Answering the page is needed even on refusal, so its request does
                            // not stay pending.
                            mPermissionRequest.deny();
                        }
                    })
                    .create();
            alertDialog.show();
        }
    }

    private void doRequestPermission4LiveCheck() {
        // Asks for the whole storage and camera permission groups through PermissionUtils. The
        // rationale listener only shows a toast.
        PermissionUtils.permission("STORAGE", "CAMERA")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                    }
                }).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Completes the page's pending request once the user grants at runtime.
                mPermissionRequest.grant(mPermissionRequest.getResources());
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                mPermissionRequest.deny();
            }
        }).request();
    }

    private void openSelectPhotoDialog() {
        PhotoPicker.openSelectDialog(WitRealNameEntrance.this, new PhotoPicker.PhotoCallback() {
            @Override
            public void onPhotoSelected(Uri uri) {
                // The null check stops a second delivery to a callback that has already been
                // answered.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                    mFilePathCallback = null;
                }
            }

            @Override
            public void onFailed() {
                cancelSelectPhoto();
            }

            @Override
            public void onCancelled() {
                cancelSelectPhoto();
            }
        });
    }

    private void cancelSelectPhoto() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's history first. Only when there is no history left does the
        // default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result. PhotoPicker resets its stored state after any forwarded result,
        // including request codes it did not start.
        PhotoPicker.handleActivityResult(requestCode, resultCode, data);
    }

}
