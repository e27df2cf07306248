/*
 * Row with a settable id, a name and an int selection flag, all defaulting to 0 or null. It is
 * Serializable, so whole rows can be written into a Bundle.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class PhoneRow implements Serializable {
    private int id;
    private String name;
    private int isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
