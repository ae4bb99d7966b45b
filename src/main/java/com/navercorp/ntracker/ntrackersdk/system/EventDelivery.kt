/*
 * Delivers queued log entries to the server in the background. offer routes each log by its type
 * into one of the DeliveryQueues, and a single-thread scheduled executor repeatedly runs a
 * DeliveryTask that takes up to 50 entries and posts them. When every queue is empty or the
 * network is down, the task clears its task list and waits on nonEmptyCondition. signal wakes it,
 * called from an immediate offer or from the network-available callback. A successful send
 * schedules the next run one second later, while a failure re-adds the queue type and waits an
 * exponential backoff. start must be called before anything is sent, and stop shuts the executor
 * down and flushes every queue on a new thread.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.model.Entry
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkClient
import com.navercorp.ntracker.ntrackersdk.network.NTrackerNetworkRequest
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue.Consumer
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue.QueueType
import com.navercorp.ntracker.ntrackersdk.util.ExponentialBackoffCounter
import com.navercorp.ntracker.ntrackersdk.util.GLog
import com.navercorp.ntracker.ntrackersdk.util.DeviceUtils
import java.net.HttpCookie
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class EventDelivery(
    private val appContext: Context?,
    private val urlHost: String?,
    private val urlPath: String?,
    private val networkClient: NTrackerNetworkClient?
) {
    private val lock = ReentrantLock()
    private val nonEmptyCondition = lock.newCondition()
    /**
     * Holds the order in which queue types are served. It is guarded by its own monitor, which is
     * separate from lock.
     */
    private val taskQueue: ArrayDeque<QueueType>
    private val networkCallback: NetworkCallback
    /**
     * Non-null only between start and stop; scheduleTask does nothing while it is null or shut
     * down.
     */
    private var executor: ScheduledExecutorService?
    private val deliveryQueues: Array<DeliveryQueue>

    init {
        // Every constructor argument must be non-null, otherwise construction fails with
        // NullPointerException.
        if (appContext == null) {
            throw NullPointerException("context")
        }
        if (urlHost == null || urlPath == null) {
            throw NullPointerException("url")
        }
        if (networkClient == null) {
            throw NullPointerException("networkClient")
        }

        // One queue per QueueType, indexed by ordinal, so deliveryQueues[type.ordinal] selects the
        // matching queue.
        deliveryQueues = QueueType.values().map {
            DeliveryQueue(appContext, it)
        }.toTypedArray()

        taskQueue = ArrayDeque()
        // Only a newly available network wakes the task. A lost network needs no action, because
        // run checks connectivity again before sending.
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                GLog.d(TAG, "network onAvailable")
                signal()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                GLog.d(TAG, "network onLost")
            }
        }
        executor = null
    }

    private fun addFirstTask(type: QueueType) {
        synchronized(taskQueue) {
            if (taskQueue.isEmpty() || taskQueue.first() != type) {
                taskQueue.addFirst(type)
            }
        }
    }

    private fun addTask(type: QueueType) {
        synchronized(taskQueue) {
            // A type equal to the last one queued is skipped. With EVENT queued, adding EVENT
            // changes nothing, while adding ANONYMOUS gives EVENT, ANONYMOUS.
            if (taskQueue.isEmpty() || taskQueue.last() != type) {
                taskQueue.add(type)
            }
        }
    }

    @Throws(InterruptedException::class)
    private fun await() {
        lock.lockInterruptibly()
        try {
            // Interruption, for example from shutdownNow, surfaces as InterruptedException and
            // ends run. run also loops around this wait and checks the queues again after each
            // wakeup.
            nonEmptyCondition.await()
        } finally {
            lock.unlock()
        }
    }

    private fun clearTask() {
        synchronized(taskQueue) {
            taskQueue.clear()
        }
    }

    private fun getTask(): QueueType {
        synchronized(taskQueue) {
            // An empty task list is refilled with every non-empty queue type in enum order. If
            // nothing is queued at all, EVENT is returned and run reschedules on finding that
            // queue empty.
            if(taskQueue.isEmpty()) {
                QueueType.values().forEach {
                    if (deliveryQueues[it.ordinal].isEmpty().not()) {
                        taskQueue.add(it)
                    }
                }
            }

            return taskQueue.removeFirstOrNull() ?: QueueType.EVENT
        }
    }

    private fun isEmptyQueues(): Boolean {
        for (queue in deliveryQueues) {
            if (queue.isEmpty().not()) {
                return false
            }
        }
        return true
    }

    private fun isNetworkAvailable(): Boolean {
        return DeviceUtils.isNetworkAvailable(appContext)
    }

    private fun registerNetworkCallback() {
        GLog.d(TAG, "registerDefaultNetworkCallback")
        val connectivityManager =
            appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun scheduleTask(runnable: Runnable?, delay: Long) {
        if (runnable == null) {
            return
        }
        // Once stop has cleared or shut down the executor, nothing is scheduled, which ends the
        // task loop. Scheduling errors are ignored.
        if (executor == null || executor!!.isShutdown) {
            GLog.d(TAG, "scheduleTask : executor is shutdown.")
            return
        }

        try {
            executor!!.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
        }
    }

    @Throws(Exception::class)
    private fun sendRequest(map: Map<String, String>, content: String?, type : QueueType) {
        if (TextUtils.isEmpty(content)) {
            throw IllegalArgumentException("content")
        }

        GLog.d(TAG, "Request Header : $map")
        GLog.d(TAG, "Request Data : $content")

        // build request
        val replacedPath = type.overridePath() ?: urlPath
        val requestUrl = NTrackerNetworkRequest(urlHost, replacedPath, map.toMutableMap(), content?.toByteArray(Entry.CHARSET))
        GLog.d(TAG, "url -> " + requestUrl.url)
        requestUrl.deflate()

        // request
        val networkResponse = networkClient?.post(requestUrl)
        if (networkResponse == null) {
            throw RuntimeException("networkResponse is null.")
        }

        // succeed
        if (networkResponse.isSuccess) {
            GLog.d(TAG, "sendRequest process success")


                // Each set-cookie header value is parsed separately. Values that fail to parse are
                // logged and dropped, and the listener is called only when at least one cookie
                // results.
                networkResponse.headerFields?.get("set-cookie")?.map { cookie ->
                    try{
                        HttpCookie.parse(cookie)
                    }catch (e:Exception){
                        GLog.e(TAG,"cookie parse failed : "+cookie)
                        null
                    }
                }?.filterNotNull()?.flatten()?.let {list ->
                    if(list.isNotEmpty()){
                        NTrackerContext.instance.nLogCookieListener?.onCookiesReceived(list)
                    }
                }
        }
        // failed
        else {
            GLog.e(TAG, "sendRequest process failed : " + networkResponse.statusString)
            // Throwing here makes DeliveryQueue.consume put the batch back and report
            // InterruptedException.
            throw RuntimeException(networkResponse.statusString)
        }
    }

    /**
     * Wakeup deliveryTask if it is waiting
     */
    private fun signal() {
        // No wakeup is sent while there is nothing to deliver or no network, so a waiting task
        // stays parked.
        if (isEmptyQueues() || !isNetworkAvailable()) {
            return
        }
        try {
            lock.lockInterruptibly()
            try {
                nonEmptyCondition.signal()
            } finally {
                lock.unlock()
            }
        } catch (ex: InterruptedException) {
        }
    }

    private fun unregisterNetworkCallback() {
        GLog.d(TAG, "unregisterNetworkCallback")
        val connectivityManager =
            appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Push an `Entry` instance into to `Deque`.
     */
    fun offer(log: NLog) {
        // LIFECYCLE, EVENT and PERFORMANCE logs share the EVENT queue; only ANONYMOUS logs have
        // their own queue.
        val type = when(log.logType) {
            NLog.LogType.LIFECYCLE,
            NLog.LogType.EVENT,
            NLog.LogType.PERFORMANCE-> QueueType.EVENT
            NLog.LogType.ANONYMOUS-> QueueType.ANONYMOUS
        }
        addTask(type)
        val data = deliveryQueues[type.ordinal]
        val bytes = log.serialize()!!
        data.offer(bytes)
        // Logs not marked immediate do not wake a waiting task. They are sent on a later scheduled
        // run or after some other signal.
        if(log.immediate) signal()
    }

    fun start() {
        try {
            // A second start while delivery is running does nothing. stop sets executor back to
            // null, which allows start to run again.
            if (executor != null) {
                GLog.d(TAG, "delivery executor is not terminated")
                return
            }
            registerNetworkCallback()
            executor = Executors.newSingleThreadScheduledExecutor()
            scheduleTask(DeliveryTask(), 1000)
        } catch (e: Exception) {
        }
        GLog.d(TAG, "event delivery started!")
    }

    fun stop() {
        if (executor == null) {
            GLog.i(TAG, "event delivery is already closed")
            return
        }

        try {
            unregisterNetworkCallback()
            // shutdownNow interrupts the delivery thread, so a task blocked in await returns. The
            // wait that follows is only 10 ms, and its result is not checked.
            executor!!.shutdownNow()
            // Waiting for time
            executor!!.awaitTermination(10, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
        } finally {
            executor = null
        }

        try {
            // Flushing on a new thread keeps stop from blocking on database writes. Each flush
            // takes its queue's lock, so it waits for any consume already in progress.
            Thread {
                deliveryQueues.forEach {
                    it.flush()
                }
            }.start()
        } catch (e: Exception) {
        }
        GLog.d(TAG, "event delivery stopped.")
    }

    inner class DeliveryTask: Runnable,
    Consumer {
        /**
         * Its next value sets the retry delay after a failed send, and it is reset after a
         * successful one.
         */
        private val requestSendingBackoffCounter =
            ExponentialBackoffCounter(5000L, 3.0f, 300000L)

        /**
         * The type chosen by the current run. consume passes it to httpHeader, while the request
         * path comes from the queueType argument.
         */
        private var taskType = QueueType.EVENT

        @Throws(Exception::class)
        override fun consume(entries: List<Entry>, queueType : QueueType) {
            val jsonEntry = Entry.toJSONArray(entries)
            // An empty JSON array means nothing is sent. consume then returns normally, so
            // DeliveryQueue deletes the batch's rows anyway.
            if (jsonEntry.length() == 0) {
                return
            }

            val content = NTrackerNetworkRequest.makeRequestContent(jsonEntry)
            sendRequest(NTrackerContext.instance.httpHeader(taskType).toMap(), content, queueType)
        }

        override fun run() {
            // A run that was already queued when the executor shut down does nothing.
            if (executor!!.isShutdown) {
                return
            }
            while (isEmptyQueues() || !DeviceUtils.isNetworkAvailable(appContext)) {
                GLog.d(TAG, ">>>>>>>> deliveryTask start wait <<<<<<<<")
                try {
                    // The task list is cleared before waiting, so after a wakeup getTask rebuilds
                    // it from whichever queues then hold entries.
                    clearTask()
                    await()
                } catch (e: InterruptedException) {
                    return
                }
            }
            taskType = getTask()
            GLog.d(TAG, ">>>>>>>> deliveryTask end wait <<<<<<<< ")

            val currentQueue = deliveryQueues[taskType.ordinal]
            // getTask can return a type whose queue is empty. In that case the task tries again
            // after 500 ms instead of sending.
            if (currentQueue.isEmpty()) {
                scheduleTask(this, 500L)
                return
            }
            try {
                currentQueue.consume(this, 50)
            } catch (e: InterruptedException) {
                // The failed type is added back to the task list, and the next run waits for the
                // backoff delay.
                addTask(taskType)
                scheduleTask(this, requestSendingBackoffCounter.nextBackoff())
                return
            }
            requestSendingBackoffCounter.reset()
            // After a success the backoff is reset and the next batch goes out one second later.
            scheduleTask(this, 1000L)
        }
    }

    companion object {
        private val TAG = EventDelivery::class.java.simpleName
    }
}
