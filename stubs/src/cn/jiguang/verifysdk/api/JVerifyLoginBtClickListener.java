package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/** Stand-in for JVerification's JVerifyLoginBtClickListener (the one-click sign-in service is not to be had). */
public interface JVerifyLoginBtClickListener {

    void onClicked(Context context, Activity activity, List<PrivacyBean> privacyList, JVerifyLoginBtClickCallback callback);
}
