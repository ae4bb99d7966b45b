/*
 * Builds Log records by merging basic info, caller attributes, crash data and exception details
 * into one attribute map. The public generateLog first derives crash attributes from the log type,
 * then computes an add-map and a remove-set. The private overload applies these over the basic
 * info in that order, then stamps the time and an id. A counter shared by every call feeds that
 * id, so logs from one session stay distinct.
 */
package com.naver.nelo.sdk.android.log

import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.config.CrashConfig
import com.naver.nelo.sdk.android.logger.NativeLogger
import com.naver.nelo.sdk.android.utils.DeviceInfo
import com.naver.nelo.sdk.android.utils.LogcatUtil
import com.naver.nelo.sdk.android.utils.StringUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object LogGenerator {

    /**
     * Shared by all generated logs; each private generateLog call increments it once, so ids
     * differ even when install and session ids match.
     */
    internal var atomicId = AtomicLong(0)

    fun generateLog(
        reportServer: String,
        logType: LogType,
        attributesToAdd: Map<String, Any?>,
        attributesToRemove: Set<String>,
        logTime: Long?,
        localAttributes: Map<String, Any>,
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        attr: FileAttribute? = null,
        logCatEnabled: Boolean = false
    ): Log {
        // A null logTime falls back to the current clock time.
        val time = logTime ?: System.currentTimeMillis()
        // Crash attributes are computed once and passed to both resolvers, so any key they supply
        // is also cleared from the remove-set.
        val dmpAttr = resolveDmpAttr(logType, throwable, localAttributes)

        return generateLog(
            reportServer,
            logType,
            resolveAttrAdd(attributesToAdd, dmpAttr, level, message, throwable, logCatEnabled),
            resolveAttrRemove(attributesToRemove, dmpAttr, throwable),
            time,
            attr
        )
    }

    private fun generateLog(
        reportServer: String,
        logType: LogType,
        attributesToAdd: Map<String, Any?>,
        attributesToRemove: Set<String>,
        logTime: Long,
        attr: FileAttribute?
    ): Log {
        val attributes = ConcurrentHashMap<String, Any>()
        BasicInfoManager.fillInBasicInfo(attributes)
        // Null values are dropped here because ConcurrentHashMap rejects null values.
        attributesToAdd.forEach { (key, value) -> if (value != null) attributes[key] = value }
        // Removal runs after adding, so a key found in both the add-map and the remove-set ends up
        // absent.
        for (remove in attributesToRemove) {
            attributes.remove(remove)
        }
        // Set after additions and removals, so neither can change it.
        attributes["logTime"] = logTime
        // Unique log id: hash of install id, session id and a running counter
        attributes["@ulogId"] = StringUtils.md5(
            "" + attributes["NeloInstallID"] +
                    attributes["SessionID"] +
                    atomicId.incrementAndGet().toString()
        )
        return Log(reportServer, logType, logTime, attributes, attr)
    }

    /**
     * Prefers the cause's toString, which gives its class name and message, over the throwable's
     * own message; returns null when both are missing.
     */
    private fun getCause(throwable: Throwable): String? {
        return if (throwable.cause != null) {
            throwable.cause.toString()
        } else {
            throwable.message
        }
    }

    /**
     * Captures the full printed trace, including any cause chain, as one string.
     */
    private fun getStackTraceStr(t: Throwable): String {
        val stringWriter = StringWriter()
        t.printStackTrace(PrintWriter(stringWriter))
        return stringWriter.toString()
    }

    private fun resolveAttrAdd(
        attributesAdd: Map<String, Any?>,
        dmpAttr: Map<String, Any>,
        logLevel: LogLevel,
        input: String?,
        throwable: Throwable?,
        logCatEnabled: Boolean = false
    ): Map<String, Any?> {
        // Copies the caller's map; crash attributes then overwrite any caller keys with the same
        // name.
        val map = HashMap(attributesAdd)
        map.putAll(dmpAttr)

        map["logLevel"] = logLevel.name
        // A null or empty message becomes the fixed body "Nelo Log".
        map["body"] = if (TextUtils.isEmpty(input)) "Nelo Log" else input!!

        if (logCatEnabled) {
            map["LogcatMain"] = LogcatUtil.getLogcatMainForLog()
            map["LogcatEvents"] = LogcatUtil.getLogcatEventsForLog()
        }

        if (throwable != null) {
            map["Exception"] = getStackTraceStr(throwable)
            val cause = getCause(throwable)
            if (cause != null) {
                map["Cause"] = cause
            }
            // Location is the top frame; it is skipped when the trace is empty.
            if (throwable.stackTrace.isNotEmpty()) {
                map["Location"] = throwable.stackTrace[0].toString()
            }
        }
        return map
    }

    private fun resolveAttrRemove(
        attributesRemove: Set<String>,
        dmpAttr: Map<String, Any>,
        throwable: Throwable?
    ): Set<String> {
        // Works on a copy, so the caller's set is left unchanged.
        val setToBeRemoved = Collections.synchronizedSet(HashSet<String>())
        for (el in attributesRemove) {
            setToBeRemoved.add(el)
        }
        // Keys supplied by the crash data are never removed; for CRASH, "logSource" and "DmpData"
        // survive even if the caller lists them.
        for (r in dmpAttr.keys) {
            setToBeRemoved.remove(r)
        }
        // These three names are never removed; Exception is protected only when a throwable
        // exists, while Cause, Location and logcat keys can still be removed.
        setToBeRemoved.remove("logLevel")
        setToBeRemoved.remove("body")
        setToBeRemoved.remove("sendTime")

        if (throwable != null) {
            setToBeRemoved.remove("Exception")
        }
        return setToBeRemoved
    }

    private fun resolveDmpAttr(
        logType: LogType,
        throwable: Throwable? = null,
        dmpAttr: Map<String, Any> = emptyMap(),
    ): Map<String, Any> {
        // Both crash types build a fresh map with logSource "CrashDump" and optional logcat, then
        // merge the local attributes last so they override those defaults.
        when (logType) {
            LogType.CRASH -> {
                val result = HashMap<String, Any>()
                result["logSource"] = "CrashDump"
                result["DmpData"] = DeviceInfo.getDeviceInfoString(AppLogger.context, throwable)

                if (CrashConfig.enableCollectLogcatMainForCrash) {
                    result["LogcatMain"] = LogcatUtil.getLogcatMainForCrash()
                }
                result.putAll(dmpAttr)
                return result
            }

            LogType.NATIVE_CRASH -> {
                val result = HashMap<String, Any>()
                result["logSource"] = "CrashDump"

                if (CrashConfig.enableCollectLogcatMainForCrash) {
                    result["LogcatMain"] = LogcatUtil.getLogcatMainForCrash()
                }
                // Native crashes take the SDK and platform values from NativeLogger and add no
                // device info string.
                result["NeloSDK"] = NativeLogger.nativeNeloSdkValue
                result["Platform"] = NativeLogger.nativePlatformValue

                result.putAll(dmpAttr)
                return result
            }

            else -> {
                // Other log types use the local attributes unchanged.
                return dmpAttr
            }
        }
    }

    /**
     * Produces a log with an empty server, NORMAL type, the current time and no attributes; it
     * skips basic info and leaves the id counter unchanged.
     */
    internal fun generateEmptyLog(): Log {
        return Log("", LogType.NORMAL, System.currentTimeMillis(), ConcurrentHashMap())
    }
}
