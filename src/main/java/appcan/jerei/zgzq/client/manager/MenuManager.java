/*
 * Decides whether a menu entry may open, based on the identity type of the car CarManager has
 * selected, and shows a dialog when it may not. checkMenu allows everything when
 * SystemConfig.isNeedPermission is false and otherwise asks configMenuAccess. When access is
 * refused, identity types 1 to 4 get the access dialog; any other type, including 0 when no car is
 * selected, gets the bind-car dialog.
 */
package appcan.jerei.zgzq.client.manager;

import android.content.Context;

import appcan.jerei.zgzq.client.home.ui.common.DialogManager;

import com.zaltemex.constant.SystemConfig;
import com.zaltemex.tools.JRLogUtils;

public class MenuManager {

    private MenuManager() {
    }

    private static volatile MenuManager instance = null;

    public static MenuManager getInstance() {
        if (instance == null) {
            synchronized (MenuManager.class) {
                if (instance == null) {
                    instance = new MenuManager();
                }
            }
        }
        return instance;
    }

    public static boolean checkMenu(Context context, String menu) {
        if (!SystemConfig.isNeedPermission){
            return true;
        }
        if (configMenuAccess(menu)) {
            return true;
        }
        int id = CarManager.getInstance().getSelectedCar() == null ? 0 :CarManager.getInstance().getSelectedCar().getIdentityType();
        if (id == 1 || id == 2 || id == 3 || id == 4) {
            DialogManager.showMenuAccessDialog(context, menu);
        } else {
            DialogManager.showBindCarDialog(context, true);
        }
        return false;
    }


    /**
     * Matches the menu name exactly; a null menu throws NullPointerException from the String
     * switch.
     */
    private static boolean configMenuAccess(String menu) {
        int id = CarManager.getInstance().getSelectedCar() == null ? 0 :CarManager.getInstance().getSelectedCar().getIdentityType();
        JRLogUtils.d("menu :" + menu + "===identityType :" + id);
        switch (menu) {
            case "\u57fa\u672c\u4fe1\u606f":
            case "\u8fd0\u8425\u6708\u62a5":
            case "\u8fd0\u884c\u4fe1\u606f":
            case "\u9a7e\u9a76\u5206\u6790":
                // The first four names need identity type 1, 2 or 4. Example: type 3 is refused
                // here, and checkMenu then shows the access dialog because 3 is within 1 to 4.
                return (id == 1 || id == 2 || id == 4) ? true : false;
            case "\u7535\u5b50\u4fdd\u4fee\u5361":
            case "\u9a7e\u9a76\u5458\u624b\u518c":
            case "\u4e00\u952e\u62a5\u4fee":
            case "\u6574\u8f66\u4f53\u68c0":
            case "\u6545\u969c\u8bca\u65ad":
            case "\u667a\u80fd\u8bca\u65ad":
            case "\u9ad8\u624b\u652f\u62db":
                // The next seven names accept any identity type from 1 to 4, so only type 0 or
                // unknown types are refused.
                return (id == 1 || id == 2 || id == 3 || id == 4) ? true : false;
            case "\u8f68\u8ff9\u56de\u653e":
            case "\u8f66\u961f\u5206\u6790":
                // These two names need identity type 2 or 4.
                return (id == 2 || id == 4) ? true : false;
            case "\u4fdd\u517b\u5468\u671f":
                // Refused for every identity type while permissions are on.
                return false;
            default:
                // Names not listed are open to everyone, even with no selected car.
                return true;
        }
    }

}
