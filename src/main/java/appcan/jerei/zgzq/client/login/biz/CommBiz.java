/*
 * Wraps the app's backend HTTP calls for login, registration, password reset, SMS codes, account
 * binding, app version, start-page images, sign-in, scores and tasks. Each public request method
 * builds an HttpAsynTask and puts its input in one of three places: the URL query string, form
 * parameters added with putParam, or a JSON body. It then attaches the caller's RequestCall and
 * installs a HandleResponse that reads a typed value from a path in the response, usually "data",
 * and stores it with setResultObject. Most requests start on a newly created cached thread pool;
 * userLoginBySlide uses execute() instead. The only shared state is what the member-lookup helpers
 * read and what loginok writes: MyApplication.user, the "memberId" preference, the locally stored
 * UserModel and MyApplication.isNerUser.
 */
package appcan.jerei.zgzq.client.login.biz;

import android.os.Build;
import android.util.Log;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.home.ui.entity.AccessTokenEntity;
import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;
import appcan.jerei.zgzq.client.home.ui.entity.TaskDayMode;
import appcan.jerei.zgzq.client.home.ui.entity.TaskMode;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.LoginSlideModel;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.zaltemex.tools.JSONUtil;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the singleton reference it keeps no fields, so its methods share state only through
 * MyApplication, preferences and the local database.
 */
public class CommBiz {

    private static CommBiz mInstance; // 唯一实例
    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call; bindwx reaches loginMemberId through it.
     */
    public static CommBiz instance() { // 生成实例
        if(CommBiz.mInstance == null) {
            CommBiz.mInstance = new CommBiz();
        }
        return CommBiz.mInstance;
    }



    /**
     * Never returns null: a null Build.MODEL becomes "", so the result can go straight into
     * encodeUrl or a JSONObject.
     */
    private String getPhoneModel() { // 获取手机型号

        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }
    /**
     * BRAND wins whenever it is non-empty after trimming, and MANUFACTURER is used only as a
     * fallback. For example, BRAND " " with MANUFACTURER "Acme" gives "Acme". If both are null or
     * blank, the result is "".
     */
    private String getPhoneBrands() { // 获取手机品牌
        String phone_brand = Build.BRAND == null ? "" : Build.BRAND.trim();
        String phone_manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
        String brands = "";
        if(!phone_brand.equals("")) {
            brands += phone_brand;
        }else if(!phone_manufacturer.equals("")) {
            brands += phone_manufacturer;
        }

        return brands;
    }

    /**
     * Starts with "&", so the given url must already hold a query that begins with "?"; every
     * caller builds one first. Both values go through encodeUrl, so spaces in a model name become
     * %20.
     */
    private String appendPhoneInfoParam(String url) { // 拼接手机型号信息
        url += "&phoneModel=" + encodeUrl(getPhoneModel());
        url += "&phoneBrands=" + encodeUrl(getPhoneBrands());
        return url;
    }



    /**
     * The in-memory user is trusted only when its memberId is positive; otherwise the first
     * UserModel row in the local database is returned. MyApplication.user is dereferenced without
     * a null check, so it must already be set.
     */
    public UserModel loginMember() {
        if(MyApplication.user.getMemberId() > 0)
            return MyApplication.user;

        DBHelper dbHelper = DBHelper.newInstance();
        return dbHelper.findObject(UserModel.class, "");
    }
    /**
     * Looks in three places in order: the in-memory user, then the "memberId" preference, then the
     * stored UserModel row. For example, in-memory id 0 and a stored preference of 57 gives 57
     * without touching the database. A result of 0 means none of the three held an id.
     */
    public int loginMemberId() {

        if(MyApplication.user.getMemberId() > 0)
            return MyApplication.user.getMemberId();

        int member_id = SharedPreferencesTool.newInstance().getIntData("memberId");
        if(member_id > 0) {
            return member_id;
        }

        DBHelper dbHelper = DBHelper.newInstance();
        UserModel user = dbHelper.findObject(UserModel.class,"");
        if(user != null)
            return user.getMemberId();
        return 0;
    }



    /**
     * The uuid is added to the query unencoded, and the parsed LoginSlideModel from "data" becomes
     * the result. The same uuid is the value the slide-based login and password calls later send
     * back along with userX and the track array.
     */
    public void getLoginSlide(String uuid,RequestCall call){// 获取登录滑块
        String url = "?uuid=" + uuid;
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/app/get-app-sider" + url,HttpAsynTask.GET);
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                LoginSlideModel loginSlide = httpUtils.getObject(LoginSlideModel.class, "data");
                dataResult.setResultObject(loginSlide);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Sends a password login as a JSON body to the app-login endpoint, together with the slide
     * check values uuid, userX and tracks. The loginType field in the body is the constant 1, not
     * the loginType argument.
     */
    public void userLoginBySlide(String usern, String password, String deviceId, String smscode, int loginType, String osVersion, String appVersion,
                                 String latitude, String longitude, String uuid,
                                 int userX,JSONArray jSONArray, RequestCall call) {

        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/app/phone/sys/app-login");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("mobile",usern);
            jSONObject.put("pwd",password);
            jSONObject.put("loginType", 1);
            jSONObject.put("appVersion",appVersion);
            // The server receives the version with a fixed prefix, so "11" is sent as "android
            // 11".
            jSONObject.put("osVersion","android " + osVersion);
            jSONObject.put("phoneModel",getPhoneModel());
            jSONObject.put("phoneBrands",getPhoneBrands());
            jSONObject.put("longitude",longitude);
            jSONObject.put("latitude",latitude);
            // The code and deviceId keys are left out entirely when null or empty, rather than
            // sent as blank values.
            if (null != smscode && !"".equals(smscode)) {
                jSONObject.put("code", smscode);
            }
            if (null != deviceId && !"".equals(deviceId)) {
                jSONObject.put("deviceId", deviceId);
            }
            jSONObject.put("md5", 1);
            jSONObject.put("uuid", uuid);
            jSONObject.put("userX", userX);
            jSONObject.put("tracks", jSONArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        task.setJsonRequestBody(jSONObject.toString());
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                // Logs the raw result before the "data" path is parsed into a UserModelNew.
                JRLogUtils.json("putResponse :" + dataResult.toString());
                UserModelNew user = httpUtils.getObject(UserModelNew.class, "data");
                dataResult.setResultObject(user);
                return dataResult;
            }
        });
        task.execute();

    }
    /**
     * Password login through the query-string endpoint. Only mobile and the two phone-info values
     * pass through encodeUrl; latitude, longitude, the versions, code and deviceId are appended as
     * given. The password travels as a form parameter, not in the URL. For example, mobile "a b"
     * with latitude 1.5 starts the query as "?mobile=a%20b&latitude=1.5".
     */
    public void userLogin(String usern, String password, String deviceId, String smscode, int loginType, String osVersion, String appVersion, String latitude, String longitude, RequestCall call) {

        StringBuffer url = new StringBuffer();
        // String.valueOf turns a null mobile into the text "null", so encodeUrl never receives
        // null here.
        url.append("?mobile=" + encodeUrl(String.valueOf(usern)));
        url.append("&latitude=" + latitude);
        url.append("&longitude=" + longitude);
        url.append("&loginType=" + loginType);
        url.append("&osVersion=android " + osVersion);
        url.append("&appVersion=" + appVersion);
        url.append("&md5=" + 1);
        // Rebuilt from a String because appendPhoneInfoParam takes and returns String. This has to
        // happen before code and deviceId are appended, so the phone info always sits right after
        // md5.
        url = new StringBuffer(appendPhoneInfoParam(url.toString()));
        if (null != smscode && !"".equals(smscode)) {
            url.append("&code=" + smscode);
        }

        if (null != deviceId && !"".equals(deviceId)) {
            url.append("&deviceId=" + deviceId);
        }
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/app/phone/sys/userLoginByPwd" + url.toString(), HttpAsynTask.POST);
        task.putParam("pwd", String.valueOf(password));
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                UserModelNew user = httpUtils.getObject(UserModelNew.class, "data");

                dataResult.setResultObject(user);

                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * 验证码登录
     */
    public void userLogin2(String usern, String smscode, String deviceId, int loginType, String osVersion, String appVersion,
                           String latitude, String longitude, String uuid,
                           int userX,JSONArray jSONArray, RequestCall call) {

        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/app/phone/sys/app-login");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("mobile",usern);
            jSONObject.put("code",smscode);
            jSONObject.put("loginType", loginType);
            jSONObject.put("appVersion",appVersion);
            jSONObject.put("osVersion","android " + osVersion);
            jSONObject.put("phoneModel",getPhoneModel());
            jSONObject.put("phoneBrands",getPhoneBrands());
            jSONObject.put("longitude",longitude);
            jSONObject.put("latitude",latitude);
            if (null != deviceId && !"".equals(deviceId)) {
                jSONObject.put("deviceId", deviceId);
            }
            jSONObject.put("md5", 1);
            jSONObject.put("uuid", uuid);
            jSONObject.put("userX", userX);
            jSONObject.put("tracks", jSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task.setJsonRequestBody(jSONObject.toString());
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                // The "data" value is read twice: once as a String so it can be logged, and once
                // as a UserModelNew for the result.
                String jsonStr = httpUtils.getObject(String.class, "data");
                Log.v("rizhi", jsonStr);
                UserModelNew user = httpUtils.getObject(UserModelNew.class, "data");
                dataResult.setResultObject(user);

                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 用户注册
     *
     * @param username
     * @param password
     */
    public void userRegister(String username, String password, String code, String shareNo, RequestCall call) {

        StringBuffer url = new StringBuffer();

        url.append("?usern=" + username);
        url.append("&regRand=" + code);
        if (null != shareNo && !"".equals(shareNo)) {
            url.append("&invoteCode=" + shareNo);
        }


        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/app/userRegister" + url.toString(), HttpAsynTask.POST);
        task.putParam("password", password);

        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                httpUtils.getResponseStr();
                // The server returns the new member id as a string under "data".
                String memberId = httpUtils.getObject(String.class, "data");

                UserModel user = new UserModel();
                // An empty or missing id becomes memberId 0. A non-numeric string such as "abc"
                // makes Integer.parseInt throw NumberFormatException.
                if (null != memberId && !"".equals(memberId)) {
                    user.setMemberId(Integer.parseInt(memberId));
                } else {
                    user.setMemberId(0);
                }
                dataResult.setResultObject(user);
                return dataResult;
            }

        });

        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    // URL转码
    private String encodeUrl(String url) {
        if (url.contains("%")) {
            url = url.replaceAll("%", "%25");
        }

        if (url.contains("+")) {
            // replaceAll takes a regular expression, so "+" and "?" need escaping, while the other
            // characters are literal as written.
            url = url.replaceAll("\\+", "%2B");
        }

        if (url.contains(" ")) {
            url = url.replaceAll(" ", "%20");
        }

        if (url.contains("#")) {
            url = url.replaceAll("#", "%23");
        }

        if (url.contains("/")) {
            url = url.replaceAll("/", "%2F");
        }

        if (url.contains("?")) {
            url = url.replaceAll("\\?", "%3F");
        }

        if (url.contains("&")) {
            url = url.replaceAll("&", "%26");
        }

        if (url.contains("=")) {
            url = url.replaceAll("=", "%3D");
        }

        return url;
    }



    /**
     * 验证手机号是否存在
     *
     * @param username
     * @param param
     */
    public void forgetPwd(final String username, final String param, RequestCall call) {
        String URL = "/core/service/app/wcm/common/member/control.jsp";
        final HttpAsynTask task = new HttpAsynTask(URL);

        task.putParam("method", "validMobile");
        task.putParam("sid", 89);
        task.putParam("usern", username);
        task.putParam("param", param);
        task.setHttpRequestCall(call);

        task.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                httpUtils.getResponseStr();
                String dataStr = httpUtils.getObject(String.class, "data");
                List<UserModel> users = new JSONUtil(dataStr).getList(UserModel.class, "");
                UserModel user = null;
                if (null != users && users.size() > 0) {
                    user = users.get(0);
                }
                dataResult.setResultObject(user);
                return dataResult;
            }

        });

        task.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 设置新密码
     *
     * @param username
     * @param password
     */
    public void setPwd(String username, String password, RequestCall call) {

        String URL = "/core/service/app/wcm/common/member/control.jsp";
        final HttpAsynTask task = new HttpAsynTask(URL);
        task.putParam("method", "s_mem_pwd");
        task.putParam("sid", 89);
        task.putParam("usern", username);
        task.putParam("password", password);
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                httpUtils.getResponseStr();
                String dataStr = httpUtils.getObject(String.class, "data");
                List<UserModel> users = new JSONUtil(dataStr).getList(UserModel.class, "");
                UserModel user = null;
                if (null != users && users.size() > 0) {
                    user = users.get(0);
                }
                dataResult.setResultObject(user);
                return dataResult;
            }

        });

        task.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * Passes a null uuid, so the long overload leaves out all three slide-check parameters.
     */
    public void setNewPwd(String username, String password, String code, RequestCall call) {
        setNewPwd(username, password, code, null, 0, null, call);
    }
    /**
     * Sends username, code and new password as form parameters. A non-null uuid is the only thing
     * that adds uuid, userX and tracks, so those three are always sent together or not at all. The
     * result is the first UserModel parsed from the "data" string, or null.
     */
    public void setNewPwd(String username, String password, String code,String uuid, int userX,JSONArray jsonArray, RequestCall call) {


        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/s_mem_pwd_new");

        task.putParam("usern", username);
        task.putParam("rand", code);
        task.putParam("password", password);
        if (uuid != null) {
            task.putParam("uuid", uuid);
            task.putParam("userX", userX);
            task.putParam("tracks", jsonArray);
        }
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                httpUtils.getResponseStr();
                String dataStr = httpUtils.getObject(String.class, "data");
                List<UserModel> users = new JSONUtil(dataStr).getList(UserModel.class, "");
                UserModel user = null;
                if (null != users && users.size() > 0) {
                    user = users.get(0);
                }
                dataResult.setResultObject(user);
                return dataResult;
            }

        });

        task.executeOnExecutor(Executors.newCachedThreadPool());

    }



    /**
     * 获取公用码表数据
     *
     * @param commCode
     * @param call
     */
    public void queryCommCode(String commCode, RequestCall call) {

        String url = "/basedata/baseCodeMap4P.action";
        final HttpAsynTask httpAsynTask = new HttpAsynTask(url);
        httpAsynTask.putParam("codeType", commCode);
        httpAsynTask.setHttpRequestCall(call);

        httpAsynTask.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                List<CommCode> dataList = httpAsynTask.getClient().getList(CommCode.class, "map." + commCode);
                dataResult.setResultObject(dataList);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Uses type 1, the same value as SEND_MSG_TYPE_DIRECT_CODE_LOGIN.
     */
    public void queryMsgCode(String mobile, RequestCall call) {
        queryMsgCode(mobile, 1, call);
    }
    /**
     * 获取短信验证码
     *
     * @param mobile
     */
    public void queryMsgCode(String mobile, int type,RequestCall call) {
        String URL = "ZHZQ-FRONT-BASE/app/phone/sys/sendMsg" + "?mobile=" + mobile + "&type=" + type;
        final HttpAsynTask httpAsynTask = new HttpAsynTask(URL, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                String string = httpAsynTask.getClient().getObject(String.class, "data");

                dataResult.setResultObject(string);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 验证短信验证码
     *
     * @param code
     */
    public void queryMsgCodeForget(String usern, String rand, String code, String app_v, RequestCall call) {
        String URL = "ZHZQ-FRONT-BASE/wcm/commonMember/verify4p" + "?usern=" + usern + "&rand=" + rand + "&code=" + code + "&app_v=" + app_v;
        final HttpAsynTask httpAsynTask = new HttpAsynTask(URL, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                String string = httpAsynTask.getClient().getObject(String.class, "data");

                dataResult.setResultObject(string);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 注册生成短信验证码
     *
     * @param code
     */
    public void queryMsgCodeRegister(String mobile, String rand, String code, String app_v, RequestCall call) {
        String URL = "ZHZQ-FRONT-BASE/app/regSendMsg" + "?mobile=" + mobile + "&code=" + code + "&rand=" + rand + "&appVersion=" + app_v;
        final HttpAsynTask httpAsynTask = new HttpAsynTask(URL, HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                String string = httpAsynTask.getClient().getObject(String.class, "data");

                dataResult.setResultObject(string);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 按类型编号(PTZC)获取文章
     *
     * @param call
     */
    public void getshow(RequestCall call) {
        HttpAsynTask task = new HttpAsynTask("/ec/article/doLoadArticleByTypeNo.do", HttpAsynTask.POST);
        task.putParam("typeNo", "PTZC");
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                ArticleData user = httpUtils.getObject(ArticleData.class, "data");

                dataResult.setResultObject(user);
                return dataResult;
            }

        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 系统登录时，获取用户信息
     *
     * @param call
     */
    public void getLoginInfo(RequestCall call) {

        String URL = "/mbr/doLoadUserInfo.do";
        final HttpAsynTask httpAsynTask = new HttpAsynTask(URL);
        httpAsynTask.setHttpRequestCall(call);

        httpAsynTask.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                UserModel userInfo = httpAsynTask.getClient().getObject(UserModel.class, "data.userInfo");
                dataResult.setResultObject(userInfo);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 判断是否登录，已登录时返回会员信息
     *
     * @param call
     */
    public void getISLoginInfo(RequestCall call) {

        String URL = "/comm/login/doCheck.do";
        final HttpAsynTask httpAsynTask = new HttpAsynTask(URL);
        httpAsynTask.setHttpRequestCall(call);

        httpAsynTask.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                Boolean sussess = httpAsynTask.getClient().getObject(boolean.class, "data.login");

                UserModel userInfo = null;
                if (sussess) {
                    userInfo = httpAsynTask.getClient().getObject(UserModel.class, "data.member");
                }
                dataResult.setResultObject(userInfo);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * 查询支付状态（支付结果）
     *
     * @param orderNo
     * @param call
     */
    public void getOrderStatus(String orderNo, String sourceType, RequestCall call) {

        String URL = "/app/wx/pay/checkOrderPayStatus.do";
        final HttpAsynTask httpAsynTask = new HttpAsynTask(URL);
        httpAsynTask.putParam("orderNo", orderNo);
        httpAsynTask.putParam("sourceType", sourceType);
        httpAsynTask.setHttpRequestCall(call);

        httpAsynTask.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                Integer status = httpAsynTask.getClient().getObject(Integer.class, "status");

                dataResult.setResultObject(status);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * Login with a social account's openId and unionId. Those ids and osVersion are appended
     * unencoded, and unlike the other login calls osVersion gets no "android " prefix. loginType
     * is the constant 1, and deviceId is added only when non-empty.
     */
    public void getWXUserinfo(String openId, String unionId, String appVersion, String osVersion,String deviceId, RequestCall call) {
        StringBuffer url = new StringBuffer();
        url.append("?loginType=" + 1);
        url.append("&appOpenId=" + openId);
        url.append("&unionId=" + unionId);
        url.append("&appVersion=" + appVersion);
        url.append("&osVersion=" + osVersion);
        url = new StringBuffer(appendPhoneInfoParam(url.toString()));
        if (deviceId != null && !"".equals(deviceId)) {
            url.append("&deviceId=" + deviceId);
        }
        final HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/app/phone/sys/userLoginByWechat" + url.toString(), HttpAsynTask.GET);
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                // Logged as a raw string before being parsed as UserModelNew, the same way as in
                // userLogin2.
                String string = httpUtils.getObject(String.class, "data");
                Log.v("rizhi", string);
                UserModelNew user = httpUtils.getObject(UserModelNew.class, "data");

                dataResult.setResultObject(user);

                return dataResult;
            }

        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends member_id only when MyApplication.user is non-null. Its value comes from
     * loginMemberId's three-step fallback, so it can be 0 when no member is found.
     */
    public void bindwx(String openid, String unionid, RequestCall call){

        final HttpAsynTask task = new HttpAsynTask("/core/service/app/wcm/common/member/control.jsp");
        task.putParam("method", "bindWX");
        task.putParam("sid", 89);
        task.putParam("openid", openid);
        task.putParam("unionid", unionid);
        if (MyApplication.user != null) {
            task.putParam("member_id", CommBiz.instance().loginMemberId());
        }
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                httpUtils.getResponseStr();
                String dataStr = httpUtils.getObject(String.class, "data");
                List<UserModel> users = new JSONUtil(dataStr).getList(UserModel.class, "");
                UserModel user = null;
                if (null != users && users.size() > 0) {
                    user = users.get(0);
                }
                dataResult.setResultObject(user);
                return dataResult;
            }

        });

        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Forwards each profile field as a form parameter, with sex as an int. The result is the first
     * UserModel parsed from the "data" string, or null.
     */
    public void bindwx2(String openid, String unionid, String nickname, int sex, String language, String province,
            String city, String country, String headimgurl, String privilege, String rand, RequestCall call) {

        final HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/saveWechat");

        task.putParam("openid", openid);
        task.putParam("unionid", unionid);
        task.putParam("nickname", nickname);
        task.putParam("sex", sex);
        task.putParam("language", language);
        task.putParam("province", province);
        task.putParam("city", city);
        task.putParam("country", country);
        task.putParam("headimgurl", headimgurl);
        task.putParam("privilege", privilege);
        task.putParam("rand", rand);
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                httpUtils.getResponseStr();
                String dataStr = httpUtils.getObject(String.class, "data");
                List<UserModel> users = new JSONUtil(dataStr).getList(UserModel.class, "");
                UserModel user = null;
                if (null != users && users.size() > 0) {
                    user = users.get(0);
                }
                dataResult.setResultObject(user);
                return dataResult;
            }

        });

        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * 获取版本信息
     *
     * @param call
     */
    public void getVesion(RequestCall call) {
        final HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonAppVersion/findJson" +"?appType=android" , HttpAsynTask.GET);
        Log.v("timezsj","版本信息开始");
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String string = httpUtils.getResponseStr();
                Log.v("appzsj", string);
                VersionEntity versionEntity = httpUtils.getObject(VersionEntity.class, "data");
                Log.v("timezsj","版本信息结束");
                dataResult.setResultObject(versionEntity);
                return dataResult;
            }

        });
        task.executeOnExecutor(Executors.newCachedThreadPool());

    }




    /**
     * The "data" value is a JSON text that JSONUtil parses into the ImgEntity list.
     */
    public void getAdsense(RequestCall call) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppStartPage",HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);

        httpAsynTask.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                String imgLists = httpUtils.getObject(String.class, "data");

                List<ImgEntity> imgEntityList = new JSONUtil(imgLists).getList(ImgEntity.class,"");
                dataResult.setResultObject(imgEntityList);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Parsed exactly like getAdsense; only the endpoint differs.
     */
    public void getAppStartPageAll(RequestCall call) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/wcmCommonBanner/getAppStartPageAll",HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);

        httpAsynTask.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                String imgLists = httpUtils.getObject(String.class, "data");

                List<ImgEntity> imgEntityList = new JSONUtil(imgLists).getList(ImgEntity.class,"");
                dataResult.setResultObject(imgEntityList);
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Records a view of one notice, with deviceType fixed to 0. The response content is not
     * examined, and the result is always the string "成功".
     */
    public void totalNewsInfo(int noticeId,RequestCall call) {
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-BBS/wcm/cmsNotice/saveNoticeView?noticeId="+noticeId + "&deviceType=0",HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(call);

        httpAsynTask.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                httpUtils.getResponseStr();

                dataResult.setResultObject("成功");
                return dataResult;
            }

        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends a packetMsg code with the binding type 4.
     */
    public void sendMsgBingWx(String usern, RequestCall<String> call) {
        sendPacketMsg(usern, PACKET_MSG_TYPE_WECHAT_BINDING, call);
    }
    /**
     * These values are sent as the type query parameter of the SMS endpoints; sendMsgBingWx uses
     * the binding value, and queryMsgCode's default of 1 matches the direct-code-login value.
     */
    public static final int PACKET_MSG_TYPE_WECHAT_BINDING = 4;  // 用户微信绑定
    public static final int PACKET_MSG_TYPE_CANCEL_ACCOUNT = 6; // 用户注销账户
    public static final int SEND_MSG_TYPE_DIRECT_CODE_LOGIN = 1; // 验证码直接登录
    public static final int SEND_MSG_TYPE_NEW_DEVICE_LOGIN = 18; // 新设备登录
    /**
     * usern and type are appended to the query unencoded, and the "data" string is passed back as
     * the result.
     */
    public void sendPacketMsg(String usern, int type, RequestCall<String> call) {
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/packetMsg" + "?usern=" + usern + "&type=" + type, HttpAsynTask.GET);
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String loginResult = httpUtils.getObject(String.class, "data");
                dataResult.setResultObject(loginResult);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Posts with no parameters and returns the raw "data" string.
     */
    public void setqiandao(RequestCall<String> call){

        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMemberSignIn/signIn");
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String loginResult = httpUtils.getObject(String.class, "data");
                dataResult.setResultObject(loginResult);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Gson needs the TypeToken subclass to keep the element type List<MemberCenterBean>, which a
     * plain List.class would lose to erasure. Gson returns null when the "data" string is null.
     */
    public void getOptions(RequestCall call){
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/app/member/options", HttpAsynTask.GET);
        asynTask.setHttpRequestCall(call);

        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {

                String data = httpUtils.getObject(String.class, "data");

                Gson gson = new Gson();
                List<MemberCenterBean> memberCenterBeans = gson.fromJson(data, new TypeToken<List<MemberCenterBean>>() {
                }.getType());


                dataResult.setResultObject(memberCenterBeans);
                return dataResult;

            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 查看今日是否尚未签到
     */
    public void getqiandao(RequestCall<String> call){
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMemberSignIn/signInToday", HttpAsynTask.GET);
        task.setHttpRequestCall(call);
        Log.v("timezsj","签到开始");
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String loginResult = httpUtils.getObject(String.class, "data");
                dataResult.setResultObject(loginResult);
                Log.v("timezsj","签到结束");
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }




    /**
     * After the UserModel is read from "data", its tag list is read separately from
     * "data.tagsList" as PhoneRow items and set on the model explicitly.
     */
    public void getQUERYMEMBERINFO(RequestCall<UserModel> call) {
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/queryMemberInfo",HttpAsynTask.GET);
        Log.v("timezsj","用户信息开始");
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String str = httpUtils.getResponseStr();
                Log.v("zsjlog",str);
                Log.v("timezsj","用户信息结束");
                UserModel userModel = httpUtils.getObject(UserModel.class, "data");
                userModel.setTagsList(httpUtils.getList(PhoneRow.class,"data.tagsList"));
                dataResult.setResultObject(userModel);
                return dataResult;
            }

        });
        task.executeOnExecutor(Executors.newCachedThreadPool());

    }

    // 自动登录，并记录是否是新用户

    public void loginok(String deviceId, String appVersion, String osVersion, RequestCall call){
        String url = "";
        url += "?latitude=" + MyLocationListenner.newInstance().latitude;
        url += "&longitude=" + MyLocationListenner.newInstance().longitude;
        url += "&loginType=1" ;
        url += "&osVersion=android " + osVersion ;
        url += "&appVersion=" + appVersion ;
        url = appendPhoneInfoParam(url);
        if (deviceId != null && !"".equals(deviceId)) {
            url += "&deviceId=" + deviceId;
        }

        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/autoLogin" + url,HttpAsynTask.GET);

        if (deviceId != null && !"".equals(deviceId)) {
            task.putParam("deviceId",deviceId);
        }
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String jsonStr = httpUtils.getObject(String.class, "data");
                Log.v("rizhi", jsonStr);
                UserModelNew user = httpUtils.getObject(UserModelNew.class, "data");
                // Stores the isNewUser flag from the response in shared application state before
                // the result reaches the caller.
                MyApplication.isNerUser = user.getIsNewUser();
                dataResult.setResultObject(user);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    // 极光登录
    public void JGLOGIN(String token,String deviceId, String appVersion, String osVersion,RequestCall call){
        String urlToken = token;
        try {
            // Only the token gets full UTF-8 URL encoding; for example "a+b/c=" becomes
            // "a%2Bb%2Fc%3D". If encoding throws, the raw token is used instead.
            urlToken = URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "";
        url += "?latitude=" + MyLocationListenner.newInstance().latitude;
        url += "&longitude=" + MyLocationListenner.newInstance().longitude;
        url += "&loginType=1" ;
        url += "&osVersion=android " + osVersion ;
        url += "&appVersion=" + appVersion ;
        url += "&token=" + urlToken ;
        url = appendPhoneInfoParam(url);
        if (deviceId != null && !"".equals(deviceId)) {
            url += "&deviceId=" + deviceId;
        }

        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/app/jgLogin" + url,HttpAsynTask.GET);

        if (deviceId != null && !"".equals(deviceId)) {
            task.putParam("deviceId",deviceId);
        }


        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String jsonStr = httpUtils.getObject(String.class, "data");
                Log.v("rizhi", jsonStr);
                UserModelNew user = httpUtils.getObject(UserModelNew.class, "data");

                dataResult.setResultObject(user);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    // 注销账户
    public void cancelAccount(String usern, String rand, RequestCall call) {
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMember/cancelAccount");
        task.putParam("usern", usern);
        task.putParam("rand", rand);
        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String string = httpUtils.getObject(String.class, "data");

                dataResult.setResultObject(string);
                return dataResult;
            }

        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //  积分
    public void userscore(RequestCall call){
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/eshopIntegralGoods/userScore", HttpAsynTask.GET);

        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                String jsonStr = httpUtils.getObject(String.class, "data.nowScore");

                dataResult.setResultObject(jsonStr);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    //  今日待完成任务
    public void EVERYDAYTASKLIST(int type,RequestCall call){
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonScoreLog/everyDayTaskList" + "?type=" + type, HttpAsynTask.GET);

        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                List<TaskMode> taskMode = httpUtils.getList(TaskMode.class, "data");

                dataResult.setResultObject(taskMode);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    // 查询签到
    public void SCORECONTIUNE(RequestCall call){
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonScoreLog/scoreContiune", HttpAsynTask.GET);

        task.setHttpRequestCall(call);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                TaskDayMode taskMode =  httpUtils.getObject(TaskDayMode.class, "data");
                List<TaskDayMode.DataListBean> dataListBeans = httpUtils.getList(TaskDayMode.DataListBean.class, "data.dataList");
                taskMode.setDataList(dataListBeans);
                dataResult.setResultObject(taskMode);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    public void saveVoteLog(String voteData, RequestCall voteCallback) {
    }


    // 社交登录获取token
    public void getTokenAuth(RequestCall<AccessTokenEntity> call){
        HttpAsynTask task = new HttpAsynTask("ZHZQ-MALL-BASE/app-api/member/auth/social-login", HttpAsynTask.POST);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "90");
        hashMap.put("code", "" + SharedPreferencesTool.newInstance().getStringData("token"));
        hashMap.put("state", "9b2ffbc1-7425-4155-9894-9d5c08541d62");

        task.setJsonRequestBody(new Gson().toJson(hashMap));
        task.addHeader("tenant-id","1");
        task.addHeader("token",SharedPreferencesTool.newInstance().getStringData("token"));
        task.setHttpRequestCall(call);

        task.setHandleResponse(new HandleResponse() {

            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httpUtils) {
                AccessTokenEntity accessToken = httpUtils.getObject(AccessTokenEntity.class, "data");
                dataResult.setResultObject(accessToken);
                return dataResult;
            }

        });

        task.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
