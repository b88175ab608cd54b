/*
 * Runs tasks on one shared pool that is created on the first execute and sized from the processor
 * count. getInstance hands out a single manager that it creates lazily.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager {
    private var executor: ThreadPoolExecutor? = null

    @Synchronized
    fun execute(runnable: Runnable?) {
        if (executor == null) {
            // A SynchronousQueue holds no tasks, so once MAX_POOL_SIZE threads are busy,
            // AbortPolicy rejects the next task with RejectedExecutionException. With 4 processors
            // that limit is 9 threads, 5 of them core.
            executor = ThreadPoolExecutor(
                CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS,
                SynchronousQueue(), Executors.defaultThreadFactory(),
                ThreadPoolExecutor.AbortPolicy()
            )
        }
        executor!!.execute(runnable)
    }

    companion object {
        val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        val CORE_POOL_SIZE = CPU_COUNT + 1
        val MAX_POOL_SIZE = CPU_COUNT * 2 + 1

        private var instance: ThreadPoolManager? = null

        @Synchronized
        fun getInstance(): ThreadPoolManager? {
            if (instance == null) {
                instance = ThreadPoolManager()
            }
            return instance
        }
    }
}
