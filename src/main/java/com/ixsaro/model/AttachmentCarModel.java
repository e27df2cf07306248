/*
 * Plain data holder for a set of vehicle licence values, kept as strings next to an error code and
 * message, a nested pair of timing values, a type and an address. Every field starts null and
 * changes only through its own setter. No accessor validates, trims, converts or links one field
 * to another. The getter and setter names repeat the snake-case field names, so bean-style mapping
 * sees properties such as vehicle_license_main_vin under those exact names, and renaming a field
 * or accessor changes that name.
 */
package com.ixsaro.model;

public class AttachmentCarModel {

    /**
     * Kept as text, so a caller that compares codes numerically has to parse it first; it reads
     * back as null until set.
     */
    private String error_code;
    /**
     * Null until setTime_cost is called, so reading preprocess or recognize through getTime_cost
     * needs a null check first.
     */
    private TimeCostBean time_cost;
    /**
     * Paired with error_code only by name; the two are set separately and nothing here keeps them
     * consistent.
     */
    private String error_msg;
    /**
     * This field and vehicle_license_main_plate_num are independent; setting one leaves the other
     * as it was.
     */
    private String vehicle_license_plate_number;
    private String vehicle_license_main_vin;
    private String vehicle_license_main_owner;
    private String vehicle_license_test_valid;
    /**
     * Dates are stored exactly as given, with no format enforced, so callers that compare or sort
     * them must parse them first.
     */
    private String vehicle_license_main_register_date;
    private String vehicle_license_main_issue_date;
    private String vehicle_license_inspection_record;
    private String vehicle_license_main_plate_num;
    private String vehicle_license_main_model;
    private String vehicle_license_main_vehicle_type;
    private String vehicle_license_main_engine_no;
    private String vehicle_license_main_user_character;
    /**
     * Size, weights and capacity are strings as well, so units and digits come back exactly as
     * they were set and are never checked.
     */
    private String vehicle_license_size;
    private String vehicle_license_total_weight;
    private String vehicle_license_remarks;
    private String vehicle_license_capacity;


    /**
     * Like the group above, an unset value here reads back as null rather than an empty string.
     */
    private String vehicle_license_empty_weight;
    private String vehicle_license_load_quality;
    private String vehicle_license_seal;
    private String vehicle_license_tow_quality;
    private String vehicle_license_record_number;


    /**
     * type and address sit beside the licence fields but are not tied to them; no code in this
     * class reads either one.
     */
    private String type;
    private String address;

    /**
     * Each getter returns the stored reference and each setter overwrites it, accepting null;
     * String is immutable, so sharing the reference is harmless.
     */
    public String getVehicle_license_remarks() {
        return vehicle_license_remarks;
    }

    public void setVehicle_license_remarks(String vehicle_license_remarks) {
        this.vehicle_license_remarks = vehicle_license_remarks;
    }

    public String getVehicle_license_tow_quality() {
        return vehicle_license_tow_quality;
    }

    public void setVehicle_license_tow_quality(String vehicle_license_tow_quality) {
        this.vehicle_license_tow_quality = vehicle_license_tow_quality;
    }

    public String getVehicle_license_size() {
        return vehicle_license_size;
    }

    public void setVehicle_license_size(String vehicle_license_size) {
        this.vehicle_license_size = vehicle_license_size;
    }

    public String getVehicle_license_total_weight() {
        return vehicle_license_total_weight;
    }

    public void setVehicle_license_total_weight(String vehicle_license_total_weight) {
        this.vehicle_license_total_weight = vehicle_license_total_weight;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVehicle_license_main_user_character() {
        return vehicle_license_main_user_character;
    }

    public void setVehicle_license_main_user_character(String vehicle_license_main_user_character) {
        this.vehicle_license_main_user_character = vehicle_license_main_user_character;
    }

    public String getVehicle_license_main_issue_date() {
        return vehicle_license_main_issue_date;
    }

    public void setVehicle_license_main_issue_date(String vehicle_license_main_issue_date) {
        this.vehicle_license_main_issue_date = vehicle_license_main_issue_date;
    }

    public String getVehicle_license_seal() {
        return vehicle_license_seal;
    }

    public void setVehicle_license_seal(String vehicle_license_seal) {
        this.vehicle_license_seal = vehicle_license_seal;
    }

    /**
     * Returns the nested object itself, so changing preprocess or recognize through it also
     * changes what this model holds.
     */
    public TimeCostBean getTime_cost() {
        return time_cost;
    }

    /**
     * Stores the caller's object by reference, so later edits to that object show through
     * getTime_cost.
     */
    public void setTime_cost(TimeCostBean time_cost) {
        this.time_cost = time_cost;
    }

    public String getVehicle_license_plate_number() {
        return vehicle_license_plate_number;
    }

    public void setVehicle_license_plate_number(String vehicle_license_plate_number) {
        this.vehicle_license_plate_number = vehicle_license_plate_number;
    }

    /**
     * No check is made that the value looks like a VIN; any string, empty or null, is stored.
     */
    public String getVehicle_license_main_vin() {
        return vehicle_license_main_vin;
    }

    public void setVehicle_license_main_vin(String vehicle_license_main_vin) {
        this.vehicle_license_main_vin = vehicle_license_main_vin;
    }

    public String getVehicle_license_main_owner() {
        return vehicle_license_main_owner;
    }

    public void setVehicle_license_main_owner(String vehicle_license_main_owner) {
        this.vehicle_license_main_owner = vehicle_license_main_owner;
    }

    public String getVehicle_license_test_valid() {
        return vehicle_license_test_valid;
    }

    public void setVehicle_license_test_valid(String vehicle_license_test_valid) {
        this.vehicle_license_test_valid = vehicle_license_test_valid;
    }

    public String getVehicle_license_inspection_record() {
        return vehicle_license_inspection_record;
    }

    public void setVehicle_license_inspection_record(String vehicle_license_inspection_record) {
        this.vehicle_license_inspection_record = vehicle_license_inspection_record;
    }

    public String getVehicle_license_main_engine_no() {
        return vehicle_license_main_engine_no;
    }

    public void setVehicle_license_main_engine_no(String vehicle_license_main_engine_no) {
        this.vehicle_license_main_engine_no = vehicle_license_main_engine_no;
    }

    public String getVehicle_license_empty_weight() {
        return vehicle_license_empty_weight;
    }

    public void setVehicle_license_empty_weight(String vehicle_license_empty_weight) {
        this.vehicle_license_empty_weight = vehicle_license_empty_weight;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getVehicle_license_capacity() {
        return vehicle_license_capacity;
    }

    public void setVehicle_license_capacity(String vehicle_license_capacity) {
        this.vehicle_license_capacity = vehicle_license_capacity;
    }

    public String getVehicle_license_load_quality() {
        return vehicle_license_load_quality;
    }

    public void setVehicle_license_load_quality(String vehicle_license_load_quality) {
        this.vehicle_license_load_quality = vehicle_license_load_quality;
    }

    public String getVehicle_license_record_number() {
        return vehicle_license_record_number;
    }

    public void setVehicle_license_record_number(String vehicle_license_record_number) {
        this.vehicle_license_record_number = vehicle_license_record_number;
    }

    public String getVehicle_license_main_model() {
        return vehicle_license_main_model;
    }

    public void setVehicle_license_main_model(String vehicle_license_main_model) {
        this.vehicle_license_main_model = vehicle_license_main_model;
    }

    public String getVehicle_license_main_register_date() {
        return vehicle_license_main_register_date;
    }

    public void setVehicle_license_main_register_date(String vehicle_license_main_register_date) {
        this.vehicle_license_main_register_date = vehicle_license_main_register_date;
    }

    public String getVehicle_license_main_vehicle_type() {
        return vehicle_license_main_vehicle_type;
    }

    public void setVehicle_license_main_vehicle_type(String vehicle_license_main_vehicle_type) {
        this.vehicle_license_main_vehicle_type = vehicle_license_main_vehicle_type;
    }

    /**
     * Returns null until setError_code has run, so callers should not take a null code to mean
     * success or failure.
     */
    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getVehicle_license_main_plate_num() {
        return vehicle_license_main_plate_num;
    }

    public void setVehicle_license_main_plate_num(String vehicle_license_main_plate_num) {
        this.vehicle_license_main_plate_num = vehicle_license_main_plate_num;
    }

    /**
     * Static nested type, so it can be created without an enclosing AttachmentCarModel; both of
     * its fields are strings that start null.
     */
    public static class TimeCostBean {

        private String preprocess;
        private String recognize;

        public String getPreprocess() {
            return preprocess;
        }

        public void setPreprocess(String preprocess) {
            this.preprocess = preprocess;
        }

        public String getRecognize() {
            return recognize;
        }

        public void setRecognize(String recognize) {
            this.recognize = recognize;
        }
    }
}
