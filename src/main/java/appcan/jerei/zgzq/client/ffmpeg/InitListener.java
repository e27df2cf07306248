/*
 * Compressor.loadBinary calls exactly one of these per call, giving a reason on failure.
 */
package appcan.jerei.zgzq.client.ffmpeg;

/**
 * Result of Compressor.loadBinary.
 */
public interface InitListener {
    void onLoadSuccess();

    void onLoadFail(String reason);
}
