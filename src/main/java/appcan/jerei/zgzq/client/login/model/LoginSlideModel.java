/*
 * Serializable pair of a uuuid string and an int targetX, both read through getters.
 */
package appcan.jerei.zgzq.client.login.model;

import java.io.Serializable;

public class LoginSlideModel implements Serializable {
    private String uuuid;
    /**
     * Reads as 0 when never filled.
     */
    private int targetX;

    public String getUuuid() {
        return uuuid;
    }

    public int getTargetX() {
        return targetX;
    }
}
