/*
 * Resolves the app's resources by name at run time and reads generated R$styleable fields by
 * reflection. init stores the package name, Resources and application Context in static fields
 * that every other method reads, so init must run before any lookup. The id getters pass a key and
 * a fixed resource type to Resources.getIdentifier, which returns 0 when nothing matches;
 * getString and getStringArray then hand that id back to Resources. The reflection helpers log
 * failures and return null or Integer.MIN_VALUE instead of throwing.
 */
package com.bradeno.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 自定义View工具
 */
public class ViewUtil {
    public static String packageName;
    public static Resources resources;
    /**
     * Holds the application context rather than the one passed in, so this static field does not
     * keep an Activity alive; getClass reads its package name.
     */
    public static Context mContext;
    /**
     * Type names passed as the defType argument of getIdentifier; each must equal a resource type
     * as it appears in R.
     */
    public static final String drawable = "drawable";
    public static final String layout = "layout";
    public static final String anim = "anim";
    public static final String animator = "animator";
    public static final String attr = "attr";
    public static final String color = "color";
    public static final String dimen = "dimen";
    public static final String id = "id";
    public static final String raw = "raw";
    public static final String string = "string";
    public static final String style = "style";
    public static final String styleable = "styleable";
    public static final String xml = "xml";
    public static final String interpolator = "interpolator";
    public static final String menu = "menu";
    public static final String mipmap = "mipmap";
    public static final String array = "array";
    public static final String bool = "bool";
    public static final String stringArray = "string-array";

    public static void init(Context context) {
        packageName = context.getPackageName();
        resources = context.getResources();
        mContext = context.getApplicationContext();
    }

    /**
     * For example, getResDrawableID("icon") looks up drawable/icon in packageName and returns its
     * id, or 0 when there is none; the other getters differ only in the type.
     */
    public static int getResDrawableID(String key) {
        return resources.getIdentifier(key, drawable, packageName);
    }

    public static int getResLayoutID(String key) {
        return resources.getIdentifier(key, layout, packageName);
    }

    public static int getResAnimID(String key) {
        return resources.getIdentifier(key, anim, packageName);
    }

    public static int getResAnimatorID(String key) {
        return resources.getIdentifier(key, animator, packageName);
    }

    public static int getResAttrID(String key) {
        return resources.getIdentifier(key, attr, packageName);
    }

    public static int getResColorID(String key) {
        return resources.getIdentifier(key, color, packageName);
    }

    public static int getResDimenID(String key) {
        return resources.getIdentifier(key, dimen, packageName);
    }

    public static int getResIdID(String key) {
        return resources.getIdentifier(key, id, packageName);
    }

    public static int getResRawID(String key) {
        return resources.getIdentifier(key, raw, packageName);
    }

    public static int getResStringID(String key) {
        return resources.getIdentifier(key, string, packageName);
    }

    public static int getResStyleID(String key) {
        return resources.getIdentifier(key, style, packageName);
    }

    public static int getResStyleableID(String key) {
        return resources.getIdentifier(key, styleable, packageName);
    }

    public static int getResXmlID(String key) {
        return resources.getIdentifier(key, xml, packageName);
    }

    public static int getResInterpolatorID(String key) {
        return resources.getIdentifier(key, interpolator, packageName);
    }

    public static int getResMenuID(String key) {
        return resources.getIdentifier(key, menu, packageName);
    }

    public static int getResMipmapID(String key) {
        return resources.getIdentifier(key, mipmap, packageName);
    }

    public static int getResArrayID(String key) {
        return resources.getIdentifier(key, array, packageName);
    }

    public static int getResBoolID(String key) {
        return resources.getIdentifier(key, bool, packageName);
    }

    public static int getResStringArrayID(String key) {
        return resources.getIdentifier(key, stringArray, packageName);
    }

    public static String getString(String key) {
        int stringResouce = getResStringID(key);
        // An id of 0 from an unknown key makes getString throw Resources.NotFoundException, which
        // is not caught here.
        String string = resources.getString(stringResouce);
        return string;
    }

    public static String[] getStringArray(String key) {
        String[] stringArray = null;
        try {
            int stringArrayResouce = getResArrayID(key);
            // Any failure, including an unknown key, is printed and leaves the result null, so
            // callers must check for null.
            stringArray = resources.getStringArray(stringArrayResouce);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringArray;
    }

    /**
     * dip转成pixels
     */
    public static int dipToPixels(int dips) {
        // 密度比例
        float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dips * scale + 0.5f);
    }

    /**
     * 根据手机分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        final float scale = resources.getDisplayMetrics().density;
        // Same rounding in the other direction: 5 px at density 1.5 gives 3.33 + 0.5 = 3.83, which
        // is cast to 3 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    private void initSystemAttrs(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }

        // use reflection to get attr
        Class<?> attrClass = getClass(context.getPackageName() + ".R$styleable");
        if (attrClass == null) {
            return;
        }

        int[] ViewGroup_Layout = getStaticIntArrayField(attrClass, "ViewGroup_Layout");
        if (ViewGroup_Layout == null) {
            return;
        }

        try {
            TypedArray a = context.obtainStyledAttributes(attrs, ViewGroup_Layout);

            // getLayoutDimension with a name argument throws when the attribute is absent from
            // attrs; any throw here skips to the catch below.
            int layout_width_index = getStaticIntField(attrClass,
                    "ViewGroup_Layout_layout_width");
            int layout_height_index = getStaticIntField(attrClass,
                    "ViewGroup_Layout_layout_height");

            a.getLayoutDimension(layout_width_index, "layout_width");
            a.getLayoutDimension(layout_height_index, "layout_height");
            // recycle hands the TypedArray back to the system and is reached only when no call
            // above threw; the array must not be used afterwards.
            a.recycle();
        } catch (Exception e) {
        	// Appending an empty string turns a null exception message into the text null, so
        	// Log.e always receives a string.
        	Log.e(ViewUtil.class.getSimpleName(), e.getMessage() + "");
        }
    }

    /**
     * Depends on init having set mContext. Falls back to the fixed com.bradeno.uexdrivertrade
     * package when the app's own R$styleable is not found, and returns null if both fail.
     */
    public static Class<?> getClass(String className) {
        Class<?> class1 = null;
        try {
            // mContext is null before init; the resulting NullPointerException is caught like a
            // missing class, so the fixed fallback name is tried next.
            class1 = Class.forName(mContext.getPackageName() + ".R$styleable");
        } catch (Exception e) {
        	Log.e(ViewUtil.class.getSimpleName(),  e.getMessage() + "");
            try {
                class1 = Class.forName("com.bradeno.uexdrivertrade.R$styleable");
            } catch (Exception e1) {
            	Log.e(ViewUtil.class.getSimpleName(), "e1.getMessage()="+e1.getMessage() + "");
            }
        }
        return class1;
    }

    public static int[] getStaticIntArrayField(Class<?> cls, String name) {
        int[] obj = null;
        try {
            // getDeclaredField sees only fields declared on cls itself, not inherited ones; a
            // missing field, or a value that is not an int[], is logged and gives null.
            Field f0 = cls.getDeclaredField(name);
            f0.setAccessible(true);
            obj = (int[]) f0.get(null);
        } catch (Exception e) {
        	Log.e(ViewUtil.class.getSimpleName(),  e.getMessage() + "");
        }
        return obj;
    }

    public static int getStaticIntField(Class<?> cls, String name) {
        // Integer.MIN_VALUE marks failure; generated styleable indices are not negative, so
        // callers can test for a negative result.
        int acc = Integer.MIN_VALUE;
        try {
            Field f0 = cls.getDeclaredField(name);
            f0.setAccessible(true);
            Object obj = f0.get(null);
            // get returns the int field boxed; a field of another type fails this cast and leaves
            // the sentinel.
            acc = (Integer) obj;
        } catch (Exception e) {
        	Log.e(ViewUtil.class.getSimpleName(),  e.getMessage() + "");
        }
        return acc;
    }
}
