/*
 * Rejection handler, shared through its static instance, that silently drops any task a
 * ThreadPoolExecutor refuses. The task is never run, and no exception reaches the submitter.
 */
package app.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardExecutionHandler implements RejectedExecutionHandler {

    public static final DiscardExecutionHandler instance=new DiscardExecutionHandler();
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        // the value is not used
        int poolSize=AppExecutors.poolSize;
        /*
         * discard the task
         */
    }

}
