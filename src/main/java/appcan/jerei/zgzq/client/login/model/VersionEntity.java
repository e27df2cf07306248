/*
 * Serializable version record of five strings: version, description, androidPath, appSize and
 * forceUpdate, each read through a getter.
 */
package appcan.jerei.zgzq.client.login.model;

import java.io.Serializable;

public class VersionEntity implements Serializable {
    private String version;
    private String description;
    private String androidPath;
    private String appSize;
    /**
     * Kept as a string; this class never turns it into a boolean.
     */
    private String forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }
}
