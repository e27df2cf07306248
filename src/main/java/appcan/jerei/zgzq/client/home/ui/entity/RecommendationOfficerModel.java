/*
 * Carries a single int status, which reads 0 when unset.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class RecommendationOfficerModel implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
