/*
 * Stateless text helpers for trade screens. Several of them treat the literal text "null" as empty
 * through isNotEmpty, and every money helper ends in the two-decimal DecimalFormat overload.
 */
package com.bradeno.sdk.trade.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bradeno.baselib.utils.AppUtil;

import java.text.DecimalFormat;

/**
 * 交易页面的文字格式
 */
public class StringUtils {

    /**
     * The text "null" counts as empty, so a field holding it displays as missing.
     */
    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s) && !"null".equals(s);
    }

    /**
     * 金额保留两位小数，如 "12" → "12.00"
     */
    public static String formatMoney(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    public static String formatMoney(String amount) {
        return formatMoney(AppUtil.strToDouble(amount));
    }

    /**
     * Gives the same result as formatMoney(String).
     */
    public static String formatAmount(String amount) {
        return formatMoney(amount);
    }

    /**
     * 城市加区县，maxLength 大于 0 时超长截断
     */
    public static String formatAddress(String city, String region, int maxLength) {
        String text = isNotEmpty(city) ? city : "";
        // The region is appended after a space unless it equals the city. For example, "深圳市" and
        // "南山区" give "深圳市 南山区".
        if (isNotEmpty(region) && !region.equals(city)) {
            text = text + (text.length() > 0 ? " " : "") + region;
        }
        // With maxLength 5 that becomes "深圳市 南...". A maxLength of 0 or less disables the cut, and
        // a cut result is maxLength plus three characters long.
        if (maxLength > 0 && text.length() > maxLength) {
            text = text.substring(0, maxLength) + "...";
        }
        return text;
    }

    /**
     * 把 [start, end) 的文字染成颜色资源 colorResId
     */
    public static SpannableStringBuilder buildColoredText(Context context, String text, int start, int end, int colorResId) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Start and end are clamped to the text, and end never falls before start. For example,
        // with "abc", start -1 and end 10 become 0 and 3, while start 5 with end 2 colours
        // nothing.
        int s = Math.max(0, Math.min(start, text.length()));
        int e = Math.max(s, Math.min(end, text.length()));
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorResId)), s, e,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * 前缀加染色的文字，如 "客服热线: " + 彩色的号码
     */
    public static SpannableStringBuilder getColorText(String prefix, String colored, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(prefix + colored);
        // The colour runs from the end of prefix to the end of the text, so "Tel: " plus "123"
        // colours indexes 5 to 8. color is a colour value, not a resource id.
        sb.setSpan(new ForegroundColorSpan(color), prefix.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * 去掉城市名末尾的 "市"
     */
    public static String trimCity(String city) {
        // Names of two characters or fewer keep their suffix. For example, "深圳市" becomes "深圳" and
        // null becomes "".
        if (city != null && city.length() > 2 && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city == null ? "" : city;
    }

    /**
     * 去掉区县名末尾的 "区"、"县"
     */
    public static String trimRegion(String region) {
        // The same length rule applies here, so "南山区" becomes "南山".
        if (region != null && region.length() > 2 && (region.endsWith("区") || region.endsWith("县"))) {
            return region.substring(0, region.length() - 1);
        }
        return region == null ? "" : region;
    }
}
