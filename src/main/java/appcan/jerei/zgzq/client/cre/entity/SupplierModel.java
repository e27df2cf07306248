/*
 * The outer type has no fields of its own. The data sits in the nested DataBean, whose list holds
 * ListBean entries with a dealer code, name and address.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;
import java.util.List;

public class SupplierModel implements Serializable {

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        /**
         * Returns the list held here, not a copy; null if it was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String dealerCode;
            private String dealerName;
            private String address;

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
