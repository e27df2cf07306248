/*
 * Callback base for route searches: the caller picks a route Type and a driving Policy when
 * constructing it, and the subclass receives the outcome through onResult with its own result type
 * T.
 */
package com.bradeno.sdk.lbs.map.listener;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;

public abstract  class OnGetDrivingRouteResult<T> {
	
	public enum Type {
		TYPE_DRIVING,
		TYPE_BIKING,
		TYPE_WALKING,
		TYPE_TRANSIT
	}
	
	/**
	 * Each Policy wraps one DrivingRoutePlanOption.DrivingPolicy constant, read back through
	 * getValue.
	 */
	public enum Policy {
		TIME_FIRST(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST),
		DIS_FIRST(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST),
		FEE_FIRST(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST),
		SMOOTH_FIRST(DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM);	
		
		private DrivingRoutePlanOption.DrivingPolicy value;
		
		Policy(DrivingRoutePlanOption.DrivingPolicy value){
			this.value = value;
		}
		
		public DrivingRoutePlanOption.DrivingPolicy getValue(){
			return value;
		}
		
	}
	
	private Type type;
	private Policy policy;
	
	/**
	 * Without a policy argument, TIME_FIRST is used.
	 */
	public OnGetDrivingRouteResult(Type type) {
		this(type, Policy.TIME_FIRST);
	}
	public OnGetDrivingRouteResult(Type type, Policy policy) {
		this.type = type;
		this.policy = policy;
	}
	
	public Type getType(){
		return type;
	}
	
	public Policy getPolicy(){
		return policy;
	}
	
	public abstract void onResult(T result);
	
}
