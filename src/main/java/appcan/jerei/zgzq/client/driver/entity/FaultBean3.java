/*
 * Holds an integer id and a name, set only through the two-argument constructor, plus a string no.
 */
package appcan.jerei.zgzq.client.driver.entity;

public class FaultBean3 {
    private String no;
    private int id;
    private String name;

    public FaultBean3(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public FaultBean3() {
    }
}
