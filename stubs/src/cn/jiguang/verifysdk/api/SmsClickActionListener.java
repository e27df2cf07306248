package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** Stand-in for JVerification's SmsClickActionListener (the one-click sign-in service is not to be had). */
public interface SmsClickActionListener {

    void onClicked(int event, String msg, Context context, Activity activity, Boolean isCheck,
                   List<PrivacyBean> privacyList, JVerifyLoginBtClickCallback callback);
}
