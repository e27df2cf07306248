/*
 * Record that extends DataSupport so it can be stored as a database row, holding a title and a use
 * number.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import com.zaltemex.db.litepal.crud.DataSupport;
import java.io.Serializable;

public class UseCarEntity extends DataSupport implements Serializable {
    /**
     * id is the row id managed by the LitePal base class; useId, the only settable field, carries
     * the item's own number.
     */
    private int id;
    private int useId;
    private String title;

    public int getId() {
        return id;
    }

    public int getUseId() {
        return useId;
    }

    public void setUseId(int useId) {
        this.useId = useId;
    }

    public String getTitle() {
        return title;
    }
}
