/*
 * Sends a single GET that asks for the dealer list of a vehicle model by province, city and area,
 * with paging. The result is parsed into SupplierModel.DataBean and handed to the caller's
 * RequestCall. A lazily built single instance holds no state, so every call is independent.
 */
package appcan.jerei.zgzq.client.cre.biz;

import appcan.jerei.zgzq.client.cre.entity.SupplierModel;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import java.util.concurrent.Executors;

public class SuoBiz {

    private SuoBiz(){}

   /**
    * The holder class loads on the first call, so the instance is built lazily and just once under
    * JVM class-init rules.
    */
   public static SuoBiz getInstance() {
        return SingletonHoler.instance;
    }

    public void getSupplierList(String province, String city, String area, int modelId, int limit, int page, RequestCall<SupplierModel.DataBean> requestCall){
        // Values are appended to the query as-is, so a null becomes the text "null" in the URL.
        String url = "ZHZQ-FRONT-SHOW/wcm/cms/vehicle/model/queryDealerListBySsq"+"?province="+province+"&city="+city+"&area="+area+
                "&modelId="+modelId+"&limit="+limit+"&page="+page;
        HttpAsynTask task = new HttpAsynTask(url, HttpAsynTask.GET);
        task.setHttpRequestCall(requestCall);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult result, HttpUtils httpUtils) {
                // Reads the "data" member as DataBean, with ListBean given as the element type for
                // its list.
                result.setResultObject(httpUtils.getObject(SupplierModel.DataBean.class,"data",SupplierModel.DataBean.ListBean.class));
                return result;
            }
        });
        // Each call makes a new cached thread pool and never shuts it down.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private static class SingletonHoler{
        private static SuoBiz instance = new SuoBiz();
    }

}
