/*
 * Record that extends DataSupport for one information item. It holds a type, top, recommend and
 * praise flags, title, remake and date text, view, praise and comment counts, an optional video
 * URL and two image lists.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import appcan.jerei.zgzq.client.login.model.ImgEntity;
import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;
import java.util.List;

public class NewInfomationEntity extends DataSupport implements Serializable {
    /**
     * id is the row id managed by the LitePal base class; infoId, the only field with a setter,
     * holds the item's own number.
     */
    private int id;
    private int infoId;
    private int type;
    private String title;
    private String remake;
    private String pub_date;
    /**
     * isTop, recommend and is_praise are ints rather than booleans and read 0 when unset, as do
     * the three counts below.
     */
    private int isTop;
    private int recommend;
    private int is_praise;
    private int praise_count;
    private int view_count;
    private int comment_count;
    private String video_url;
    /**
     * Both image lists stay null when not filled, so callers must check them before iterating; the
     * getters return the lists themselves.
     */
    private List<ImgEntity> imgList;
    private List<ImgEntity> newImgList;

    public int getId() {
        return id;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRemake() {
        return remake;
    }

    public String getPub_date() {
        return pub_date;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getView_count() {
        return view_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<ImgEntity> getImgList() {
        return imgList;
    }

    public List<ImgEntity> getNewImgList() {
        return newImgList;
    }
}
