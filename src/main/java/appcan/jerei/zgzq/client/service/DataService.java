/*
 * A background service that stands in as the view for a HomePresenter and a LoginPresenter, so
 * their results can be handled without any screen being shown. onCreate builds both presenters and
 * passes the service in as their callback target. Only a few callbacks do work. loginSucc and
 * loginFail keep the login state on MyApplication, in the local database and in SharedPreferences.
 * isperfect turns two string flags into a 0, 1 or 2 value on MyApplication. getSurImg replaces the
 * stored ImgEntity rows. Every other callback is empty, so those results are dropped.
 */
package appcan.jerei.zgzq.client.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.db.litepal.DBHelper;

import java.util.List;

public class DataService extends Service implements HomeView, LoginView {
    //登录相关
    String account, pwd, deviceId, encryptPwd;
    /**
     * Looks up this app's own package info with flags 0 and returns its versionName; if the
     * package lookup throws NameNotFoundException, the trace is printed and "" is returned.
     */
    public static String getVerName(Context mContext) {

        String verName = "";
        try {
            String pkName = mContext.getPackageName();
            verName = mContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each presenter gets this service as its view, so every result it delivers arrives at one
        // of the callbacks below.
        homePresenter = new HomePresenter(this);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
    HomePresenter homePresenter;
    LoginPresenter loginPresenter;

    @Override
    public void getImgs(List<ImgEntity> imgEntities) {

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> imgEntities) {

    }

    @Override
    public void loginSucc(UserModel userModel) {
        // A null model leaves every stored value and the login flag unchanged.
        if (userModel != null) {
            MyApplication.setIslogin(true);
            // The password and device id come from this service's fields, not from the server
            // reply, so they must be set before the login result arrives.
            userModel.setPassword(pwd);
            userModel.setDeviceId(deviceId);
            MyApplication.user = userModel;
            // The delete for the UserModel class runs before saveOrUpdate, so the new user is
            // written after earlier stored users are cleared.
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(userModel);
            // 保存到SharedPreferences
            if (account != null) SharedPreferencesTool.newInstance().saveData("account", account);
            if (deviceId != null) SharedPreferencesTool.newInstance().saveData("deviceId", deviceId);
            if (encryptPwd != null) SharedPreferencesTool.newInstance().saveData("password", encryptPwd);
            // memberId is written on every successful login, with no null check.
            SharedPreferencesTool.newInstance().saveData("memberId", userModel.getMemberId());


        }
    }

    @Override
    public void loginFail(String msg) {
        // A failed login clears only the flag; MyApplication.user and the stored records stay as
        // they were.
        MyApplication.setIslogin(false);
    }

    @Override
    public void getVersion(VersionEntity versionEntity) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void findFail(String msg) {

    }

    @Override
    public void getAliOrderInfo(String msg) {

    }

    @Override
    public void getDetails(Object object) {

    }

    @Override
    public void backAction(Object object) {

    }

    @Override
    public void showMessage(String tip) {

    }

    @Override
    public void RegisterSucc(UserModel model) {

    }

    @Override
    public void updatePassSuccess(String mssage) {

    }

    @Override
    public void getStatus(int status) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void getUserInfo(UserModel user) {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void getUsertoken(UserTokenMode userTokenMode) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew msgTypeEntity) {

    }

    @Override
    public void getqueryRight(String msg) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode zhuanPanMode) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> useCarEntities) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> NewInfomationEntityList) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode userTokenMode) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItemList) {

    }

    @Override
    public void getVideoDetail(VideoModel videoModel) {

    }

    @Override
    public void getHighList(List<HighEntity> highEntities) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> newCarEntities) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItemList) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode fittingsUserTokenMode) {

    }

    @Override
    public void isperfect(IsPerfect isPerfect) {
        // The two getters are compared by calling equals on them, so both must return non-null
        // values whenever isPerfect is non-null.
        if(isPerfect!=null){
            // Mapping: win "1" with txt "0" gives 1; win "1" with any other txt, such as "1",
            // gives 2; any win value other than "1" gives 0, and txt is then not read.
            if(isPerfect.getIs_show_win().equals("1")){
                if(isPerfect.getIs_show_txt().equals("0")){
                    MyApplication.setIsperfect(1);
                }else{
                    MyApplication.setIsperfect(2);
                }
            }else{
                MyApplication.setIsperfect(0);
            }
        }
    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntities) {
        // Existing ImgEntity rows are deleted first, so an empty list leaves the table empty
        // rather than keeping the old images.
        DBHelper.newInstance().delete(ImgEntity.class);
        // The list must be non-null, because the for-each loop dereferences it.
        for (ImgEntity ie : imgEntities) {
            DBHelper.newInstance().saveOrUpdate(ie);
        }

        DBHelper.newInstance().findList(ImgEntity.class);
    }

    @Override
    public void loginOk(String result) {

    }

    @Override
    public void loginSuccNew(UserModelNew model) {

    }

    @Override
    public void loginOkNew(UserModelNew umn) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadSucc(List<VerifyModel> verifyList) {

    }
}
