package com.bradeno.sdk.mqtt.entity;

/**
 * <p>标 题：Message Statu</p>
 */
public enum MessageStatu {
	/**默认状态
	*/
	Default, 
	/**消息发送中
	*/
	Sending,
	/**消息发送成功
	*/
	Success,
	/**消息发送失败
	*/
	Failed;

}
