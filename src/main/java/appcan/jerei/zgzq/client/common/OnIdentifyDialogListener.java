/*
 * Callback that receives a CommCode when a dialog's confirm button is clicked.
 */
package appcan.jerei.zgzq.client.common;

import appcan.jerei.zgzq.client.driver.entity.CommCode;

public interface OnIdentifyDialogListener {

	// 点击确认按钮
	public void confirmDialog(CommCode code);
}
