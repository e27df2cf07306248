package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/** Stand-in for JVerification's VerifyListener (the one-click sign-in service is not to be had). */
public interface VerifyListener {

    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
