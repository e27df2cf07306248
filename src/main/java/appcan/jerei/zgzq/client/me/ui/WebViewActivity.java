/*
 * Hosts a WebView that opens the address in the launch intent's url extra and connects that page
 * with native screens. Links to the start address's host stay in the view, and other links go to
 * the system. A file input on the page opens an image chooser whose result is returned through the
 * stored ValueCallback. Camera and gallery images are compressed and uploaded, and
 * uploadImageSuccess hands the attachment path to the page's returnUploadPic. Car and dealer
 * objects from other screens reach the page as Gson JSON through returnChangeCar and
 * getDealerData, and Back walks the web history before leaving.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.ui.WelcomeActivity;
import appcan.jerei.zgzq.client.me.biz.Android2Js;
import appcan.jerei.zgzq.client.me.mode.CarItemMode;
import appcan.jerei.zgzq.client.me.mode.ServiceStationMode;
import appcan.jerei.zgzq.client.me.view.KeyBoardListener;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.zaltemex.image.JRBitmapUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;

import java.io.File;
import java.io.IOException;

public class WebViewActivity extends BaseActivity implements  ImageUpLoadView {
    @InjectView(R.id.webview)
    WebView webView;
    /**
     * The car object sent to the page's returnChangeCar. It is set from the carMode extra and
     * replaced by any result with code 100 that carries a mode extra.
     */
    CarItemMode modeWeb;
    /**
     * A separate, detached inflation of the same layout, not the hierarchy shown by
     * setContentView. It is only handed to Android2Js.
     */
    private View parentView;
    private File tempFile;
    /**
     * Built with this activity, which implements ImageUpLoadView, the interface whose callbacks
     * are implemented below.
     */
    UploadImagePresenter uploadImagePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must come before init(), which uses webView right away.
        ButterKnife.inject(this);
        parentView = getLayoutInflater().inflate(R.layout.activity_web_view, null);
        KeyBoardListener.getInstance(this).init();
        if(getIntent().getSerializableExtra("carMode")!=null){
            modeWeb = (CarItemMode) getIntent().getSerializableExtra("carMode");
        }
        uploadImagePresenter = new UploadImagePresenter(this);
        init();
        String oldAgent = webView.getSettings().getUserAgentString();
        //在旧的用户代理上加自己应用的标识
        String newAgent = oldAgent + "isInApp";
        webView.getSettings().setUserAgentString(newAgent);
    }

    public void init() {
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 与初始页面同一主机的超链接在当前webview中加载，其他链接交给系统处理
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                Uri target = request.getUrl();
                // The start host is parsed from the intent again on every navigation. A link whose
                // host differs only in letter case still loads here, while a tel: link has no host
                // and goes to ACTION_VIEW.
                Uri start = Uri.parse(getIntent().getStringExtra("url"));
                if (target.getHost() != null && target.getHost().equalsIgnoreCase(start.getHost())) {
                    view.loadUrl(String.valueOf(target));
                } else {
                    try {
                        // If no app can handle the link, the exception is logged and the click
                        // does nothing. Because true is returned below, the WebView never loads
                        // such a link itself.
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (Exception e) {
                        Log.e("yyh-web", "Cannot open link", e);
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including in-view navigations, so the car JSON
                // is sent each time when the launch intent had carMode. Gson produces an object
                // literal, so the JSON is a valid argument for the call.
                if(getIntent().getSerializableExtra("carMode")!=null) {
                    webView.evaluateJavascript("javascript:returnChangeCar(" + new Gson().toJson(modeWeb) + ")", null);
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Storing the callback lets onActivityResult answer it under request code 2.
                // Returning true means this activity must call it.
                mUploadMessageForAndroid5 = valueCallback;
                onenFileChooseImpleForAndroid(valueCallback);
                return true;
            }


        });
        webView.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                // Exposed to page scripts as the global Android2Js. It receives the ixletec_return
                // extra and the detached parentView.
                webView.addJavascriptInterface(new Android2Js(webView, this,getIntent().getStringExtra("ixletec_return"),parentView), "Android2Js");

        webView.loadUrl(getIntent().getStringExtra("url"));
        Log.v("zsjurlweb",getIntent().getStringExtra("url"));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes and result codes are checked in two independent switches, so every result
        // passes through both.
        switch (requestCode) {
            case 2:
                if (mUploadMessageForAndroid5 != null) {
                    // parseResult gives the picked URIs, or null on cancel. Clearing the field
                    // afterwards means the page's callback is answered once.
                    mUploadMessageForAndroid5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    mUploadMessageForAndroid5 = null;
                }
                break;
            case 1001:
                Bitmap cameraBitmap;
                try {
                    // Reads the camera image from the static Android2Js.imageUri, so that field
                    // must be set before this result arrives. Any failure, including a missing
                    // image, is only printed.
                    cameraBitmap = JRBitmapUtils.compressByBitmapSize(MediaStore.Images.Media.getBitmap(this.getContentResolver(), Android2Js.imageUri));
                    Log.d("yyh-web", "crmear bitmap:" + cameraBitmap.toString());
                    uploadImagePresenter.uploadImage(cameraBitmap, null);
                } catch (Exception e) {
                    e.printStackTrace();
                 }

                break;
            case 2001:

                // 取消选择时没有返回数据
                if (data == null) {
                    break;
                }
                Bitmap galleryBitmap;
                try {
                    // Decodes the picked content URI, compresses the bitmap and passes it to the
                    // presenter's upload.
                    galleryBitmap = JRBitmapUtils.compressByBitmapSize(MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData()));
                    uploadImagePresenter.uploadImage(galleryBitmap, null);
                    Log.d("yyh-web", "gallery bitmap:" + galleryBitmap.toString());
                } catch (IOException e) {
                    Log.e("yyh-web", "Error getting image from gallery", e);
                }

                break;
        }

        switch (resultCode) {
            case 100:

                // With result code 100, the returned car replaces modeWeb and is pushed to the
                // page at once. It is also what onPageFinished sends later when the launch intent
                // had carMode.
                if (data != null && data.getSerializableExtra("mode") != null) {
                    modeWeb = new CarItemMode();
                    modeWeb = (CarItemMode) data.getSerializableExtra("mode");
                    webView.evaluateJavascript("javascript:returnChangeCar(" + new Gson().toJson(modeWeb) + ")", null);
                }

                break;
            case 300:

                if (data != null && data.getSerializableExtra("mode") != null) {
                    ServiceStationMode mode = new ServiceStationMode();
                    mode = (ServiceStationMode) data.getSerializableExtra("mode");
                    // A result with code 300 goes to getDealerData and is not kept.
                    webView.evaluateJavascript("javascript:getDealerData(" + new Gson().toJson(mode) + ")", null);
                }

                break;

        }
    }

    /**
     * The pending file-chooser callback, set in onShowFileChooser and cleared once the
     * request-code-2 result answers it.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> valueCallback) {
        mUploadMessageForAndroid5 = valueCallback;
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Offers only images, through a system chooser so the user picks the source app.
        fileIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, fileIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, 2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //当webview能返回的时候，执行wv返回操作
            if(webView.canGoBack()){
                webView.getUrl();
                webView.goBack();
                return true;
            }

            // When the launch intent carries ixletec_return, WelcomeActivity is started before
            // this activity finishes.
            if(getIntent().getStringExtra("ixletec_return")!=null){
            Log.v("ixletec_return",getIntent().getStringExtra("ixletec_return")+"==");
                Intent crashedIntent = new Intent(this, WelcomeActivity.class);
                this.startActivity(crashedIntent);
            }
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View v, AttachmentModel attachmentModel) {
        String path = attachmentModel.getRealPath();
        // Single quotes are escaped because the path sits inside a single-quoted JS string. For
        // example, a'b.jpg is sent as returnUploadPic('a\'b.jpg').
        webView.evaluateJavascript("javascript:returnUploadPic('" + path.replace("'","\\'") + "')", null);
    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {

    }

    /**
     * Upload failures, like the video and circle callbacks, do nothing here, so the page gets
     * returnUploadPic only on success and no signal on failure.
     */
    @Override
    public void uploadImageFail(View v, String errorMessage) {

    }

    @Override
    public void uploadVideoFail(String message) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap smallBitmap, View v, AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItemModel) {

    }
}
