/*
 * Wraps a list of GoodsAttentionLineInfo as the data of a BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class AttentionActivityInfo extends BaseMsg {

	/**
	 * The annotation names the element class, which the generic List type alone cannot supply at
	 * runtime because of erasure.
	 */
	@HttpSerializer.JSONSerializeAnnotation(actualClass = GoodsAttentionLineInfo.class)
	private List<GoodsAttentionLineInfo> data;

	public List<GoodsAttentionLineInfo> getData() {
		return data;
	}

	public void setData(List<GoodsAttentionLineInfo> data) {
		this.data = data;
	}
}
