/*
 * Lists five time periods, each paired with a display label, and looks up a label from a
 * case-insensitive name string.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

/**
 * 时间段枚举
 */
public enum TimePeriod {
    DAY("一天"),
    WEEK("一周"),
    MONTH("一月"),
    QUARTER("一季度"),
    YEAR("一年");

    /**
     * Set once per constant in the constructor, and final, so each constant's label cannot change.
     */
    private final String displayName;

    TimePeriod(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 获取人类可读的显示名称
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 根据枚举名称字符串获取对应的显示名称
     * @param periodKey 枚举名称字符串（如"DAY"、"WEEK"等）
     * @return 对应的显示名称，若key无效则返回null
     */
    public static String getDisplayName(String periodKey) {
        // The key is upper-cased before valueOf, so "week" resolves to WEEK and returns its label.
        try {
            return TimePeriod.valueOf(periodKey.toUpperCase()).getDisplayName();
        } catch (IllegalArgumentException | NullPointerException e) {
            // A null key throws NullPointerException from toUpperCase, and an unknown key such as
            // "hour" throws IllegalArgumentException from valueOf. Both are caught here and return
            // null.
            return null;
        }
    }
}
