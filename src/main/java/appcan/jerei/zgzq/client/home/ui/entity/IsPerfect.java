/*
 * A serializable pair of strings for a show-text flag and a show-window flag, exposed through
 * underscore-named accessors.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class IsPerfect implements Serializable {
    /**
     * These fields have no access modifier, so code in the same package can read or write them
     * without the accessors.
     */
    String is_show_txt;
    String is_show_win;

    public String getIs_show_txt() {
        return is_show_txt;
    }

    public void setIs_show_txt(String is_show_txt) {
        this.is_show_txt = is_show_txt;
    }

    public String getIs_show_win() {
        return is_show_win;
    }

    public void setIs_show_win(String is_show_win) {
        this.is_show_win = is_show_win;
    }
}
