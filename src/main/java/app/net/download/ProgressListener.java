/*
 * Callbacks for one download's lifecycle: start, repeated progress, then completion or an error.
 */
package app.net.download;

public interface ProgressListener {
    void onStart(); // 发起下载
    void onProgress(long progress, long total, boolean done); // 进度
    void onComplete();
    void onError(String errorMsg);
}
