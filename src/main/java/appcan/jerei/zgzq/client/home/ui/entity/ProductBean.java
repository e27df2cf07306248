/*
 * Wraps a list of products; the list is null when not filled.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product: id, name, picture URL, price, market price, sales count and a recommend flag
     * that is false when unset.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String picUrl;
        /**
         * price, marketPrice and salesCount are boxed Integers, so they can be null; unboxing a
         * null into an int throws a NullPointerException.
         */
        private Integer price;
        private Integer marketPrice;
        private Integer salesCount;
        private boolean recommend;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getMarketPrice() {
            return marketPrice;
        }

        public Integer getSalesCount() {
            return salesCount;
        }

        public boolean isRecommend() {
            return recommend;
        }
    }
}
