package appcan.jerei.zgzq.client.ffmpeg;

/**
 * Progress and result of one Compressor.execCommand run.
 */
public interface CompressListener {
    void onExecSuccess(String message);

    void onExecFail(String message);

    void onExecProgress(String message);
}
