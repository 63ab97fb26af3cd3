/*
 * Turns ProgressListener callbacks, which may arrive on a network thread, into Messages on the
 * manager's handler, so DownloadHandler delivers them on its own thread. Each message carries the
 * task tag in obj and an event code in what that matches the handler's switch.
 */
package app.net.download;

import android.os.Bundle;
import android.os.Message;

/* 将下载事件变为消息机制
 */
public class MessageListener implements ProgressListener {
    public final DownloadTask task;
    public final DownloadManager manager;

    public MessageListener(DownloadManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onProgress(long progress, long total, boolean done) {
        // obtainMessage targets manager.handler, so sendToTarget queues to that handler; task.tag
        // must be the String key the task is stored under in manager.tasks, because the handler
        // casts obj to String and looks it up there.
        Message msg = manager.handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putLong("bytesRead", progress);
        bundle.putLong("contentLength", total);
        bundle.putBoolean("done", done);
        msg.setData(bundle);
        msg.obj = task.tag;
        msg.what = 2;
        msg.sendToTarget();
    }

    @Override
    public void onComplete() {
        Message msg = manager.handler.obtainMessage();
        msg.obj = task.tag;
        msg.what = 3;
        msg.sendToTarget();
    }

    @Override
    public void onError(String errorMsg) {
        // The error text travels in the Bundle under "err", the key the handler reads back.
        Message msg = manager.handler.obtainMessage();
        msg.obj = task.tag;
        msg.what = 4;
        Bundle bundle = new Bundle();
        bundle.putString("err", errorMsg);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    @Override
    public void onStart() {
        Message msg = manager.handler.obtainMessage();
        msg.obj = task.tag;
        msg.what = 1;
        msg.sendToTarget();
    }
}
