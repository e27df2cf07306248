/*
 * Plain holder for one maintenance reminder: last and next maintenance mileage and time, the item
 * and oil, ranges and biases, and remaining days and mileage. It has no base class and computes
 * nothing; each getter returns what its setter stored. The int fields start at 0 and the String
 * fields at null, so an unset count cannot be told apart from a real zero.
 */
package appcan.jerei.zgzq.client.driver.entity;

public class MaintenanceCarMode {
    private String canzlc;
    private int dateBias;
    private int dayRange;
    private String ecuType;
    /**
     * Accessor names mirror the fields exactly, underscores included, so this field is exposed as
     * getLast_maintenance_mileage.
     */
    private String last_maintenance_mileage;
    private String last_maintenance_time;
    private String maintainItem;
    private int mileageBias;
    private int mileageRange;
    /**
     * nextOpdate is a String while nextOprange beside it is an int, and the two are set
     * independently.
     */
    private String nextOpdate;
    private int nextOprange;
    private String next_maintenance_mileage;
    private String next_maintenance_time;
    private String oil;
    /**
     * remainingDays and remainingMileage are never derived from the next-maintenance strings. Each
     * is set separately, so they can disagree with those values.
     */
    private int remainingDays;
    private int remainingMileage;
    /**
     * reminding is an int that this class only stores; no value has a meaning inside the class,
     * and 0 is what an unset object reports.
     */
    private int reminding;

    public String getCanzlc() {
        return canzlc;
    }

    public void setCanzlc(String canzlc) {
        this.canzlc = canzlc;
    }

    public int getDateBias() {
        return dateBias;
    }

    public void setDateBias(int dateBias) {
        this.dateBias = dateBias;
    }

    public int getDayRange() {
        return dayRange;
    }

    public void setDayRange(int dayRange) {
        this.dayRange = dayRange;
    }

    public String getEcuType() {
        return ecuType;
    }

    public void setEcuType(String ecuType) {
        this.ecuType = ecuType;
    }

    public String getLast_maintenance_mileage() {
        return last_maintenance_mileage;
    }

    public void setLast_maintenance_mileage(String last_maintenance_mileage) {
        this.last_maintenance_mileage = last_maintenance_mileage;
    }

    public String getLast_maintenance_time() {
        return last_maintenance_time;
    }

    public void setLast_maintenance_time(String last_maintenance_time) {
        this.last_maintenance_time = last_maintenance_time;
    }

    public String getMaintainItem() {
        return maintainItem;
    }

    public void setMaintainItem(String maintainItem) {
        this.maintainItem = maintainItem;
    }

    public int getMileageBias() {
        return mileageBias;
    }

    public void setMileageBias(int mileageBias) {
        this.mileageBias = mileageBias;
    }

    public int getMileageRange() {
        return mileageRange;
    }

    public void setMileageRange(int mileageRange) {
        this.mileageRange = mileageRange;
    }

    public String getNextOpdate() {
        return nextOpdate;
    }

    public void setNextOpdate(String nextOpdate) {
        this.nextOpdate = nextOpdate;
    }

    public int getNextOprange() {
        return nextOprange;
    }

    public void setNextOprange(int nextOprange) {
        this.nextOprange = nextOprange;
    }

    public String getNext_maintenance_mileage() {
        return next_maintenance_mileage;
    }

    /**
     * Stores the next-service mileage as text, whereas remainingMileage is an int, so comparing
     * the two means parsing this value first.
     */
    public void setNext_maintenance_mileage(String next_maintenance_mileage) {
        this.next_maintenance_mileage = next_maintenance_mileage;
    }

    public String getNext_maintenance_time() {
        return next_maintenance_time;
    }

    public void setNext_maintenance_time(String next_maintenance_time) {
        this.next_maintenance_time = next_maintenance_time;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public int getRemainingMileage() {
        return remainingMileage;
    }

    public void setRemainingMileage(int remainingMileage) {
        this.remainingMileage = remainingMileage;
    }

    public int getReminding() {
        return reminding;
    }

    public void setReminding(int reminding) {
        this.reminding = reminding;
    }
}
