/*
 * A coded, named part with a selection flag; only the flag has a setter.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class FaultPart implements Serializable {
    private String code;
    private String name;
    /**
     * Starts false until setCheck changes it; code and name have no setters here.
     */
    private boolean check;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
