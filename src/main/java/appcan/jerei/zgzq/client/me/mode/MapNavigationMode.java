/*
 * Read-only latitude and longitude kept as strings, so callers must parse them before any numeric
 * use.
 */
package appcan.jerei.zgzq.client.me.mode;

import java.io.Serializable;

public class MapNavigationMode implements Serializable {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
