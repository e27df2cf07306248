package com.sensorsdata.analytics.android.sdk.core.business.exposure;

/** Stand-in for Sensors Analytics' SAExposureConfig (its served version lacks the calls the code makes): when a view counts as seen. */
public class SAExposureConfig {

    private final float exposureRatio;
    private final double exposureDuration;
    private final boolean repeated;

    public SAExposureConfig(float exposureRatio, double exposureDuration, boolean repeated) {
        this.exposureRatio = exposureRatio;
        this.exposureDuration = exposureDuration;
        this.repeated = repeated;
    }
}
