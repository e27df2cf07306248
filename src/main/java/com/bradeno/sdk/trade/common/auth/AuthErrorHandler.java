/*
 * Shows a permission-denied dialog on an activity. The text is the server's message, or a default
 * no-permission text when there is no response or its message is empty. When that text mentions
 * certification, the dialog offers a button that opens the user certification flow plus a cancel
 * button. Otherwise it shows a single acknowledge button.
 */
package com.bradeno.sdk.trade.common.auth;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bradeno.authlib.reponse.AuthReponse;
import com.bradeno.sdk.party.CertificateHelper;
import com.bradeno.view.LJAlertDialog;

/**
 * 权限校验未通过时的提示：服务端说明需要认证的，提供去认证的入口
 */
public class AuthErrorHandler {

    public static void handle(final Activity activity, String rightCode, AuthReponse reponse) {
        // Returns without showing anything when there is no live activity for the dialog to attach
        // to.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String msg = reponse == null || TextUtils.isEmpty(reponse.getMsg()) ? "暂无权限" : reponse.getMsg();
        LJAlertDialog dialog = new LJAlertDialog(activity).builder().setMsg(msg);
        // The buttons depend only on whether the shown text contains the word for certification,
        // so server wording decides which dialog appears.
        if (msg.contains("认证")) {
            dialog.setPositiveButton("去认证", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CertificateHelper.openUserCertificateBoth(activity);
                }
            }).setNegativeButton("取消", null);
        } else {
            dialog.setPositiveButton("我知道了", null);
        }
        dialog.show();
    }

    /**
     * Delegates straight to handle with the same arguments.
     */
    public static void handleError(Activity activity, String rightCode, AuthReponse reponse) {
        handle(activity, rightCode, reponse);
    }
}
