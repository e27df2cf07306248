/*
 * Wraps a single dtctype string with a getter and setter; it starts null and the class is not
 * Serializable.
 */
package appcan.jerei.zgzq.client.driver.entity;

public class ZhiNengTongDtctypeMode {
    private String dtctype;

    public String getDtctype() {
        return dtctype;
    }

    public void setDtctype(String dtctype) {
        this.dtctype = dtctype;
    }
}
