/*
 * Task card data that also serves as an XBanner item through BaseBannerInfo.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;

public class TaskMode implements Serializable, BaseBannerInfo {
    private String title;
    private String remark;
    private String pic;
    /**
     * score and the used and total numbers are strings; isFinsihed is an int flag that reads 0
     * when unset.
     */
    private String score;
    private String numUsed;
    private String numTotal;
    private int isFinsihed;
    private String url;

    /**
     * The banner takes pic as its image source and title as its caption, so these two fields
     * double as banner data.
     */
    @Override
    public Object getXBannerUrl() {
        return pic;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getPic() {
        return pic;
    }

    public String getScore() {
        return score;
    }

    public String getNumUsed() {
        return numUsed;
    }

    public String getNumTotal() {
        return numTotal;
    }

    public int getIsFinsihed() {
        return isFinsihed;
    }

    public String getUrl() {
        return url;
    }
}
