/*
 * Holds one page string, read through getPage and never set here.
 */
package appcan.jerei.zgzq.client.me.mode;

import java.io.Serializable;

public class IntenWebviewMode implements Serializable {
    private String page;

    public String getPage() {
        return page;
    }
}
