/*
 * Read-only result of an address search: the formatted address, its province, city and district,
 * and a location string.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.io.Serializable;

public class SearchAddr implements Serializable {
    private String formatted_address;
    private String province;
    private String city;
    private String district;
    /**
     * location stays a single string; nothing here splits it into latitude and longitude.
     */
    private String location;

    public String getFormatted_address() {
        return formatted_address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLocation() {
        return location;
    }
}
