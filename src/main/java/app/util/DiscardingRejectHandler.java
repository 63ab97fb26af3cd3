package app.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A handler which silently discards a task rejected by the executor.
 */
public final class DiscardingRejectHandler implements RejectedExecutionHandler {
    /**
     * Stateless shared instance; a rejected task is dropped without any exception reaching the
     * caller.
     */
    public static final DiscardingRejectHandler INSTANCE = new DiscardingRejectHandler();

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // Runnable discarded
    }
}
