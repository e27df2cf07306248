/*
 * Fetches vehicle-model query parameters in a single request, sending sourceType "A", and returns
 * them to the caller as a list of PhoneSearchList objects through the RequestCall. The reply's
 * "data" part is taken as a string and parsed a second time before the list is built; the only
 * shared state is the lazily created instance.
 */
package appcan.jerei.zgzq.client.home.ui.biz;

import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchGrid;
import appcan.jerei.zgzq.client.home.ui.entity.PhoneSearchList;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;

import java.util.List;

public class WholeCarBiz {
    private static WholeCarBiz mInstance;

    public static WholeCarBiz instance() {
        if (null == mInstance)
            mInstance = new WholeCarBiz();
        return mInstance;
    }

    public void getSelectList(RequestCall httpRequestCall) {
        HttpAsynTask asynTask = new HttpAsynTask("ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryParamsList");

        asynTask.putParam("sourceType", "A");
        asynTask.setHttpRequestCall(httpRequestCall);
        asynTask.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils utils) {
                String dataInfo = utils.getObject(String.class, "data");  //返回的信息
                // The data string is parsed again with JSONUtil; getList then reads from its top
                // level (empty path) and is also given PhoneSearchGrid as a second class.
                JSONUtil json = new JSONUtil(dataInfo);

                List<PhoneSearchList> List = json.getList(PhoneSearchList.class, "", PhoneSearchGrid.class);
                result.setResultObject(List);
                return result;
            }
        });
        asynTask.execute();
    }
}
