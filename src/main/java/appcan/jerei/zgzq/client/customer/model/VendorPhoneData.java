/*
 * A vendor entry with a name, value and remark, plus text and type, which have setters and can
 * change after the entry is built.
 */
package appcan.jerei.zgzq.client.customer.model;

import java.io.Serializable;

public class VendorPhoneData implements Serializable {
    private String name;
    private String val;
    private String remark;
    private String text;
    /**
     * A primitive int, so it is 0 until set.
     */
    private int type;

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }

    public String getRemark() {
        return remark;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
