/*
 * Static checks for a person's name and a mainland mobile number that return false, never throw,
 * on null or blank input; neither input is trimmed before its regex.
 */
package appcan.jerei.zgzq.client.utils;

import java.util.regex.Pattern;

public class ValidatorUtil {
    // 预编译正则
    private static final Pattern NAME_PATTERN = Pattern.compile(
            // 仅允许：英文、中文、间隔号·、英文撇号和空格，长度 2-40
            "^[a-zA-Z\\u4e00-\\u9fa5\u00b7' ]{2,40}$"
    );

    /**
     * Eleven digits: 1, then 3 through 9, then nine more. "13812345678" passes; "12812345678" and
     * " 13812345678" fail.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile(
            "^1[3-9]\\d{9}$"
    );

    // 匹配emoji的正则（基于UTF-16编码，覆盖大部分emoji）
    private static final Pattern EMOJI_PATTERN = Pattern.compile(
            "[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+|[\\u2600-\\u26FF]+|[\\u2700-\\u27BF]+"
    );

    /**
     * 校验姓名（含英文、中文、·、空格的组合）
     *
     * @param name 待校验姓名
     * @return true-符合规则，false-不符合
     */
    public static boolean isValidName(String name) {
        // 空值校验（空字符串、null 都非法）
        if (name == null || name.trim().isEmpty()) {
            // Two spaces would satisfy NAME_PATTERN, so whitespace-only names must be rejected
            // here first.
            return false;
        }
        // Emoji特殊检查（单独处理，避免正则复杂度过高）
        if (EMOJI_PATTERN.matcher(name).find()) {
            // Any surrogate code unit in the listed ranges, or a symbol from U+2600 to U+27BF,
            // found anywhere in the name rejects it.
            return false;
        }

        // 总体正则校验
        return NAME_PATTERN.matcher(name).matches();
    }

    /**
     * 校验是否为合法的中国大陆手机号
     *
     * @param phone 手机号
     * @return true-合法，false-非法
     */
    public static boolean isValidPhone(String phone) {
        // 先判空（空字符串、null都非法）
        if (phone == null || phone.trim().isEmpty()) {
            return false;
        }
        // 正则匹配
        return PHONE_PATTERN.matcher(phone).matches();
    }
}
