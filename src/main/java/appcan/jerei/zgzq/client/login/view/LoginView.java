/*
 * Declares callbacks, on top of BaseView, through which login-related results reach whatever view
 * implements it. These cover old and new user models for login, registration and user lookup, int
 * status codes, version and agreement data, and error text for the failure cases.
 */
package appcan.jerei.zgzq.client.login.view;

import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;

import com.ixsaro.base.view.BaseView;

public interface LoginView extends BaseView {

    void loginSucc(UserModel dataBean);

    void loginSuccNew(UserModelNew userNew);//登录成功

    void loginFail(String errorMsg);

    void loginOk(String errorMsg);

    /**
     * Despite its parameter name, this receives a UserModelNew object, not a message string.
     */
    void loginOkNew(UserModelNew errorMsg);

    void getUserInfo(UserModel model);

    void findFail(String errorMsg);

    void WxloginFail(String errorMsg);

    void RegisterSucc(UserModel model);

    void getStatus(int status);

    void signInStatus(int status, String msg);//签到

    void getVersion(VersionEntity entity);

    void getXieyi(ArticleData articleData);//获取协议

    void startTime();

    void updatePassSuccess(String str);
}
