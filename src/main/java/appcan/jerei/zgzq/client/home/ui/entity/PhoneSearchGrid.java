/*
 * One selectable grid entry with an id and a name.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class PhoneSearchGrid implements Serializable {
    private int id;
    private String name;
    /**
     * isSelect is an int rather than a boolean, and it is the only field with a setter, so the
     * selection state is written back onto the item itself.
     */
    private int isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
