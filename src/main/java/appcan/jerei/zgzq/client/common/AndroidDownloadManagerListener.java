/*
 * Callbacks a download reports: before it starts, on success with a path, and on failure.
 */
package appcan.jerei.zgzq.client.common;

public interface AndroidDownloadManagerListener {
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable e);
}
