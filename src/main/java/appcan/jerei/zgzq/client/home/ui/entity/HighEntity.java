/*
 * Record that extends DataSupport, so it can be stored as a database row; it carries a title,
 * nickname, head image, images, a solve flag, a formatted date, a reply count and a reply nickname
 * and content.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

public class HighEntity extends DataSupport implements Serializable {
    /**
     * id is the row id managed by the LitePal base class; the item's own number is kept in
     * topicId, the only field with a setter.
     */
    private int id;
    private int topicId;
    private String title;
    private String nickName;
    private String headImg;
    private String imgs;
    /**
     * isSolve and replyCount are ints, so they read 0 when unset; isSolve is not a boolean.
     */
    private int isSolve;
    private String pubDateFmt;
    private int replyCount;
    private String replyNickName;
    private String replyContent;

    public int getId() {
        return id;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImgs() {
        return imgs;
    }

    public int getIsSolve() {
        return isSolve;
    }

    public String getPubDateFmt() {
        return pubDateFmt;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
