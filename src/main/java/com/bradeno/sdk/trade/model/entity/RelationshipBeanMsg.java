/*
 * Wraps one RelationshipBean in a private data field on top of BaseMsg; data reads null until set.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.logic.common.BaseMsg;

public class RelationshipBeanMsg extends BaseMsg{

	private RelationshipBean data;

	public RelationshipBean getData() {
		return data;
	}

	public void setData(RelationshipBean data) {
		this.data = data;
	}


}
