/*
 * Province node of a region tree: a numeric value, a display text and its list of cities.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable {
    private int value;
    private String text;
    private List<CityBean> children;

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
        // Returns text as stored, so a province without text yields null.
        return text;
    }
}
