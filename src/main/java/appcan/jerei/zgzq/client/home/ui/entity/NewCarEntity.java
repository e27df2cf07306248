/*
 * Record that extends DataSupport so it can be stored as a database row, holding a title and a
 * news number.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

public class NewCarEntity extends DataSupport implements Serializable {
    /**
     * id is the row id managed by the LitePal base class; newsid, the only settable field, holds
     * the item's own number.
     */
    private int id;
    private int newsid;
    private String title;

    public int getId() {
        return id;
    }

    public int getNewsid() {
        return newsid;
    }

    public void setNewsid(int newsid) {
        this.newsid = newsid;
    }

    public String getTitle() {
        return title;
    }
}
