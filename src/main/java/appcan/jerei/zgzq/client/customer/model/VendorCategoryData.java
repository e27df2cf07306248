/*
 * A category that holds only its name.
 */
package appcan.jerei.zgzq.client.customer.model;

import java.io.Serializable;

public class VendorCategoryData implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
