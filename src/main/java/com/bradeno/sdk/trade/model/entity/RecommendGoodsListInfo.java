/*
 * Wraps a list of RecommendGoodsInfo in the field data on top of BaseMsg; data is null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class RecommendGoodsListInfo extends BaseMsg {

 
	public List<RecommendGoodsInfo> getData() {
		return data;
	}

	public void setData(List<RecommendGoodsInfo> data) {
		this.data = data;
	}

	/**
	 * actualClass names the list's element type for HttpSerializer; keep it equal to the List's
	 * type argument if either changes.
	 */
	@HttpSerializer.JSONSerializeAnnotation(actualClass= RecommendGoodsInfo.class)
	List<RecommendGoodsInfo> data;
	
}
