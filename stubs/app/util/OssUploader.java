// Stand-in for the object storage service (no network here): keeps an uploaded file in the app's files folder and answers its file URI.
package app.util;

import android.net.Uri;

import com.rallarex.basisframe.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uploads a local file under an object key and reports the address it can be loaded from. There is
 * no object storage service here: the object is kept in the app's files folder under its key and
 * its address is a file URI. Callbacks run on a worker thread, as the callers expect.
 */
public final class OssUploader {

    public interface UploadCallback {
        void onProgress(int progress);

        /**
         * @param index    the index given to uploadImage
         * @param fileName the name of the local file
         * @param url      the address of the uploaded object
         * @param fileSize the size in bytes
         */
        void onSuccess(int index, String fileName, String url, Long fileSize);

        void onFail();
    }

    public static volatile OssUploader instance;

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    public void uploadImage(String objectKey, String localPath, int index, UploadCallback callback) {
        ThreadPools.getInstance().executor.execute(() -> upload(objectKey, localPath, index, callback));
    }

    private void upload(String objectKey, String localPath, int index, UploadCallback callback) {
        File source = new File(localPath);
        if (!source.isFile()) {
            callback.onFail();
            return;
        }
        File target = new File(new File(MyApplication.appContext.getFilesDir(), "oss"), objectKey);
        File folder = target.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            callback.onFail();
            return;
        }
        long total = source.length();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                callback.onProgress(total > 0 ? (int) (written * 100 / total) : 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail();
            return;
        }
        callback.onSuccess(index, source.getName(), Uri.fromFile(target).toString(), total);
    }
}
