/*
 * Copies the two known entries of the payment call's result map into strings, which are read back
 * through the getters.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.text.TextUtils;

import java.util.Map;

/**
 * What Alipay's PayTask.payV2 answers: the status ("9000" paid) and the result text.
 */
public class PayResultAli {

    private String resultStatus;
    private String result;

    public PayResultAli(Map<String, String> rawResult) {
        // A null map leaves both fields null, so callers must handle a null status.
        if (rawResult == null) {
            return;
        }
        // Every key is scanned and matched with TextUtils.equals, which tolerates a null key. Keys
        // other than the two named ones are ignored, and an absent key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
