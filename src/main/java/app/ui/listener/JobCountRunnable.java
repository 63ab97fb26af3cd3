package app.ui.listener;

import android.os.Looper;

import app.job.JobQueueManager;

import com.rallarex.todolist.ui.home.HomeActivity;

import jobqueue.JobManager;
import jobqueue.WrongThreadException;
import jobqueue.log.JobLog;
import jobqueue.messaging.message.QueryMessage;

/**
 * Counts queued jobs synchronously, then hands the number to the UI thread. It must run on a
 * worker thread.
 */
public final class JobCountRunnable implements Runnable {
    public final HomeActivity activity;
    public final boolean refresh;

    public JobCountRunnable(HomeActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        boolean refresh = this.refresh;
        JobQueueManager queueManager = JobQueueManager.getInstance();
        if (queueManager != null) {
            JobManager jobManager = queueManager.getJobManager();
            // The wait below would freeze the UI.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                throw new WrongThreadException("Cannot call this method on main thread.");
            }
            // Waiting here would block the thread expected to handle the posted query.
            if (Thread.currentThread() == jobManager.managerThread) {
                throw new WrongThreadException("Cannot call count sync method in JobManager's thread");
            }
            // 同步查询任务队列中的任务数
            QueryMessage message = jobManager.messageFactory.obtain(QueryMessage.class);
            message.argument = null;
            message.queryType = 0;
            JobManager.IntQueryFuture<QueryMessage> future = new JobManager.IntQueryFuture<>(jobManager.messageQueue, message);
            Integer count;
            try {
                future.messageQueue.post(future.message);
                // There is no timeout, so this blocks until the manager releases the latch.
                future.latch.await();
                count = future.result;
            } catch (Throwable error) {
                Object[] args = new Object[0];
                JobLog.e(error, "message is not complete", args);
                // Any failure, including interruption, ends in this exception. The cause is only
                // logged.
                throw new RuntimeException("cannot get the result of the JobManager query");
            }
            // Unboxing requires the result to be set before the latch is released.
            int intValue = count;
            activity.runOnUiThread(new JobCountUiRunnable(activity, intValue, refresh));
        }
    }
}
