/*
 * Builds serialized ClientMsg protobuf byte arrays for sending. Each message carries a target id,
 * the current time and an mtype code. Personal messages carry the text as UTF-8 bytes in the body.
 * Nickname changes wrap a SetUser message and go to the fixed SERVICE_ID target.
 */
package com.business.model;

import basic.ProtbufClient.ClientMsg;
import basic.ProtbufClient.SetUser;

import com.google.protobuf.ByteString;

public class MessageFactory {
	public static final int MTYPE_M = 1000;
	public static final int MTYPE_P_CHAT = 2000;
	public static final int MTYPE_P_FILETRANSFER = 2001;
	public static final int MTYPE_S_CHAT = 3000;
	public static final int MTYPE_S_FILETRANSFER = 3001;
	public static final int MTYPE_G = 4000;
	public static final int MTYPE_B = 5000;
	private static final int MTYPE_SETNICK = 6000;
	public static final int MTYPE_KICKOUT = 6002;
	private static final String SERVICE_ID = "10000";

	public static byte[] buildPersonalMsg(String msg, String tid, boolean isFileTransfer) {
		ClientMsg.Builder builder = ClientMsg.newBuilder();
		// Time is in whole seconds, not milliseconds.
		builder.setTid(tid).setTime(System.currentTimeMillis() / 1000).setMtype(isFileTransfer ? MTYPE_P_FILETRANSFER : MTYPE_P_CHAT)
				.setBody(ByteString.copyFromUtf8(msg));
		return builder.build().toByteArray();
	}

	public static byte[] buildSetNickMsg(String nick) {
		SetUser.Builder sBuilder = SetUser.newBuilder();
		sBuilder.setNick(nick);
		ClientMsg.Builder builder = ClientMsg.newBuilder();
		// The body is the serialized SetUser, so the receiver must parse it as SetUser rather than
		// as text.
		builder.setTid(SERVICE_ID).setTime(System.currentTimeMillis() / 1000).setMtype(MTYPE_SETNICK).setBody(sBuilder.build().toByteString());
		return builder.build().toByteArray();
	}
}
