package appcan.jerei.zgzq.client.citySelect.util;

import com.zaltemex.application.JrApp;

/**
 * Text of the app's string resources, for code that holds no Context.
 */
public class GsonUtil {

    public static String getString(int resId) {
        return JrApp.getContext().getString(resId);
    }
}
