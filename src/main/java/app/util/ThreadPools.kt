package app.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's shared thread pools: database and file work runs here, off the main thread.
 */
class ThreadPools private constructor() {

    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    @JvmField
    val workerExecutor: ExecutorService = Executors.newFixedThreadPool(4)

    @JvmField
    val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    val diskIO: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    val cacheExecutor: ExecutorService = Executors.newCachedThreadPool()

    companion object {
        @JvmStatic
        val instance: ThreadPools by lazy { ThreadPools() }
    }
}
