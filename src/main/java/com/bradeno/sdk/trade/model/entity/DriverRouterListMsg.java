/*
 * Wraps a list of DriverRouter as the data of a BaseMsg.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.utils.HttpSerializer;
import com.bradeno.logic.common.BaseMsg;

import java.util.List;

public class DriverRouterListMsg extends BaseMsg {

	/**
	 * The annotation supplies the element class that the erased List type cannot.
	 */
	@HttpSerializer.JSONSerializeAnnotation(actualClass = DriverRouter.class)
	private List<DriverRouter> data;

	public List<DriverRouter> getData() {
		return data;
	}

	public void setData(List<DriverRouter> data) {
		this.data = data;
	}
}
