/*
 * Receives connection events from WebSocketConnection; every method is empty, so subclasses
 * override only those they need.
 */
package com.bradeno.track.websocket;

/**
 * WebSocket 连接事件，按需覆写。
 */
public class WebSocketConnectionHandler {

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }

    public void onRawTextMessage(byte[] payload) {
    }
}
