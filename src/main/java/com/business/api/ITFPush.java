package com.business.api;

import android.content.Context;

import com.business.model.ClientType;
import com.business.model.IStore;
import com.business.model.SubscriberPolicy;
import com.business.model.SubscriberType;

import org.fusesource.mqtt.client.Callback;

/**
 * Push client API. init binds the push service and must come first; host, keep-alive, store and
 * subscription settings are read at the next login.
 */
public interface ITFPush {
	
	/**
	 * 初始化Push 客户端
	 * 
	 * @param context
	 */
	void init(Context context);
	
	/**
	 * 登录时 传递的 user,password,clientType参数
	 * 
	 * @param user
	 * @param password
	 * @param clientType
	 */
	void login(String user, String password, ClientType clientType);

	/**
	 * 登录,此方法绑定了操作回调
	 * <p>
	 * 注意:在设置监听时如果isLogined 为true 默认调用onSuccess
	 * 
	 * @param user
	 * @param password
	 * @param clientType
	 * @param callback
	 */
	void login(String user, String password, ClientType clientType, Callback callback);

	/**
	 * 登录时 传递的 user,password,nickName,clientType参数
	 * 
	 * @param user
	 * @param password
	 * @param nickName
	 * @param clientType
	 */
	void login(String user, String password, String nickName, ClientType clientType);
	
	/**
	 * 登录,注册时可以绑定昵称
	 * 
	 * @param user
	 * @param password
	 * @param nickName
	 * @param clientType
	 * @param callback
	 */
	void login(String user, String password, String nickName, ClientType clientType, Callback callback);

	/**
	 * 注销
	 */
	void 		logout();

	/**
	 * 注销并且添加注销回调
	 */
	void logout(Callback<Void> callBack);
	
	/**
	 * 使用上次的登录信息重新登录
	 */
	void reLogin();
	
	/**
	 * 设置存储策略，如果传入的为null， 则不存储，默认 为不存储
	 * @param iStore
	 */
	void 	setStorePolicy(IStore iStore);
	
	/**
	 * 设置 订阅的方式
	 * @param subscribers
	 */
	void 	setSubscribeTopics(SubscriberPolicy... subscribers);
	
	/**
	 * Deprecated. setSubscribeTopics is the call that records the policies used at the next login.
	 */
	@Deprecated
	void 	subscriber(SubscriberPolicy... subscribers);
	
	/**
	 * 取消订阅
	 * @param type
	 */
	void 	unSubscriber(SubscriberType type);
	

	/**
	 * 设置 ip && port
	 * 
	 * @param ip
	 * @param port
	 */
	void setHost(String ip, int port);
	
	/**
	 * <p>设置 ip && port，ip 前会添加 tls:// 前缀
	 * 
	 * @param ip
	 * @param port
	 */
	void setTLSHost(String ip, int port);

	/**
	 * 设置心跳时间
	 * 
	 * @param second
	 */
	void setKeepAlive(int second);
	
	/**
	 * 重连次数
	 */
	void 	setReLoginCount(int count);
	
	/**
	 * 发送聊天消息 此方法绑定了回调
	 * 
	 * @param json
	 * @param toUser
	 * @param isFile
	 * @param callback
	 */
	void sendPersonalMessage(String json, String toUser, boolean isFile, Callback callback);

	/**
	 * 发送聊天消息 此方法绑定了回调
	 * 
	 * @param json
	 * @param toUser
	 * @param callback
	 */
	void sendPersonalMessage(String json, String toUser, Callback callback);
	

	/**
	 * 启用Debug级别的日志
	 * 
	 * @param isEnable
	 */
	void enableDebug(boolean isEnable);
}
