/*
 * Reads values from the current theme and converts between px, dp and sp. Each getter resolves one
 * attribute through getThemeTypedValue, where null means the attribute did not resolve, and then
 * returns the caller's default. When the attribute resolves to an unexpected type, the string
 * getters return null instead of the default. The array readers turn an attribute into a resource
 * id and read the referenced array, returning null for any failure or an empty array.
 */
package com.ixletec.cnhtc.verification.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

/**
 * @descrition style 工具
 */

public class ThemeUtils {
    public static void loadStyle(Context context, String styleName) {
        // getIdentifier returns 0 when no style with this name exists in the app package.
        int styleId = context.getResources().getIdentifier(styleName,
                "style", context.getPackageName());
        if (styleId != 0) {
            // With force set to true, the style's attributes overwrite any already set in the
            // theme.
            context.getTheme().applyStyle(styleId, true);
        } else {
            Log.e("ThemeUtils", "loadStyle: " + styleName + " failed.");
        }
    }

    public static TypedValue getThemeTypedValue(Context ctx, int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so chains of references are followed down to the final value.
        boolean b = ctx.getTheme().resolveAttribute(attr, typedValue, true);
        if (b) {
            return typedValue;
        }
        return null;
    }

    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = getThemeTypedValue(context, attr);
        boolean result = defaultValue;
        if (value == null) {
            return result;
        }
        // Any non-zero data counts as true, and the value's type is not checked.
        result = value.data != 0;
        return result;
    }

    public static String getString(Context context, int attr, String defaultValue) {
        TypedValue typedValue = getThemeTypedValue(context, attr);
        if (typedValue == null) {
            return defaultValue;
        }
        if (typedValue.type == TypedValue.TYPE_STRING) {
            String result = typedValue.string.toString();
            return result;
        }
        return null;
    }

    public static int getColor(Context context, int colorAttr, int defaultColor) {
        TypedValue typedValue = getThemeTypedValue(context, colorAttr);
        int result = defaultColor;
        if (typedValue == null) {
            return result;
        }

        // The raw data field is returned without a type check; for an inline color this is the
        // ARGB int.
        result = typedValue.data;
        return result;
    }

    public static String getDrawablePath(Context context, int colorAttr, String defaultPath) {
        TypedValue typedValue = getThemeTypedValue(context, colorAttr);
        if (typedValue == null) {
            return defaultPath;
        }

        String result = null;
        if (typedValue.type == TypedValue.TYPE_STRING) {
            result = typedValue.string.toString();
            // Keeps the file name without its folder or extension, e.g. "res/drawable/ic_logo.png"
            // gives "ic_logo"; the string needs a '.' or substring throws.
            result = result.substring(result.lastIndexOf('/') + 1, result.lastIndexOf('.'));
        }

        return result;
    }

    public static int getDp(Context context, int colorAttr, int defaultValue) {
        TypedValue typedValue = getThemeTypedValue(context, colorAttr);
        if (typedValue == null) {
            return defaultValue;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // getDimension gives pixels, which are turned back into dp: 48dp at density 3 is 144px,
        // and 144/3+0.5 truncates to 48.
        float v = typedValue.getDimension(dm);
        int result = px2dip(context, (int) v);
        return result;
    }

    public static int getSp(Context context, int colorAttr, int defaultValue) {
        TypedValue typedValue = getThemeTypedValue(context, colorAttr);
        if (typedValue == null) {
            return defaultValue;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float v = typedValue.getDimension(dm);
        // Same round trip as getDp, but using scaledDensity, so the user's font scale is taken
        // into account.
        int result = px2sp(context, v);
        return result;
    }

    public static int getResourceId(Context context, int colorAttr, int defValue) {
        TypedValue value = getThemeTypedValue(context, colorAttr);
        if (value == null) {
            return defValue;
        }
        // resourceId is 0 when the attribute holds an inline value rather than a reference.
        return value.resourceId;
    }

    public static int[] getIntArrayByRef(Context context, int resid) {
        // The attribute must reference an array resource; anything else gives 0 and the method
        // returns null.
        int resId = getResourceId(context, resid, 0);
        if (resId != 0) {
            TypedArray resArray = null;
            try {
                resArray = context.getResources().obtainTypedArray(resId);
                if (resArray == null || resArray.length() <= 0) {
                    return null;
                }
                int[] result = new int[resArray.length()];
                for (int i = 0; i < resArray.length(); i++) {
                    result[i] = resArray.getInt(i, 0);
                    // A 0 from getInt means the entry is a reference, so its resource id is stored
                    // instead; a literal 0 entry also ends up as 0.
                    if (result[i] == 0) {
                        result[i] = resArray.getResourceId(i, 0);
                    }
                }
                return result;
            } catch (Throwable e) {
                return null;
            } finally {
                if (resArray != null) {
                    // The TypedArray is recycled on every exit path, including the early null
                    // return and errors.
                    resArray.recycle();
                }
            }
        }
        return null;
    }

    public static String[] getStringArrayByRef(Context context, int resid) {
        int resId = getResourceId(context, resid, 0);
        if (resId != 0) {
            TypedArray resArray = null;
            try {
                resArray = context.getResources().obtainTypedArray(resId);
                if (resArray == null || resArray.length() <= 0) {
                    return null;
                }
                String[] result = new String[resArray.length()];
                for (int i = 0; i < resArray.length(); i++) {
                    // getString can return null for entries that are not strings.
                    result[i] = resArray.getString(i);
                }
                return result;
            } catch (Throwable e) {
                return null;
            } finally {
                if (resArray != null) {
                    resArray.recycle();
                }
            }
        }
        return null;
    }

    public static int dp2Pix(Context c, float dp) {
        final float scale;
        try {
            scale = c.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // Without display metrics, the dp value is returned unscaled.
            return (int) dp;
        }
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 据手机的分辨率从 px(像素)的单位 转成 sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素)的单位 转成为 dp
     */
    public static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncation after adding 0.5 rounds to the nearest whole number: 45px at density 2 is
        // 22.5+0.5, which gives 23.
        return (int) (pxValue / scale + 0.5f);
    }
}
