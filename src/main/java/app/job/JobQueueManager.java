package app.job;

import android.content.Context;

import app.util.AppPrefs;

import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.job.MyJobService;

import a.g.a.a.b0.k.h_2;
import a.g.a.a.c0.e;
import a.g.a.a.m_2;

import java.util.regex.Pattern;

/**
 * Holds one job queue keyed by the stored user id, shared app-wide through a lazily created
 * singleton.
 */
public class JobQueueManager {
    public volatile static JobQueueManager instance;
    /**
     * Clears the singleton so the next getInstance() builds a new manager. Reads jobQueue without
     * a null check, so call it only after the queue exists.
     */
    public void release(){
        instance=null;
        m_2 j=jobQueue;
        h_2 h=j.c.a(h_2.class);
        h.d=null;
        h.e=3;
        j.b.a(h);
        jobQueue=null;
    }
    /**
     * Double-checked locking on a volatile field; returns null, creating nothing, while the stored
     * user id equals "".
     */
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
    public m_2 jobQueue;

    /**
     * The user id becomes the queue id, so it may hold only letters, digits, '_' or '-'; an id
     * such as "a.b" throws IllegalArgumentException.
     */
    public final void initJobQueue() {
        Context context = MyApplication.appContext;

        Pattern pattern = Pattern.compile("^([A-Za-z]|[0-9]|_|-)+$");
        final a.g.a.a.y.a_2 configuration =new a.g.a.a.y.a_2(null);
        configuration.f = context.getApplicationContext();

        // This logger drops every message passed to it.
        configuration.i = (new a.g.a.a.a0.a_2() {

        @Override
        public void e(Throwable throwable, String text, Object... args) {
        }

        @Override
        public void b(String text, Object... args) {
        }

        @Override
        public void c(String text, Object... args) {
        }

        @Override
        public void d(String text, Object... args) {
        }

        public boolean a() {
            return true;
        }
    });
        configuration.c = 1;
        configuration.b = 3;
        configuration.e = 3;
        String queueId = AppPrefs.getUserId();
        if (queueId == null || !pattern.matcher(queueId).matches()) {
            throw new IllegalArgumentException("id cannot be null or empty and can only include alphanumeric characters, - or _ .");
        } else {
            configuration.a = queueId;
            configuration.d = 120;
            int jobSchedulerId = FrameworkJobSchedulerService.a_5;
            if (FrameworkJobSchedulerService.class == MyJobService.class) {
                throw new IllegalArgumentException("You must create a service that extends FrameworkJobSchedulerService");
            }

            configuration.k = (new a.g.a.a.e0.a_2(MyJobService.class));
            configuration.l = true;
            // Defaults fill only the fields that are still unset.
            if (configuration.g == null) {
                configuration.g = (new a.g.a.a.h_2());
            }
            if (configuration.h == null) {
                Context configContext = configuration.f;
                configuration.h = (new e(configContext));
            }
            if (configuration.j == null) {
                configuration.j = (new a.g.a.a.f0.a_2());
            }
            jobQueue=new m_2(configuration);
        }
    }

    /**
     * Synchronized so concurrent callers build the queue once; throws when the user id fails the
     * pattern check.
     */
    public synchronized m_2 getJobQueue() {
        if (jobQueue == null) {
            initJobQueue();
        }
        return jobQueue;
    }

}
