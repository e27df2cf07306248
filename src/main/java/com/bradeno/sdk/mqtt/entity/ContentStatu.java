package com.bradeno.sdk.mqtt.entity;

/**
 * 
 * <p>标 题： 消息阅读状态</p>
 */
public enum ContentStatu {

	/**已读**/
	readed,
	/**未读**/
	unRead,
}
