/*
 * Wraps a single PayParamsData in the field data on top of BaseMsg; data stays null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class PayParamsHolder extends BaseMsg {

	PayParamsData data;
	public PayParamsData getData() {
		return data;
	}

	public void setData(PayParamsData data) {
		this.data = data;
	}

}
