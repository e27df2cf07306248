/*
 * Null-safe emptiness tests plus number and version-name helpers; isNotBlank and compareVersion
 * build on isBlank.
 */
package appcan.jerei.zgzq.client.utils;

import java.math.BigDecimal;

/**
 * 字符串判断与数字格式化。
 */
public class StringUtils {

    /** null 或长度为 0 */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** null、空串或只含空白字符 */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        // Returns false at the first non-whitespace character, so "  a " is not blank, while ""
        // and "\t " are.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /** 保留 scale 位小数（四舍五入），如 double2String(3.456, 2) 为 "3.46" */
    public static String double2String(double value, int scale) {
        // String.valueOf gives the double's shortest decimal text, so 2.675 rounds to "2.68",
        // whereas new BigDecimal(2.675) would see the binary value just below and give 2.67. NaN
        // or infinity makes BigDecimal throw NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 比较版本名 a 与 b，返回负数、0 或正数。前两段按小数比较（"2.1" 大于 "2.05"），其后各段按整数
     * 逐段比较（"1.2.10" 大于 "1.2.9"）；null 或空串记作 0。
     */
    public static int compareVersion(String a, String b) {
        String[] x = (isBlank(a) ? "0" : a.trim()).split("\\.");
        String[] y = (isBlank(b) ? "0" : b.trim()).split("\\.");
        // Because the first two parts compare as one decimal, "1.10" (1.1) is less than "1.9". A
        // part that is not a number throws NumberFormatException.
        int d = Double.compare(Double.parseDouble(x[0] + "." + (x.length > 1 ? x[1] : "0")),
                Double.parseDouble(y[0] + "." + (y.length > 1 ? y[1] : "0")));
        // For "1.2.10" against "1.2.9", 1.2 equals 1.2, then 10 against 9 gives a positive result.
        // A missing part counts as 0, so "1.2" equals "1.2.0".
        for (int i = 2; d == 0 && i < Math.max(x.length, y.length); i++) {
            d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
        }
        return d;
    }
}
