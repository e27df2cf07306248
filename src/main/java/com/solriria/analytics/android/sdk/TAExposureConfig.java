/*
 * Subclass of SAExposureConfig that only forwards exposure ratio, duration and repeat flag to the
 * superclass.
 */
package com.solriria.analytics.android.sdk;

import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig;

public class TAExposureConfig extends SAExposureConfig {

    public TAExposureConfig(float exposureRatio, double exposureDuration, boolean isRepeated) {
        super(exposureRatio, exposureDuration, isRepeated);
    }

}
