package cn.com.bsfit.android.controller;

/** Stand-in for bsfit's FingerPrintData (the device fingerprint service is not to be had): a fingerprint the service gave. */
public class FingerPrintData {

    private final String fingerPrint;

    public FingerPrintData(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }
}
