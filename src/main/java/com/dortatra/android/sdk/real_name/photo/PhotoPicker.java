/*
 * Runs a photo selection flow for a host Activity. openSelectDialog shows a choice dialog and
 * stores the activity and callback in static fields. The chosen branch checks permissions, then
 * launches either the camera or the system document picker. The host must forward onActivityResult
 * to handleActivityResult, which reports the outcome and clears the state. All state is static, so
 * starting a second flow before the first finishes overwrites the first one's activity, callback
 * and photo file.
 */
package com.dortatra.android.sdk.real_name.photo;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dortatra.android.sdk.real_name.dialog.SelectPhotoDialog;

import java.io.File;
import java.lang.ref.WeakReference;

public class PhotoPicker {

    // Request codes passed to startActivityForResult
    private static final int REQUEST_CODE_PICK_PHOTO = 1;
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 2;

    /**
     * Shared state of the flow in progress. openSelectDialog and launchCamera set it, and reset
     * clears it. The activity is held weakly so a pending flow does not keep a finished activity
     * alive.
     */
    private static WeakReference<Activity> activityRef;
    private static PhotoCallback callback;
    private static Uri photoUri;
    private static File photoFile;

    public static void openSelectDialog(Activity activity, PhotoCallback photoCallback) {
        SelectPhotoDialog dialog = new SelectPhotoDialog(activity, new SelectPhotoDialog.OnSelectListener() {
            @Override
            public void onTakePhoto() {
                checkCameraPermission();
            }

            @Override
            public void onPickFromAlbum() {
                checkStoragePermission();
            }

            @Override
            public void onCancel() {
                // Uses the captured parameter rather than the static field, then clears the state
                // so later results are ignored.
                if (photoCallback != null) {
                    photoCallback.onCancelled();
                }
                reset();
            }
        });
        dialog.show();
        // Stored after show() because the listeners only run on later user taps, by which time
        // these fields are set.
        activityRef = new WeakReference<>(activity);
        callback = photoCallback;
    }

    private static void checkCameraPermission() {
        // The camera branch also needs the storage permissions, because the photo is written under
        // the external DCIM directory.
        boolean isGranted = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        if (isGranted) {
            launchCamera();
        } else {
            // The dialog uses the weakly held activity as its context.
            AlertDialog dialog = new AlertDialog.Builder(activityRef.get())
                    .setTitle("权限申请提示")
                    .setMessage("拍摄身份证或行驶证照片功能需要申请相机和存储权限，点击确定进行授权。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtils.permission("STORAGE", "CAMERA")
                                    .rationale(new PermissionUtils.OnRationaleListener() {
                                        @Override
                                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                            ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                                        }
                                    }).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    launchCamera();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("请授权相机和存储权限！否则无法使用该功能。");
                                    // A runtime denial is reported as a cancel, so the caller can
                                    // answer its own pending request.
                                    if (callback != null) {
                                        callback.onCancelled();
                                    }
                                }
                            }).request();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button also reports a cancel. Unlike the dialog's own
                            // cancel, this path does not reset the state.
                            if (callback != null) {
                                callback.onCancelled();
                            }
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    private static void launchCamera() {
        // The file is named IMG_, then the current time in the yyyyMMdd_HHmmssSS pattern, then
        // .jpg. createFileByDeleteOldFile removes any file already at that path so the camera
        // writes to a fresh one.
        photoFile = FileUtils.getFileByPath(PathUtils.getExternalDcimPath() + File.separator
                + "IMG_" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HHmmssSS")) + ".jpg");
        FileUtils.createFileByDeleteOldFile(photoFile);
        assert photoFile != null;
        // This Uri goes into the capture intent as the output target, and it is kept because the
        // camera's result intent is not read later.
        photoUri = UriUtils.file2Uri(photoFile);
        Intent intent = IntentUtils.getCaptureIntent(photoUri);
        // If the activity has been collected, nothing is launched and no callback fires.
        if (activityRef.get() != null) {
            activityRef.get().startActivityForResult(intent, REQUEST_CODE_CAPTURE_PHOTO);
        }
    }

    /**
     * The album branch needs only the storage permissions.
     */
    private static void checkStoragePermission() {
        boolean isGranted = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isGranted) {
            launchGalleryPicker();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(activityRef.get())
                    .setTitle("权限申请提示")
                    .setMessage("通过相册选择身份证或行驶证照片功能需要申请存储权限，点击确定进行授权。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtils.permission("STORAGE")
                                    .rationale(new PermissionUtils.OnRationaleListener() {
                                        @Override
                                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                                            ToastUtils.showShort("请授权存储权限！否则无法使用该功能。");
                                        }
                                    }).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    launchGalleryPicker();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("请授权存储权限！否则无法使用该功能。");
                                    if (callback != null) {
                                        callback.onCancelled();
                                    }
                                }
                            }).request();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.onCancelled();
                            }
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    private static void launchGalleryPicker() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE lists openable image documents. The chosen
        // Uri comes back in the result intent's data.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (activityRef.get() != null) {
            activityRef.get().startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
        }
    }

    /**
     * Any non-OK result reports a cancel. For an OK result, the capture code reports the stored
     * photoUri and any other code is read as a pick: no data intent means failure, otherwise its
     * Uri is delivered.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback != null) {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancelled();
            } else {
                if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                    callback.onPhotoSelected(photoUri);
                    // Runs after the callback and asks the media scanner to index the new file.
                    FileUtils.notifySystemToScan(photoFile);
                } else {
                    if (data == null) {
                        callback.onFailed();
                    } else {
                        callback.onPhotoSelected(data.getData());
                    }
                }
            }
        }
        // Runs even when no callback is stored, so every forwarded result clears the flow.
        reset();
    }

    /**
     * Can be called repeatedly, because the null check skips a reference that is already dropped.
     */
    private static void reset() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        callback = null;
        photoUri = null;
        photoFile = null;
    }

    /**
     * Outcome of one flow. onPhotoSelected receives the photo Uri. onFailed means a successful
     * pick with no result intent. onCancelled covers dialog cancels, denials and non-OK results.
     */
    public interface PhotoCallback {
        void onCancelled();

        void onPhotoSelected(Uri uri);

        void onFailed();
    }

}
