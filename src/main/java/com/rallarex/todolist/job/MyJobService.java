package com.rallarex.todolist.job;

import app.job.JobQueueManager;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

/**
 * The system job scheduler wakes the app's job queue through this service.
 */
public class MyJobService extends FrameworkJobSchedulerService {

    @Override
    protected JobManager getJobManager() {
        return JobQueueManager.getInstance().getJobQueue();
    }
}
