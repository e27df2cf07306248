/*
 * Mutable request object for a repair booking, built field by field through setters. It holds the
 * car and contact, the booking choices, and three sets of positions: the service address, the
 * phone's current position, and a position with its own date. No field has a mapping annotation,
 * so a reflection-based mapper would use these snake_case names as keys, and renaming a field
 * would change that key.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class RepairEntity implements Serializable {
    /**
     * Primitive ints and doubles default to 0, so any that a caller never sets still carries 0
     * rather than being absent.
     */
    private int type;
    private String vin_no;
    private String car_nickname;
    private String car_type;
    private String guarante_no;
    private String link_man;
    private String link_phone;
    private String content;
    /**
     * imgs is a single string, not a list; joining several images into it is left to the caller.
     */
    private String imgs;
    private String app_version;
    private String book_time;
    private int book_item;
    private int is_use;
    private int expected_tid;
    private String expected_no;
    /**
     * isDistance is a String while the other flags here are ints; StationEntity carries the same
     * pair as isAutoDispatch (int) and isDistance (String).
     */
    private String isDistance;
    private int is_auto_dispatch;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    /**
     * These are the service-address coordinates, paired with province, city, area and address
     * text. An unset value stays 0.0, which cannot be told apart from a real 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Two position codes, each with a getter and setter, kept as strings.
     */
    private String one_position_code;
    private String two_position_code;
    /**
     * The current position comes with its own coordinates and date string. These are all
     * setter-only here, so within this class they are written but never read back.
     */
    private String current_position;
    private double current_latitude;
    private double current_longitude;
    private String current_date;
    /**
     * is_znt_position is an int flag next to a second position with its own coordinates and date
     * string. Like the current position, these have setters only.
     */
    private int is_znt_position;
    private String znt_position;
    private double znt_latitude;
    private double znt_longitude;
    private String znt_ret_date;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVin_no() {
        return vin_no;
    }

    public void setVin_no(String vin_no) {
        this.vin_no = vin_no;
    }

    public String getCar_nickname() {
        return car_nickname;
    }

    public void setCar_nickname(String car_nickname) {
        this.car_nickname = car_nickname;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    /**
     * Guarante_no, content, imgs, app_version, book_time, book_item, expected_tid, isDistance and
     * is_auto_dispatch are write-only in this class. They leave the object only through
     * serialisation.
     */
    public void setGuarante_no(String guarante_no) {
        this.guarante_no = guarante_no;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public void setBook_item(int book_item) {
        this.book_item = book_item;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public void setExpected_tid(int expected_tid) {
        this.expected_tid = expected_tid;
    }

    public String getExpected_no() {
        return expected_no;
    }

    public void setExpected_no(String expected_no) {
        this.expected_no = expected_no;
    }

    public void setIsDistance(String isDistance) {
        this.isDistance = isDistance;
    }

    public void setIs_auto_dispatch(int is_auto_dispatch) {
        this.is_auto_dispatch = is_auto_dispatch;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getOne_position_code() {
        return one_position_code;
    }

    public void setOne_position_code(String one_position_code) {
        this.one_position_code = one_position_code;
    }

    public String getTwo_position_code() {
        return two_position_code;
    }

    public void setTwo_position_code(String two_position_code) {
        this.two_position_code = two_position_code;
    }

    public void setCurrent_position(String current_position) {
        this.current_position = current_position;
    }

    public void setCurrent_latitude(double current_latitude) {
        this.current_latitude = current_latitude;
    }

    public void setCurrent_longitude(double current_longitude) {
        this.current_longitude = current_longitude;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public void setIs_znt_position(int is_znt_position) {
        this.is_znt_position = is_znt_position;
    }

    public void setZnt_position(String znt_position) {
        this.znt_position = znt_position;
    }

    public void setZnt_latitude(double znt_latitude) {
        this.znt_latitude = znt_latitude;
    }

    public void setZnt_longitude(double znt_longitude) {
        this.znt_longitude = znt_longitude;
    }

    public void setZnt_ret_date(String znt_ret_date) {
        this.znt_ret_date = znt_ret_date;
    }
}
