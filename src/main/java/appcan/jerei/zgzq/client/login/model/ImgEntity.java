/*
 * Serializable image or banner record that extends DataSupport, the base class of the imported
 * litepal database package. It holds seventeen string fields, among them several alternative image
 * fields (img, imgUrl, img_url, pictUrl, bannerUrl), several link fields (url, linkUrl, appUrl),
 * and date and timing strings. Each field has only a getter.
 */
package appcan.jerei.zgzq.client.login.model;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

public class ImgEntity extends DataSupport implements Serializable {
    private String instanceName;
    private String isTop;
    /**
     * The dates and the interval are kept as raw strings; nothing in this class parses them.
     */
    private String invalidDate;
    private String startDate;
    private String endDate;
    private String timeInterval;
    private String name;
    private String img;
    private String imgUrl;
    private String img_url;
    private String pictUrl;
    private String bannerUrl;
    private String url;
    private String linkUrl;
    private String appUrl;
    private String appUrlName;
    private String editorParams;

    public String getInstanceName() {
        return instanceName;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppUrlName() {
        return appUrlName;
    }

    public String getEditorParams() {
        return editorParams;
    }
}
