/*
 * Parses date and time strings of unknown format by trying each pattern in COMMON_FORMATS in order
 * and returning the first success. parseToDate and parseToTimestamp use non-lenient
 * SimpleDateFormat instances fixed to GMT+8, cached per thread and per pattern by getSdf.
 * parseToLocalDateTime uses DateTimeFormatter with no zone: it tries full date-time parses first
 * and date-only parses second. addCustomFormat puts a pattern at the front of the list, so later
 * calls on both paths try it first.
 */
package appcan.jerei.zgzq.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 时间字符串解析工具（支持常见格式，线程安全）
 */
public class TimeParserUtils {
    // 强制使用东八区（中国时区），避免时区不一致问题
    private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8");
    /**
     * The default locale is read once, when the class loads.
     */
    private static final Locale LOCALE = Locale.getDefault();

    // 常见时间格式列表（优先级从高到低，可根据业务调整）
    private static final List<String> COMMON_FORMATS = new CopyOnWriteArrayList<String>() {{
        // Order matters because SimpleDateFormat.parse(String) accepts trailing text: "2024-01-05
        // 10:30:00" would match "yyyy-MM-dd" and lose its time if date-only patterns came first.
        add("yyyy-MM-dd HH:mm:ss");
        add("yyyy/MM/dd HH:mm:ss");
        add("yyyy年MM月dd日 HH:mm:ss");
        add("yyyy-MM-dd HH:mm");
        add("yyyy/MM/dd HH:mm");

        add("yyyy-MM-dd");
        add("yyyy/MM/dd");
        add("yyyy年MM月dd日");

        add("MM-dd-yyyy");
        // "05/03/2024" is read as 5 March here. "12/25/2024" fails this pattern with leniency off,
        // since month 25 is invalid, and falls through to MM/dd/yyyy.
        add("dd/MM/yyyy");
        add("MM/dd/yyyy");
    }};

    // 线程安全的 SimpleDateFormat（缓存不同格式的实例，避免重复创建）
    private static final ThreadLocal<ConcurrentMap<String, SimpleDateFormat>> SDF_THREAD_LOCAL =
            ThreadLocal.withInitial(ConcurrentHashMap::new);

    /**
     * 1. 核心解析方法：字符串转 Date 对象
     * @param timeStr 时间字符串
     * @return 解析成功的 Date 对象，失败返回 null
     */
    public static Date parseToDate(String timeStr) {
        if (timeStr == null || timeStr.trim().isEmpty()) {
            return null;
        }
        String trimmedTimeStr = timeStr.trim();

        // 遍历所有支持的格式，尝试解析（按优先级匹配）
        for (String format : COMMON_FORMATS) {
            // The loop walks a snapshot of the CopyOnWriteArrayList, so a concurrent
            // addCustomFormat cannot break the iteration.
            SimpleDateFormat sdf = getSdf(format);
            try {
                // 解析成功则返回（无需抛异常）
                return sdf.parse(trimmedTimeStr);
            } catch (ParseException e) {
                // 该格式解析失败，继续尝试下一个格式
                continue;
            }
        }

        // 所有格式都解析失败
        return null;
    }

    public static long parseToTimestamp(String timeStr) {
        Date date = parseToDate(timeStr);
        // Returns -1 for null, blank or unparsable input.
        return date != null ? date.getTime() : -1;
    }

    /**
     * 3. 内部工具：获取线程安全的 SimpleDateFormat 实例
     * （SimpleDateFormat 本身线程不安全，此方法确保每个线程用独立实例）
     */
    private static SimpleDateFormat getSdf(String format) {
        ConcurrentMap<String, SimpleDateFormat> sdfMap = SDF_THREAD_LOCAL.get();
        // Each thread has its own map, so no SimpleDateFormat instance is used by two threads.
        SimpleDateFormat sdf = sdfMap.get(format);
        if (sdf == null) {
            // 首次创建该格式的 SimpleDateFormat 实例，并设置时区和区域
            sdf = new SimpleDateFormat(format, LOCALE);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year.
            sdf.setLenient(false);
            sdf.setTimeZone(TIME_ZONE); // 强制时区
            sdfMap.put(format, sdf);
        }
        return sdf;
    }

    /**
     * 2. 解析为 LocalDateTime
     * @param timeStr 时间字符串
     * @return 解析成功的 LocalDateTime 对象，失败返回 null
     */
    public static LocalDateTime parseToLocalDateTime(String timeStr) {
        if (timeStr == null || timeStr.trim().isEmpty()) {
            return null;
        }
        String trimmedTimeStr = timeStr.trim();

// 1. 优先尝试匹配带时间的格式
        for (String format : COMMON_FORMATS) {
            try {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format, LOCALE);
                // Date-only patterns throw here because they give no time fields, which sends such
                // strings on to the second loop; unlike SimpleDateFormat, the whole string must
                // match.
                return LocalDateTime.parse(trimmedTimeStr, formatter);
            } catch (DateTimeParseException e) {
                // 格式不匹配或无时间部分，继续尝试
                continue;
            }
        }

// 2. 尝试匹配纯日期的格式（自动补 00:00:00）
        for (String format : COMMON_FORMATS) {
            try {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format, LOCALE);
                // 解析为纯日期，再转成当天 00:00:00 的 LocalDateTime
                LocalDate date = LocalDate.parse(trimmedTimeStr, formatter);
                // For example, "2024-01-05" becomes 2024-01-05T00:00.
                return date.atStartOfDay();
            } catch (DateTimeParseException e) {
                // 格式不匹配，继续尝试
                continue;
            }
        }

        // 所有格式都解析失败
        return null;
    }

    /**
     * 4. 扩展：添加自定义格式
     */
    public static void addCustomFormat(String format) {
        synchronized (COMMON_FORMATS) {
            // The lock makes the check and the insert one step for concurrent callers, so a
            // pattern is never added twice.
            if (!COMMON_FORMATS.contains(format)) {
                COMMON_FORMATS.add(0, format); // 加到列表开头，优先匹配
            }
        }
    }
}
