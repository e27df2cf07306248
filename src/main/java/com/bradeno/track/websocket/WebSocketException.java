/*
 * Checked exception that WebSocketConnection.connect throws when its URL cannot be made into a
 * request.
 */
package com.bradeno.track.websocket;

/**
 * 连接打点服务的 WebSocket 失败（如地址不合法）。
 */
public class WebSocketException extends Exception {

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
