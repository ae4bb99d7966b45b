/*
 * Takes logs from any caller into a bounded in-memory queue and passes them one at a time to an
 * EventDelivery on a single background thread. offer may be called from any thread. start launches
 * the worker, which blocks on the queue and hands each log to dispatch until the thread is
 * interrupted. Before the first log is delivered, the worker asks the shared NTrackerContext to
 * refresh the ADID once.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.util.GLog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Both arguments are declared nullable, but the init block rejects null with NullPointerException,
 * so eventDelivery is never null after construction.
 */
class EventDispatcher(private val appContext: Context?, private val eventDelivery: EventDelivery?) {

    private var logChannel: BlockingQueue<NLog>
    private var executor: ExecutorService? = null

    init {
        if (appContext == null) {
            throw NullPointerException("context")
        }
        if (eventDelivery == null) {
            throw NullPointerException("deliveryQueue")
        }
        // Holds at most 256 logs waiting for the worker.
        logChannel = ArrayBlockingQueue(256)
        executor = null
    }

    private var adidUpdated = false
    private fun dispatch(log: NLog) {
        // Only the worker thread reads and sets this flag, so the ADID refresh runs once, before
        // the first delivery.
        if (! adidUpdated) {
            NTrackerContext.instance.updateADID()
            adidUpdated = true
        }
        eventDelivery?.offer(log)
    }

    fun offer(log: NLog) {
        // This call does not block: when 256 logs are already waiting, it returns false and the
        // log is discarded.
        logChannel.offer(log)
    }

    fun start() {
        try {
            // While an executor exists, a repeated start call only logs a message and returns.
            if (executor != null) {
                GLog.d(TAG, "dispatcher executor is not terminated")
                return
            }
            executor = Executors.newSingleThreadExecutor()
            executor!!.execute(DispatcherTask())
        } catch (ignore: Exception) {
        }

        GLog.d(TAG, "event dispatcher started!")
    }

    inner class DispatcherTask : Runnable {

        override fun run() {
            GLog.d(TAG, ">>>>>>>> start dispatcher task <<<<<<<<")

            // take blocks until a log arrives. An interrupt ends the loop, whether it shows as the
            // thread's flag or as an exception thrown by take.
            while (!Thread.interrupted()) {
                try {
                    dispatch(logChannel.take())
                } catch (ie: InterruptedException) {
                    GLog.d(TAG, "dispatcher task thread interrupted")
                    break
                }

            }

            GLog.d(TAG, ">>>>>>>> exit dispatcher task <<<<<<<<")
        }
    }

    companion object {

        private val TAG = EventDispatcher::class.java.simpleName
    }
}
