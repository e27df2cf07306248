/*
 * Pairs a subscriber type with an optional client type. The one-argument constructor leaves
 * clientType null, so callers must handle a missing client type.
 */
package com.business.model;

public class SubscriberPolicy {
	private SubscriberType subscriberType;
	private ClientType clientType;

	public SubscriberPolicy(SubscriberType subscriberType, ClientType clientType) {
		super();
		this.subscriberType = subscriberType;
		this.clientType = clientType;
	}

	public SubscriberPolicy(SubscriberType subscriberType) {
		super();
		this.subscriberType = subscriberType;
	}

	public SubscriberType getSubscriberType() {
		return subscriberType;
	}

	public void setSubscriberType(SubscriberType subscriberType) {
		this.subscriberType = subscriberType;
	}

	public ClientType getClientType() {
		return clientType;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}
}
