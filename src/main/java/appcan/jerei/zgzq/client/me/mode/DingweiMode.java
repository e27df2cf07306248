/*
 * Holds a latitude and a longitude as strings, set once in the constructor; it exposes no getters.
 */
package appcan.jerei.zgzq.client.me.mode;

import java.io.Serializable;

public class DingweiMode implements Serializable {
    private String latitude;
    private String longitude;

    public DingweiMode(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
