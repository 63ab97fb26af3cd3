/*
 * Wraps each task in a new thread named disk_executor. All its threads therefore share one name
 * and inherit daemon status and priority from the creating thread.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class DiskThreadFactory implements ThreadFactory {

    public static final DiskThreadFactory instance=new DiskThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        // the value is not used
        int poolSize=AppExecutors.poolSize;
        Thread diskThread=new Thread(r,"disk_executor");
        return diskThread;
    }
}
