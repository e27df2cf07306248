/*
 * Callbacks, on top of BaseView, through which a slide login reports back: the new-format user on
 * success, the slide image data, or an error message.
 */
package appcan.jerei.zgzq.client.login.view;

import appcan.jerei.zgzq.client.login.model.LoginSlideModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;

import com.ixsaro.base.view.BaseView;

/**
 * describe:滑动登录信息返回
 */
public interface LoginSlideView extends BaseView {

    void loginSuccNew(UserModelNew userNew);//登录成功

    /**
     * 获取了温馨提示滑动图片
     * @param slideModel
     */
    void getSlide(LoginSlideModel slideModel);

    /**
     * 登录错误信息
     * @param message
     */
    void loginFail(String message);
}
