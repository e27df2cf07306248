/*
 * Turns voucher requests into view updates: each public method asks the VoucherBiz singleton for
 * data and passes a RequestCall whose success branch hands the result to one VoucherView method,
 * so the view is updated whenever the biz layer calls back.
 */
package appcan.jerei.zgzq.client.vouchers.presenter;

import appcan.jerei.zgzq.client.prize.model.PageInfo;
import appcan.jerei.zgzq.client.vouchers.biz.VoucherBiz;
import appcan.jerei.zgzq.client.vouchers.model.VouchersData;
import appcan.jerei.zgzq.client.vouchers.model.VouchersDetailData;
import appcan.jerei.zgzq.client.vouchers.view.VoucherView;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

/**
 * Forwards VoucherBiz results to the VoucherView given at construction; a failure reaches the view
 * as a message.
 */
public class VoucherPresenter {

    private VoucherView voucherView;

    public VoucherPresenter(VoucherView voucherView) {
        this.voucherView = voucherView;
    }


    /**
     * Passes pageInfo and status through unchanged; the list from upDataTable goes to getDataList
     * as received.
     */
    public void upData(PageInfo pageInfo,String status){
        VoucherBiz.instance().upDataTable(pageInfo, status, new RequestCall< List<VouchersData.ListBean>>() {
            @Override
            public void success(List<VouchersData.ListBean> data) {
                voucherView.getDataList(data);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                // errorCode is not used, so the view gets only the text.
                voucherView.showMessage(errorMessage);
            }
        });
    }

    public void getDetailData(String id){
        VoucherBiz.instance().getVoucherDetail(id, new RequestCall<VouchersDetailData.DataBean>() {
            @Override
            public void success(VouchersDetailData.DataBean data) {
            // Only the detail's DataBean reaches the view, through getDetailDataList.
            voucherView.getDetailDataList(data);
            }

            @Override
            public void failed(String errorMessage, int errorCode) {
                voucherView.showMessage(errorMessage);
            }
        });
    }

}
