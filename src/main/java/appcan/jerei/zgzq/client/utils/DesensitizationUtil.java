/*
 * Masks personal strings for display by replacing all but a fixed set of visible characters with a
 * replacement string the caller supplies. Both methods are static and keep no state.
 */
package appcan.jerei.zgzq.client.utils;

public class DesensitizationUtil {

    /**
     * 姓名打码：张三 -> *三，张三丰 -> **丰
     *
     * @param name 原始姓名
     * @param replacement 替换字符，如"*"
     * @return 打码后的姓名
     */
    public static String hideCardName(String name, String replacement) {
        // Null, empty and whitespace-only input come back unchanged and untrimmed.
        if (name == null || name.trim().isEmpty()) {
            return name;
        }

        name = name.trim();
        int length = name.length();

        // 如果只有一个字符，直接返回
        if (length == 1) {
            return name;
        }

        // 保留最后一个字符，其他替换为替换字符
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < length - 1; i++) {
            // The replacement is appended whole, once per hidden character, so a two-character
            // replacement doubles the width of the masked part.
            result.append(replacement);
        }
        result.append(name.charAt(length - 1));

        return result.toString();
    }

    public static String hideCardNum(String idCard, String replacement) {
        if (idCard == null || idCard.trim().isEmpty()) {
            return idCard;
        }

        idCard = idCard.trim();
        int length = idCard.length();

        // 如果长度小于9，直接返回
        if (length < 9) {
            // Short values pass through unmasked. At exactly 9 characters the middle is empty, so
            // 5 + 0 + 4 leaves the value unchanged.
            return idCard;
        }

        StringBuilder result = new StringBuilder();
        // 前5位不变
        result.append(idCard.substring(0, 5));

        // 中间部分替换
        int middleStart = 5;
        int middleEnd = length - 4;  // 后4位不变
        // For an 18-character id, middleEnd = 14 and middleLength = 9, giving 5 visible
        // characters, 9 replacements and 4 visible characters.
        int middleLength = middleEnd - middleStart;

        // 替换中间部分
        for (int i = 0; i < middleLength; i++) {
            result.append(replacement);
        }

        // 后4位不变
        result.append(idCard.substring(middleEnd));

        return result.toString();
    }
}
