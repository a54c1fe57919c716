/*
 * Offers a shared executor that runs waiting tasks in priority order, with PriorityRunnable as the
 * base for such tasks. Subclasses implement priorityRun.
 */
package com.telredex.linker.utils.utils

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPoolManager {
    var core = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core and 9 maximum threads. The queue is unbounded, so no
     * threads are added beyond the core count, and queued tasks must be Comparable, such as
     * PriorityRunnable.
     */
    var priorityThreadPool: ExecutorService =  ThreadPoolExecutor(
        core+1,core*2+1,60,TimeUnit.SECONDS,PriorityBlockingQueue())


    abstract class PriorityRunnable(priority: Int) : Runnable, Comparable<PriorityRunnable> {

        var priority: Int? = null

        init {
            // A negative priority throws IllegalArgumentException.
            require(priority >= 0)
            this.priority = priority
        }

        // 优先级高的排在前面
        override fun compareTo(anOther: PriorityRunnable): Int {
            // Priority 5 against 2 returns -1, so 5 heads the queue and runs first.
            return when {
                priority!! < anOther!!.priority!! -> 1
                priority!! > anOther!!.priority!! -> -1
                else -> 0
            }
        }

        abstract fun priorityRun()

        override fun run() {
            priorityRun()
        }
    }



    /**
     * The hooks only delegate to ThreadPoolExecutor.
     */
    class MyThreadPoolExecutor(corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long, unit: TimeUnit, workQueue: BlockingQueue<Runnable>) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue) {
        override fun beforeExecute(t: Thread?, r: Runnable?) {
            super.beforeExecute(t, r)
        }

        override fun afterExecute(r: Runnable?, t: Throwable?) {
            super.afterExecute(r, t)
        }

        override fun terminated() {
            super.terminated()
        }
    }
}
