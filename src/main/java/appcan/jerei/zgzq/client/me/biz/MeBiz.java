/*
 * Wraps the account-area server calls. Each public method builds one HttpAsynTask with a path and
 * parameters, attaches the caller's RequestCall, installs a HandleResponse that pulls one field
 * out of the reply and stores it as the result object, then starts the task on a new cached thread
 * pool. The methods share no state beyond the lazily created single instance. Several read the
 * logged-in member through MyApplication.user and CommBiz, and one reads a stored token from
 * shared preferences. Callers get data only through the RequestCall they pass, because every
 * method returns void.
 */
package appcan.jerei.zgzq.client.me.biz;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.CircleInfoEntity;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;

import com.google.gson.Gson;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;
import com.zaltemex.tools.JSONUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Executors;

public class MeBiz {
    /**
     * Holds the single shared instance. It stays null until instance() first runs and is never
     * reset afterwards.
     */
    private static MeBiz mInstance = null;


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MeBiz instance() {
        if (mInstance == null) {
            mInstance = new MeBiz();
        }
        return mInstance;
    }

    /**
     * Asks the order endpoint for order flags and hands the callback a list of CountEntity. The
     * flag parameter is sent as a fixed 0 and sid as a fixed 89.
     */
    public void getOrderCount(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "/core/service/app/wcm/eshop/order/detail/control.jsp");
        httpAsynTask.putParam("method", "getOrderFlag");
        httpAsynTask.putParam("sid", 89);
        httpAsynTask.putParam("flag", 0);
        // The member id is added only when a user is logged in. With no user, the request still
        // goes out without a jr_member_id parameter.
        if (MyApplication.user != null) {
            httpAsynTask.putParam("jr_member_id", CommBiz.instance().loginMemberId());
        }
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // The data field is read as raw text and then parsed a second time into
                // CountEntity items. The list is stored as is, even if it is null or empty.
                String str = httpUtils.getObject(String.class, "data");
                List<CountEntity> list = new JSONUtil(str).getList(CountEntity.class, "");
                result.setResultObject(list);
                return result;
            }
        });
        // Each call creates a new cached thread pool to run its task, so calls never share an
        // executor.
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Fetches the logged-in member's score from the member control endpoint and reduces the reply
     * to one ScoreEntity.
     */
    public void getScore(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "/core/service/app/wcm/common/member/control.jsp");
        httpAsynTask.putParam("method", "userScore");
        httpAsynTask.putParam("sid", 89);
        if (MyApplication.user != null) {
            httpAsynTask.putParam("member_id", CommBiz.instance().loginMemberId());
        }
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str = httpUtils.getObject(String.class, "data");
                List<ScoreEntity> list = new JSONUtil(str).getList(ScoreEntity.class, "");
                // Only the first parsed entry is kept. With a null or empty list the result object
                // is left as it was, so the callback must cope with getting no ScoreEntity.
                if (list != null && list.size() > 0) {
                    result.setResultObject(list.get(0));
                }
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends every profile field in one request, each under the key that matches its parameter
     * name. The data field of the reply is returned as raw text.
     */
    public void edituserInfo(String headImg,
                             String nickname, String realname,
                             int sexId, int memberRole,
                             String memberTags,
                             String birthday,String work,
                             String province,String city,String area,
                             RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-BASE/wcm/commonMember/saveMemberInfos");
        httpAsynTask.putParam("headImg",headImg);
        httpAsynTask.putParam("nickname",nickname);
        httpAsynTask.putParam("realname",realname);
        // sexId and memberRole are ints, so a value is always supplied for them, and no range
        // check happens here.
        httpAsynTask.putParam("sexId",sexId);
        httpAsynTask.putParam("memberRole",memberRole);
        httpAsynTask.putParam("memberTags",memberTags);
        httpAsynTask.putParam("birthday",birthday);
        httpAsynTask.putParam("work",work);
        httpAsynTask.putParam("province",province);
        httpAsynTask.putParam("city",city);
        httpAsynTask.putParam("area",area);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str = httpUtils.getObject(String.class, "data");
                result.setResultObject(str);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Submits a feedback entry. The phone argument goes out under the key mobile and feedbacktype
     * under feedbackType, so renaming the Java parameters does not change the wire names.
     */
    public void subSuggest(String phone,String content,String otherContact,
                           String imgs,String feedbacktype,
                           RequestCall requestCall){
        HttpAsynTask httpAsynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/feedback/feedback");
        httpAsynTask.putParam("mobile", phone);
        httpAsynTask.putParam("content", content);
        httpAsynTask.putParam("otherContact", otherContact);
        httpAsynTask.putParam("imgs", imgs);
        httpAsynTask.putParam("feedbackType", feedbacktype);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str = httpUtils.getObject(String.class, "data");
                result.setResultObject(str);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends a GET with no member id or other parameter. The data field is bound directly to one
     * PersonVerifyEntity rather than parsed as a list.
     */
    public void getVerifyList(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-BASE/wcm/commonMember/getIdentifyP", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                PersonVerifyEntity list = httpUtils.getObject(
                        PersonVerifyEntity.class, "data");
                result.setResultObject(list);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Submits an identity card number and two image references. It uses the same control endpoint
     * as getScore but with the identityP method, and the reply's data field comes back as a
     * string.
     */
    public void subVerify(String idNum,String img1,String img2,RequestCall requestCall){
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "/core/service/app/wcm/common/member/control.jsp");
        httpAsynTask.putParam("method", "identityP");
        httpAsynTask.putParam("sid", 89);
        httpAsynTask.putParam("cardNo", idNum);
        httpAsynTask.putParam("img1", img1);
        httpAsynTask.putParam("img2", img2);
        // Same guard as in getScore: member_id is omitted when no user is logged in.
        if (MyApplication.user != null) {
            httpAsynTask.putParam("member_id", CommBiz.instance().loginMemberId());
        }
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String list = httpUtils.getObject(
                        String.class, "data");
                result.setResultObject(list);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Reads WeChat binding data. As in getScore, the reply is parsed as a list and only the first
     * WXUserEntity is kept; a null or empty list leaves the result object unset.
     */
    public void getWxinfo(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-BASE/wcm/commonMember/getWeChatData", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str = httpUtils.getObject(String.class, "data");
                List<WXUserEntity> list = new JSONUtil(str).getList(
                        WXUserEntity.class, "");
                if (list != null && list.size() > 0){
                    result.setResultObject(list.get(0));
                }
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends openid and unionid to the unbind endpoint and returns the data field as raw text.
     */
    public void unbindwx(String openid,String unionid,RequestCall requestCall){
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-BASE/wcm/commonMember/resumeBindWX");
        httpAsynTask.putParam("openid", openid);
        httpAsynTask.putParam("unionid", unionid);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String list = httpUtils.getObject(String.class, "data");
                result.setResultObject(list);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Queries the zhinengtong control endpoint with method checkrenzheng for the logged-in member,
     * and returns one nested value.
     */
    public void isbingznt(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "/core/service/app/wcm/zhinengtong/control.jsp");
        httpAsynTask.putParam("method", "checkrenzheng");
        httpAsynTask.putParam("sid", 89);
        if (MyApplication.user != null) {
            httpAsynTask.putParam("member_id", CommBiz.instance().loginMemberId());
        }
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // The dotted path reaches into the reply's onemap object and returns only its
                // znt_usern field as a string. The rest of the reply is dropped.
                String st = httpUtils.getObject(String.class, "onemap.znt_usern");
                result.setResultObject(st);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Unlike the other calls, every argument goes into the query string by hand instead of through
     * putParam, so each text value must pass through encodeParam. lat and lng are appended with
     * Java's double-to-string: 36.5 stays 36.5, but values below 0.001, such as 0.0001, come out
     * as 1.0E-4.
     */
    public void isread(String province,String city,String area,String address,
                       double lat, double lng,String linktype,RequestCall requestCall){
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-BASE/wcm/commonMessageApp/setAllRead?lat="+lat
                +"&lng="+lng+"&linkType="+encodeParam(linktype)+"&raddress="+encodeParam(address)
                        +"&rprovince="+encodeParam(province)+"&rcity="+encodeParam(city)
                        +"&rarea="+encodeParam(area),
                HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // Reads the nested message field inside data, not data itself.
                String str = httpUtils.getObject(String.class, "data.message");
                result.setResultObject(str);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * Loads the message types as a list of MsgTypeEntity. The list is passed on as is, even if it
     * is null or empty.
     */
    public void getMsgType(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-BASE/wcm/commonMessageApp/messageType", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str = httpUtils.getObject(String.class, "data");
                List<MsgTypeEntity> list = new JSONUtil(str).getList(
                        MsgTypeEntity.class, "");
                result.setResultObject(list);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }



    /**
     * Loads the member tags. Each entry is parsed into a PhoneRow, so the tag fields are filled
     * only where they match that class.
     */
    public void getMemberTags(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-BASE/wcm/commonMember/getMemberTags", HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                String str = httpUtils.getObject(String.class, "data");
                List<PhoneRow> list = new JSONUtil(str).getList(
                        PhoneRow.class, "");
                result.setResultObject(list);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Builds the fleet token request from the logged-in member's mobile, read at call time.
     * loginMember() must return a member here, because getMobile() is called on it before any
     * request is made.
     */
    public void getFleetAnalysis(RequestCall requestCall) {
        UserModel userModel = CommBiz.instance().loginMember();
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-API/interface/convoy/userTokenForH5?mobile="+userModel.getMobile(),
                HttpAsynTask.GET);
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // data is bound to the nested DataBean type, not to FleetAnalysisEntity itself.
                FleetAnalysisEntity.DataBean dataBean =
                        httpUtils.getObject(
                                FleetAnalysisEntity.DataBean.class, "data");
                result.setResultObject(dataBean);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * get circle info
     *
     * @param requestCall
     */
    public void getCircleInfo(RequestCall requestCall) {
        HttpAsynTask httpAsynTask = new HttpAsynTask(
                "ZHZQ-FRONT-CIRCLE/wcm/community/users/me",
                HttpAsynTask.GET);
        // The value saved under the key token in shared preferences is sent as a request header.
        // It is read again on every call, so a token stored later is picked up without rebuilding
        // this object.
        httpAsynTask.addHeader("token", SharedPreferencesTool.newInstance().getStringData("token"));
        httpAsynTask.setHttpRequestCall(requestCall);
        httpAsynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // Logs the whole result, serialized by Gson, before the data field is parsed, so
                // the log shows the result as the network layer delivered it.
                JRLogUtils.d("getCircleInfo", "getCircleInfo :" + new Gson().toJson(result));
                CircleInfoEntity circleInfoEntity = httpUtils.getObject(
                        CircleInfoEntity.class, "data");
                result.setResultObject(circleInfoEntity);
                return result;
            }
        });
        httpAsynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Percent-encodes a value for the hand-built query string in isread. String.valueOf turns null
     * into the text null, so a null argument is sent as null. A space becomes a plus sign, so "a
     * b" becomes "a+b".
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }
}
