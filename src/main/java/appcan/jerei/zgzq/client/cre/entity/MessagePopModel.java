/*
 * A message with an id, title and content, its send date as text, and a link type and extras that
 * are also plain strings, so any structure inside them is left to the reader.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;

public class MessagePopModel implements Serializable {
    private int msgId;
    private String title;
    private String content;
    private String sendDate;
    private String linkType;
    private String extras;

    public int getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getExtras() {
        return extras;
    }
}
