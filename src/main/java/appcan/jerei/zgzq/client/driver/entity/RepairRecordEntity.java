/*
 * Holds one repair record as a flat bean of strings and ints, each with a plain getter and setter
 * that store or return the field unchanged. It extends DataSupport from a database CRUD package,
 * so any saving or querying comes from that superclass. It is Serializable with no
 * serialVersionUID, so Java computes one from the class shape, and adding, removing or renaming
 * fields makes earlier serialized copies unreadable. No setter validates, converts or links
 * fields: unset strings read as null and unset ints as 0.
 */
package appcan.jerei.zgzq.client.driver.entity;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * @describe:维修记录Model
 */
public class RepairRecordEntity extends DataSupport implements Serializable {

    /**
     * addDate and addDateStr are separate fields; setting one never updates the other, so code
     * that fills only one leaves the other null.
     */
    private String addDate;
    private String addDateStr;
    private String bookItem;
    private String carNickname;
    private String content;
    private String faultType;
    /**
     * int fields such as handleTid start at 0, so a 0 read back cannot tell an unset value from a
     * real zero.
     */
    private int handleTid;
    private int id;
    private String onePositionName;
    private String ops;
    /**
     * orderStatus and statusName are stored independently; nothing here keeps the number and the
     * name in agreement, and the same holds for serveType with serveTypeName.
     */
    private int orderStatus;
    private String reserveTime;
    private String serveNo;
    private int serveType;
    private String serveTypeName;
    private String statusName;
    private int storeHave;
    private String storeName;
    private String storeTelephone;
    private String type;
    /**
     * vin and vinNo are two unrelated slots; getVin reads only vin and getVinNo reads only vinNo.
     */
    private String vin;
    private String vinNo;
    private String zhzqNo;
    private int opid;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getAddDateStr() {
        return addDateStr;
    }

    public void setAddDateStr(String addDateStr) {
        this.addDateStr = addDateStr;
    }

    public String getBookItem() {
        return bookItem;
    }

    public void setBookItem(String bookItem) {
        this.bookItem = bookItem;
    }

    public String getCarNickname() {
        return carNickname;
    }

    public void setCarNickname(String carNickname) {
        this.carNickname = carNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public int getHandleTid() {
        return handleTid;
    }

    public void setHandleTid(int handleTid) {
        this.handleTid = handleTid;
    }

    /**
     * getId returns whatever was last set, or 0; no code in this class assigns an id by itself.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOnePositionName() {
        return onePositionName;
    }

    public void setOnePositionName(String onePositionName) {
        this.onePositionName = onePositionName;
    }

    public String getOps() {
        return ops;
    }

    public void setOps(String ops) {
        this.ops = ops;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getServeNo() {
        return serveNo;
    }

    public void setServeNo(String serveNo) {
        this.serveNo = serveNo;
    }

    public int getServeType() {
        return serveType;
    }

    public void setServeType(int serveType) {
        this.serveType = serveType;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public void setServeTypeName(String serveTypeName) {
        this.serveTypeName = serveTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStoreHave() {
        return storeHave;
    }

    public void setStoreHave(int storeHave) {
        this.storeHave = storeHave;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getZhzqNo() {
        return zhzqNo;
    }

    public void setZhzqNo(String zhzqNo) {
        this.zhzqNo = zhzqNo;
    }

    public int getOpid() {
        return opid;
    }

    /**
     * setOpid, like every setter here, overwrites the field with no range check, so negative
     * values are kept as given.
     */
    public void setOpid(int opid) {
        this.opid = opid;
    }
}
