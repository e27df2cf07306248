package appcan.jerei.zgzq.client.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.listen.RequestCall;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executors;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;

/**
 * 微信回调：WeChat hands its answer to a SendAuth.Req here. A granted answer's code is exchanged
 * at WeChat's OAuth API (the setting wechat_api_url) for the user, stored in the preferences
 * "userInfo" as status "1" and responseInfo (the user info reply: openid, unionid, nickname,
 * headimgurl, sex, …), which the login, binding and H5 screens read on onResume; a refused or
 * cancelled answer, or an error reply of the API, stores status "0". Then it closes; other answers
 * (shares) just close.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    //微信应用密钥
    public static String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            finish();// 分享等其它回复
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) resp).code);
        } else {
            save("0", "");
        }
    }

    /** 用code换取access_token */
    private void getAccessToken(String code) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(getString(R.string.wechat_api_url) + "sns/oauth2/access_token", HttpAsynTask.GET);
        httpAsynTask.putParam("appid", MyApplication.APP_ID);
        httpAsynTask.putParam("secret", APP_SECRET);
        httpAsynTask.putParam("code", code);
        httpAsynTask.putParam("grant_type", "authorization_code");
        httpAsynTask.setHttpRequestCall(new Reply() {
            @Override
            void read(JSONObject reply) throws JSONException {
                getUserInfo(reply.getString("access_token"), reply.getString("openid"));
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /** 获取微信用户信息 */
    private void getUserInfo(String accessToken, String openid) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(getString(R.string.wechat_api_url) + "sns/userinfo", HttpAsynTask.GET);
        httpAsynTask.putParam("access_token", accessToken);
        httpAsynTask.putParam("openid", openid);
        httpAsynTask.setHttpRequestCall(new Reply() {
            @Override
            void read(JSONObject reply) {
                save("1", reply.toString());
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void save(String status, String responseInfo) {
        getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("status", status)
                .putString("responseInfo", responseInfo)
                .commit();
        finish();
    }

    /** A reply of WeChat's API; an error reply ({"errcode":…}) or none stores status "0". */
    private abstract class Reply implements RequestCall<String> {

        abstract void read(JSONObject reply) throws JSONException;

        @Override
        public void success(String result) {
            try {
                JSONObject reply = new JSONObject(result);
                if (reply.has("errcode")) {
                    save("0", "");
                } else {
                    read(reply);
                }
            } catch (JSONException e) {
                save("0", "");
            }
        }

        @Override
        public void failed(String msg, int code) {
            save("0", "");
        }
    }
}
