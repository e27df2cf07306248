package appcan.jerei.zgzq.client.insurance;

import appcan.jerei.zgzq.client.R;

import com.zaltemex.application.JrApp;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Executors;

/**
 * The insurance partner's service used by the H5 insurance pages: the app's key and secret there,
 * its file server, and the reading of a VIN from an invoice picture.
 */
public class InsuranceBiz {

    private static InsuranceBiz mInstance;

    public static InsuranceBiz instance() {
        if (mInstance == null) {
            mInstance = new InsuranceBiz();
        }
        return mInstance;
    }

    public String getAppKey() {
        return JrApp.getContext().getString(R.string.insurance_app_key);
    }

    public String getAppSecret() {
        return JrApp.getContext().getString(R.string.insurance_app_secret);
    }

    /** Root of the insurance service; "file/upload" under it takes the uploads. */
    public String getFileBaseUrl() {
        return SystemConfig.getFullUrl() + "INSURANCE-API/";
    }

    /**
     * Reads the VIN on the invoice picture at imgUrl; the answer's data object goes to the call.
     */
    public void requestCarVinOcr(String imgUrl, RequestCall<JSONObject> requestCall) {
        HttpAsynTask task = new HttpAsynTask("INSURANCE-API/ocr/invoiceVin", HttpAsynTask.POST);
        task.putParam("imgUrl", imgUrl);
        task.putParam("appKey", getAppKey());
        task.putParam("appSecret", getAppSecret());
        task.setHttpRequestCall(requestCall);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String data = httpUtils.getObject(String.class, "data");
                try {
                    dataResult.setResultObject(new JSONObject(data == null ? "{}" : data));
                } catch (JSONException e) {
                    dataResult.setResultObject(new JSONObject());
                }
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
