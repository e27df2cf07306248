/*
 * Message record with read-only fields. The id and the read flag each appear twice, in camelCase
 * (msgId, isRead) and snake_case (msg_id, is_read). A field-name-based parser fills only the
 * spelling that matches its data, and the other keeps its default of 0.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class MsgEntity implements Serializable {
    private int msgId;
    private int msg_id;
    private int type;
    private String title;
    private String content;
    private String img;
    private String date;
    private int isRead;
    private int is_read;
    private String linkType;
    private String extras;

    /**
     * Callers must read whichever of getMsgId or getMsg_id the data fills, because the unset one
     * returns 0.
     */
    public int getMsgId() {
        return msgId;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getDate() {
        return date;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getExtras() {
        return extras;
    }
}
