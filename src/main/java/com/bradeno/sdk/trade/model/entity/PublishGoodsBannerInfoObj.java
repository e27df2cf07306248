/*
 * Wraps one FirstPagePrizeInfo in data over BaseMsg; Java serialization also needs data to be null
 * or serializable.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

import java.io.Serializable;

public class PublishGoodsBannerInfoObj extends BaseMsg implements Serializable{
	private static final long serialVersionUID = 1384621235205348203L;
	
	FirstPagePrizeInfo data;

	public FirstPagePrizeInfo getData() {
		return data;
	}

	public void setData(FirstPagePrizeInfo data) {
		this.data = data;
	}
	
	

}
