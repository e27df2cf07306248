package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's PrivacyBean (the one-click sign-in service is not to be had): a named agreement and its address. */
public class PrivacyBean {

    private String name;
    private String url;
    private String separator;
    private String text;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public void setText(String text) {
        this.text = text;
    }
}
