/*
 * Holds the push client id registered on the device and sends it to the server together with a
 * user id. The single shared instance stores the id, so setPushClientId must run before
 * bindPushId, or binding does nothing. Requests run on a new cached thread pool, and the
 * response's result object is set to a Boolean read from the "data" field.
 */
package appcan.jerei.zgzq.client.getui.biz;

import android.text.TextUtils;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.concurrent.Executors;

public class PushBiz {

    private static PushBiz mInstance;

    private String mPushClientId;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static PushBiz instance() {
        if (mInstance == null) {
            mInstance = new PushBiz();
        }
        return mInstance;
    }

    // 个推绑定cid(ID)
    public String getPushClientId() {
        return mPushClientId;
    }

    public void setPushClientId(String pushClientId) {
        this.mPushClientId = pushClientId;
    }

    /**
     * Overload whose callback ignores both success and failure.
     */
    public void bindPushId(final int userId) {
        bindPushId(userId, new RequestCall() {
            @Override
            public void failed(String message, int code) {
            }

            @Override
            public void success(Object result) {

            }
        });
    }

    /**
     * 绑定推送id(cid)
     */
    public void bindPushId(final int userId, RequestCall requestCall) {
        // A null or empty id means no request is built and the callback is never called.
        if (!TextUtils.isEmpty(mPushClientId)) {
            HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/app/phone/push/cid");
            httpAsynTask.putParam("id", userId);
            httpAsynTask.putParam("cid", mPushClientId);

            httpAsynTask.setHttpRequestCall(requestCall);
            httpAsynTask.setHandleResponse(new HandleResponse() {

                @Override
                public JRDataResult putResponse(JRDataResult response, HttpUtils httpUtils) {
                    // Sets the response's result object to the "data" field parsed as a Boolean.
                    response.setResultObject(
                            httpUtils.getObject(Boolean.class, "data"));
                    return response;
                }
            });
            httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
        }
    }
}
