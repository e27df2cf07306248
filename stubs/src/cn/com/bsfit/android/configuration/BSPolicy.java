package cn.com.bsfit.android.configuration;

/** Stand-in for bsfit's BSPolicy (the device fingerprint service is not to be had): where the service is. */
public class BSPolicy {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
