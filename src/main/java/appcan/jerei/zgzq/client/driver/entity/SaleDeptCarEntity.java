/*
 * A car entry for a sales department list: name, image, first character, department, a show flag
 * and a type.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class SaleDeptCarEntity implements Serializable {
    private String name;
    private String img;
    /**
     * firstChar is kept as a String, not a char, so it can be null or longer than one character.
     */
    private String firstChar;
    private String saleDept;
    private int isshow;
    private int type;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getSaleDept() {
        return saleDept;
    }

    public int getIsshow() {
        return isshow;
    }

    public int getType() {
        return type;
    }

    /**
     * type is the only field with a setter, so it is the one value callers can change after the
     * object is filled.
     */
    public void setType(int type) {
        this.type = type;
    }
}
