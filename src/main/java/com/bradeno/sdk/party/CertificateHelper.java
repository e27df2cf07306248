/*
 * Entry points that open the certification screens. openUserCertificate starts CertInfoAddActivity
 * with a fragment extra. certify, startCertificate and the dialog's confirm button all open
 * CertInfoMainActivity through openUserCertificateBoth.
 */
package com.bradeno.sdk.party;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bradeno.view.LJAlertDialog;

/**
 * 实名认证的入口
 */
public class CertificateHelper {

    /**
     * 个人实名认证（身份证、驾驶证、行驶证依次填写）
     */
    public static void openUserCertificate(Activity activity) {
        Intent intent = new Intent(activity, CertInfoAddActivity.class);
        intent.putExtra("fragment", 1874);
        activity.startActivity(intent);
    }

    /**
     * 全部认证信息
     */
    public static void openUserCertificateBoth(Activity activity) {
        activity.startActivity(new Intent(activity, CertInfoMainActivity.class));
    }

    /**
     * 去认证（如购买套餐需要的会员等级）
     */
    public static void certify(Activity activity) {
        // Same as startCertificate; both only open CertInfoMainActivity.
        openUserCertificateBoth(activity);
    }

    /**
     * 认证后才能继续时直接打开认证页
     */
    public static void startCertificate(Activity activity) {
        openUserCertificateBoth(activity);
    }

    /**
     * 提示先去认证
     */
    public static void showCertificate(final Activity activity) {
        // Only the positive button has an action, which opens the same screen as
        // openUserCertificateBoth.
        new LJAlertDialog(activity).builder()
                .setMsg("您还未完成实名认证，认证后才能联系货主")
                .setPositiveButton("去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUserCertificateBoth(activity);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
