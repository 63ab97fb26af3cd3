/*
 * Singleton ThreadFactory that gives every thread it creates the same fixed name,
 * "scheduled_executor", so scheduled-task threads are easy to tell apart from other threads.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory for scheduled operations.
 */
public final class ScheduledThreadFactory implements ThreadFactory {
    public static final ScheduledThreadFactory INSTANCE = new ScheduledThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, THREAD_NAME);
    }

    private static final String THREAD_NAME;
    static {
        THREAD_NAME = "scheduled_executor";
    }
}
