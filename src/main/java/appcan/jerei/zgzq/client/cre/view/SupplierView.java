/*
 * View contract that receives either the loaded supplier data object or a failure message string.
 */
package appcan.jerei.zgzq.client.cre.view;

import appcan.jerei.zgzq.client.cre.entity.SupplierModel;

import com.ixsaro.base.view.BaseView;

public interface SupplierView extends BaseView {
     void getSupplierList(SupplierModel.DataBean urlMode);

     void getSupplierListFail(String result);
}
