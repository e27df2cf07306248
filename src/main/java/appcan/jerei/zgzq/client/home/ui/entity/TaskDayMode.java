/*
 * Holds a list of per-day entries, each with a date, a score and a sign state, all kept as
 * strings.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;
import java.util.List;

public class TaskDayMode implements Serializable {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * dataList is the only settable field, so the whole list can be swapped on an instance, while
     * the entries themselves stay read-only.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {
        private String date;
        private String score;
        private String signState;

        public String getDate() {
            return date;
        }

        public String getScore() {
            return score;
        }

        public String getSignState() {
            return signState;
        }
    }
}
