/*
 * Fetches the logged-in member's prize-winning records one page at a time. getPrizeData builds a
 * GET query from the member's phone and id plus optional filters, and runs it as an async HTTP
 * task. The response's data.list is turned into PrizeModel objects for the caller's RequestCall.
 * One shared instance is exposed through getInstance.
 */
package appcan.jerei.zgzq.client.prize.biz;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.prize.model.PageInfo;
import appcan.jerei.zgzq.client.prize.model.PrizeModel;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.List;
import java.util.concurrent.Executors;

public class PrizeBiz {

    /**
     * Holder idiom: the instance is created on the first call to getInstance, because the nested
     * class is only initialised then.
     */
    private static class SingletonHoler{
        private static PrizeBiz instance = new PrizeBiz();
    }

    private PrizeBiz(){}

    public static PrizeBiz getInstance(){
        return SingletonHoler.instance;

    }

    public void getPrizeData(String name, String PrizeType,String status, PageInfo pageInfo, RequestCall<List<PrizeModel>> requestCall){

        UserModel userModel = CommBiz.instance().loginMember();
        // Example: name "abc", empty type and status, page 1 and size 10 give
        // ?phone=...&memberId=...&activityName=abc&page=1&limit=10. Empty filters are left out of
        // the query entirely.
        String value = "?phone="+ userModel.getMobile()+"&memberId="+userModel.getMemberId();
        if (!TextUtils.isEmpty(name)) {
            value += ("&activityName=" + Uri.encode(name));
        }
        if (!TextUtils.isEmpty(PrizeType)) {
            value += ("&typeName=" + Uri.encode(PrizeType));
        }
        if (!TextUtils.isEmpty(status)) {
            value += ("&deliveryStatusName=" + Uri.encode(status));
        }
        value += ("&page=" + pageInfo.getPage());
        value += ("&limit=" + pageInfo.getPageSize());

        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/activityDrawDetail/getWinningRecordDrawDetail"+value, HttpAsynTask.GET);

        asynTask.setHttpRequestCall(requestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils utils) {
                Log.v("httpgetHomeImg","====================");
                // Reads the array under data.list as PrizeModel objects, which matches the
                // List<PrizeModel> type of the caller's RequestCall.
                List<PrizeModel> objects=utils.getList(PrizeModel.class,"data.list");
                result.setResultObject(objects);


                return result;
            }
        });
        asynTask.executeOnExecutor(Executors.newCachedThreadPool());

    }
}
