package appcan.jerei.zgzq.client.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.ui.Login2Activity;
import appcan.jerei.zgzq.client.login.ui.WelcomeActivity;
import appcan.jerei.zgzq.client.manager.CarManager;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;

/** A logged-in session as the login saves it, and the car replies the home tabs read. */
final class Session {
    static final String CARS = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/all";
    static final String LOG = "ZHZQ-FRONT-BASE/wcm/common/click/event/log";
    static final String ONE_CAR = "{\"code\":200,\"msg\":\"成功\",\"data\":[{\"id\":7,\"carVin\":\"LZZ1BXSF0KA123456\","
            + "\"VIN\":\"LZZ1BXSF0KA123456\",\"vin\":\"LZZ1BXSF0KA123456\",\"carNickname\":\"鲁A12345\",\"carBrand\":\"汕德卡C7H\",\"carType\":\"K\","
            + "\"identityType\":2,\"flag\":true,\"isDefault\":true,\"plateType\":\"1\",\"zd\":\"ZNT0001\"}]}";
    static final String NO_CARS = "{\"code\":200,\"msg\":\"成功\",\"data\":[]}";

    static void login() {
        SharedPreferencesTool prefs = SharedPreferencesTool.newInstance();
        prefs.saveData("token", "tk-10086");
        prefs.saveData("myId", "10086");
        prefs.saveData("account", "13800138000");
        MyApplication.user = new Gson().fromJson("{\"memberId\":10086,\"id\":10086,\"usern\":\"13800138000\","
                + "\"mobile\":\"13800138000\",\"nickName\":\"重汽车主\",\"realName\":\"张师傅\",\"sex\":1}", UserModel.class);
        CarManager.getInstance().setCurrentCar(null);
        MyApplication.setIsperfect(0);
        SystemConfig.isNeedPermission = false;
        WelcomeActivity.themeGrayColor = 0;
        Login2Activity.themeGrayColor = 0;
        try {
            // ButterKnife lets one click through until the main looper runs its re-enable task;
            // a test that ended before that leaves clicks off for the next test.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    static void tap(View view) {
        view.performClick();
        Backend.idleUntil(() -> true);
    }

    /** The first fragment of the type, searched through the child fragments too. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lays the screen out at phone size, so that lists and pagers bind their rows. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
    }

    /** Clicks the view showing the text, e.g. a button of an alert dialog. */
    static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private Session() {
    }
}
