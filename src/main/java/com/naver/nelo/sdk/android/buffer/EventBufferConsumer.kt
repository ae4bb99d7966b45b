/*
 * Runs a long-lived loop that moves tasks from EventBufferManager's queue into a one-worker pool
 * that executes them. The pool's MaxMemQueue caps the queued tasks at 2000 and their summed
 * lengthApproximate at 10 MiB. Tasks it refuses go to DiscardPolicyWithLog, which drops and logs
 * them. stop() sets a flag that the loop checks; the loop then drains what is left without
 * blocking and shuts the pool down.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.utils.innerLogger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object EventBufferConsumer : Runnable {
    private const val POOL_SIZE = 1
    private const val BLOCKING_QUEUE_SIZE = 2000
    /**
     * 10 * 1024 * 1024 = 10,485,760; MaxMemQueue refuses offers once its running total reaches
     * this value.
     */
    private const val TOTAL_MAX_MEM = 10 * 1024 * 1024L
    /**
     * Volatile because stop() writes it from the caller's thread while run() reads it on the
     * buffer queue thread.
     */
    @Volatile
    private var isStop = false
    private var mPool: ThreadPoolExecutor? = null
    private val eventBufferManager: EventBufferManager = EventBufferManager

    fun isStopped(): Boolean {
        return isStop
    }

    init {
        try {
            // Core and max size are both 1, so a task is queued whenever the worker is busy. When
            // MaxMemQueue.offer returns false, no extra thread can be started, so the task is
            // rejected to DiscardPolicyWithLog.
            mPool = ThreadPoolExecutor(
                POOL_SIZE, POOL_SIZE, 0, TimeUnit.MILLISECONDS, MaxMemQueue(),
                ThreadFactoryWithName("Nelo.BufferConsumerThread"), DiscardPolicyWithLog()
            )
        } catch (e: Throwable) {
            innerLogger.w("init EventBufferConsumer error", e)
        }
    }

    override fun run() {
        try {
            while (!isStop) {
                // Blocks until a task arrives. When the buffer is empty, stop() enqueues an empty
                // Runnable so that this call returns and the flag is checked again.
                val task = eventBufferManager.takeTrackEventTask()
                mPool!!.execute(task)
                // This only logs; while the queue stays full, each execute call is rejected and
                // the task is discarded.
                if (mPool!!.queue.size == BLOCKING_QUEUE_SIZE) {
                    innerLogger.i("run: mPool.getQueue().size() is full")
                }
            }
            // drain all remaining tasks
            var task: Runnable? = eventBufferManager.pollTrackEventTask()
            while (task != null) {
                mPool!!.execute(task)
                task = eventBufferManager.pollTrackEventTask()
            }
            // shutdown still runs tasks that are already queued but rejects new ones, so it comes
            // after the drain.
            mPool!!.shutdown()
        } catch (e: Throwable) {
            innerLogger.w("run EventBufferConsumer error", e)
        }
    }

    fun stop() {
        isStop = true
        // Without this sentinel, run() could stay blocked in takeTrackEventTask and never see the
        // flag.
        if (eventBufferManager.isEmpty) {
            eventBufferManager.addTrackEventTask(Runnable {})
        }
    }

    /**
     * Let the handler log the message when the pool refuses new tasks and discards them
     */
    class DiscardPolicyWithLog : ThreadPoolExecutor.DiscardPolicy() {
        override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
            super.rejectedExecution(runnable, executor)
            innerLogger.w(
                "rejectedExecution: Task " + runnable.toString() + " rejected from " + executor.toString()
            )
        }
    }

    /**
     * A bounded queue that refuses new elements once the approximate total length
     * of the queued tasks reaches [TOTAL_MAX_MEM].
     *
     * @param <E> the type of elements in this collection
     */
    class MaxMemQueue<E> : LinkedBlockingQueue<E>(BLOCKING_QUEUE_SIZE) {
        /**
         * The limit is checked before inserting, so the total can exceed it by one task. For
         * example, at 10,000,000 a task of length 600,000 is accepted, giving 10,600,000, and the
         * next offer is refused.
         */
        @Synchronized
        override fun offer(element: E): Boolean {
            if (lengthApproximate >= TOTAL_MAX_MEM) {
                innerLogger.w("MaxMemQueue meets total max mem $lengthApproximate >= $TOTAL_MAX_MEM")
                return false
            }
            val isOffer = super.offer(element)
            if (isOffer) {
                try {
                    if (element is NeloLogAsyncRunnable) {
                        lengthApproximate += (element as NeloLogAsyncRunnable).lengthApproximate
                    }
                } catch (e: Throwable) {
                    innerLogger.w("MaxMemQueue offer error", e)
                }
            }
            return isOffer
        }

        /**
         * The element is removed before the lock is taken, so a waiting caller does not hold the
         * monitor that offer needs. The total is then reset to 0 if the queue is empty, or else
         * reduced by the task's length.
         */
        override fun poll(timeout: Long, unit: TimeUnit?): E? {
            val result = super.poll(timeout, unit)
            synchronized(this) {
                try {
                    if (isEmpty()) {
                        lengthApproximate = 0
                    } else if (result is NeloLogAsyncRunnable) {
                        lengthApproximate -= (result as NeloLogAsyncRunnable).lengthApproximate
                    }
                } catch (e: Throwable) {
                    innerLogger.w("MaxMemQueue poll error", e)
                }
            }
            return result
        }

        /**
         * The total changes only when an element was actually removed.
         */
        @Synchronized
        override fun remove(element: E): Boolean {
            val isRemoved = super.remove(element)
            try {
                if (isRemoved && isEmpty()) {
                    lengthApproximate = 0
                } else if (isRemoved && element is NeloLogAsyncRunnable) {
                    lengthApproximate -= (element as NeloLogAsyncRunnable).lengthApproximate
                }
            } catch (e: Throwable) {
                innerLogger.w("MaxMemQueue remove error", e)
            }
            return isRemoved
        }

        override val size: Int
            get() = super.size

        /**
         * Uses the same bookkeeping as poll; the blocking wait happens before the lock is taken.
         */
        @Throws(InterruptedException::class)
        override fun take(): E {
            val result = super.take()
            synchronized(this) {
                try {
                    if (isEmpty()) {
                        lengthApproximate = 0
                    } else if (result is NeloLogAsyncRunnable) {
                        lengthApproximate -= (result as NeloLogAsyncRunnable).lengthApproximate
                    }
                } catch (e: Throwable) {
                    innerLogger.w("MaxMemQueue take error", e)
                }
            }
            return result
        }

        /**
         * Running sum over queued NeloLogAsyncRunnable tasks; other Runnables, such as the stop
         * sentinel, add nothing to it.
         */
        var lengthApproximate: Long = 0
    }
}
