/*
 * Turns log calls into report events for one report server and attaches a snapshot of the
 * logger-level attributes to each. The attributes live in two value maps and a set of removed
 * keys, and every read or write of them here holds this handler's monitor. Normal and session logs
 * are queued as NeloLogAsyncRunnable tasks on EventBufferManager. ANR and crash logs are built at
 * once through LogGenerator and enqueued on NeloMessages. An optional logcat handler receives each
 * handleLog call before any filtering.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.EventBufferManager
import com.naver.nelo.sdk.android.buffer.NeloLogAsyncRunnable
import com.naver.nelo.sdk.android.crash.NeloCrashFilter
import com.naver.nelo.sdk.android.flush.NeloMessages
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.log.FileAttribute
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogGenerator
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.innerLogger
import java.util.concurrent.ConcurrentHashMap

internal class NeloLogHandler(
    private val reportServer: String,
    private var logLevel: LogLevel = LogLevel.DEBUG,
    private val attributesPre: ConcurrentHashMap<String, Any?> = ConcurrentHashMap(
    ),
    private val attributesToAdd: ConcurrentHashMap<String, Any?> = ConcurrentHashMap(),
    private val attributesToRemove: MutableSet<String>,
    internal val sessionMode: SessionMode = SessionMode.NONE,
    internal val crashFilter: NeloCrashFilter? = null,
    private val logcatLogHandler: LogHandler? = null) : LogHandler {

    override fun addAttribute(key: String, value: String?) {
        addAttribute(key, value, true)
    }

    /**
     * With addToCustom true the value always goes into attributesToAdd, and it also updates
     * attributesPre if that map already holds the key; with false it goes only into attributesPre.
     * For example, add("k","a") then add("k","b",false) leaves add={k:a}, pre={k:b}, and the
     * snapshot gives k=b; a later add("k","c") sets both maps to c.
     */
    fun addAttribute(key: String, value: String?, addToCustom: Boolean) {
        try {
            synchronized(this@NeloLogHandler) {
                // A null value is stored as the text "null"
                val attrValue = value ?: "null"
                if (addToCustom) {
                    if (attributesPre.containsKey(key)) {
                        attributesPre.put(key, attrValue)
                    }
                    attributesToAdd[key] = attrValue
                } else {
                    attributesPre[key] = attrValue
                }
                // Setting a key again cancels an earlier removal, so getAttribute and the copied
                // remove set stop hiding it.
                attributesToRemove.remove(key)
            }
        } catch (e: Exception) {
            innerLogger.w(
                "addAttribute error", e
            )
        }
    }

    private fun copyLoggerAttrs(): Pair<MutableMap<String, Any?>, Set<String>> {
        // Copies attributesToAdd first and then lays attributesPre over it, so attributesPre wins
        // on duplicate keys. The fresh HashMap lets callers add SessionID without touching the
        // handler's own maps.
        val attrs: MutableMap<String, Any?> = HashMap(attributesToAdd)
        attrs.putAll(attributesPre)
        // The remove set is copied too, so later add or remove calls do not change a log that is
        // already queued.
        return Pair(attrs, HashSet(attributesToRemove))
    }

    /**
     * Only attributesToAdd counts as custom, so keys set with addToCustom false are not included
     * here or in getCustomAttrSize.
     */
    internal fun containsCustomAttr(key: String): Boolean {
        return attributesToAdd.containsKey(key)
    }

    /**
     * Uses the caller's level and passes l straight through to LogGenerator, unlike the crash
     * builders, which force FATAL and pass null there.
     */
    internal fun generateAnrLog(
        level: LogLevel,
        message: String,
        e: Throwable?,
        localAttributes: Map<String, Any>,
        l: Long?): Log {
        val log: Log
        synchronized(this@NeloLogHandler) {
            val pair = copyLoggerAttrs()
            val copyAttributesToAdd = pair.first
            val copyAttributesToRemove = pair.second
            log = LogGenerator.generateLog(
                reportServer, LogType.ANR, copyAttributesToAdd, copyAttributesToRemove, l,
                localAttributes, level, message, e)
        }
        return log
    }

    internal fun generateJavaCrashLog(message: String, e: Throwable?,
        localAttributes: Map<String, Any> = emptyMap()): Log {
        val log: Log
        synchronized(this@NeloLogHandler) {
            val pair = copyLoggerAttrs()
            val copyAttributesToAdd = pair.first
            val copyAttributesToRemove = pair.second
            log = LogGenerator.generateLog(
                reportServer, LogType.CRASH, copyAttributesToAdd, copyAttributesToRemove, null,
                localAttributes, LogLevel.FATAL, message, e
            )
        }
        return log
    }

    /**
     * A native crash carries a fileAttribute and no Throwable, and it has no local attributes.
     */
    internal fun generateNativeCrashLog(
        message: String,
        fileAttribute: FileAttribute): Log {
        val log: Log
        synchronized(this@NeloLogHandler) {
            val pair = copyLoggerAttrs()
            val copyAttributesToAdd = pair.first
            val copyAttributesToRemove = pair.second
            log = LogGenerator.generateLog(
                reportServer, LogType.NATIVE_CRASH, copyAttributesToAdd, copyAttributesToRemove, null,
                emptyMap(), LogLevel.FATAL, message, null, fileAttribute
            )
        }
        return log
    }

    override fun getAttribute(key: String): String? {
        try {
            synchronized(this@NeloLogHandler) {
                // Lookup order: the "logLevel" key, then the removed set, which returns null and
                // skips the fallback, then attributesPre, then attributesToAdd.
                if ("logLevel" == key) {
                    return logLevel.toString()
                } else if (attributesToRemove.contains(key)) {
                    return null
                } else if (attributesPre.containsKey(key)) {
                    return attributesPre[key].toString()
                } else if (attributesToAdd.containsKey(key)) {
                    return attributesToAdd[key].toString()
                }
            }
            // Keys this handler does not hold are answered by BasicInfoManager.
            return BasicInfoManager.getAttribute(key)
        } catch (e: Exception) {
            innerLogger.w(
                "removeAttribute error", e
            )
            return null
        }
    }

    internal fun getCustomAttrSize(): Int {
        return attributesToAdd.size
    }

    internal fun handleAnr(level: LogLevel, message: String, e: Throwable?,
        localAttributes: Map<String, Any>, l: Long?) {
        // Unlike the crash handlers, enqueueing happens after the lock is released; only the build
        // step is synchronized.
        val log = generateAnrLog(level, message, e, localAttributes, l)
        NeloMessages.enqueueEventMessage(log)
    }

    internal fun handleCrashApi(message: String, e: Throwable?,
        localAttributes: Map<String, Any> = emptyMap()) {
        // Building and enqueueing happen under one monitor, so crash logs from different threads
        // are enqueued in the order they were built. The nested synchronized call in
        // generateJavaCrashLog re-enters the same lock.
        synchronized(this@NeloLogHandler) {
            val log = generateJavaCrashLog(message, e, localAttributes)
            NeloMessages.enqueueEventMessage(log)
        }
    }

    override fun handleLog(level: LogLevel, message: String, e: Throwable?,
        localAttributes: Map<String, Any>, l: Long?, logAsync: Boolean) {
        var msg = message
        try {
            // The logcat handler receives every call, including ones dropped below, and always
            // gets the untruncated message.
            logcatLogHandler?.handleLog(level, msg, e, localAttributes, l)

            synchronized(this@NeloLogHandler) {
                // Levels whose value is below the configured level are dropped; equal values pass.
                if (level.value < logLevel.value) {
                    innerLogger.w(
                        "The log's level is lower than the logger setting, ignored")
                    return
                }

                // A 600000-character message is cut to its first 512000 characters before it is
                // queued.
                if (msg.length > 512000) {
                    innerLogger.w(
                        "The msg is too long, maximum supported length 512000, msg Length: " + msg.length
                    )
                    msg = msg.substring(0, 512000)
                }

                val pair = copyLoggerAttrs()
                val copyAttributesToAdd = pair.first
                val copyAttributesToRemove = pair.second
                // The current SessionID always overwrites any custom attribute of the same name in
                // this copy.
                copyAttributesToAdd["SessionID"] =
                    BasicInfoManager.getAttribute("SessionID")

                // Any attached Throwable turns the log into NON_FATAL; otherwise it is NORMAL.
                val type =
                    if (e != null) {
                        LogType.NON_FATAL
                    } else {
                        LogType.NORMAL
                    }

                EventBufferManager.addTrackEventTask(
                    NeloLogAsyncRunnable(
                        reportServer, type, copyAttributesToAdd, copyAttributesToRemove,
                        l, localAttributes, level, msg, e, null, logAsync)
                )
            }
        } catch (t: Throwable) {
            innerLogger.w(
                "handleLog, handleLog error", t
            )
        }
    }

    internal fun handleNativeCrash(message: String, fileAttribute: FileAttribute) {
        try {
            synchronized(this@NeloLogHandler) {
                val log = generateNativeCrashLog(message, fileAttribute)
                NeloMessages.enqueueEventMessage(log)
            }
        } catch (t: Throwable) {
            innerLogger.w(
                "handleNativeCrash, handleNativeCrash error", t)
        }
    }

    /**
     * Session logs skip the level filter and the length limit but get the same SessionID injection
     * as handleLog.
     */
    internal fun handleSessionLog(level: LogLevel, message: String, localAttributes: Map<String, Any>, l: Long?) {
        try {
            synchronized(this@NeloLogHandler) {
                val pair = copyLoggerAttrs()
                val copyAttributesToAdd = pair.first
                val copyAttributesToRemove = pair.second

                copyAttributesToAdd["SessionID"] =
                    BasicInfoManager.getAttribute("SessionID")

                EventBufferManager.addTrackEventTask(
                    NeloLogAsyncRunnable(
                        reportServer, LogType.SESSION, copyAttributesToAdd,
                        copyAttributesToRemove,
                        l, localAttributes, level, message)
                )
            }
        } catch (t: Throwable) {
            innerLogger.w(
                "handleSessionLog, handleSessionLog error", t)
        }
    }

    /**
     * Same as handleCrashApi except that no local attributes are attached.
     */
    internal fun handleSilentCrash(message: String, e: Throwable?) {
        synchronized(this@NeloLogHandler) {
            val log = generateJavaCrashLog(message, e)
            NeloMessages.enqueueEventMessage(log)
        }
    }

    override fun removeAttribute(key: String) {
        try {
            synchronized(this@NeloLogHandler) {
                // The key is dropped from both maps and recorded as removed, so the snapshot's
                // remove set carries it to later logs and getAttribute returns null without asking
                // BasicInfoManager.
                attributesToAdd.remove(key)
                attributesPre.remove(key)
                attributesToRemove.add(key)
            }
        } catch (e: Exception) {
            innerLogger.w(
                "removeAttribute error", e
            )
        }
    }

    /**
     * A null level leaves the current level unchanged; unlike the attribute methods, this write
     * does not take the handler's monitor.
     */
    fun setLogLevel(logLevel: LogLevel?) {
        try {
            if (logLevel == null) {
                return
            }
            this.logLevel = logLevel
        } catch (e: Exception) {
            innerLogger.w(
                "setLogLevel, error", e
            )
        }
    }

}
