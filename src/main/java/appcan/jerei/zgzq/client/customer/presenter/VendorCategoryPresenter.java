/*
 * Turns four backend requests made through the shared ComBiz instance into calls on the VendorView
 * given to the constructor. Each public method starts one request and returns at once. On success
 * the list goes unchanged to the matching view method, so the view must be ready to receive lists
 * at any later time. Only the category request reports a failure, by logging its message; the
 * other three do nothing on failure, so the view gets no call.
 */
package appcan.jerei.zgzq.client.customer.presenter;

import android.util.Log;

import appcan.jerei.zgzq.client.customer.biz.ComBiz;
import appcan.jerei.zgzq.client.customer.model.CustomerServiceData;
import appcan.jerei.zgzq.client.customer.model.VendorCategoryData;
import appcan.jerei.zgzq.client.customer.model.VendorPhoneData;
import appcan.jerei.zgzq.client.customer.view.VendorView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class VendorCategoryPresenter {

    /**
     * Receives every successful result; it is set once in the constructor and never replaced.
     */
    private VendorView vendorView;

    public VendorCategoryPresenter(VendorView vendorView) {
        this.vendorView = vendorView;
    }

    /**
     * 获取供应商列表
     *
     */
    public void upData() {
        // Takes no parameters; a successful category list is passed to getdatalist.
        ComBiz.instance().upDataTable(new RequestCall<List<VendorCategoryData>>() {
            @Override
            public void success(List<VendorCategoryData> data) {
                vendorView.getdatalist(data);
            }

            @Override
            public void failed(String msg, int code) {
                // The failure code is dropped; only the message reaches the log, under a fixed
                // tag.
                Log.e("错误信息", msg);
            }
        });
    }

    /**
     * 获取供应商-电话列表
     *
     */
    public void upPhoneData(String id, String name) {
        // id and name are passed through unchanged, and the phone list arrives at
        // getPhoneDataList.
        ComBiz.instance().upDataPhone(id, name, new RequestCall<List<VendorPhoneData>>() {
            @Override
            public void success(List<VendorPhoneData> data) {
                vendorView.getPhoneDataList(data);
            }

            @Override
            public void failed(String msg, int code) {

            }
        });
    }

    /**
     * 获取根据搜索供应商列表
     *
     */
    public void upVendorPhoneData(String key) {
        // key is the search text; the matching vendors arrive at getVendorPhoneDataList.
        ComBiz.instance().upDataVendor(key, new RequestCall<List<VendorPhoneData>>() {
            @Override
            public void success(List<VendorPhoneData> data) {
                vendorView.getVendorPhoneDataList(data);
            }

            @Override
            public void failed(String msg, int code) {

            }
        });
    }

    /**
     * 获取客服热线页面按钮数据
     *
     */
    public void getButtonData() {
        // The result labels the customer-service buttons through the view's getButtonData.
        ComBiz.instance().getButtonData(new RequestCall<List<CustomerServiceData>>() {
            @Override
            public void success(List<CustomerServiceData> data) {
                vendorView.getButtonData(data);
            }

            @Override
            public void failed(String msg, int code) {

            }
        });
    }

}
