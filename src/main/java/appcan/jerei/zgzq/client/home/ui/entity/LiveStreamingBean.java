/*
 * Read-only holder for a nickname, description, cover image URL and head image URL, all strings
 * that stay null when absent.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class LiveStreamingBean implements Serializable {
    private String nickname;
    private String description;
    private String cover_url;
    private String head_url;

    public String getNickname() {
        return nickname;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getHead_url() {
        return head_url;
    }
}
