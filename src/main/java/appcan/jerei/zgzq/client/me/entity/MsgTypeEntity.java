/*
 * Summary of one message type: its content, date, a numeric num and a link type. The link type
 * exists as both linkType and link_type, and either may be null depending on which name the data
 * uses.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class MsgTypeEntity implements Serializable {
    private String type;
    private String content;
    private String addDate;
    private int num;
    private String linkType;
    private String link_type;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAddDate() {
        return addDate;
    }

    public int getNum() {
        return num;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLink_type() {
        return link_type;
    }
}
