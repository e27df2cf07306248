/*
 * Named fault node whose sublist nests more nodes of this type; nothing here sets either field.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;
import java.util.List;

public class FaultBean1 implements Serializable {
    private String name;
    private List<FaultBean1> sublist;

    public String getName() {
        return name;
    }

    public List<FaultBean1> getSublist() {
        return sublist;
    }
}
