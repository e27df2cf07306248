/*
 * Checks Android runtime permissions for camera, storage, location, audio recording and phone
 * calls, and walks the user through a red alert dialog when one is missing. Each check method
 * returns true only when every permission it needs is already granted. Otherwise it shows a dialog
 * and returns false at once, because any request it starts finishes later in the activity's own
 * result callback. A per-permission flag in SharedPreferencesTool tells a first request apart from
 * a permanent refusal, and the three location methods share the "dingwei" flag. Dialogs are built
 * by showNotMissDialogRed, and the settings path ends in toSelfSetting.
 */
package com.ixsaro.base.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zaltemex.cache.SharedPreferencesTool;
import com.melrevan.widget.IOSAlertDialogRed;
import com.sh.zsh.ixsaro.R;

public class AuthorityCheck {

    /**
     * Host activity used for every check, request, string lookup and dialog. The click handlers
     * use it again later, so it must still be attached when a dialog button is tapped.
     */
    private Activity myActivity;

    public AuthorityCheck(Activity activity){
        myActivity = activity;
    }

    //拍照
    public boolean photo() {
        // Every method here passes 0 as the request code, so the activity's result callback
        // receives the same code for each check and has to look at the returned permission names
        // to tell them apart.
        int PERMISSION_REQUESTCAMERA = 0;
        String Permission = Manifest.permission.CAMERA;
        boolean state = false;
        //每个危险权限都需要判断，按照组来的话有一个不通过，也是不通过的
        //检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);

        // Three branches follow, and each shows a dialog and returns false. Flag 0 means the user
        // has never confirmed the first dialog. The flag is needed because
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after "don't ask again", so without it a fresh install would be sent straight to
        // settings.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有权限，先判断是否拒绝了权限，用shouldShowRequestPermissionRationale()来判断，会返回一个boolean值
            //拒绝过了，询问重要性，并请求权限
            if (SharedPreferencesTool.newInstance().getIntData("photo") == 0) {
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.photo1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission}, PERMISSION_REQUESTCAMERA);
                    // The flag is set only when the user taps the positive button. Tapping 暂不授权
                    // leaves it at 0, so the next call shows the first-time dialog again instead
                    // of the rationale or settings branch.
                    SharedPreferencesTool.newInstance().saveData("photo", 1);
                }, "暂不授权",  v -> {
                });
                // Returns false right away because requestPermissions runs inside the click
                // handler and its outcome is not known here; callers must call again after the
                // grant to get true.
                return state;
            } else if (myActivity.shouldShowRequestPermissionRationale(Permission)) {
                // Reached when the flag is set and the system reports an earlier denial without
                // "don't ask again". The same rationale is shown and the system prompt requested,
                // and the flag is left as it is.
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.photo1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission}, PERMISSION_REQUESTCAMERA);
                }, "暂不授权",  v -> {
                });
                return state;
            } else {
                // 已经禁止提示了
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.photo),"去设置", v -> {
                    // Last branch: the flag is set and no rationale is due, so the system will no
                    // longer show its prompt. The dialog therefore uses R.string.photo instead of
                    // photo1 and sends the user to the app's settings page.
                    toSelfSetting(myActivity);
                }, "取消",  v -> {
                });
                return state;
            }
        } else {
            state = true;
        }
        return state;
    }

    //储存
    public boolean cunchu() {
        int PERMISSION_SDCARD = 0;
        String Permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        String Permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        boolean state = false;
        //每个危险权限都需要判断，按照组来的话有一个不通过，也是不通过的
        //检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);
        int permission2 = ActivityCompat.checkSelfPermission(myActivity, Permission2);

        // Treated as missing when either read or write storage is not granted. Both are requested
        // together, so holding only one of them still makes this method return false.
        if (permission != PackageManager.PERMISSION_GRANTED ||
                permission2 != PackageManager.PERMISSION_GRANTED
                ) {
            //没有权限，先判断是否拒绝了权限，用shouldShowRequestPermissionRationale()来判断，会返回一个boolean值
            //拒绝过了，询问重要性，并请求权限
            if (SharedPreferencesTool.newInstance().getIntData("cunchu") == 0) {

                showNotMissDialogRed("权限申请",myActivity.getString(R.string.cunchu1),"去授权",v -> {
                    // Here the flag is saved before the request, the reverse of photo(). Both
                    // steps run in the same click, so the order does not change which branch the
                    // next call takes.
                    SharedPreferencesTool.newInstance().saveData("cunchu", 1);                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_SDCARD);
                }, "暂不授权",  v ->{
                });
                return state;
            } else if (myActivity.shouldShowRequestPermissionRationale(Permission) ||
                    myActivity.shouldShowRequestPermissionRationale(Permission2)
                    ) {

                // The rationale branch is taken if the system wants a rationale for either of the
                // two permissions.
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.cunchu1),"去授权",v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_SDCARD);
                }, "暂不授权", v ->{
                });
                return state;
            } else {
                // 已经禁止提示了
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.cunchu),"去设置", v -> {
                    toSelfSetting(myActivity);
                }, "取消", v -> {
                });
                return state;
            }
        } else {
            state = true;
        }
        return state;
    }

    /**
     * Callback for dingwei(OnLocationListener), which calls onDeny from the negative button of
     * each of its three dialogs.
     */
    public interface OnLocationListener {
        void onGranted();
        void onDeny();
    }

    //定位，拒绝时通知监听
    public boolean dingwei(OnLocationListener listener) {
        int PERMISSION_DINGWEI = 0;
        String Permission = Manifest.permission.ACCESS_COARSE_LOCATION;
        String Permission2 = Manifest.permission.ACCESS_FINE_LOCATION;
        boolean state = false;
        //每个危险权限都需要判断，按照组来的话有一个不通过，也是不通过的
        //检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);
        int permission2 = ActivityCompat.checkSelfPermission(myActivity, Permission2);

        if (permission != PackageManager.PERMISSION_GRANTED ||
                permission2 != PackageManager.PERMISSION_GRANTED
                ) {
            //没有权限，先判断是否拒绝了权限，用shouldShowRequestPermissionRationale()来判断，会返回一个boolean值
            //拒绝过了，询问重要性，并请求权限
            if (SharedPreferencesTool.newInstance().getIntData("dingwei") == 0) {

                // Shares the "dingwei" flag with dingwei() and locationCircle(), so confirming the
                // first dialog in any of them moves all three to the rationale or settings branch.
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.dingwei1),"去授权", v -> {
                    SharedPreferencesTool.newInstance().saveData("dingwei", 1);                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_DINGWEI);
                }, "暂不授权", v -> {
                    // A null listener is allowed; the negative button then only closes the dialog.
                    if (listener != null) {
                        listener.onDeny();
                    }
                });
                return state;
            }else if (myActivity.shouldShowRequestPermissionRationale(Permission) ||
                    myActivity.shouldShowRequestPermissionRationale(Permission2)
                    ) {
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.dingwei1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_DINGWEI);
                }, "暂不授权", v -> {
                    if (listener != null) {
                        listener.onDeny();
                    }
                });
                return state;
            } else {
                // 已经禁止提示了
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.dingwei),"去设置", v -> {
                    toSelfSetting(myActivity);
                }, "取消", v -> {
                    // Cancelling the settings prompt is reported as a denial too, the same as
                    // refusing in either request dialog.
                    if (listener != null) {
                        listener.onDeny();
                    }
                });
                return state;
            }
        } else {
            state = true;
        }
        return state;
    }


    //定位
    public boolean dingwei() {
        // Same flow and flag as dingwei(OnLocationListener) but with no listener, so a refusal
        // only closes the dialog and the caller sees nothing beyond the false return.
        int PERMISSION_DINGWEI = 0;
        String Permission = Manifest.permission.ACCESS_COARSE_LOCATION;
        String Permission2 = Manifest.permission.ACCESS_FINE_LOCATION;
        boolean state = false;
        //每个危险权限都需要判断，按照组来的话有一个不通过，也是不通过的
        //检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);
        int permission2 = ActivityCompat.checkSelfPermission(myActivity, Permission2);

        if (permission != PackageManager.PERMISSION_GRANTED ||
                permission2 != PackageManager.PERMISSION_GRANTED
                ) {
            //没有权限，先判断是否拒绝了权限，用shouldShowRequestPermissionRationale()来判断，会返回一个boolean值
            //拒绝过了，询问重要性，并请求权限
            if (SharedPreferencesTool.newInstance().getIntData("dingwei") == 0) {

                showNotMissDialogRed("权限申请",myActivity.getString(R.string.dingwei1),"去授权",v -> {
                    SharedPreferencesTool.newInstance().saveData("dingwei", 1);                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_DINGWEI);
                }, "暂不授权",  v ->{
                });
                return state;
            } else if (myActivity.shouldShowRequestPermissionRationale(Permission) ||
                    myActivity.shouldShowRequestPermissionRationale(Permission2)
                    ) {

                showNotMissDialogRed("权限申请",myActivity.getString(R.string.dingwei1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_DINGWEI);
                }, "暂不授权",  v -> {
                });
                return state;
            } else {
                // 已经禁止提示了
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.dingwei),"去设置", v -> {
                    toSelfSetting(myActivity);
                }, "取消",  v -> {
                });
                return state;
            }
        } else {
            state = true;
        }
        return state;
    }

    /**
     * Location check with the same flag and branches as dingwei(). Its two request dialogs are
     * titled 权限说明, use R.string.dingweiCircle and a 同意 button, while the settings branch still
     * uses R.string.dingwei.
     */
    public boolean locationCircle() {
        int PERMISSION_DINGWEI = 0;
        String Permission = Manifest.permission.ACCESS_COARSE_LOCATION;
        String Permission2 = Manifest.permission.ACCESS_FINE_LOCATION;
        boolean state = false;
        // 检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);
        int permission2 = ActivityCompat.checkSelfPermission(myActivity, Permission2);

        if (permission != PackageManager.PERMISSION_GRANTED ||
                permission2 != PackageManager.PERMISSION_GRANTED
                ) {
            //没有权限，先判断是否拒绝了权限，用shouldShowRequestPermissionRationale()来判断，会返回一个boolean值
            //拒绝过了，询问重要性，并请求权限
            if (SharedPreferencesTool.newInstance().getIntData("dingwei") == 0) {

                showNotMissDialogRed("权限说明",myActivity.getString(R.string.dingweiCircle),"同意", v -> {
                    SharedPreferencesTool.newInstance().saveData("dingwei", 1);                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_DINGWEI);
                }, "取消", v -> {
                });
                return state;
            } else if (myActivity.shouldShowRequestPermissionRationale(Permission) ||
                    myActivity.shouldShowRequestPermissionRationale(Permission2)
                    ) {

                showNotMissDialogRed("权限说明",myActivity.getString(R.string.dingweiCircle),"同意", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission, Permission2}, PERMISSION_DINGWEI);
                }, "暂不授权", v -> {
                });
                return state;
            } else {
                // 已经禁止提示了
                showNotMissDialogRed("权限说明",myActivity.getString(R.string.dingwei),"去设置", v -> {
                    toSelfSetting(myActivity);
                }, "取消", v -> {
                });
                return state;
            }
        } else {
            state = true;
        }
        return state;
    }

    //录音
    public boolean record_audio() {
        // Same single-permission flow as photo(), here for RECORD_AUDIO, keyed by the
        // "record_audio" flag and the mai and mai1 strings.
        int PERMISSION_RECORDAUDIO = 0;
        String Permission = Manifest.permission.RECORD_AUDIO;
        boolean state = false;
        //每个危险权限都需要判断，按照组来的话有一个不通过，也是不通过的
        //检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有权限，先判断是否拒绝了权限，用shouldShowRequestPermissionRationale()来判断，会返回一个boolean值
            //拒绝过了，询问重要性，并请求权限
            if (SharedPreferencesTool.newInstance().getIntData("record_audio") == 0) {

                showNotMissDialogRed("权限申请",myActivity.getString(R.string.mai1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission}, PERMISSION_RECORDAUDIO);
                    SharedPreferencesTool.newInstance().saveData("record_audio", 1);
                }, "暂不授权",  v -> {
                });
                return state;
            } else if (myActivity.shouldShowRequestPermissionRationale(Permission)) {
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.mai1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission}, PERMISSION_RECORDAUDIO);
                }, "暂不授权",  v -> {
                });
                return state;
            } else {
                // 已经禁止提示了
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.mai),"去设置", v -> {
                    toSelfSetting(myActivity);
                }, "取消", v -> {
                });
                return state;
            }
        } else {
            state = true;
        }
        return state;
    }

    //打电话
    public boolean Tel() {
        // Same single-permission flow for CALL_PHONE, keyed by the "Tel" flag and the tel and tel1
        // strings.
        int PERMISSION_REQUESTTEL = 0;
        String Permission = Manifest.permission.CALL_PHONE;
        boolean state = false;
        //每个危险权限都需要判断，按照组来的话有一个不通过，也是不通过的
        //检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有权限，先判断是否拒绝了权限，用shouldShowRequestPermissionRationale()来判断，会返回一个boolean值
            //拒绝过了，询问重要性，并请求权限
            if (SharedPreferencesTool.newInstance().getIntData("Tel") == 0) {

                showNotMissDialogRed("权限申请",myActivity.getString(R.string.tel1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission}, PERMISSION_REQUESTTEL);
                    SharedPreferencesTool.newInstance().saveData("Tel", 1);
                }, "暂不授权", v -> {
                });
                return state;
            } else if (myActivity.shouldShowRequestPermissionRationale(Permission)) {
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.tel1),"去授权", v -> {
                    ActivityCompat.requestPermissions(myActivity, new String[]{Permission}, PERMISSION_REQUESTTEL);
                }, "暂不授权", v -> {
                });
                return state;
            } else {
                // 已经禁止提示了
                showNotMissDialogRed("权限申请",myActivity.getString(R.string.tel),"去设置", v -> {
                    toSelfSetting(myActivity);
                }, "取消",  v -> {
                });
                return state;
            }
        } else {
            state = true;
        }
        return state;
    }

    //打电话
    public boolean TelNo() {
        String Permission = Manifest.permission.CALL_PHONE;
        //检测权限状态
        int permission = ActivityCompat.checkSelfPermission(myActivity, Permission);
        // Reports only whether CALL_PHONE is granted, with no dialog, no request and no flag
        // change. This makes it usable as a silent check, for example before deciding whether to
        // call Tel().
        return permission == PackageManager.PERMISSION_GRANTED;
    }



    /** 弹出提示 **/
    public void showNotMissDialogRed(String content, String desc, String okBtn, View.OnClickListener okListener, String cancelBtn, View.OnClickListener cancelListener) {

        // Builds the dialog through the builder chain. The positive button is always added, and
        // okListener runs when it is tapped.
        IOSAlertDialogRed dialog = new IOSAlertDialogRed(myActivity).builder().setTitle(content).setMsg(desc)
                .setPositiveButton(okBtn, okListener);
        // A null or empty cancelBtn leaves only the positive button, because TextUtils.isEmpty
        // treats both null and "" as empty. Every caller in this class passes a non-empty label,
        // so each of their dialogs has two buttons.
        if (!TextUtils.isEmpty(cancelBtn)) {
            dialog.setNegativeButton(cancelBtn, cancelListener);
        }
        // Cancelable is turned off before show(), so outside taps or the back key are not the
        // intended way to end these dialogs; the callers' button handlers are.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * 跳转到系统设置页面
     */
    public static void toSelfSetting(Context context) {

        Intent localIntent = new Intent();

        // Needed because context may be any Context, not only an Activity. Starting an activity
        // from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        // Builds a package URI from this app's own package name, so a package named a.b gives
        // "package:a.b" and the settings screen opens on this app's details page.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));

        // Only opens the settings screen and waits for no result. Any change the user makes there
        // is picked up by the next permission check.
        context.startActivity(localIntent);

    }

}
