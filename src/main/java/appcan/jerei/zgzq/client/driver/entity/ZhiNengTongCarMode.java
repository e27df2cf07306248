/*
 * A fault record with short coded fields that are read-only, plus a name and a state that callers
 * may set.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class ZhiNengTongCarMode implements Serializable {
    private String gzlx;
    private String gzsj;
    private String gzzt;
    private String gzms;
    private String spn;
    private String fmi;
    private String dtc;
    private String wxjy;
    private String name;
    /**
     * state is an int that defaults to 0 until setState is called or a value is deserialised into
     * it.
     */
    private int state;

    public String getGzlx() {
        return gzlx;
    }

    public String getGzsj() {
        return gzsj;
    }

    public String getGzzt() {
        return gzzt;
    }

    public String getGzms() {
        return gzms;
    }

    public String getSpn() {
        return spn;
    }

    public String getFmi() {
        return fmi;
    }

    public String getDtc() {
        return dtc;
    }

    public String getWxjy() {
        return wxjy;
    }

    public String getName() {
        return name;
    }

    /**
     * name and state are the only mutable fields; every coded field keeps the value it arrived
     * with.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
