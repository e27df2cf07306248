/*
 * Builds one asynchronous HTTP request per public method against message, vehicle binding, member
 * detail, badge, recommendation, order and service endpoints, and hands each parsed payload back
 * to the caller through a RequestCall. Every method follows the same sequence: create an
 * HttpAsynTask with a relative path, add headers or a body where needed, attach the caller's
 * callback, install a HandleResponse that reads a path such as "data" or "data.list" into a typed
 * object or list and stores it as the JRDataResult's result object, and then start the task. No
 * request state is kept between calls; the only field is the lazily created instance.
 */
package appcan.jerei.zgzq.client.home.ui.biz;

import android.util.Log;

import appcan.jerei.zgzq.client.cre.entity.MessagePopModel;
import appcan.jerei.zgzq.client.home.ui.entity.FleetMessageTypeEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsCarBindModel;
import appcan.jerei.zgzq.client.home.ui.entity.MineDetailBean;
import appcan.jerei.zgzq.client.home.ui.entity.RecommendationOfficerModel;
import appcan.jerei.zgzq.client.home.ui.entity.StatusCountEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UnEvaluatedCountEntity;

import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBiz {
    /**
     * Single shared instance, created on the first instance() call and reused by every later call.
     */
    private static MessageBiz mInstance;

    public static MessageBiz instance() {
        if (null == mInstance)
            mInstance = new MessageBiz();
        return mInstance;
    }

    public void getMessage(RequestCall httpRequestCall) {
        // Asks for page 1 with a limit of 3, and the reply's list is read from "data.list" rather
        // than from "data" as in most other requests here.
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMessageApp/listTopThreeMessage?page=1&limit=3", HttpAsynTask.GET);
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                List<MessagePopModel> messageList = httpUtils.getList(MessagePopModel.class, "data.list");
                // Concatenating with an empty string means a null list is logged as the text
                // "null" instead of throwing.
                Log.e("messageList", messageList + "");
                result.setResultObject(messageList);
                return result;
            }
        });
        // Each call gives its task a newly created cached thread pool rather than a shared one.
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void getCarIsBind(RequestCall httpRequestCall) {
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/activityRecommend/userCarType", HttpAsynTask.GET);
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                IsCarBindModel isCarBindModel = httpUtils.getObject(IsCarBindModel.class, "data");
                result.setResultObject(isCarBindModel);
                return result;
            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void getDtail(RequestCall httpRequestCall) {
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/app/member/detail", HttpAsynTask.GET);
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // Only the nested DataBean is parsed from "data"; no outer MineDetailBean object
                // is built.
                MineDetailBean.DataBean detailModel = httpUtils.getObject(MineDetailBean.DataBean.class, "data");
                result.setResultObject(detailModel);
                return result;
            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public void getMedalDtail(RequestCall httpRequestCall) {
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/memberBadge/app/total", HttpAsynTask.GET);
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // The badge total is passed on as the raw String taken from "data", with no
                // conversion to a number here.
                String medaltatus = httpUtils.getObject(String.class, "data");
                result.setResultObject(medaltatus);
                return result;
            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 验证是否为授权推荐官
     *
     * @param mobile
     * @param httpRequestCall
     */
    public void getRecommendationOfficerValidation(String mobile, RequestCall httpRequestCall) {
        // Built without the method argument that the other requests pass, and it sends a JSON body
        // instead of query parameters.
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/activityRecommend/queryList");
        JSONObject jsonObject = new JSONObject();
        try {
            // With Android's org.json a null mobile removes the key, so the body would be "{}"
            // rather than carrying a null field.
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialized after the try block, so the request is still sent if the put failed, and the
        // body then lacks the mobile key.
        asynTask.setJsonRequestBody(jsonObject.toString());
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                RecommendationOfficerModel model = httpUtils.getObject(RecommendationOfficerModel.class, "data");
                result.setResultObject(model);
                return result;
            }
        });
        // Started with execute() instead of executeOnExecutor, unlike the other requests in this
        // class.
        asynTask.execute();
    }

    /**
     * 获取订单待办数量
     */
    public void getUnreadNumber(String token,RequestCall<StatusCountEntity> httpRequestCall) {
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-MALL-BASE/app-api/trade/order/statusCount",HttpAsynTask.GET);
        // The token comes from the caller rather than from stored preferences, and string
        // concatenation turns a null token into the header value "Bearer null".
        asynTask.addHeader("tenant-id", "1");
        asynTask.addHeader("authorization", "Bearer " + token);
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils utils) {
                StatusCountEntity statusCountEntity = utils.getObject(StatusCountEntity.class,"data");
                result.setResultObject(statusCountEntity);
                return result;
            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     *获取服务待评价数量
     */
    public void getUnEvaluatedCount(RequestCall<UnEvaluatedCountEntity> httpRequestCall) {
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-SERV/wcm/dms/serveform/unEvaluatedCount",HttpAsynTask.GET);
        asynTask.addHeader("tenant-id", "1");
        // The token is read from the "token" entry of SharedPreferencesTool when the request is
        // built, so a token stored later does not affect this request.
        asynTask.addHeader("authorization", "Bearer " + SharedPreferencesTool.newInstance().getStringData("token"));
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils utils) {
                // Kept boxed; when getObject gives null, the result is returned without a
                // result object.
                Long count = utils.getObject(Long.class,"data");
                if (count == null) {
                    return result;
                }
                // A count such as 4 becomes an UnEvaluatedCountEntity built from 4, which is the
                // result object the typed callback receives.
                UnEvaluatedCountEntity unEvaluatedCountEntity = new UnEvaluatedCountEntity(count);
                result.setResultObject(unEvaluatedCountEntity);
                return result;
            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 获取车队消息类型
     */
    public void getFleetMessageType(RequestCall<List<FleetMessageTypeEntity>> httpRequestCall) {
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/commonMessageApp/fleetMessageType",HttpAsynTask.GET);
        asynTask.addHeader("tenant-id", "1");
        asynTask.addHeader("authorization", "Bearer " + SharedPreferencesTool.newInstance().getStringData("token"));
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils utils) {
                // Reads the list straight from "data", whereas getMessage reads its list from
                // "data.list".
                List<FleetMessageTypeEntity> entityList = utils.getList(FleetMessageTypeEntity.class,"data");
                result.setResultObject(entityList);
                return result;
            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
