/*
 * Holds one download's settings and listener set, along with the shared DownloadManager, service
 * and Retrofit it uses; callers fill in the public fields.
 */
package app.net.download;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Retrofit;

public class DownloadTask {
    public String url;
    public String key;
    public Object tag;
    public Set<ProgressListener> listeners = new HashSet<>();
    public ProgressListener listener;
    /**
     * Resolved when the task is constructed, which creates the singleton and its Handler if none
     * exists yet.
     */
    public DownloadManager manager = DownloadManager.getInstance();
    public DownloadService service;
    public boolean failed;
    public int connectTimeout;
    public int readTimeout;
    public String savePath;
    public Retrofit retrofit;

    public DownloadTask() {
    }

    public DownloadTask(DownloadObserver observer) {
    }
}
