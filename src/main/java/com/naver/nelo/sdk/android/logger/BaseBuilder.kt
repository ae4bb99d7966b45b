/*
 * Collects logger settings and attributes through chained setters, then turns them into a Logger
 * in build(). Setters record values in fields and in three concurrent attribute collections, which
 * build() passes to a NeloLogHandler. build() checks the version, server and token first,
 * initializes AppLogger from the stored context if needed, and returns a NoOpLogHandler-backed
 * Logger on any failure instead of throwing. After a successful build, the new logger is queued to
 * start a session and is registered in NeloConfig's weak-reference lists for session and crash
 * handling. Setters only affect loggers built after they are called.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.utils.innerLogger
import android.content.Context

import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.EventBufferManager.addTrackEventTask
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.crash.NeloCrashFilter
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NeloLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.utils.AppInfoUtils.isMainProcess
import com.naver.nelo.sdk.android.utils.shrinkAttrKey
import com.naver.nelo.sdk.android.utils.StringUtils.isAddingReservedKey
import com.naver.nelo.sdk.android.utils.StringUtils.isEmpty
import com.naver.nelo.sdk.android.utils.StringUtils.isRemovingReservedKey
import com.naver.nelo.sdk.android.utils.StringUtils.isValidCustomKey
import com.naver.nelo.sdk.android.utils.StringUtils.isValidVersion

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * @suppress
 */
@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
open class BaseBuilder<T : BaseBuilder<T>>(
    private val reportServer: String?,
    protected val txtToken: String?,
    protected val projectVersion: String?
) {
    protected open var context: Context? = null
    private var logcatEnabled: Boolean = false
    protected var neloCrashFilter: NeloCrashFilter? = null
    private var tag: String? = null
    private var logLevel: LogLevel = LogLevel.VERBOSE
    private var sessionMode: SessionMode = SessionMode.NONE
    /**
     * Holds attributes added with needCheckReserved = false (Tag, UserId, VersionCode), plus
     * txtToken and projectVersion written by build(); custom keys matching these are rejected.
     */
    private val attributesPre = ConcurrentHashMap<String, Any?>()
    /**
     * Holds custom attributes from the public addAttribute; it is limited to 40 distinct keys.
     */
    private val attributesToAdd = ConcurrentHashMap<String, Any?>()
    /**
     * Keys passed to removeAttribute; a later add of the same key takes it back out of this set.
     */
    private val attributesToRemove = Collections.synchronizedSet(HashSet<String>())
    protected var logger: Logger = Logger(NoOpLogHandler())

    fun addAttribute(key: String?, value: String?): T {
        return addAttribute(key, value, true)
    }

    /**
     * Checks run in order and the first match wins: null key, length over 64, invalid key, then
     * (custom path only) the 40-key cap, reserved names and clash with a pre-defined key, and
     * finally value length. Every rejection is only logged; the builder is still returned so
     * chaining continues.
     */
    private fun addAttribute(key: String?, value: String?, needCheckReserved: Boolean = true): T {
        try {
            innerLogger.i("BaseBuilder.addAttribute, {$key, $value}, needCheckReserved = $needCheckReserved")

            if (key == null) {
                innerLogger.e("addAttribute, The key is null, ignored")
            } else {
                when {
                    key.length > 64 -> {
                        innerLogger.e(
                            "The key [" + shrinkAttrKey(key) +
                                "] name is too long, maximum supported length 64"
                        )
                    }

                    !isValidCustomKey(key) -> {
                        innerLogger.e("The key [$key] is invalid!")
                    }

                    // The cap blocks only new keys: with 40 keys stored, a 41st distinct key is
                    // dropped, but re-adding an existing key replaces its value.
                    needCheckReserved && attributesToAdd.size >= 40 && !attributesToAdd.containsKey(key) -> {
                        innerLogger.e("can't contain more than 40 custom attrs, $key ignored")
                    }

                    needCheckReserved && isAddingReservedKey(key) -> {
                        innerLogger.e("The key [$key] can not be override!")
                    }

                    needCheckReserved && attributesPre.containsKey(key) -> {
                        innerLogger.e("The key [$key] has been added as a pre-defined attribute!")
                    }

                    // Values are truncated rather than rejected, e.g. a 30721-char value is stored
                    // as its first 30720 chars. A null value skips this case and is stored by
                    // safelyAddAttribute.
                    value != null && value.length > 30720 -> {
                        val anotherValue = value.substring(0, 30720)
                        safelyAddAttribute(key, anotherValue, needCheckReserved)
                        innerLogger.e(
                            "[addAttribute] The attr value is too long, maximum supported length 30720" +
                                " attr: " + key + ", value length: " + value.length
                        )
                    }

                    else -> {
                        safelyAddAttribute(key, value, needCheckReserved)
                    }
                }
            }

        } catch (error: Exception) {
            innerLogger.w("addAttribute error", error)
        }
        return this as T
    }

    private fun buildLogcatHandler(): LogHandler {
        return LogcatLogHandler(tag)
    }

    /**
     * Both branches pass the same collections and settings; the only difference is whether a
     * logcat handler built from the current tag is attached.
     */
    private fun buildNeloHandler(logcatEnabled: Boolean): NeloLogHandler {
        return if (logcatEnabled) {
            NeloLogHandler(
                reportServer = reportServer.toString(),
                logLevel = logLevel,
                attributesPre = attributesPre,
                attributesToAdd = attributesToAdd,
                attributesToRemove = attributesToRemove,
                sessionMode = sessionMode,
                crashFilter = neloCrashFilter,
                logcatLogHandler = buildLogcatHandler()
            )
        } else {
            NeloLogHandler(
                reportServer = reportServer.toString(),
                logLevel = logLevel,
                attributesPre = attributesPre,
                attributesToAdd = attributesToAdd,
                attributesToRemove = attributesToRemove,
                sessionMode = sessionMode,
                crashFilter = neloCrashFilter
            )
        }
    }

    /**
     * Only loggers with a real NeloLogHandler and a crash filter are registered; the WeakReference
     * lets the list hold the logger without keeping it from being garbage collected.
     */
    private fun recordCrashLogger() {
        val logHandler = logger.handler
        if (logHandler is NeloLogHandler) {
            if (neloCrashFilter != null) {
                innerLogger.i("BaseBuilder, crash logger recorded")
                NeloConfig.crashLoggerList.add(WeakReference(logger))
            }
        } else {
            innerLogger.w("BaseBuilder, NoOpLogHandler recordCrashLogger canceled")
        }
    }

    private fun safelyAddAttribute(key: String, value: Any?, needCheckReserved: Boolean = true) {
        // ConcurrentHashMap does not accept null values, so null is stored as the string "null".
        val confirmValue = value ?: "null"
        if (needCheckReserved) {
            attributesToAdd[key] = confirmValue
        } else {
            attributesPre[key] = confirmValue
        }
        // Clears any earlier removeAttribute for this key so the new value is not cancelled.
        attributesToRemove.remove(key)
    }

    /**
     * Each failed check returns a fresh NoOp logger without touching the logger field, so the
     * builder can be fixed and build() called again.
     */
    open fun build(): Logger {
        try {
            innerLogger.i("BaseBuilder.build")

            if (!isValidVersion(projectVersion)) {
                innerLogger.e("BaseBuilder, Logger build failed, projectVersion is invalid! projectVersion: $projectVersion")
                return Logger(NoOpLogHandler())
            }

            if (isEmpty(reportServer?.trim())) {
                innerLogger.e("BaseBuilder, Logger build failed, reportServer is invalid! reportServer: $reportServer")
                return Logger(NoOpLogHandler())
            }

            if (isEmpty(txtToken?.trim())) {
                innerLogger.e("BaseBuilder, Logger build failed, txtToken is invalid! txtToken: $txtToken")
                return Logger(NoOpLogHandler())
            }

            // Without a prior init, the builder can only initialize AppLogger if
            // enableMultiProcess supplied a context; the application context is used rather than
            // the one passed in.
            if (!AppLogger.isAlreadyInit.get()) {
                innerLogger.i("BaseBuilder, not init yet")
                if (context != null) {
                    innerLogger.i("BaseBuilder, start init...")
                    AppLogger.internalInit(context!!.applicationContext)
                } else {
                    // 在ContentProvider或非主进程中使用且未调用enableMultiProcess
                    innerLogger.e("BaseBuilder, Logger build failed, please call enableMultiProcess(context) if in a ContentProvider or not in main process")
                    return Logger(NoOpLogHandler())
                }
            }

            // Written after validation, so these entries overwrite any earlier pre-defined values
            // under the same keys.
            attributesPre["txtToken"] = txtToken
            attributesPre["projectVersion"] = projectVersion

            val neloHandler = buildNeloHandler(logcatEnabled)
            // The field must be set before the next two calls, because both read logger and its
            // handler from it.
            logger = Logger(neloHandler)
            logInitEventAndRecordSessionLogger()

            recordCrashLogger()

            return logger

        } catch (throwable: Throwable) {
            innerLogger.e("build logger error", throwable)
            return Logger(NoOpLogHandler())
        }
    }

    fun enableLogcat(): T {
        try {
            innerLogger.i("BaseBuilder.enableLogcat")
            logcatEnabled = true
        } catch (error: Exception) {
            innerLogger.e("enableLogcat error", error)
        }
        return this as T
    }

    fun enableMultiProcess(context: Context?): T {
        try {
            this.context = context
            innerLogger.i("BaseBuilder.enableMultiProcess")
        } catch (error: Exception) {
            innerLogger.e("enableMultiProcess error", error)
        }
        return this as T
    }

    /**
     * Sessions start only for a NeloLogHandler logger, in the main process, with a session mode
     * other than NONE; any other case returns without queueing or registering.
     */
    protected fun logInitEventAndRecordSessionLogger() {
        val logHandler = logger.handler
        if (logHandler !is NeloLogHandler) {
            innerLogger.w("BaseBuilder, NoOpLogHandler logInitEvent canceled")
            return
        }

        if (!isMainProcess(AppLogger.context)) {
            innerLogger.w("BaseBuilder, not support session log for multi-process")
            return
        }

        if (sessionMode == SessionMode.NONE) {
            innerLogger.d("BaseBuilder, sessionMode == SessionMode.NONE")
            return
        }

        // The time is taken here, so the session start reflects build time rather than when the
        // queued task runs.
        val logTime = System.currentTimeMillis()
        val sessionLogger = logger
        addTrackEventTask(object : Runnable {
            override fun run() {
                try {
                    // Uses the logger captured at build time, so a later build on this
                    // builder does not change which logger starts the session.
                    sessionLogger.startSession(true, logTime)
                } catch (throwable: Throwable) {
                    innerLogger.w("logInitEvent, in addTrackEventTask error", throwable)
                }
            }
        })

        // Registered right away, while the session start itself runs later on the event task
        // queue.
        NeloConfig.sessionLoggerList.add(WeakReference(logger))
    }

    /**
     * A removal clears the key from both attribute maps and records it in attributesToRemove;
     * reserved keys are refused and only logged.
     */
    fun removeAttribute(key: String?): T {
        try {
            innerLogger.i("BaseBuilder.removeAttribute, key = $key")

            if (key == null) {
                innerLogger.e("removeAttribute, key is null, ignored")
            } else if (isRemovingReservedKey(key)) {
                innerLogger.e("The key [$key] can not be removed!")
            } else {
                attributesToAdd.remove(key)
                attributesPre.remove(key)
                attributesToRemove.add(key)
            }
        } catch (error: Exception) {
            innerLogger.w("removeAttribute error", error)
        }
        return this as T
    }

    /**
     * A null level is ignored and the previous level, VERBOSE by default, stays in effect.
     */
    fun setLogLevel(logLevel: LogLevel?): T {
        try {
            if (logLevel != null) {
                this.logLevel = logLevel
                innerLogger.i("BaseBuilder.setLogLevel logLevel = $logLevel")
            }
        } catch (error: Exception) {
            innerLogger.e("setLogLevel error", error)
        }
        return this as T
    }

    fun setSessionMode(sessionMode: SessionMode?): T {
        try {
            innerLogger.i("Builder.setSessionMode $sessionMode")
            if (sessionMode != null) {
                this.sessionMode = sessionMode
            }
        } catch (error: Exception) {
            innerLogger.e("setSessionMode error", error)
        }
        return this as T
    }

    /**
     * The tag is used by the logcat handler and is also stored as the pre-defined "Tag" attribute.
     * That path skips the reserved-key and 40-key checks but still applies the key and length
     * checks.
     */
    fun setTag(tag: String?): T {
        try {
            innerLogger.i("BaseBuilder.setTag tag = $tag")
            this.tag = tag
            addAttribute("Tag", tag, false)
        } catch (throwable: Throwable) {
            innerLogger.e("setTag error", throwable)
        }
        return this as T
    }

    fun setUserId(userId: String?): T {
        try {
            innerLogger.i("BaseBuilder.setUserId userId = $userId")
            addAttribute("UserId", userId, false)
        } catch (throwable: Throwable) {
            innerLogger.e("setUserId error", throwable)
        }
        return this as T
    }

    /**
     * An Int value goes straight to safelyAddAttribute, bypassing every key and length check in
     * addAttribute.
     */
    fun setVersionCode(versionCode: Int): T {
        try {
            innerLogger.i("BaseBuilder.setVersionCode versionCode = $versionCode")
            safelyAddAttribute("VersionCode", versionCode, false)
        } catch (throwable: Throwable) {
            innerLogger.e("setVersionCode error", throwable)
        }
        return this as T
    }
}
