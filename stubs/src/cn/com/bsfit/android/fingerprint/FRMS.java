package cn.com.bsfit.android.fingerprint;

import android.content.Context;

import cn.com.bsfit.android.configuration.BSPolicy;
import cn.com.bsfit.android.controller.FingerPrintData;

/**
 * Stand-in for bsfit's FRMS (the device fingerprint service is not to be had): it takes its
 * settings, and asking for a fingerprint gives none, as on a phone that can't reach the service.
 */
public class FRMS {

    private static final FRMS INSTANCE = new FRMS();
    private BSPolicy policy;
    private boolean debug;

    public static FRMS getInstance() {
        return INSTANCE;
    }

    public void isDebug(boolean debug) {
        this.debug = debug;
    }

    public void setPolicy(BSPolicy policy) {
        this.policy = policy;
    }

    public void init(Context context) {
    }

    public void closeUpdate() {
    }

    public FingerPrintData getSyncFingerPrint(Context context) {
        return null;
    }
}
