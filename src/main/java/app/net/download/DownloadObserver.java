package app.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * Writes the downloaded body to the task's save path, then reports completion or the error to the
 * task's listener. startTime is when the request was started.
 */
public class DownloadObserver implements Observer<ResponseBody> {
    public final DownloadTask task;
    public final long startTime;
    /**
     * Set when the body could not be written, so completion is not reported after the error.
     */
    public boolean writeFailed;

    public DownloadObserver(DownloadTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        File file = new File(task.savePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            writeFailed = true;
            if (task.listener != null) {
                task.listener.onError(e.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (task.listener != null) {
            task.listener.onError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (!writeFailed && task.listener != null) {
            task.listener.onComplete();
        }
    }
}
