/*
 * Static format checks for a mobile number and for a personal name made of CJK ideographs.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Check_Edittext {
    /**
     * 验证手机格式
     */
    public static boolean isTelPhoneNumber(String mobiles) {
        // Null or any length other than 11 fails early; the regex then needs 1, one character from
        // the class and nine digits, for 11 in all.
        if (mobiles == null || mobiles.length() != 11) {
            return false;
        }
        Pattern p = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$");// 验证手机号
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 名字是否符合规则(可以存在中文间隔号，但是不能存在数字或者字母)
     *
     * @param name
     */
    public static boolean isLegalName(String name) {
        // Name must be non-null; with a dot, exactly one dot sits between two non-empty ideograph
        // runs, otherwise all ideographs, so an empty string fails.
        if (name.contains("·") || name.contains("•")) {
            return name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$");
        } else
            return name.matches("^[\\u4e00-\\u9fa5]+$");
    }
}
