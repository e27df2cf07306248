/*
 * Bridges a WebView page to native Android features: each method marked @JavascriptInterface can
 * be called from the page's JavaScript, and the class itself is the upload view the image
 * presenter reports back to. Calls that touch views, dialogs or the WebView are posted to the
 * activity's UI thread, because bridge methods run on a WebView background thread. Data flows both
 * ways: values are returned straight to the caller as strings or JSON, or pushed back with
 * evaluateJavascript. Camera, gallery and car-list screens are started for a result, so their
 * results reach the hosting activity rather than this object.
 */
package appcan.jerei.zgzq.client.me.biz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.citySelect.util.GsonUtil;
import appcan.jerei.zgzq.client.driver.ui.MyCarActivity;
import appcan.jerei.zgzq.client.login.ui.WelcomeActivity;
import appcan.jerei.zgzq.client.me.mode.CountryInfoMode;
import appcan.jerei.zgzq.client.me.mode.DingweiMode;
import appcan.jerei.zgzq.client.me.mode.IntenWebviewMode;
import appcan.jerei.zgzq.client.me.mode.MapNavigationMode;
import appcan.jerei.zgzq.client.me.view.MapNavigation;
import appcan.jerei.zgzq.client.utils.TextViewHeight;
import appcan.jerei.zgzq.client.vouchers.ui.MyVouchersActivity;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

public class Android2Js implements ImageUpLoadView {
    private static final org.apache.commons.logging.Log log = LogFactory.getLog(Android2Js.class);
    WebView webView;
    Activity context;
    private View parentView;
    private PopupWindow popType = null;
    private LinearLayout ll_popup_type;
    private boolean isphoto = true;
    /**
     * Target file for the camera photo; it is set by openCamera just before the capture intent is
     * sent.
     */
    File camreafile;
    /**
     * The request codes let the hosting activity's onActivityResult tell a camera result (1001)
     * from a gallery pick (2001).
     */
    private static final int REQUEST_CODE_CAMERA = 1001;
    private static final int REQUEST_CODE_GALLERY = 2001;
    /**
     * Public and static, so the last camera output Uri can be read from outside this instance once
     * the camera returns.
     */
    public static Uri imageUri;
    private File tempFile;
    /**
     * Directory that camera photos are written into; it is read once, when the object is created.
     */
    String path = JRFileUtils.getDirectoryPictures();
    /**
     * When non-null, leaving the page with no WebView history opens WelcomeActivity before this
     * activity finishes.
     */
    private String ixletec_return;

    UploadImagePresenter uploadImagePresenter;
    String picName;

    /**
     * parentView anchors the map popup; the presenter is given this object so upload results come
     * back through the ImageUpLoadView callbacks below.
     */
    public Android2Js(WebView webView, Activity context, String ixletec_return, View parentView) {
        this.webView = webView;
        this.context = context;
        this.parentView = parentView;
        this.ixletec_return = ixletec_return;
        uploadImagePresenter = new UploadImagePresenter(this);
    }

    @JavascriptInterface
    public void askCall(String string) {
        Log.v("zsjloginwebview", string);
        // ACTION_DIAL only opens the dialer with the number filled in, e.g. "tel:12345"; the user
        // still has to place the call, so no call permission is needed.
        Intent openCameraIntent = new Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + string));
        context.startActivity(openCameraIntent);
    }

    @JavascriptInterface
    public void toNative(String string) {
        Log.v("zsjloginwebview", string);
        // The page sends JSON whose page field picks the native screen; a JSON body with no page
        // field makes the equals call throw.
        IntenWebviewMode intenWebviewMode = new Gson().fromJson(string, IntenWebviewMode.class);
        String page = intenWebviewMode.getPage();
        // Only "carList" is handled, and any other page value does nothing; request code 100
        // identifies this result in the hosting activity.
        if (page.equals("carList")) {
            Intent intent = new Intent(context, MyCarActivity.class);
            intent.putExtra("android", "android");
            context.startActivityForResult(intent, 100);
        }
    }

    @JavascriptInterface
    public void goBack() {
        Log.v("zsjloginwebview", "返回上一页面");
        context.runOnUiThread(new Runnable() { // 该代码需要运行在uithread里
            @Override
            public void run() {
                // Back steps through the WebView history first; the activity is closed only when
                // there is no page left to return to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (ixletec_return != null) {
                        Intent intent = new Intent(context, WelcomeActivity.class);
                        context.startActivity(intent);
                    }
                    context.finish();
                }
            }
        });
    }

    /**
     * 获取地址导航
     *
     * @param string
     */
    @JavascriptInterface
    public void askMapNavigation(String string) {
        Log.v("zsjloginwebview", string);
        // The coordinates are parsed on the bridge thread, but the popup is built and shown on the
        // UI thread, since PopupWindow and the animation need it.
        MapNavigationMode mapNavigationMode = new Gson().fromJson(string, MapNavigationMode.class);
        context.runOnUiThread(() -> {
            initType(mapNavigationMode);
            // A new popup is built on every call, so each one carries the coordinates of its own
            // request.
            ll_popup_type.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
            popType.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        });
    }

    @JavascriptInterface
    public void returnPrivacy() {
        Log.v("zsjloginwebview", "隐私协议已读完");
        // Setting H5Privacy to 1 records that the page's privacy text was read; other code can
        // check the stored flag.
        MMKV.defaultMMKV().putInt("H5Privacy", 1);
    }

    @JavascriptInterface
    public void askNowLocation() {
        if (webView != null) {
            Log.v("zsjloginwebview", "开始经纬度搭桥");
        }
    }

    @JavascriptInterface
    public void askLocation() {
        if (webView != null) {
            context.runOnUiThread(() -> {
                // The stored position is pushed back by calling the page's getLocation function
                // with JSON from DingweiMode; a missing latitude defaults to "0" and a missing
                // longitude to an empty string.
                webView.evaluateJavascript("javascript:getLocation(" + new Gson().toJson(new DingweiMode(MMKV.defaultMMKV().getString("latitude", "0"), MMKV.defaultMMKV().getString("longitude", ""))) + ")",
                        value -> {
                            Log.v("zsjloginwebview", value);
                        });
            });
        }
    }

    @JavascriptInterface
    public String returnNowLocation() {
        return new Gson().toJson(new DingweiMode("152", "132.11"));
    }

    /**
     * 返回当前用户的memberId与token
     */
    @JavascriptInterface
    public String newAskToken() {
        Log.v("newAskToken", "获取用户token");
        // The empty-string prefix turns a missing stored value into the text "null", so both keys
        // are always present in the returned JSON.
        Map hashMap = new HashMap();
        hashMap.put("memberId", "" + SharedPreferencesTool.newInstance().getStringData("myId"));
        hashMap.put("token", "" + SharedPreferencesTool.newInstance().getStringData("token"));
        JSONObject jsonObject = new JSONObject(hashMap);
        String s = jsonObject.toString();
        return s;
    }

    @JavascriptInterface
    public void askToCardBag() {
        Intent intent = new Intent(context, MyVouchersActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void askUploadPic() {
        Log.d("yyh-web", "askUploadPic");
        // The upload request is marked before the chooser dialog opens, and the dialog must be
        // shown on the UI thread.
        isphoto = true;
        picName = "returnUploadPic";
        context.runOnUiThread(() -> showImagePickDialog());
    }

    @JavascriptInterface
    public String returnHeight() {
        // Returns a third of the value from TextViewHeight.gaodunum, as a string, for the page to
        // use.
        return TextViewHeight.gaodunum(context) / 3 + "";
    }

    @JavascriptInterface
    public String returnCountryInfo() {
        Log.v("zsjwebvie", MMKV.defaultMMKV().getString("currencySymbol", ""));
        // Fields the page may need about the current country: stored ID, base URL, language
        // (defaulting to "zh-CN") and currency symbol, plus a fixed "-" as the last value.
        return new Gson().toJson(new CountryInfoMode(
                MMKV.defaultMMKV().getString("countryID", ""),
                MMKV.defaultMMKV().getString("BaseUrl", ""),
                MMKV.defaultMMKV().getString("language_key_heard", "zh-CN"),
                MMKV.defaultMMKV().getString("currencySymbol", ""),
                "-"

        ));
    }

    @JavascriptInterface
    public String returnUserId() {
        return MMKV.defaultMMKV().getString("userId", "");
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadVideoFail(String msg) {

    }

    /**
     * Builds the bottom sheet of map apps; both routes send the coordinates as
     * "longitude,latitude", e.g. longitude 37.6 and latitude 55.7 become "37.6,55.7".
     */
    private void initType(final MapNavigationMode mapNavigationMode) {// 地图类型
        popType = new PopupWindow(context);// 创建PopupWindow对象
        View view = context.getLayoutInflater().inflate(
                R.layout.item_map, null);// 引入布局
        ll_popup_type = view.findViewById(R.id.ll_popup);
        popType.setWidth(LayoutParams.MATCH_PARENT);// 设置宽
        popType.setHeight(LayoutParams.WRAP_CONTENT);// 设置高
        // Giving the popup a background drawable, together with focusable and outside-touchable,
        // lets a touch outside or the back key close it.
        popType.setBackgroundDrawable(new BitmapDrawable());
        popType.setFocusable(true);// 设置可获取焦点
        popType.setOutsideTouchable(true);// 外部事件可触发PopupWindow消失

        popType.setContentView(view);// 设置布局

        LinearLayout ll_kong = (LinearLayout) view.findViewById(R.id.ll_kong);
        // Yandex 导航
        TextView tv_type1 = (TextView) view.findViewById(R.id.tv_type1);
        // Google 导航
        TextView tv_type2 = (TextView) view.findViewById(R.id.tv_type2);
        TextView tv_type3 = (TextView) view.findViewById(R.id.tv_type3);
        //设置取消事件
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        // Tapping the empty area or Cancel closes the sheet with the slide-out animation, just as
        // choosing an app does.
        ll_kong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Windowdismiss(popType);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Windowdismiss(popType);
            }
        });
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Windowdismiss(popType);
                MapNavigation mapNavigation = new MapNavigation();
                mapNavigation.yandex(context, mapNavigationMode.getLongitude() + "," + mapNavigationMode.getLatitude());
            }
        });
        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Windowdismiss(popType);
                MapNavigation mapNavigation = new MapNavigation();
                mapNavigation.Google(context, mapNavigationMode.getLongitude() + "," + mapNavigationMode.getLatitude());
            }
        });
    }

    /**
     * The popup is dismissed only when the exit animation ends, so the content slides out before
     * the window is removed.
     */
    public void Windowdismiss(final PopupWindow popupWindow) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_translate_out);
        popupWindow.getContentView().startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 选择图片
     */
    private void showImagePickDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择图片来源");
        builder.setItems(new String[]{"相机", "相册", "取消"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The which index follows the order of the items array, so reordering the labels
                // means changing these cases as well.
                switch (which) {
                    case 0:// 打开相机
                        openCamera();
                        break;
                    case 1:// 打开图库
                        openGallery();
                        break;
                    case 2:// 取消
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * 拍照
     */
    private void openCamera() {
        AuthorityCheck authorityCheck = new AuthorityCheck(context);
        // If the photo permission check fails the method returns quietly and no camera is opened.
        if (!authorityCheck.photo()) {
            return;
        }
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (JRFileUtils.isSDAvailable()) {
            File file = new File(path);
            // The photo is named after the current time in milliseconds, such as "<millis>.jpg",
            // so each capture gets a new file in path.
            camreafile = new File(file, System.currentTimeMillis() + ".jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //安卓7.0及以上需通过FileProvider提供文件Uri
                imageUri = FileProvider.getUriForFile(context, "appcan.jerei.zgzq.client.fileprovider", camreafile);
            } else {
                imageUri = Uri.fromFile(camreafile);
            }
            // With EXTRA_OUTPUT set, the camera writes the full-size image to imageUri instead of
            // returning it in the result intent.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            context.startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
        } else
            showMessage(GsonUtil.getString(R.string.func_no_sd_card));
    }

    /**
     * gallery
     */
    private void openGallery() {
        // ACTION_PICK on the external images collection shows only images; the chosen item's Uri
        // comes back to the activity under REQUEST_CODE_GALLERY.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(openAlbumIntent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        // A successful upload only logs the URL of the stored attachment; nothing is sent back to
        // the page here.
        Log.d("yyh-web", "uploadImageSuccess:" + attachmentModel.getUrl());
    }

    @Override
    public void uploadImageFail(View view, String msg) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showProgress(String testing) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {

    }


    @Override
    public void getDetails(Object object) {

    }

    @Override
    public void backAction(Object object) {

    }

}
