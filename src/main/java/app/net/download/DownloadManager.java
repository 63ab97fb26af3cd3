/*
 * Routes download events for tasks kept in a shared map to their listeners on one Handler.
 * MessageListener posts messages whose obj is the task tag and whose what code is 1 for start, 2
 * for progress, 3 for complete and 4 for error. DownloadHandler looks the task up by that tag and
 * passes each event to all of the task's listeners. Complete and error clear the listeners and
 * drop the task from the map, so later messages for that tag are ignored.
 */
package app.net.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    public static DownloadManager instance;
    /**
     * Keyed by task tag; the same map instance is handed to the handler, so both see the same
     * additions and removals.
     */
    public ConcurrentHashMap<Object, DownloadTask> tasks = new ConcurrentHashMap<>();
    public Handler handler;
    public DownloadManager() {
        // The no-argument Handler binds to the Looper of the thread that runs this constructor, so
        // the thread that first calls getInstance decides where listeners are invoked.
        handler = new DownloadHandler(tasks);
    }
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static class DownloadHandler extends Handler {
        public ConcurrentHashMap<Object, DownloadTask> tasks;
        public DownloadHandler(ConcurrentHashMap<Object, DownloadTask> tasks) {
            this.tasks = tasks;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String tag = (String)msg.obj;
            // Unknown or finished tags return early, e.g. a progress message that arrives after
            // code 3 has removed the task.
            DownloadTask task = tasks.get(tag);
            if (task == null) {
                return;
            }
            switch (msg.what) {
                case 1: // 开始
                    for (ProgressListener listener : task.listeners) {
                        listener.onStart();
                    }
                    break;
                case 2: { // 下载中
                    Bundle data = msg.getData();
                    for (ProgressListener listener : task.listeners) {
                        // These keys must match the ones MessageListener.onProgress writes into
                        // the Bundle.
                        listener.onProgress(data.getLong("bytesRead"),
                                data.getLong("contentLength"), data.getBoolean("done"));
                    }
                    break;
                }
                case 3: // 下载完成
                    for (ProgressListener listener : task.listeners) {
                        listener.onComplete();
                    }
                    task.listeners.clear();
                    tasks.remove(tag);
                    break;
                case 4: { // 下载失败
                    Bundle data = msg.getData();
                    for (ProgressListener listener : task.listeners) {
                        listener.onError(data.getString("err"));
                    }
                    task.listeners.clear();
                    // Set before removal, so anything still holding this task object can tell an
                    // error apart from a completion.
                    task.failed = true;
                    tasks.remove(tag);
                    break;
                }
            }
        }
    }
}
