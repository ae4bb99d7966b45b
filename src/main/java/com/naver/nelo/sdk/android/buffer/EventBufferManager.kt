/*
 * Holds the bounded producer queue of log tasks that EventBufferConsumer drains, and starts that
 * consumer on its own thread when the object is first used. lengthApproximate sums the sizes of
 * the queued NeloLogAsyncRunnable tasks. Adds stop at totalMaxMem even when the 1000-slot queue
 * still has room.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.utils.innerLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object EventBufferManager {
    private const val BUFFER_QUEUE_SIZE = 1000
    var lengthApproximate: Long = 0
    var threadPool: ExecutorService
    var totalMaxMem = 10 * 1024 * 1024L
    private val mTrackEventTasks: LinkedBlockingQueue<Runnable> = LinkedBlockingQueue(BUFFER_QUEUE_SIZE)
    private fun createSingleThreadPool(): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
            ThreadFactoryWithName("Nelo.BufferQueueThread")
        )
    }

    val isEmpty: Boolean
        get() = mTrackEventTasks.isEmpty()

    init {
        // Starting the consumer here means the first access to this object begins the draining.
        threadPool = createSingleThreadPool()
        threadPool.execute(EventBufferConsumer)
    }

    /**
     * Has no body; calling it only triggers the object initializer above, which starts the
     * consumer.
     */
    fun init() {}

    @Synchronized
    fun pollTrackEventTask(): Runnable? {
        var r: Runnable? = null
        try {
            r = mTrackEventTasks.poll()
            // Emptiness is checked after the poll, so the total resets to 0 whenever the queue
            // runs dry, including when poll returned null.
            if (mTrackEventTasks.isEmpty()) {
                lengthApproximate = 0
            } else if (r is NeloLogAsyncRunnable) {
                lengthApproximate -= (r as NeloLogAsyncRunnable).lengthApproximate
            }
        } catch (e: Throwable) {
            innerLogger.w("pollTrackEventTask error", e)
            return null
        }
        return r
    }

    fun takeTrackEventTask(): Runnable? {
        var r: Runnable? = null
        try {
            // take blocks outside the monitor, so addTrackEventTask can still enqueue while the
            // consumer waits; only the update to the total is synchronized.
            r = mTrackEventTasks.take()
            synchronized(this) {
                if (mTrackEventTasks.isEmpty()) {
                    lengthApproximate = 0
                } else if (r is NeloLogAsyncRunnable) {
                    lengthApproximate -= (r as NeloLogAsyncRunnable).lengthApproximate
                }
            }
        } catch (e: Throwable) {
            // On interruption or any other error, the caller receives null.
            innerLogger.w("takeTrackEventTask error", e)
            return null
        }
        return r
    }

    /**
     * add trackEvent log at the queue
     */
    @Synchronized
    fun addTrackEventTask(trackEventTask: Runnable) {
        try {
            // Over the limit, the task is dropped with only this warning, and the queue is never
            // offered it.
            if (lengthApproximate >= totalMaxMem) {
                innerLogger.w("mTrackEventTasks meets total max mem $lengthApproximate >= $totalMaxMem")
                return
            }
            val offered = mTrackEventTasks.offer(trackEventTask)
            if (!offered) {
                innerLogger.w(
                    String.format(
                        "addTrackEventTask: The queue is full, size is %s, add failed",
                        mTrackEventTasks.size
                    )
                )
            } else {
                if (trackEventTask is NeloLogAsyncRunnable) {
                    lengthApproximate += (trackEventTask as NeloLogAsyncRunnable).lengthApproximate
                }
            }
        } catch (e: Throwable) {
            innerLogger.w("addTrackEventTask error", e)
        }
    }
}
