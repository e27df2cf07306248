/*
 * Holds status and message strings plus seven int fields and two double fields, each with a getter
 * and setter that pass the value through unchanged. Numeric fields start at 0, so an unset value
 * reads the same as a real zero. The class is not Serializable.
 */
package appcan.jerei.zgzq.client.driver.entity;

/**
 *智能驾驶实时部分Model 排名
 */
public class ZntGetMyRankdayMode {

    /**
     * status is a String rather than a number, so any success test must compare text.
     */
    private String status;
    private String message;
    private int zrppyhrank;
    private int zrlcrank;
    private int zlcrank;
    /**
     * zrpyyh and zyzrpyyh are the only double fields; the rest are int, so a fractional value from
     * elsewhere must be converted before it fits an int setter.
     */
    private double zrpyyh;
    private int zrlc;
    private int zlc;
    private double zyzrpyyh;
    private int zyzrlc;
    private int zyzlc;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getZrppyhrank() {
        return zrppyhrank;
    }

    public void setZrppyhrank(int zrppyhrank) {
        this.zrppyhrank = zrppyhrank;
    }

    public int getZrlcrank() {
        return zrlcrank;
    }

    public void setZrlcrank(int zrlcrank) {
        this.zrlcrank = zrlcrank;
    }

    public int getZlcrank() {
        return zlcrank;
    }

    public void setZlcrank(int zlcrank) {
        this.zlcrank = zlcrank;
    }

    public double getZrpyyh() {
        return zrpyyh;
    }

    public void setZrpyyh(double zrpyyh) {
        this.zrpyyh = zrpyyh;
    }

    public int getZrlc() {
        return zrlc;
    }

    public void setZrlc(int zrlc) {
        this.zrlc = zrlc;
    }

    public int getZlc() {
        return zlc;
    }

    public void setZlc(int zlc) {
        this.zlc = zlc;
    }

    public double getZyzrpyyh() {
        return zyzrpyyh;
    }

    public void setZyzrpyyh(double zyzrpyyh) {
        this.zyzrpyyh = zyzrpyyh;
    }

    public int getZyzrlc() {
        return zyzrlc;
    }

    public void setZyzrlc(int zyzrlc) {
        this.zyzrlc = zyzrlc;
    }

    public int getZyzlc() {
        return zyzlc;
    }

    public void setZyzlc(int zyzlc) {
        this.zyzlc = zyzlc;
    }
}
