/*
 * Shows a web page whose URL comes from the intent extra "url" and answers the page's file-upload
 * requests with an image from the gallery or the camera. On a file request the chrome client
 * stores the pending callback (uploadMessageAboveL for Uri[], uploadMessage for a single Uri) and
 * opens a three-item dialog through take(). The gallery item starts a pick with request 9001. The
 * camera item checks the camera permission, then storage, and once both are granted starts a
 * capture with request 9003 into a new jpg. onActivityResult hands the chosen Uri to the stored
 * callback and clears it.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.zaltemex.application.JrApp;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.jsbridje.BridgeWebView;

import java.io.File;

/**
 * 舰队分析
 */
public class FleetAnalysisActivity extends BaseActivity {
    /**
     * Filled by the generated view injector from R.id.webView; it is null until ButterKnife.inject
     * runs in onCreate.
     */
    BridgeWebView webView;
    private String url;
    /**
     * Request code checked in onActivityResult and onActivityResultAboveL; the dialog itself
     * starts its activities with 9001 (gallery) and 9003 (camera).
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * 5.0+文件选择
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * 5.0-文件选择
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * 拍照图片
     */
    public static Uri iamgeUri;
    /**
     * Fallback handed to the callbacks in the code-10000 branch when the returned intent carries
     * no Uri.
     */
    private Uri imageUri;
    /**
     * Target file for the latest camera capture, replaced on each launch with a name built from
     * System.currentTimeMillis() plus .jpg.
     */
    File camreafile;

    /**
     * Directory for camera files, computed once per activity instance from the application context
     * when the field initializer runs.
     */
    String path = JRFileUtils.getRootAppDirctory(JrApp.getContext());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because the injector looks up R.id.webView in it
        // and fails when the view is not found.
        setContentView(R.layout.activity_fleet_analysis);
        ButterKnife.inject(this);

        // Lets an https page load http subresources instead of having them blocked.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Null when the starting intent has no "url" extra; the value is passed on unchanged to
        // the cookie sync and to loadUrl.
        url = this.getIntent().getStringExtra("url");

        // 同步cookie
        JrApp.getContext().syncCookie(webView, url);
        // Runs after the cookie sync, so whatever that sync sets on the WebView is in place for
        // the first request.
        webView.loadUrl(url);

        // Routes title events and every file-chooser request from the page to this activity.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // getWebTitle has an empty body, so received titles change nothing.
                getWebTitle();
            }


            /**
             * 调用此方法回到JS 处理选择的数据（5.0以下）
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // The three openFileChooser signatures are not overrides; WebViews before Android
                // 5.0 call them as hidden methods, and each one stores the single-Uri callback and
                // opens the same dialog.
                uploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                uploadMessage = valueCallback;
                take();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                //调用此方法处理选择的数据（5.0以上）
                uploadMessageAboveL = filePathCallback;
                // Any callback still pending from an earlier request is overwritten here; the
                // accept types in fileChooserParams are ignored, and the dialog always offers
                // images.
                take();
                // Returning true tells the WebView that this activity will call filePathCallback
                // later, rather than the request being cancelled now.
                return true;
            }
        });

    }

    private void getWebTitle() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles code-10000 results; the early return when no callback is pending also skips the
        // switch below.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled result or a missing intent gives null here, which the single-Uri branch
            // replaces with imageUri.
            Uri result = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            // When both callbacks are set, only the array one is answered, through
            // onActivityResultAboveL.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                if (result == null) {
                    uploadMessage.onReceiveValue(imageUri);
                    uploadMessage = null;
                    Log.e("imageUri", imageUri + "");
                } else {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }

        }
        // Runs for every request code after the block above; 10000 matches no case, so only the
        // dialog's 9001 and 9003 results are handled here, and only for the array callback.
        switch (requestCode) {
            // Gallery result: when there is no intent or no data Uri, the callback gets null and
            // the method returns; resultCode is not consulted.
            case 9001:
                //相册
                if (data == null || data.getData() == null) {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    return;
                }
                if (uploadMessageAboveL != null) {
                    Uri imageUri2 = data.getData();
                    Uri[] imageUri3 = new Uri[]{imageUri2};
                    uploadMessageAboveL.onReceiveValue(imageUri3);
                    uploadMessageAboveL = null;
                }
                break;
            // Camera result: the capture was started with EXTRA_OUTPUT, so the image Uri comes
            // from the static iamgeUri set before launch, not from data.
            case 9003:
                //拍照
                if (uploadMessageAboveL != null) {
                    Uri[] imageUri1;
                    // Only RESULT_CANCELED yields null; every other result code delivers a
                    // one-element array holding iamgeUri.
                    if (resultCode == RESULT_CANCELED) {
                        imageUri1 = null;
                    } else {
                        imageUri1 = new Uri[]{iamgeUri};
                    }
                    uploadMessageAboveL.onReceiveValue(imageUri1);
                    uploadMessageAboveL = null;
                }
                break;
        }
    }

    /**
     * Builds the Uri array for a code-10000 result. For RESULT_OK with an intent, clip data items
     * fill the array first, and then a non-null data string replaces it with a single parsed Uri.
     * For example, three clip items and a null data string give three elements, while the same
     * items with a data string give one.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Either branch calls the callback once and clears it; with no results, the callback
        // receives a one-element array holding imageUri rather than null.
        if (results != null) {
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        } else {
            results = new Uri[]{imageUri};
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }

    /**
     * Single entry point the chrome client uses to open the source dialog.
     */
    private void take() {
        initaddphodo();
    }


    /**
     * Shows a dialog whose item index picks the path: 0 is the gallery, 1 is the camera with
     * permission checks, and 2 is cancel.
     */
    public void initaddphodo() {
        //选择类型选项
        final String[] items = {"从相册选择", "拍照", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("上传照片");  //设置标题

        // Back presses and outside taps do not close the dialog, so the user has to pick one of
        // the three items.
        builder.setCancelable(false); //对话框不可取消
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        // ACTION_PICK over external image media; the result comes back as 9001
                        // with the picked content Uri in data.
                        Intent i = new Intent(Intent.ACTION_PICK, null);
                        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(i, 9001);
                        break;
                    case 1:
                        String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        // The camera permission is checked before storage, so a user lacking both
                        // is asked for the camera first and must choose the camera item again to
                        // reach the storage check.
                        if (ActivityCompat.checkSelfPermission(FleetAnalysisActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // A stored "photo" value of 0 marks that the camera rationale has not
                            // been shown yet. The flag is needed because
                            // shouldShowRequestPermissionRationale is false both before the first
                            // request and after a permanent denial.
                            if (SharedPreferencesTool.newInstance().getIntData("photo") == 0) {
                                showNotMissDialogRed("权限申请", getString(R.string.photo1), "去授权", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharedPreferencesTool.newInstance().saveData("photo", 1);
                                        // The callback is answered with null at once rather than
                                        // after the grant, so the user has to start the upload
                                        // again once permission is given.
                                        ActivityCompat.requestPermissions(FleetAnalysisActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                                        if (uploadMessageAboveL != null) {
                                            uploadMessageAboveL.onReceiveValue(null);
                                            uploadMessageAboveL = null;
                                        }
                                    }
                                }, "暂不授权", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (uploadMessageAboveL != null) {
                                            uploadMessageAboveL.onReceiveValue(null);
                                            uploadMessageAboveL = null;
                                        }
                                    }
                                });
                            } else {
                                // After the first request, a true rationale means the user denied
                                // but can still be asked, so the system prompt is offered again.
                                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                                if (shouldShowRequestPermissionRationale) {
                                    showNotMissDialogRed("权限申请", getString(R.string.photo1), "去授权", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityCompat.requestPermissions(FleetAnalysisActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    }, "暂不授权", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    });

                                } else {
                                    // Otherwise no prompt can be shown, so the only way offered is
                                    // the app's settings screen through toSelfSetting.
                                    showNotMissDialogRed("权限申请", getString(R.string.photo), "去设置", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toSelfSetting(FleetAnalysisActivity.this);
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    });
                                }
                            }
                        } else if (ActivityCompat.checkSelfPermission(FleetAnalysisActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(FleetAnalysisActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // The "cunchu" flag plays the same first-time role for the storage
                            // pair as "photo" does for the camera.
                            if (SharedPreferencesTool.newInstance().getIntData("cunchu") == 0) {
                                showNotMissDialogRed("权限申请", getString(R.string.cunchu1), "去授权", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityCompat.requestPermissions(FleetAnalysisActivity.this, PERMISSION_STORAGE, 0);
                                        SharedPreferencesTool.newInstance().saveData("cunchu", 1);
                                        if (uploadMessageAboveL != null) {
                                            uploadMessageAboveL.onReceiveValue(null);
                                            uploadMessageAboveL = null;
                                        }
                                    }
                                }, "暂不授权", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (uploadMessageAboveL != null) {
                                            uploadMessageAboveL.onReceiveValue(null);
                                            uploadMessageAboveL = null;
                                        }
                                    }
                                });
                            } else {
                                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                                boolean p = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // A rationale on either storage permission counts as still
                                // askable, and both permissions are then requested together.
                                if (shouldShowRequestPermissionRationale || p) {
                                    showNotMissDialogRed("权限申请", getString(R.string.cunchu1), "去授权", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityCompat.requestPermissions(FleetAnalysisActivity.this, PERMISSION_STORAGE, 0);
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    }, "暂不授权", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    });
                                } else {
                                    showNotMissDialogRed("权限申请", getString(R.string.cunchu), "去设置", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toSelfSetting(FleetAnalysisActivity.this);
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (uploadMessageAboveL != null) {
                                                uploadMessageAboveL.onReceiveValue(null);
                                                uploadMessageAboveL = null;
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // Both permissions are granted, so the camera captures a full-size
                            // image into a file this activity names.
                            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                            // Without external storage no file is created, the user gets a
                            // message, and the array callback receives null.
                            if (JRFileUtils.isSDAvailable()) {
                                File file = new File(path);
                                // The timestamped name gives each capture its own file. The Uri
                                // goes into the static iamgeUri, which outlives a recreated
                                // instance of this activity in the same process.
                                camreafile = new File(file, System.currentTimeMillis() + ".jpg");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    iamgeUri = FileProvider.getUriForFile(FleetAnalysisActivity.this, "appcan.jerei.zgzq.client.fileprovider", camreafile);
                                } else {
                                    iamgeUri = Uri.fromFile(camreafile);
                                }
                                // EXTRA_OUTPUT makes the camera write the image to this Uri, which
                                // is why case 9003 reads iamgeUri instead of the result intent.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);

                                startActivityForResult(intent, 9003);
                            } else {
                                showMessage(getString(R.string.func_no_sd_card));
                                if (uploadMessageAboveL != null) {
                                    uploadMessageAboveL.onReceiveValue(null);
                                    uploadMessageAboveL = null;
                                }
                            }
                        }

                        break;
                    // Cancel answers the array callback with null, which ends the page's chooser
                    // request.
                    case 2:
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                        break;
                }
            }
        };
        builder.setItems(items, listener);
        builder.create().show();
    }

}
