/*
 * Sends the voucher list and voucher detail requests for the logged-in member as asynchronous GETs
 * against the coupon endpoint. A shared instance is created on first use. Each method builds the
 * URL, attaches the caller's RequestCall, and supplies a HandleResponse that parses the response
 * into model beans before the result object is handed back. Every call starts its task on a newly
 * created cached thread pool.
 */
package appcan.jerei.zgzq.client.vouchers.biz;

import android.text.TextUtils;

import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.prize.model.PageInfo;
import appcan.jerei.zgzq.client.vouchers.model.VouchersData;
import appcan.jerei.zgzq.client.vouchers.model.VouchersDetailData;

import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;
import java.util.concurrent.Executors;

public class VoucherBiz {
    private static VoucherBiz mInstance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static VoucherBiz instance() {
        if (mInstance == null) {
            mInstance = new VoucherBiz();
        }
        return mInstance;
    }

    public void upDataTable(PageInfo pageInfo, String status, RequestCall requestCall) {
        // For example, page 1, size 10 and status "待使用" give "?mobile=<member
        // mobile>&page=1&limit=10&status=待使用".
        String url = "?mobile=" + CommBiz.instance().loginMember().getMobile();
        if (!TextUtils.isEmpty(status)) {
            // For "已核销" the status parameter is sent twice, once with that value and once with
            // "已锁定", so one request covers both. With an empty status no paging parameters are
            // added and only the mobile filter is sent.
            if("已核销".equals(status)){
                url += "&page=" + pageInfo.getPage() + "&limit=" + pageInfo.getPageSize() + "&status="+ status+"&status=已锁定";
            }else {
                url += "&page=" + pageInfo.getPage() + "&limit=" + pageInfo.getPageSize() + "&status="+status;
            }
        }
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/eshop/coupon" + url, HttpAsynTask.GET);
        task.setHttpRequestCall(requestCall);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httputils) {
                // Rows are read from data.list of the response and set as the result object the
                // caller's RequestCall receives.
                dataResult.setResultObject(httputils.getList(VouchersData.ListBean.class, "data.list"));
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool(),
                new Void[] {});
    }
    public void getVoucherDetail(String id, RequestCall requestCall){
        // An empty id leaves the path without an id segment, so the request goes to the bare
        // coupon path.
        String vId = !TextUtils.isEmpty(id) ? "/"+id : "";
        HttpAsynTask task = new HttpAsynTask("ZHZQ-FRONT-BASE/wcm/eshop/coupon"+vId,HttpAsynTask.GET);
        task.setHttpRequestCall(requestCall);
        task.setHandleResponse(new HandleResponse() {
            @Override
            public JRDataResult putResponse(JRDataResult dataResult, HttpUtils httputils) {
                VouchersDetailData.DataBean dataBean=httputils.getObject(VouchersDetailData.DataBean.class,"data");
               List vehicleItemsBeanList= httputils.getList(VouchersDetailData.DataBean.VehicleItemsBean.class,"data.vehicleItems");
                // The list parsed from data.vehicleItems is set on the bean only when it has
                // elements; otherwise the bean keeps what parsing data produced.
                if (CollectionUtils.isNotEmpty(vehicleItemsBeanList)) {
                    dataBean.setVehicleItems(vehicleItemsBeanList);
                }
                dataResult.setResultObject(dataBean);
                return dataResult;
            }
        });
        task.executeOnExecutor(Executors.newCachedThreadPool(), new Void[]{});
    }
}
