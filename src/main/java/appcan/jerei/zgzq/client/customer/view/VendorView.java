/*
 * Callbacks through which loaded lists reach the implementing view: phone entries (through two
 * separate methods), category entries and customer-service button data. It also inherits
 * BaseView's methods.
 */
package appcan.jerei.zgzq.client.customer.view;

import appcan.jerei.zgzq.client.customer.model.CustomerServiceData;
import appcan.jerei.zgzq.client.customer.model.VendorCategoryData;
import appcan.jerei.zgzq.client.customer.model.VendorPhoneData;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface VendorView extends BaseView {
    void getPhoneDataList(List<VendorPhoneData> list);

    void getdatalist(List<VendorCategoryData> list);

    void getButtonData(List<CustomerServiceData> list);

    void getVendorPhoneDataList(List<VendorPhoneData> list);
}
