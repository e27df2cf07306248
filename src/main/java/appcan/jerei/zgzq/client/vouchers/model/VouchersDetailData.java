/*
 * Carries the detail of one voucher as a Serializable DataBean, with the vehicle items it applies
 * to as a nested list. Every field is a String kept as received, so dates and flags are not parsed
 * or checked here. Only vehicleItems has a setter. The other fields have only getters and stay
 * null until something writes the fields directly.
 */
package appcan.jerei.zgzq.client.vouchers.model;

import java.io.Serializable;
import java.util.List;

public class VouchersDetailData implements Serializable {

    public static class DataBean implements Serializable {
        private String couponCode;
        private String couponType;
        private String region;
        private String usedDateStart;
        private String usedDateEnd;
        private String usageRules;
        private String multipleFlag;
        private String expirationDateStart;
        private String expirationDateEnd;
        private String vehicleFuelType;
        private String vehicleBrand;
        /**
         * May be null when the reply has no items. getVehicleItems returns this list itself, so
         * changes made through it change the bean.
         */
        private List<VehicleItemsBean> vehicleItems;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getRegion() {
            return region;
        }

        public String getUsedDateStart() {
            return usedDateStart;
        }

        public String getUsedDateEnd() {
            return usedDateEnd;
        }

        public String getUsageRules() {
            return usageRules;
        }

        public String getMultipleFlag() {
            return multipleFlag;
        }

        public String getExpirationDateStart() {
            return expirationDateStart;
        }

        public String getExpirationDateEnd() {
            return expirationDateEnd;
        }

        public String getVehicleFuelType() {
            return vehicleFuelType;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public List<VehicleItemsBean> getVehicleItems() {
            return vehicleItems;
        }

        public void setVehicleItems(List<VehicleItemsBean> vehicleItems) {
            this.vehicleItems = vehicleItems;
        }

        /**
         * One entry of vehicleItems: an itemType paired with a vehicleItem, both read-only
         * Strings.
         */
        public static class VehicleItemsBean implements Serializable {
            private String itemType;
            private String vehicleItem;

            public String getItemType() {
                return itemType;
            }

            public String getVehicleItem() {
                return vehicleItem;
            }
        }
    }
}
