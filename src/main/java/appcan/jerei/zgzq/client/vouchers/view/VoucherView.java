package appcan.jerei.zgzq.client.vouchers.view;

import appcan.jerei.zgzq.client.vouchers.model.VouchersData;
import appcan.jerei.zgzq.client.vouchers.model.VouchersDetailData;

import com.ixsaro.base.view.BaseView;

import java.util.List;

/**
 * Callbacks of the voucher requests: one page of the list, or the detail of one voucher.
 */
public interface VoucherView extends BaseView {
    void getDataList(List<VouchersData.ListBean> dataList);

    void getDetailDataList(VouchersDetailData.DataBean dataBean);
}
