/*
 * Container whose only content is the nested ListBean, a read-only voucher row.
 */
package appcan.jerei.zgzq.client.vouchers.model;

import java.io.Serializable;

public class VouchersData implements Serializable {

    /**
     * One voucher: name, code, face value and expiry end, all strings as delivered. The value must
     * be parsed before any arithmetic, and the date must be parsed or compared as text.
     */
    public static class ListBean implements Serializable {
        private String couponName;
        private String couponCode;
        private String couponNominalValue;
        private String expirationDateEnd;

        public String getCouponName() {
            return couponName;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponNominalValue() {
            return couponNominalValue;
        }

        public String getExpirationDateEnd() {
            return expirationDateEnd;
        }
    }
}
