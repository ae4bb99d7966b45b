package com.navercorp.android.pep.common.log

import android.util.Log
import java.util.regex.Pattern

/**
 PEPLib 전용 Logger클래스
 [PEPSdkLogger.with]함수를 이용해서 로그를 남기거나, [PEPSdkLogger.tag]함수를 이용해 로그를 남길수 있음
 */
object PEPSdkLogger {

    private val loggers = mutableListOf<PEPLogger>()
    private val explicitTag = ThreadLocal<String>()

    /**
     * 디버깅 로그를 남김
     * @param message %d, %s 등과 같은 packing 값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun d(message: String, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any?) {
        dispatch(Log.DEBUG, formatMessage(message, prefix, args), null, extras)
    }

    /**
     * 에러로그를 남김
     * @param message %d, %s 등과 같은 packing 값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun e(message: String, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any?) {
        dispatch(Log.ERROR, formatMessage(message, prefix, args), null, extras)
    }

    /**
     * 정보로그를 남김
     * @param message %d, %s 등과 같은 packing 값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun i(message: String, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any?) {
        dispatch(Log.INFO, formatMessage(message, prefix, args), null, extras)
    }

    /**
     * 주의로그를 남김
     * @param message %d, %s 등과 같은 packing 값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun w(message: String, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any?) {
        dispatch(Log.WARN, formatMessage(message, prefix, args), null, extras)
    }

    /**
     * 디버깅 로그를 남김
     * @param e 전달할 [Throwable]객체
     * @param message %d, %s 등과 같은 packing값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun d(e: Throwable?, message: String? = null, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any) {
        dispatch(Log.DEBUG, formatMessage(message, prefix, args), e, extras)
    }

    /** 에러로그를 남김
     * @param e 전달할 [Throwable]객체
     * @param message %d, %s 등과 같은 packing값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun e(e: Throwable?, message: String? = null, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any) {
        dispatch(Log.ERROR, formatMessage(message, prefix, args), e, extras)
    }

    /**
     * 정보로그를 남김
     * @param e 전달할 [Throwable]객체
     * @param message %d, %s 등과 같은 packing값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun i(e: Throwable?, message: String? = null, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any) {
        dispatch(Log.INFO, formatMessage(message, prefix, args), e, extras)
    }

    /**
     * 주의로그를 남김
     * @param e 전달할 [Throwable]객체
     * @param message %d, %s 등과 같은 packing값의 포함을 지원함
     * @param args message에 format 값을 포함했을때 전달할 인자
     */
    fun w(e: Throwable?, message: String? = null, prefix: String? = null, extras : Map<String, Any?> = emptyMap(), vararg args: Any) {
        dispatch(Log.WARN, formatMessage(message, prefix, args), e, extras)
    }

    private fun createStackElementTag(element: StackTraceElement): String {
        // "com.a.Foo$Bar$1$2" becomes "Foo$Bar$1$2", and the pattern then strips the trailing
        // "$1$2", leaving "Foo$Bar".
        val className = element.className.substringAfterLast('.')
        val matcher = ANONYMOUS_CLASS.matcher(className)
        return if (matcher.find()) matcher.replaceAll("") else className
    }

    private val fqcnIgnore: List<String> = listOf(
        PEPSdkLogger::class.java.name,
        PEPLogger::class.java.name,
        PEPLogger.DebugLogger::class.java.name,
    )

    private fun dispatch(
        level: Int,
        message: String,
        e: Throwable?,
        extras: Map<String, Any?>
    ) {
        // This returns before getTag(), so a tag set by tag() stays on the thread until the next
        // log that is dispatched.
        if (message.isEmpty() && e == null) {
            return
        }
        // Resolved outside the lock and on the caller's thread, since explicitTag is thread-local.
        val tag = getTag()
        // Iteration holds the same lock as addLogger and removeAllLoggers, so the list cannot
        // change mid-loop.
        synchronized(loggers) {
            loggers.forEach { logger: PEPLogger ->
                try {
                    @Suppress("UNCHECKED_CAST")
                    logger.log(priority = level, tag = tag, message = message, throwable = e, extras = extras as Map<String, Any>)
                } catch (ex: Exception) {
                    Log.e("PEPSdkLogger", "Logger [${logger.javaClass.name}] failed.", ex)
                }
            }
        }
    }

    private fun formatMessage(message: String?, prefix: String? = null, args: Array<out Any?> = emptyArray()): String {
        // The prefix is joined before formatting: prefix "Auth", message "ok %d", args [3] gives
        // "Auth: ok 3". With no args, format is skipped, so a literal '%' passes unchanged.
        var formatMessage = prefix?.let { "$prefix: $message" } ?: message ?: ""
        formatMessage = if (args.isEmpty()) formatMessage else formatMessage.format(*args)
        return formatMessage
    }

    /** Lookup the creating class name, ignoring lambdas, anonymous classes
     * and the logging framework classes, of the caller of the current
     * method.
     */
    private fun getTag(): String {
        // The tag set by tag() is consumed here, so it applies to one dispatch on this thread
        // only; later calls fall back to the stack walk.
        val tag = explicitTag.get()
        if (tag != null) {
            explicitTag.remove()
            return tag
        }

        // The first frame outside the logging classes is the caller, and its class name becomes
        // the tag.
        return Throwable().stackTrace
            .first { it.className !in fqcnIgnore }
            .let { createStackElementTag(it) }
    }

    private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")

    fun with(prefix: String, tag: String = "PEPSdk"): Logger {
        return Logger(prefix, tag)
    }

    fun addLogger(logger: PEPLogger) {
        synchronized(loggers) {
            loggers.add(logger)
        }
    }

    fun removeAllLoggers() {
        synchronized(loggers) {
            loggers.clear()
        }
    }

    /**
     * Every call sets the thread's tag first, so these logs never use the stack walk.
     */
    class Logger(
        private val prefix: String,
        private val tag: String = "PEPSdk",
    ) {
        fun d(message: String, e: Throwable? = null) {
            PEPSdkLogger.tag(tag).d(e, message, prefix)
        }

        fun e(e: Throwable? = null, message: String, extras: Map<String, Any?> = emptyMap()) {
            PEPSdkLogger.tag(tag).e(e, message, prefix, extras)
        }

        fun i(e: Throwable? = null, message: String, extras: Map<String, Any?> = emptyMap()) {
            PEPSdkLogger.tag(tag).i(e, message, prefix, extras)
        }
    }

    fun tag(tag: String): PEPSdkLogger {
        this.explicitTag.set(tag)
        return PEPSdkLogger
    }
}
