/*
 * Keeps one job queue per process for the signed-in user. getInstance creates the single manager
 * only while AppPrefs reports a non-empty user id, and returns null otherwise. getJobQueue builds
 * the JobManager lazily on its first call, tags it with that user id and gives it a framework
 * scheduler backed by MyJobService. release clears the static instance, then stops and drops the
 * queue, so the next getInstance builds a fresh manager for whoever is signed in then.
 */
package app.job;

import android.content.Context;

import app.util.AppPrefs;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.job.MyJobService;

public class JobQueueManager {
    /**
     * volatile lets the double-checked creation in getInstance publish the fully built object to
     * other threads.
     */
    public volatile static JobQueueManager instance;
    public void release(){
        instance=null;
        jobQueue.stop();
        jobQueue=null;
    }
    public static JobQueueManager getInstance() {
        if (instance == null) {
            synchronized (JobQueueManager.class) {
                if (instance == null&&! AppPrefs.getUserId().equals("")) {
                    instance = new JobQueueManager();
                }
            }
        }

        return instance;
    }
    public JobManager jobQueue;

    public final void initJobQueue() {
        Context context = MyApplication.appContext;

        Configuration.Builder configuration = new Configuration.Builder(context);

        // This logger drops every message, so the job library's own logging is silenced.
        configuration.customLogger(new CustomLogger() {

        @Override
        public void e(Throwable throwable, String text, Object... args) {
        }

        @Override
        public void d(String text, Object... args) {
        }

        @Override
        public void e(String text, Object... args) {
        }

        @Override
        public void v(String text, Object... args) {
        }

        public boolean isDebugEnabled() {
            return true;
        }
    });
        configuration.minConsumerCount(1);
        configuration.maxConsumerCount(3);
        configuration.loadFactor(3);
        // The queue id is the user id, so each signed-in account gets its own job manager.
        configuration.id(AppPrefs.getUserId());
        configuration.consumerKeepAlive(120);
        configuration.scheduler(FrameworkJobSchedulerService.createSchedulerFor(context, MyJobService.class), true);
        jobQueue=new JobManager(configuration.build());
    }

    public synchronized JobManager getJobQueue() {
        if (jobQueue == null) {
            initJobQueue();
        }
        return jobQueue;
    }

}
