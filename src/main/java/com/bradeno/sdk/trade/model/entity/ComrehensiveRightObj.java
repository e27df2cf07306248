/*
 * Wraps one ComrehensiveRight as the data of a BaseMsg, null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class ComrehensiveRightObj extends BaseMsg {

	private ComrehensiveRight data;

	public ComrehensiveRight getData() {
		return data;
	}

	public void setData(ComrehensiveRight data) {
		this.data = data;
	}

}
