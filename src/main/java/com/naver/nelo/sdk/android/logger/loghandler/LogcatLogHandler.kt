/*
 * Writes log entries to Android logcat and ignores attributes: adding and removing do nothing, and
 * reads return null. When AppLogger.isDebug is set, it takes the first stack frame outside the
 * logging classes in IGNORED_CLASS_NAMES and adds that frame's method, file and line to short
 * messages. IGNORED_CLASS_NAMES stays empty until setIgnoredClassNames runs. Until then the first
 * frame, which is inside this class, is used.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import android.annotation.SuppressLint
import android.util.Log
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.InternalLogger
import com.naver.nelo.sdk.android.logger.Logger

class LogcatLogHandler @JvmOverloads constructor(
    private val logTag: String? = null
) : LogHandler {

    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        logTimeMills: Long?,
        isNativeCrashLog: Boolean
    ) {
        try {
            val stackTraceElement = callerStackElement
            val tag = resolveTag()
            // Log.ASSERT is 7, so a level value above 7 is clamped and printed at ASSERT priority.
            val priority = if (level.value <= Log.ASSERT) level.value else Log.ASSERT

            // The check counts characters, not bytes; messages of 4096 or more characters are
            // printed without the caller suffix.
            if (message.length < LOGCAT_MAX_BYTE_SIZE) {
                Log.println(priority, tag, message + resolveSuffix(stackTraceElement))
            } else {
                Log.println(priority, tag, message)
            }

            if (throwable != null) {
                // The stack trace is printed as a separate entry with the same priority and tag.
                Log.println(priority, tag, Log.getStackTraceString(throwable))
            }
        } catch (t: Throwable) {
            // The fallback warning is also wrapped, so handleLog can never throw.
            try { Log.w("[NeloIn]", "LogcatLogHandler error", t) } catch (e: Throwable) {}
        }
    }

    override fun addAttribute(key: String, value: String?) {
        // empty
    }

    override fun removeAttribute(key: String) {
        // empty
    }

    // Returns the first frame whose class is not one of the logging classes.
    @SuppressLint("LogNotTimber")
    private fun findValidCallStackElement(stackTraceElements: Array<StackTraceElement>): StackTraceElement? {
        // continue@frames moves on to the next frame once any prefix matches. Because startsWith
        // is used, names such as Logger$Companion are skipped too.
        frames@ for (stackTraceElement in stackTraceElements) {
            for (ignoreClassName in IGNORED_CLASS_NAMES) {
                if (stackTraceElement.className.startsWith(ignoreClassName)) {
                    continue@frames
                }
            }
            return stackTraceElement
        }
        // If every frame belongs to a logging class, the result is null and no suffix is added.
        return null
    }

    private val callerStackElement: StackTraceElement?
        get() {
            // The stack is captured only in debug mode, so release logging avoids building a
            // Throwable.
            if (!AppLogger.isDebug) return null
            val stackTraceElements = Throwable().stackTrace
            return findValidCallStackElement(stackTraceElements)
        }

    private fun resolveSuffix(stackTraceElement: StackTraceElement?): String {
        return if (stackTraceElement == null) "" else "\t| at .${stackTraceElement.methodName}(${stackTraceElement.fileName}:${stackTraceElement.lineNumber})"
    }

    private fun resolveTag(): String {
        return logTag ?: LOG_DEFAULT_TAG
    }

    override fun getAttribute(key: String): String? {
        return null
    }

    companion object {
        private const val LOGCAT_MAX_BYTE_SIZE = 4 * 1024
        private const val MAX_TAG_LENGTH = 23
        private const val LOG_DEFAULT_TAG = "[NeloLog]"
        internal var IGNORED_CLASS_NAMES: Array<String> = arrayOf()

        /**
         * Fills the prefix list used by findValidCallStackElement from the canonical names of the
         * logging classes.
         */
        internal fun setIgnoredClassNames() {
            IGNORED_CLASS_NAMES = arrayOf(
                Logger::class.java.canonicalName as String,
                InternalLogger::class.java.canonicalName as String,
                LogHandler::class.java.canonicalName as String,
                LogcatLogHandler::class.java.canonicalName as String,
                NeloLogHandler::class.java.canonicalName as String,
                NoOpLogHandler::class.java.canonicalName as String
            )
        }
    }
}
