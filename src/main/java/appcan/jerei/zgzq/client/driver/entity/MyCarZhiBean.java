/*
 * Carries one set of text values as a plain bean: twenty String fields, each with a getter and
 * setter that store and return the reference unchanged. Unlike MyCarEntity and RepairCardEntity,
 * it has no base class and does not implement Serializable, so it inherits no DataSupport behavior
 * and cannot be written with Java object serialization as it stands.
 */
package appcan.jerei.zgzq.client.driver.entity;

public class MyCarZhiBean {
    /**
     * Every field is a String and starts as null, even those that may hold numbers or dates. No
     * parsing, trimming or default is applied here, so callers must handle null and convert text
     * themselves.
     */
    private String address;
    private String canzlc;
    private String canzyh;
    private String cdxm;
    private String cxh;
    private String gpssj;
    private String gpssoftver;
    private String gpsyue;
    private String opdate;
    private String pjyh;
    private String px;
    private String sbh;
    private String sjh;
    private String ssdw;
    private String yjlc;
    /**
     * The underscore carries into the accessor names getYx_zt and setYx_zt, so anything that
     * refers to these accessors by name must use that exact spelling.
     */
    private String yx_zt;
    private String zfs;
    /**
     * canzlcEarth and canzlc are distinct fields. Setting one never changes the other, and nothing
     * here derives one from the other.
     */
    private String canzlcEarth;
    private String fdjsj;
    private String fdjxh;


    public String getCanzlcEarth() {
        return canzlcEarth;
    }

    public void setCanzlcEarth(String canzlcEarth) {
        this.canzlcEarth = canzlcEarth;
    }

    public String getFdjsj() {
        return fdjsj;
    }

    public void setFdjsj(String fdjsj) {
        this.fdjsj = fdjsj;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCanzlc() {
        return canzlc;
    }

    public void setCanzlc(String canzlc) {
        this.canzlc = canzlc;
    }

    public String getCanzyh() {
        return canzyh;
    }

    public void setCanzyh(String canzyh) {
        this.canzyh = canzyh;
    }

    public String getCdxm() {
        return cdxm;
    }

    public void setCdxm(String cdxm) {
        this.cdxm = cdxm;
    }

    public String getCxh() {
        return cxh;
    }

    public void setCxh(String cxh) {
        this.cxh = cxh;
    }

    public String getGpssj() {
        return gpssj;
    }

    public void setGpssj(String gpssj) {
        this.gpssj = gpssj;
    }

    public String getGpssoftver() {
        return gpssoftver;
    }

    public void setGpssoftver(String gpssoftver) {
        this.gpssoftver = gpssoftver;
    }

    public String getGpsyue() {
        return gpsyue;
    }

    public void setGpsyue(String gpsyue) {
        this.gpsyue = gpsyue;
    }

    public String getOpdate() {
        return opdate;
    }

    public void setOpdate(String opdate) {
        this.opdate = opdate;
    }

    public String getPjyh() {
        return pjyh;
    }

    public void setPjyh(String pjyh) {
        this.pjyh = pjyh;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getSbh() {
        return sbh;
    }

    public void setSbh(String sbh) {
        this.sbh = sbh;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getSsdw() {
        return ssdw;
    }

    public void setSsdw(String ssdw) {
        this.ssdw = ssdw;
    }

    public String getYjlc() {
        return yjlc;
    }

    public void setYjlc(String yjlc) {
        this.yjlc = yjlc;
    }

    public String getYx_zt() {
        return yx_zt;
    }

    public void setYx_zt(String yx_zt) {
        this.yx_zt = yx_zt;
    }

    public String getZfs() {
        return zfs;
    }

    public void setZfs(String zfs) {
        this.zfs = zfs;
    }

    public String getFdjxh() {
        return fdjxh;
    }

    public void setFdjxh(String fdjxh) {
        this.fdjxh = fdjxh;
    }

}
