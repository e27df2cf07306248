/*
 * Each constant carries a topic suffix string taken from Constant, which getValue returns.
 */
package com.business.model;

/**
 * 订阅类型，value 是主题的后缀：广播 -b、个人消息 -p、单推 -s。
 */
public enum SubscriberType {
	BROADCAST(Constant.TYPE_B), PERSONAL(Constant.TYPE_P), SINGLE(Constant.TYPE_S);

	private String value;

	private SubscriberType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
