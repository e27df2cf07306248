package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for JVerification's JVerifyUIClickCallback (the one-click sign-in service is not to be had). */
public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
