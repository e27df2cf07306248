package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's SpeechSynthesizer (the speech service is not to be had): speaking fails
 * with the "no network" code, reported to the listener on the main thread, and nothing is heard.
 */
public class SpeechSynthesizer {

    private final Map<String, String> params = new HashMap<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(
                    new SpeechError(SpeechError.ERROR_NO_NETWORK, "语音合成服务不可用")));
        }
        return SpeechError.ERROR_NO_NETWORK;
    }

    public boolean destroy() {
        return true;
    }
}
