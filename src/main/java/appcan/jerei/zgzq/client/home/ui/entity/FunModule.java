/*
 * Describes one function module by number, name, intro, logo URL and target URL, all strings
 * exposed through getters only; the snake_case fields keep getter names such as getLogo_url.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class FunModule implements Serializable {
    private String no;
    private String name;
    private String intro;
    private String logo_url;
    private String url;

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getUrl() {
        return url;
    }
}
