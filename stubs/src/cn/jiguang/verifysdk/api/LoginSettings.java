package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's LoginSettings (the one-click sign-in service is not to be had). */
public class LoginSettings {

    private boolean autoFinish = true;
    private int timeout = 10000;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
