/*
 * Carries one isBandCar flag, read through isIsBandCar, which is false when unset.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class IsCarBindModel implements Serializable {
    private boolean isBandCar;

    public boolean isIsBandCar() {
        return isBandCar;
    }
}
