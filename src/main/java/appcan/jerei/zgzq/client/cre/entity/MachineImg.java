/*
 * A named media item with an image path and a video path, both text, readable only through
 * getters.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;

public class MachineImg implements Serializable {
    private String name;
    private String img_path;
    private String video_path;

    public String getName() {
        return name;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getVideo_path() {
        return video_path;
    }
}
