/*
 * Holds one fault entry as twelve String fields, each with a getter and setter that pass the value
 * through unchanged, so every field reads null until set. Unlike the entities beside it in this
 * package, the class is not Serializable.
 */
package appcan.jerei.zgzq.client.driver.entity;

/**
 * @describe 智能通故障码Model
 */
public class ZhiNengTongFaultMode {

    /**
     * Column1 and Column2 begin with a capital letter, so the JavaBeans property from getColumn1
     * is column1, which differs from the field name. A mapper that reads fields and one that reads
     * getters will therefore expect different keys.
     */
    private String Column1;
    private String Column2;
    private String gzlx;
    private String gzsj;
    private String gzzt;
    /**
     * Several fields and accessors use Chinese characters, which Java allows in identifiers; any
     * code or data keyed on these names must match the characters exactly.
     */
    private String 故障码;
    private String SPN;
    private String FMI;
    private String 故障灯;
    private String 故障描述;
    private String 优先级;
    private String 维修建议;

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String Column1) {
        this.Column1 = Column1;
    }

    public String getColumn2() {
        return Column2;
    }

    public void setColumn2(String Column2) {
        this.Column2 = Column2;
    }

    public String getGzlx() {
        return gzlx;
    }

    public void setGzlx(String gzlx) {
        this.gzlx = gzlx;
    }

    public String getGzsj() {
        return gzsj;
    }

    public void setGzsj(String gzsj) {
        this.gzsj = gzsj;
    }

    public String getGzzt() {
        return gzzt;
    }

    public void setGzzt(String gzzt) {
        this.gzzt = gzzt;
    }

    public String get故障码() {
        return 故障码;
    }

    public void set故障码(String 故障码) {
        this.故障码 = 故障码;
    }

    public String getSPN() {
        return SPN;
    }

    public void setSPN(String SPN) {
        this.SPN = SPN;
    }

    public String getFMI() {
        return FMI;
    }

    public void setFMI(String FMI) {
        this.FMI = FMI;
    }

    public String get故障灯() {
        return 故障灯;
    }

    public void set故障灯(String 故障灯) {
        this.故障灯 = 故障灯;
    }

    public String get故障描述() {
        return 故障描述;
    }

    public void set故障描述(String 故障描述) {
        this.故障描述 = 故障描述;
    }

    public String get优先级() {
        return 优先级;
    }

    public void set优先级(String 优先级) {
        this.优先级 = 优先级;
    }

    public String get维修建议() {
        return 维修建议;
    }

    public void set维修建议(String 维修建议) {
        this.维修建议 = 维修建议;
    }
}
