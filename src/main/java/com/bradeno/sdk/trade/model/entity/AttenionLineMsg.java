/*
 * Wraps one AttentionLine as the data of a BaseMsg, null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class AttenionLineMsg extends BaseMsg {

	private AttentionLine data;

	public AttentionLine getData() {
		return data;
	}

	public void setData(AttentionLine data) {
		this.data = data;
	}

}
