/*
 * Counts the jobs in the queue off the main thread, then posts the count and the refresh flag to
 * the UI thread as a HomeRefreshTask.
 */
package app.ui.listener;

import app.job.JobQueueManager;

import com.rallarex.todolist.ui.home.HomeActivity;

import com.birbit.android.jobqueue.JobManager;

public final class JobCountRunnable implements Runnable {
    public final HomeActivity activity;
    public final boolean refresh;

    public JobCountRunnable(HomeActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        JobQueueManager queueManager = JobQueueManager.getInstance();
        // Without a queue manager, nothing is posted and the home screen is not refreshed.
        if (queueManager != null) {
            JobManager jobManager = queueManager.getJobQueue();
            // 同步查询任务队列中的任务数 (count() throws on the main thread and blocks until the
            // manager answers)
            int intValue = jobManager.count();
            activity.runOnUiThread(new HomeRefreshTask(activity, intValue, refresh));
        }
    }
}
