/*
 * Opens an OkHttp WebSocket on each connect call and forwards its events to a
 * WebSocketConnectionHandler. The listener sets a connected flag on open and clears it on close or
 * failure. Send calls go to the socket from the last connect and do nothing before one exists.
 * disconnect closes that socket with code 1000.
 */
package com.bradeno.track.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * 打点服务的 WebSocket 连接（OkHttp 实现）：连接、发文本或原始字节、发 ping，事件交给
 * WebSocketConnectionHandler（在 OkHttp 的线程上回调）。连接失败按关闭处理。
 */
public class WebSocketConnection {

    /**
     * Shared by every connection; OkHttp pings each socket it opens every 30 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS).build();

    private WebSocket socket;
    /**
     * Volatile because the listener writes it on OkHttp's threads while isConnected may be read on
     * any other thread.
     */
    private volatile boolean connected;

    public void connect(String url, final WebSocketConnectionHandler handler) throws WebSocketException {
        Request request;
        try {
            // A malformed URL makes Request.Builder throw IllegalArgumentException, which is
            // rethrown as the checked WebSocketException. A connection that fails later arrives
            // through onFailure instead.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("bad websocket url: " + url, e);
        }
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                handler.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handler.onTextMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                handler.onRawTextMessage(bytes.toByteArray());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connected = false;
                handler.onClose(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connected = false;
                // 1006 is the WebSocket code for an abnormal close, so handlers see a failure as a
                // close, with the error message as the reason.
                handler.onClose(1006, String.valueOf(t.getMessage()));
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void sendTextMessage(String payload) {
        if (socket != null) socket.send(payload);
    }

    public void sendRawTextMessage(byte[] payload) {
        if (socket != null) socket.send(ByteString.of(payload));
    }

    /**
     * OkHttp 每 30 秒自动发 ping（pingInterval），收不到 pong 时按失败关闭连接。
     */
    public void sendPing() {
    }

    public void disconnect() {
        if (socket != null) socket.close(1000, "bye");
        connected = false;
    }
}
