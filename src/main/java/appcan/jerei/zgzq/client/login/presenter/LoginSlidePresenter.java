/*
 * Drives a two-step slide-verification login for a LoginSlideView. loginGetSlide asks CommBiz for
 * a LoginSlideModel and hands it to the view, and loginBySlide then submits the credentials
 * together with the slide answer (uuuuid, offset, point_list) and reports the result. Each request
 * shows a progress indicator first and closes it in both the success and the failure callback. A
 * successful login also records bind values, a Login event and profile values through
 * BuryingPoint, and stores the new-user flag in MyApplication.
 */
package appcan.jerei.zgzq.client.login.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.LoginSlideModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.view.LoginSlideView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Description: 用户登录逻辑现实类
 */
public class LoginSlidePresenter {

    /**
     * Receives the progress, slide and login results. It is set once in the constructor and then
     * used from the request callbacks.
     */
    private LoginSlideView loginView;

    public LoginSlidePresenter(LoginSlideView view) {
        this.loginView = view;
    }

    public void loginGetSlide(String account) {
        loginView.showProgress("正在登录");
        CommBiz.instance().getLoginSlide(account, new RequestCall<LoginSlideModel>() {
            @Override
            public void success(LoginSlideModel s) {
                Log.d("LoginPresenter", "success: " + s.getUuuid());
                loginView.closeProgress();
                loginView.getSlide(s);
            }

            @Override
            public void failed(String error, int msgCode) {
                loginView.closeProgress();
                loginView.loginFail(error);
            }
        });
    }

    /**
     * Passes every argument unchanged to CommBiz. The final parameters are also captured by the
     * callbacks to fill the BuryingPoint maps.
     */
    public void loginBySlide(final String account, final String password,

                             final String deiceId, String newpass, int loginType, final String app_system, final String app_version, final String latitude, final String longitude,String uuuuid,int offset,JSONArray point_list) {
        loginView.showProgress("正在登录");
        CommBiz.instance().userLoginBySlide(account, password, deiceId, newpass, loginType, app_system, app_version, latitude, longitude,uuuuid,offset,point_list, new RequestCall<UserModelNew>() {
            @Override
            public void success(UserModelNew s) {
                loginView.closeProgress();
                BuryingPoint.putbind("identity_source", "zhzq");
                BuryingPoint.putbind("identity_mobile", account);
                BuryingPoint.putbind("identity_user_id", s.getId() + "");
                BuryingPoint.putbind("identity_android_device_id", deiceId);

                HashMap map = new HashMap<>();
                map.put("member_id", s.getId() + "");
                map.put("$mobile", account);
                map.put("login_type", "密码登录");
                map.put("is_success", "true");
                map.put("android_device_id", deiceId);
                BuryingPoint.putBuryingPoint("Login", map);

                HashMap map2 = new HashMap<>();
                map2.put("zq_app_member_id", s.getId() + "");
                map2.put("android_device_id", deiceId);
                map2.put("is_zq_app_user", "是");
                BuryingPoint.putprofileSet(map2);
                // MyApplication.isNerUser is assigned only after loginSuccNew returns, so the
                // view's success handler still sees the previous value.
                loginView.loginSuccNew(s);
                MyApplication.isNerUser = s.getIsNewUser();
            }

            @Override
            public void failed(String error, int msgCode) {
                loginView.closeProgress();
                // msgCode 1 appends the SHOW_RAND marker to the message, and
                // AdvenseActivity.loginFail checks for that substring to set the showRand extra.
                // The marked text is also what goes into fail_reason.
                if (msgCode == 1) {
                    error = error + "SHOW_RAND";
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("$mobile", account);
                map.put("login_type", "密码登录");
                map.put("is_success", "false");
                map.put("fail_reason", error);
                map.put("android_device_id", deiceId);
                BuryingPoint.putBuryingPoint("Login", map);
                loginView.loginFail(error);
            }
        });
    }


}
