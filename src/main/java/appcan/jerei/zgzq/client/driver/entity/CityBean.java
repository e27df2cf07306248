/*
 * One node of a nestable place list: a numeric value, the display text, and child nodes of the
 * same type.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    private int value;
    private String text;
    /**
     * The constructor leaves this unset, so it is null unless filled another way; check before
     * iterating.
     */
    private List<CityBean> children;

    public CityBean(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    /** The name the pickers show. */
    @Override
    public String toString() {
        return text;
    }
}
