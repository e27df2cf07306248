/*
 * Carries only the trade attention line id as a string; AttenionLineMsg holds it as its data.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

public class AttentionLine extends BaseResponse {

	private String tradeattentionlineid;

	public String getTradeattentionlineid() {
		return tradeattentionlineid;
	}

	public void setTradeattentionlineid(String tradeattentionlineid) {
		this.tradeattentionlineid = tradeattentionlineid;
	}

}
