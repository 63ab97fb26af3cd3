/*
 * Uploads one local image, named by a JobImageModel, through the persistent job queue. onRun
 * starts an OssUploader upload and blocks the worker thread on a latch until the callback reports
 * success or failure. A failure is then turned into a thrown exception. The job uses the same
 * parameters as PostDataJob and shares its dbupload group, so image and data uploads run one at a
 * time.
 */
package app.job;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.OssUploader;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import com.rallarex.todolist.model.JobImageModel;

public class PostImageJob extends Job {
    private int priority;
    public JobImageModel jobImageModel;
    public PostImageJob(int priority, JobImageModel jobImageModel) {
        super(buildParams(priority));
        this.priority = priority;
        this.jobImageModel=jobImageModel;
        Log.i(TAG,priority+ "  goin");
    }

    // Parameters are set up before they are handed to the super constructor
    private static Params buildParams(int priority) {
        // Every job of this type needs a network, is persisted, and gets the group
        // "dbupload".
        Params params = new Params(priority);
        params.requireNetwork();
        params.persist();
        params.groupBy("dbupload");
        return params;
    }

    public String TAG="PostJob";

    @Override
    public void onAdded() {
        Log.i(TAG,priority+ "  Onadded");
    }

    @Override
    public void onRun() throws Throwable {
        Log.i(TAG,priority+ "  onRun---start--name"+jobImageModel.getImgName());
        Log.i(TAG,priority+ "  onRun---start--path"+jobImageModel.getImgPath());
        // onRun waits for the upload outcome and throws on failure so the job is run again.
        final CountDownLatch uploadDone = new CountDownLatch(1);
        // The callback may run on another thread, so the outcome travels in an AtomicBoolean that
        // is set before the latch is released.
        final AtomicBoolean uploadOk = new AtomicBoolean(false);
        OssUploader.getInstance().uploadImage("todo/upload/"+jobImageModel.getImgName(), jobImageModel.getImgPath(), 0, new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(int resultCode, String resultMsg, String url, Long taskId) {
                uploadOk.set(true);
                uploadDone.countDown();
            }

            @Override
            public void onFail() {
                // A failure only releases the latch; uploadOk stays false, which makes onRun
                // throw.
                uploadDone.countDown();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        uploadDone.await();
        if (!uploadOk.get()) {
            throw new RuntimeException("Image upload failed: " + jobImageModel.getImgName());
        }
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Only logs here; no RetryConstraint of its own is built.
        Log.i(TAG,priority+ "  RetryConstraint");
        return null;
    }
}
