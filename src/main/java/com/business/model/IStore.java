/*
 * Contract for storing a received Msgs; implementations define the boolean result.
 */
package com.business.model;

import basic.ProtbufClient.Msgs;

public interface IStore {
	boolean insertData(Msgs data);
}
