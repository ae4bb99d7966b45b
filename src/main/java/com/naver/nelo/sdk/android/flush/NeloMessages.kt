/*
 * Collects log events into a storage adapter or into envelope files and sends them to HTTP
 * endpoints from one background handler thread. enqueueEventMessage routes each event to eventToDb
 * or eventToFile, which post flush messages to the Worker; its handler then runs sendData,
 * sendCrash or an envelope flush. Posting drops a message whose code is already queued, and a
 * delayed flush is also skipped while an immediate flush waits. Crash flushes hold a lock and
 * block the caller on its condition for up to two seconds, until the worker signals. The object's
 * init block registers for network changes and schedules both delayed flushes.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.crash.ActivityDetector
import com.naver.nelo.sdk.android.exceptions.ConnectErrorException
import com.naver.nelo.sdk.android.exceptions.InvalidDataException
import com.naver.nelo.sdk.android.exceptions.ResponseErrorException
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.HttpRequestUtils
import com.naver.nelo.sdk.android.utils.NetworkUtil
import com.naver.nelo.sdk.android.utils.innerLogger
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The singleton keeps a Context in a field, which lint's StaticFieldLeak check would otherwise
 * flag.
 */
@SuppressLint("StaticFieldLeak")
object NeloMessages : NetworkChangeReceiver.OnNetworkChangeListener {

    private val TAG = NeloMessages::class.java.simpleName

    /**
     * Assigned in init and read by the network and main-process checks, so reading it before init
     * succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * The Worker constructor starts its thread, so the thread runs as soon as this object is
     * initialized.
     */
    internal val mWorker = Worker()
    /**
     * Set only after every init step succeeds, so if a step throws it stays false and a later init
     * call tries again.
     */
    private var isInit = false

    /**
     * Upper bound on how many stored events generateDataString packs into one POST body.
     */
    private const val GENERATE_EVENT_LIMIT = 50

    /**
     * Message codes also act as de-duplication keys, because the Worker skips posting a code that
     * is already queued.
     */
    const val MSG_FLUSH = 3

    private const val MSG_DELETE_ALL = 4

    const val MSG_FLUSH_DELAY = 5

    private const val MSG_FLUSH_CRASH = 6

    private const val MSG_FLUSH_NATIVE_CRASH = 7

    private const val MSG_FLUSH_FILE = 8

    /**
     * When set, the next eventToDb flushes at once, whatever the stored count, and then clears it.
     */
    private var flushFlag: Boolean = false

    /**
     * The caller in flushCrash holds this lock from posting until it awaits, so the worker cannot
     * signal before the caller is waiting.
     */
    private val lockCrash = ReentrantLock()

    private val lockCrashCondition = lockCrash.newCondition()

    private val lockNativeCrash = ReentrantLock()

    private val lockNativeCrashCondition = lockNativeCrash.newCondition()

    /**
     * Synchronized so that concurrent calls cannot register the network listener or schedule the
     * flushes twice.
     */
    @Synchronized
    fun init() {
        try {
            if (isInit) {
                innerLogger.w("$TAG already initialized")
                return
            }
            mContext = AppLogger.context
            NetworkChangeReceiver.register(this)
            flushDelay()
            flushAllFilesDelay()
            isInit = true
        } catch (e: Throwable) {
            innerLogger.e("$TAG init error", e)
        }
    }

    class Worker : HandlerThread("Nelo.FlushWorkerThread", 1) {

        /**
         * Bound to this thread's looper, so every flush, send and delete runs one at a time on the
         * worker thread.
         */
        internal val mHandler: Handler?
        private val mHandlerLock = Any()

        init {
            // start must come before reading looper, because HandlerThread.getLooper returns null
            // for a thread that is not alive and otherwise waits until the looper is prepared.
            start()
            mHandler = NeloMessageHandler(looper)
        }

        /**
         * Two quick flush calls give only one sendData run while the first is still queued; once
         * handleMessage has taken it, hasMessages is false and a new one is queued.
         */
        fun runMessage(msg: Message) {
            synchronized(mHandlerLock) {
                if (mHandler == null) {
                    innerLogger.w("$TAG Dead worker dropping a message: " + msg.what)
                } else if (!mHandler.hasMessages(msg.what)) {
                    mHandler.sendMessage(msg)
                }
            }
        }

        /**
         * A pending delayed message is not moved back: with a 15000 ms interval, flushDelay at t=0
         * and again at t=10s still gives one send at t=15s. A delayed flush is also dropped while
         * an immediate MSG_FLUSH is queued, since that flush sends the same data.
         */
        fun runMessageDelay(msg: Message, delay: Long) {
            synchronized(mHandlerLock) {
                if (mHandler == null) {
                    innerLogger.w("$TAG Dead worker dropping a message: " + msg.what)
                } else if (!mHandler.hasMessages(msg.what) &&
                    !(msg.what == MSG_FLUSH_DELAY && mHandler.hasMessages(MSG_FLUSH))) {
                    mHandler.sendMessageDelayed(msg, delay)
                }
            }
        }

        private inner class NeloMessageHandler(looper: Looper?) : Handler(looper!!) {
            override fun handleMessage(msg: Message) {
                // Every failure is caught and logged so that one bad job cannot end the worker's
                // looper and stop later flushes.
                try {
                    when (msg.what) {
                        MSG_FLUSH_FILE -> {
                            innerLogger.i("handling msg (FLUSH_FILE)")
                            NeloFileOrchestrator.flushEnvelope()
                        }

                        MSG_FLUSH -> {
                            innerLogger.i("handling msg (FLUSH_QUEUE)")
                            sendData()
                        }

                        MSG_FLUSH_DELAY -> {
                            innerLogger.i("handling msg (MSG_FLUSH_DELAY)")
                            sendData()
                        }

                        MSG_DELETE_ALL -> {
                            innerLogger.i("handling msg (MSG_DELETE_ALL)")
                            mStorageAdapter.deleteAllEvents()
                        }

                        MSG_FLUSH_CRASH -> {
                            // signalAll requires the lock to be held, and taking it here also
                            // waits until flushCrash has released it by entering await.
                            lockCrash.withLock {
                                innerLogger.i("handling msg (FLUSH_QUEUE_CRASH)")
                                sendCrash()
                                innerLogger.i("ready to signal all")
                                lockCrashCondition.signalAll()
                            }
                        }

                        MSG_FLUSH_NATIVE_CRASH -> {
                            lockNativeCrash.withLock {
                                innerLogger.i("handling msg (MSG_FLUSH_NATIVE_CRASH)")
                                NeloFileOrchestrator.flushEnvelope(LogType.NATIVE_CRASH)
                                innerLogger.i("ready to signal all")
                                lockNativeCrashCondition.signalAll()
                            }
                        }

                        else -> throw Exception("Unexpected message received by worker: $msg")
                    }
                } catch (e: Throwable) {
                    innerLogger.w("$TAG Worker threw an exception", e)
                }
            }
        }
    }

    /**
     * Also used as the monitor that serializes inserts, URL listing and batch building across
     * threads.
     */
    var mStorageAdapter: StorageAdapter = StorageAdapter

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * mWorker and mStorageAdapter, which flushDelay and flushAllFilesDelay use.
     */
    init {
        init()
    }

    internal fun isNetworkAvailable(): Boolean =
        NetworkUtil.isNetworkConnected(mContext)

    /**
     * Returns the batch unchanged; both send loops pass each batch through it before encoding.
     */
    private fun combineInfoData(data: String): String {
        return "$data"
    }

    private fun resetFlushFlag() {
        flushFlag = false
    }

    internal fun setFlushFlag() {
        flushFlag = true
    }


    /**
     * NOT_GRANTED drops the event unless this is the crash-dialog process; any other consent value
     * still writes the file, though sending later needs GRANTED. A native crash triggers a
     * blocking flush, and other file events schedule a delayed file flush.
     */
    private fun eventToFile(eventDataLog: Log) {
        try {
            val trackingConsent = NeloConfig.trackingConsent
            if (trackingConsent == TrackingConsent.NOT_GRANTED && !ActivityDetector.mIsCrashDialogProcess) {
                innerLogger.i(
                    "eventToFile, trackingConsent = $trackingConsent"
                )
                return
            }

            NeloFileOrchestrator.generateEnvelopeFile(eventDataLog)
            if (eventDataLog.logType == LogType.NATIVE_CRASH) {
                flushNativeCrash()
            } else {
                flushAllFilesDelay()
            }
        } catch (e: Throwable) {
            innerLogger.i("$TAG, eventToFile error:$e")
        }
    }

    /**
     * Checks consent and size, stores the event, then chooses between an immediate and a delayed
     * flush.
     */
    private fun eventToDb(eventDataLog: Log) {
        try {
            val trackingConsent = NeloConfig.trackingConsent
            if (trackingConsent == TrackingConsent.NOT_GRANTED && !ActivityDetector.mIsCrashDialogProcess) {
                innerLogger.i(
                    "eventToDb, trackingConsent = $trackingConsent"
                )
                return
            }

            val approximateSize = eventDataLog.lengthApproximate
            // An event of about 600000 bytes exceeds the 524288 limit and is dropped without being
            // stored.
            if (approximateSize > 524288) {
                innerLogger.w(
                    "eventToDb Can't write data with size $approximateSize (max item size is 524288)"
                )
                return
            }

            // The insert, the count check and the flush choice run under one lock, so a concurrent
            // batch read in sendData sees a consistent table.
            synchronized(mStorageAdapter) {
                val eventCount: Int = mStorageAdapter.addJSON(eventDataLog)
                innerLogger.i("eventToDb insert result: $eventCount")
                // A negative result is only logged; the flush decision below still runs, and -2
                // forces a flush.
                if (eventCount < 0) {
                    innerLogger.w(
                        "eventToDb Failed to enqueue the event $eventCount"
                    )
                }

                val flushTriggerSize = NeloConfig.flushTriggerSize
                // -2: the storage reported it is full
                if (eventCount == -2 || eventCount >= flushTriggerSize || flushFlag) {
                    flush()
                    // sendData and sendCrash return without sending outside the main process, so
                    // here a broadcast is also sent through FlushBroadcastReceiver.
                    if (!AppInfoUtils.isMainProcess(mContext)) {
                        FlushBroadcastReceiver.sendFLushDelay()
                    }
                    resetFlushFlag()
                } else {
                    flushDelay()
                    if (!AppInfoUtils.isMainProcess(mContext)) {
                        FlushBroadcastReceiver.sendFLushDelay()
                    }
                }
            }
        } catch (e: Throwable) {
            innerLogger.i("$TAG, eventToDb error:$e")
        }
    }

    /**
     * Events that have a fileAttribute become envelope files, and all others go to the storage
     * adapter.
     */
    fun enqueueEventMessage(eventDataLog: Log) {
        if (null == eventDataLog.fileAttribute) {
            eventToDb(eventDataLog)
        } else {
            eventToFile(eventDataLog)
        }
    }

    /**
     * Posts an immediate queue flush, which also cancels nothing but blocks a later delayed flush
     * from being queued while it waits.
     */
    internal fun flush() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH
        mWorker.runMessage(msg)
    }

    internal fun flushAllFiles() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH_FILE
        mWorker.runMessage(msg)
    }

    /**
     * Schedules an envelope-file flush after NeloConfig.flushInterval milliseconds, unless one is
     * already pending.
     */
    internal fun flushAllFilesDelay() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH_FILE
        val flushInterval = NeloConfig.flushInterval
        mWorker.runMessageDelay(msg, flushInterval)
    }

    /**
     * Outside the main process it only sends a broadcast and does not wait. In the main process it
     * posts MSG_FLUSH_CRASH and blocks for up to 2000 ms; if that code was already queued, the
     * post is dropped and the caller waits on the queued message's signal instead.
     */
    internal fun flushCrash() {
        if (!AppInfoUtils.isMainProcess(mContext)) {
            FlushBroadcastReceiver.sendFLush()
        } else {
            lockCrash.withLock {
                val msg = Message.obtain()
                msg.what = MSG_FLUSH_CRASH
                mWorker.runMessage(msg)

                val beginTime = System.currentTimeMillis()
                // await releases lockCrash while waiting so the worker can acquire it, and its
                // boolean result is ignored, so a timeout returns just like a finished send.
                lockCrashCondition.await(2000, TimeUnit.MILLISECONDS)
                val duration = System.currentTimeMillis() - beginTime
                innerLogger.i("Sending crash for duration: $duration")
            }

        }
    }

    /**
     * Called from eventToFile for native crashes with no process check, and waits up to 2000 ms
     * for the worker to flush NATIVE_CRASH envelopes.
     */
    internal fun flushNativeCrash() {
        lockNativeCrash.withLock {
            val msg = Message.obtain()
            msg.what = MSG_FLUSH_NATIVE_CRASH
            mWorker.runMessage(msg)

            val beginTime = System.currentTimeMillis()
            lockNativeCrashCondition.await(2000, TimeUnit.MILLISECONDS)
            val duration = System.currentTimeMillis() - beginTime
            innerLogger.i("flushNativeCrash for duration: $duration")
        }
    }

    internal fun flushDelay() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH_DELAY
        val flushInterval = NeloConfig.flushInterval
        mWorker.runMessageDelay(msg, flushInterval)
    }

    /**
     * Queued on the worker like the sends, so it runs only after any send already in progress has
     * finished.
     */
    fun deleteAll() {
        val msg = Message.obtain()
        msg.what = MSG_DELETE_ALL
        mWorker.runMessage(msg)
    }

    /**
     * Returns its input as is; the send loops wrap a declared IOException into
     * InvalidDataException.
     */
    @Throws(IOException::class)
    fun encodeData(rawMessage: String): String {
        return rawMessage
    }

    /**
     * Deletes stored events older than a per-type cutoff: with now = 1,000,000 and an expiration
     * of 200,000, events before 800,000 are removed. CRASH uses crashLogExpirationTime and the
     * other types use normalLogExpirationTime.
     */
    internal fun cleanExpiredLogs() {
        for (logType in LogType.values()) {
            if (logType == LogType.CRASH) {
                StorageAdapter.cleanupEventsBeforeTime(
                    logType.value, (System.currentTimeMillis() - NeloConfig.crashLogExpirationTime)
                )
            } else {
                StorageAdapter.cleanupEventsBeforeTime(
                    logType.value, (System.currentTimeMillis() - NeloConfig.normalLogExpirationTime)
                )
            }
        }
    }

    /**
     * Runs on the worker thread; consent, network and main-process checks gate it. It sends
     * crashes first and then drains each URL's queue in batches.
     */
    fun sendData() {
        try {
            // Runs before the consent check, so expired events are removed even when sending is
            // not allowed.
            cleanExpiredLogs()

            val trackingConsent = NeloConfig.trackingConsent
            if (trackingConsent != TrackingConsent.GRANTED) {
                innerLogger.i(
                    "sendData, trackingConsent = $trackingConsent"
                )
                return
            }

            if (!isNetworkAvailable()) {
                innerLogger.w("sendData, Network not Available")
                return
            }

            if (!AppInfoUtils.isMainProcess(mContext)) {
                innerLogger.w("sendData, not in Main process")
                return
            }
        } catch (e: Throwable) {
            innerLogger.w("$TAG, sendData checking failed", e)
            return
        }

        // Crash events go out before other events, and sendCrash repeats the same gate checks
        // itself.
        sendCrash()

        // Takes a snapshot of the URLs under the lock; URLs added later are handled on the next
        // run.
        val mUrls = synchronized(mStorageAdapter) {
            mStorageAdapter.getUrls()
        }

        for (url in mUrls) {
            // 100 only makes the loop start; after each batch it holds the remaining count
            // returned by cleanupEventsBeforeId.
            var left = 100
            while (left > 0) {
                // The lock covers only batch building, so the POST below runs without it and
                // eventToDb can keep inserting.
                val dataResult: Array<String>? = synchronized(mStorageAdapter) {
                    mStorageAdapter.generateDataString(GENERATE_EVENT_LIMIT, url)
                }

                if (dataResult == null) {
                    innerLogger.i(
                        "$TAG, generateDataString result is null, url = $url"
                    )
                    break
                }

                // Index 0 holds the highest event id in the batch and index 1 the payload that is
                // sent.
                val lastId = dataResult[0]
                val data = dataResult[1]
                val combinedData = combineInfoData(data)
                innerLogger.i("$TAG, sendData")
                var log: String? = null
                var shouldFlush = true
                try {
                    val encodedData: String = try {
                        encodeData(combinedData)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpRequestUtils.postRequest(url, encodedData)
                } catch (e: ConnectErrorException) {
                    shouldFlush = false
                    log = "Connection error: " + e.message
                } catch (e: InvalidDataException) {
                    log = "Invalid data: " + e.message
                } catch (e: ResponseErrorException) {
                    // Whether the batch is deleted depends on the HTTP status; for example 400
                    // deletes it, while 403 or 503 keeps it.
                    shouldFlush = isDeleteEventsByCode(e.httpCode)
                    log = "ResponseErrorException: " + e.message
                } catch (e: Throwable) {
                    shouldFlush = false
                    log = "Exception: " + e.message
                } finally {
                    try {
                        if (!TextUtils.isEmpty(log)) {
                            innerLogger.w("$TAG, sendData $log. [lastId = $lastId, url = $url]")
                        }
                        if (shouldFlush) {
                            innerLogger.i("$TAG, sendData Events being flushing. [lastId = $lastId, url = $url]")
                            // Deletes events up to lastId for this URL and loops again while the
                            // returned remaining count is above zero.
                            left = mStorageAdapter.cleanupEventsBeforeId(lastId, url)
                            innerLogger.i("$TAG, sendData Events flushed. [left = $left, url = $url]")
                        } else {
                            // Stops this URL after a kept batch so the same data is not retried at
                            // once; the other URLs are still tried.
                            left = 0
                        }
                    } catch (e: Throwable) {
                        // A failure during deletion also stops this URL so the loop cannot spin on
                        // the same batch.
                        innerLogger.w("$TAG, sendData finally exception", e)
                        left = 0
                    }
                }
            }
        }
    }

    /**
     * Sends only CRASH-type events; it skips the expiry cleanup and is called directly from
     * MSG_FLUSH_CRASH and from sendData.
     */
    internal fun sendCrash() {
        try {
            if (NeloConfig.trackingConsent != TrackingConsent.GRANTED) {
                innerLogger.i(
                    "sendCrash, trackingConsent = ${NeloConfig.trackingConsent}"
                )
                return
            }

            if (!isNetworkAvailable()) {
                innerLogger.w("sendCrash, Network not Available")
                return
            }

            if (!AppInfoUtils.isMainProcess(mContext)) {
                innerLogger.w("sendCrash, not in Main process")
                return
            }
        } catch (e: Throwable) {
            innerLogger.w("$TAG, sendCrash checking failed", e)
            return
        }

        val mUrls = synchronized(mStorageAdapter) {
            mStorageAdapter.getUrls(LogType.CRASH.value)
        }
        for (url in mUrls) {
            var left = 100
            while (left > 0) {
                val dataResult = synchronized(mStorageAdapter) {
                    mStorageAdapter.generateDataString(
                        GENERATE_EVENT_LIMIT,
                        url,
                        LogType.CRASH.value
                    )
                }

                if (dataResult == null) {
                    innerLogger.i(
                        "$TAG, sendCrash generateDataString result is null, url = $url"
                    )
                    break
                }

                // Same batch layout as in sendData: the last id first, then the payload.
                val lastId = dataResult[0]
                val data = dataResult[1]
                val combinedData = combineInfoData(data)
                innerLogger.i("$TAG, sendCrash")
                var log: String? = null
                var shouldFlush = true
                try {
                    val encodedData: String = try {
                        encodeData(combinedData)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpRequestUtils.postRequest(url, encodedData)
                } catch (e: ConnectErrorException) {
                    shouldFlush = false
                    log = "Connection error: " + e.message
                } catch (e: InvalidDataException) {
                    log = "Invalid data: " + e.message
                } catch (e: ResponseErrorException) {
                    shouldFlush = isDeleteEventsByCode(e.httpCode)
                    log = "ResponseErrorException: " + e.message
                } catch (e: Throwable) {
                    shouldFlush = false
                    log = "Exception: " + e.message
                } finally {
                    try {
                        if (!TextUtils.isEmpty(log)) {
                            innerLogger.w(
                                "$TAG, sendCrash $log. [lastId = $lastId, url = $url]"
                            )
                        }
                        if (shouldFlush) {
                            innerLogger.i(
                                "$TAG, sendCrash Events being flushing. [lastId = $lastId, url = $url]"
                            )
                            // Deletion is limited to CRASH rows at or before lastId for this URL,
                            // so other event types stay queued.
                            left = mStorageAdapter.cleanupEventsBeforeId(
                                lastId,
                                url,
                                LogType.CRASH.value
                            )
                            innerLogger.i(
                                "$TAG,sendCrash Events flushed. [left = $left, url = $url]"
                            )
                        } else {
                            left = 0
                        }
                    } catch (e: Throwable) {
                        innerLogger.w("$TAG, sendCrash finally exception", e)
                        left = 0
                    }
                }
            }
        }
    }

    // Keep events for 403 and 5xx responses so they can be retried
    internal fun isDeleteEventsByCode(code: Int): Boolean =
        code != 403 && (code < 500 || code >= 600)

    /**
     * Schedules delayed flushes instead of immediate ones, so a quickly flapping connection yields
     * one send per interval.
     */
    override fun onNetworkConnected() {
        flushDelay()
        flushAllFilesDelay()
    }

    /**
     * Nothing happens on disconnect; sends that run meanwhile stop at the network check and keep
     * their data.
     */
    override fun onNetworkDisconnected() {
    }
}
