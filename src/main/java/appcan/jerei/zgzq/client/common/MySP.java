/*
 * Persists a first-login flag through the inherited SharedPreferencesTool store: firstLoginFinish
 * stores true under the key firstLogin, and isFirstLogin returns the negation of that stored flag.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;

import com.zaltemex.cache.SharedPreferencesTool;

public class MySP extends SharedPreferencesTool {

    public MySP(Context context) {
        super(context);
    }

    /**
     * 第一次登陆完成
     */
    public static void firstLoginFinish(){
        MySP.newInstance().saveData("firstLogin",true);
    }

    /**
     * 是否是第一次登陆
     */
    public static boolean isFirstLogin(){
        return !MySP.newInstance().getBooleanData("firstLogin");
    }

}
