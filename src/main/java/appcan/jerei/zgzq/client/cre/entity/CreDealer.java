/*
 * A dealer's name, address, phone and position, with its distance as text.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;

public class CreDealer implements Serializable {
    private String dealer_name;
    private String address;
    private String phone;
    /**
     * The only field with a setter, so callers can overwrite it after the object is built.
     */
    private String distance;
    /**
     * Latitude and longitude are strings and must be parsed before any arithmetic.
     */
    private String latitude;
    private String longitude;

    public String getDealer_name() {
        return dealer_name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
