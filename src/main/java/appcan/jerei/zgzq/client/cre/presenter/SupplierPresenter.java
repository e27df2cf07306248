/*
 * Fetches the dealer list for a chosen province, city and district, by names and ids, through the
 * SuoBiz singleton and reports the outcome to a SupplierView. A progress indicator opens before
 * the request and closes in both callbacks, before the data or the error message is passed on.
 */
package appcan.jerei.zgzq.client.cre.presenter;

import appcan.jerei.zgzq.client.cre.biz.SuoBiz;
import appcan.jerei.zgzq.client.cre.entity.SupplierModel;
import appcan.jerei.zgzq.client.cre.view.SupplierView;

import com.zaltemex.netowrk.listen.RequestCall;

/**
 * 经销商接生成类
 */
public class SupplierPresenter {
    private SupplierView supplierView;
    public SupplierPresenter(SupplierView supplierView){
        this.supplierView = supplierView;
    }

    public void getSupplierList(String province, String city, String district, int provinceId,
                                int cityId, int districtId){
        // Paired with closeProgress in both callbacks, so the indicator is closed whichever one
        // runs.
        supplierView.showProgress("获取数据");
        SuoBiz.getInstance().getSupplierList(province, city, district, provinceId, cityId, districtId, new RequestCall<SupplierModel.DataBean>() {
            @Override
            public void success(SupplierModel.DataBean data) {
                supplierView.closeProgress();
                supplierView.getSupplierList(data);
            }

            @Override
            public void failed(String message, int requestid) {
                supplierView.closeProgress();
                supplierView.getSupplierListFail(message);
            }
        });
    }
}
