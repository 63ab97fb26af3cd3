/*
 * Singleton ThreadFactory that gives every thread it creates the same fixed name,
 * "network_executor", so threads from this pool are easy to tell apart from other threads.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory for network operations.
 */
public final class NetworkThreadFactory implements ThreadFactory {
    public static final NetworkThreadFactory INSTANCE = new NetworkThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, THREAD_NAME);
    }

    private static final String THREAD_NAME;
    static {
        THREAD_NAME = "network_executor";
    }
}
