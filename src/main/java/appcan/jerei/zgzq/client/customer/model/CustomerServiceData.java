/*
 * A name paired with a value, both text and read-only.
 */
package appcan.jerei.zgzq.client.customer.model;

import java.io.Serializable;

public class CustomerServiceData implements Serializable {
    private String val;
    private String name;

    public String getVal() {
        return val;
    }

    public String getName() {
        return name;
    }
}
