/*
 * Logger is a facade that turns level-named calls into calls on one shared LogHandler. Per-call
 * attributes are first checked, trimmed and capped by filterLocalMap. Most methods other than
 * plain logging, getAttribute and removeAttribute return early unless the handler is a
 * NeloLogHandler, and they report failures to innerLogger instead of throwing. startSession
 * compares the current project version with the one kept by StorageAdapter, picks an install,
 * update or plain session event, and sends it through handleSessionLog. The nested Builder
 * finishes construction in BaseBuilder and then prints a summary of the built logger.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.crash.NeloCrashFilter
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NeloLogHandler
import com.naver.nelo.sdk.android.utils.innerLogger
import com.naver.nelo.sdk.android.utils.shrinkAttrKey
import com.naver.nelo.sdk.android.utils.StringUtils

/**
 * The constructor is internal, so instances come from Builder or other code in this module. The
 * handler is the only state and is shared with each NativeLogger made by getNativeLogger.
 */
open class Logger internal constructor(
    internal val handler: LogHandler,
) {

    /**
     * isAppStart separates a cold start, which may report an install or update, from a return to
     * the foreground, which always reports "Turning foreground". Nothing is sent when the handler
     * is not a NeloLogHandler or when sessionMode is NONE.
     */
    internal fun startSession(isAppStart: Boolean, timeStamp: Long?) {
        if (handler !is NeloLogHandler) {
            innerLogger.e("Logger startSession, NoOpLogHandler startSession canceled")
            return
        }
        if (handler.sessionMode == SessionMode.NONE) {
            innerLogger.i("Logger startSession, sessionMode == SessionMode.NONE")
            return
        }

        var type = "SessionCreated"
        val msg: String

        if (isAppStart) {
            // Both attributes must already be set on the handler. This method has no try block, so
            // a missing value ends it with a NullPointerException.
            val txtToken = getAttribute("txtToken")!!
            val projectVersion = getAttribute("projectVersion")!!
            // The stored version is read before either branch commits the new one, so the update
            // message can show the old value.
            val oldProjectVersion = StorageAdapter.getProjectVersion(txtToken)

            // A first install takes priority over the version check. The version is committed and
            // the event becomes AppInstalled, even when a stored version exists.
            if (AppLogger.isFirstInstalled) {
                StorageAdapter.commitProjectVersion(projectVersion, txtToken)
                type = "AppInstalled"
                msg = "SessionCreated > App Installed"
            } else if (!projectVersion.equals(oldProjectVersion, true)) {
                msg = "SessionCreated > App Updated : $oldProjectVersion -> $projectVersion"
                StorageAdapter.commitProjectVersion(projectVersion, txtToken)
                type = "AppUpdated"
            } else {
                msg = "SessionCreated"
            }
        } else {
            msg = "SessionCreated > Turning foreground"
        }

        // type stays "SessionCreated" for both foreground returns and unchanged versions; only msg
        // differs between them.
        handleSessionLog(type, msg, handler.sessionMode, timeStamp)
    }

    /**
     * JvmOverloads generates the shorter Java overloads. A null message becomes the text "null"
     * because String?.toString() is used. d, i, w, e, v and wtf differ only in the level they
     * pass.
     */
    @JvmOverloads
    fun d(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
    ) {
        val localMessage = message.toString()
        val localLevel = LogLevel.DEBUG

        handleLog(localLevel, localMessage, throwable, attributes)
    }

    @JvmOverloads
    fun i(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
    ) {

        val localMessage = message.toString()
        val localLevel = LogLevel.INFO

        handleLog(localLevel, localMessage, throwable, attributes)
    }

    /**
     * sendLogcat never takes a throwable. It is the only public log call that sets immediate to
     * true; how that flag is treated is up to the handler.
     */
    @JvmOverloads
    fun sendLogcat(
        message: String?,
        attributes: Map<String, Any?> = mapOf(),
    ) {
        val localMessage = message.toString()
        val localLevel = LogLevel.INFO

        handleLog(
            localLevel,
            localMessage,
            null,
            attributes,
            immediate = true
        )
    }

    @JvmOverloads
    fun w(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
    ) {
        val localMessage = message.toString()
        val localLevel = LogLevel.WARN

        handleLog(localLevel, localMessage, throwable, attributes)
    }

    @JvmOverloads
    fun e(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
    ) {
        val localMessage = message.toString()
        val localLevel = LogLevel.ERROR

        handleLog(localLevel, localMessage, throwable, attributes)
    }

    @JvmOverloads
    fun v(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
    ) {
        val localMessage = message.toString()
        val localLevel = LogLevel.VERBOSE

        handleLog(localLevel, localMessage, throwable, attributes)
    }

    @JvmOverloads
    fun wtf(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
    ) {
        val localMessage = message.toString()
        val localLevel = LogLevel.ASSERT

        handleLog(localLevel, localMessage, throwable, attributes)
    }

    /**
     * Keys are handled in the map's iteration order. Only accepted keys count toward the limit of
     * 20. A key that is null, longer than 64 characters, reserved or invalid is skipped. Once 20
     * keys are accepted, the loop stops and all later keys are dropped, even valid ones. Values
     * keep their original type unless their text is too long.
     */
    internal fun filterLocalMap(localAttributes: Map<String, Any?>): Map<String, Any> {
        val attrMap = HashMap<String, Any>()

        for (key in localAttributes.keys) {

            // A map coming from Java can hold a null key even though the Kotlin type does not
            // allow it.
            if (key == null) {
                innerLogger.e("filterLocalMap, key null will be ignored")
                continue
            } else if (attrMap.size >= 20 && !attrMap.containsKey(key)) {
                innerLogger.e("localAttributes can't contain more than 20 attrs, key [$key] ignored")
                break
            } else if (key.length > 64) {
                innerLogger.e("The key [${shrinkAttrKey(key)}] name is too long, maximum supported length 64")
                continue
            } else if (StringUtils.isAddingReservedKey(key)) {
                innerLogger.e("The key [$key] can not be override!")
                continue
            } else if (!StringUtils.isValidCustomKey(key)) {
                innerLogger.e("[handleLog] The key [$key] is invalid!")
                continue
            }

            // The cutoff applies to toString(). A 40000-character value is stored as a String of
            // its first 30720 characters, while shorter values are stored as the original object.
            if (localAttributes[key] != null && localAttributes[key].toString().length > 30720) {
                attrMap[key] = localAttributes[key].toString().substring(0, 30720)
                innerLogger.e("[handleLog] The attr value is too long, maximum supported length 30720 attr: $key, value Length: ${localAttributes[key].toString().length}")
            } else {
                // A null value is stored as the text "null", which keeps the result map free of
                // nulls for the handler.
                attrMap[key] = localAttributes[key] ?: "null"
            }
        }
        return attrMap
    }

    /**
     * getAttribute works with any LogHandler type. It returns null for a null key, when the
     * handler has no value, or when the handler throws.
     */
    open fun getAttribute(key: String?): String? {
        try {
            if (key == null) {
                innerLogger.e("getAttribute, the key is null")
                return null
            }
            return handler.getAttribute(key)
        } catch (e: Exception) {
            innerLogger.w("getAttribute error", e)
        }
        return null
    }

    /**
     * The public entry point always applies the custom-attribute limit and the reserved-key check.
     */
    fun addAttribute(
        key: String?,
        value: String?,
    ) {
        addAttribute(key, value, true)
    }

    /**
     * Checks run in this order: null key, key length, handler type, the 40-attribute limit,
     * reserved key, key syntax, then value length. With needCheckReserved false, as setUserId uses
     * it, the limit and reserved checks are skipped, but the key syntax is still checked. The flag
     * is also passed on to the handler.
     */
    private fun addAttribute(
        key: String?,
        value: String?,
        needCheckReserved: Boolean = true,
    ) {
        try {
            innerLogger.i("Logger.addAttribute, {$key, $value}, needCheckReserved = $needCheckReserved")
            if (key == null) {
                innerLogger.e("addAttribute, key null will be ignored")
                return
            }
            if (key.length > 64) {
                innerLogger.e("The key [${shrinkAttrKey(key)}] name is too long, maximum supported length 64")
                return
            }
            if (handler !is NeloLogHandler) {
                innerLogger.e("addAttribute, The Logger has no NeloLogHandler")
                return
            }
            // A key the handler already holds may still be replaced when 40 custom attributes
            // exist; only new keys are refused.
            if (needCheckReserved && handler.getCustomAttrSize() >= 40 && !handler.containsCustomAttr(key)) {
                innerLogger.e("Logger can't contain more than 40 custom attrs, $key ignored")
                return
            }
            if (needCheckReserved && StringUtils.isAddingReservedKey(key)) {
                innerLogger.e("The key [$key] can not be override in logger!")
                return
            }
            if (!StringUtils.isValidCustomKey(key)) {
                innerLogger.e("Logger key [$key] is invalid!")
                return
            }
            // A null value is passed through unchanged. Only values over 30720 characters are cut,
            // for example 31000 becomes 30720.
            if (value != null && value.length > 30720) {
                handler.addAttribute(key, value.substring(0, 30720), needCheckReserved)
                innerLogger.e("The attr value is too long, maximum supported length 30720 attr: $key, value length: ${value.length}")
            } else {
                handler.addAttribute(key, value, needCheckReserved)
            }
        } catch (e: Exception) {
            innerLogger.w("addAttribute error", e)
        }
    }

    /**
     * Unlike addAttribute, removeAttribute does not require a NeloLogHandler. It uses a separate
     * reserved-key rule for removal and catches any Throwable, not just Exception.
     */
    fun removeAttribute(key: String?) {
        innerLogger.i("Logger.removeAttribute, key = $key")
        try {
            if (key == null) {
                innerLogger.e("removeAttribute, the key is null")
                return
            }

            if (StringUtils.isRemovingReservedKey(key)) {
                innerLogger.e("The key [$key] can not be removed in logger!")
                return
            }


            handler.removeAttribute(key)
        } catch (t: Throwable) {
            innerLogger.w("removeAttribute error", t)
        }
    }

    /**
     * A null level is passed straight to the handler, which decides what it means.
     */
    fun setLogLevel(logLevel: LogLevel?) {
        try {
            innerLogger.i("Logger.setLogLevel logLevel = $logLevel")

            if (handler !is NeloLogHandler) {
                innerLogger.w("setLogLevel, The Logger has no NeloLogHandler")
                return
            }
            handler.setLogLevel(logLevel)
        } catch (e: Exception) {
            innerLogger.e("Logger setLogLevel error", e)
        }
    }

    /**
     * UserId goes through the private overload with needCheckReserved false, because the public
     * addAttribute would refuse this key as reserved.
     */
    fun setUserId(userId: String?) {
        try {
            innerLogger.i("Logger.setUserId userId = $userId")
            addAttribute("UserId", userId, false)
        } catch (e: Exception) {
            innerLogger.e("Logger setUserId error", e)
        }
    }

    /**
     * When no throwable is given, a RuntimeException is created here, so crash() always hands the
     * handler a non-null throwable.
     */
    @JvmOverloads
    fun crash(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = mapOf(),
    ) {
        val localMessage = message.toString()
        val localThrowable = throwable
            ?: RuntimeException("No Throwable param passed for crash() API, so this is just a pre-defined Exception ")

        handleCrashApi(
            localMessage,
            localThrowable,
            attributes
        )
    }

    /**
     * Crash attributes go through the same filterLocalMap limits as ordinary logs before reaching
     * the handler.
     */
    private fun handleCrashApi(
        message: String,
        throwable: Throwable? = null,
        localAttributes: Map<String, Any?>,
    ) {
        try {
            if (handler !is NeloLogHandler) {
                innerLogger.w("handleCrashApi, The Logger has no NeloLogHandler")
                return
            }

            if (localAttributes.isNotEmpty()) {
                innerLogger.i("handleCrashApi, localAttributes = " + localAttributes)
            }

            val attrMap = filterLocalMap(localAttributes)
            handler.handleCrashApi(message, throwable, attrMap)
        } catch (e: Exception) {
            innerLogger.w("handleCrashApi error", e)
        }
    }


    /**
     * generateCrashLog only builds the Java crash Log and returns it. It returns null when the
     * handler is not a NeloLogHandler or when building fails.
     */
    internal fun generateCrashLog(message: String, throwable: Throwable? = null): Log? {
        try {
            if (handler !is NeloLogHandler) {
                innerLogger.w("handleGenerateCrashLog, The Logger has no NeloLogHandler")
                return null
            }
            return handler.generateJavaCrashLog(message, throwable)
        } catch (e: Exception) {
            innerLogger.w("handleGenerateCrashLog error", e)
        }
        return null
    }

    /**
     * Each call makes a new NativeLogger around the same handler, so attributes and level stay
     * shared.
     */
    internal fun getNativeLogger(): NativeLogger {
        return NativeLogger(handler)
    }

    internal fun handleSilentCrash(message: String, throwable: Throwable? = null) {
        try {
            if (handler !is NeloLogHandler) {
                innerLogger.w("handleCrash, The Logger has no NeloLogHandler")
                return
            }
            handler.handleSilentCrash(message, throwable)
        } catch (e: Exception) {
            innerLogger.w("handleCrash error", e)
        }
    }

    /**
     * The default timestamp is evaluated when the call is made. The fixed logType attribute is
     * added directly and skips filterLocalMap, so the reserved-key check does not apply to it.
     */
    internal fun generateAnrLog(throwable: Throwable? = null, timeStamp: Long? = System.currentTimeMillis()): Log? {
        try {
            if (handler !is NeloLogHandler) {
                innerLogger.w("handleGenerateAnrLog, The Logger has no NeloLogHandler")
                return null
            }
            val attrMap = HashMap<String, Any>()
            attrMap["logType"] = "nelo-anr-log"
            return handler.generateAnrLog(
                LogLevel.ERROR,
                "ANR detected by NELO",
                throwable,
                attrMap,
                timeStamp
            )
        } catch (e: Exception) {
            innerLogger.w("handleGenerateAnrLog error", e)
        }
        return null
    }

    /**
     * This passes the same level, message and logType as generateAnrLog, but hands the ANR to
     * handler.handleAnr instead of returning a Log.
     */
    internal fun handleAnr(throwable: Throwable? = null, timeStamp: Long? = System.currentTimeMillis()) {
        try {
            if (handler !is NeloLogHandler) {
                innerLogger.w("handleAnr, The Logger has no NeloLogHandler")
                return
            }
            val attrMap = HashMap<String, Any>()
            attrMap["logType"] = "nelo-anr-log"
            handler.handleAnr(
                LogLevel.ERROR,
                "ANR detected by NELO",
                throwable,
                attrMap,
                timeStamp
            )
        } catch (e: Exception) {
            innerLogger.w("handleAnr error", e)
        }
    }

    /**
     * Subclasses can override this single path that all level methods go through. Unlike the crash
     * and session paths, it does not check for a NeloLogHandler, so any LogHandler receives the
     * log.
     */
    protected open fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable? = null,
        localAttributes: Map<String, Any?>,
        timestamp: Long? = System.currentTimeMillis(),
        immediate: Boolean = false,
    ) {
        try {
            if (localAttributes.isNotEmpty()) {
                innerLogger.i("handleLog, localAttributes = " + localAttributes)
            }
            val attrMap = filterLocalMap(localAttributes)
            handler.handleLog(level, message, throwable, attrMap, timestamp, immediate)
        } catch (e: Exception) {
            innerLogger.w("handle log error", e)
        }
    }

    /**
     * Attributes are built here instead of going through filterLocalMap, which lets the reserved
     * logType and NeloEvent keys through. SessionSaved is set only in SEND_WITH_SAVE mode, and
     * session logs are always sent at DEBUG level.
     */
    internal fun handleSessionLog(
        neloEvent: String,
        message: String,
        sessionMode: SessionMode,
        timeStamp: Long? = System.currentTimeMillis(),
    ) {
        try {
            if (handler !is NeloLogHandler) {
                innerLogger.w("handleSessionLog, The Logger has no NeloLogHandler")
                return
            }
            val localAttributes = HashMap<String, String>()
            localAttributes["logType"] = "NeloInit"
            localAttributes["NeloEvent"] = neloEvent
            if (sessionMode == SessionMode.SEND_WITH_SAVE) {
                localAttributes["SessionSaved"] = "true"
            }

            handler.handleSessionLog(LogLevel.DEBUG, message, localAttributes, timeStamp)
        } catch (e: Exception) {
            innerLogger.w("handleSessionLog error", e)
        }
    }

    class Builder(
        txtToken: String?,
        projectVersion: String?,
        appName: String?,
    ) : BaseBuilder<Builder>(txtToken, projectVersion, appName) {

        override fun build(): Logger {

            // printLoggerInfo reads logger and its handler, so it must run after super.build().
            super.build()

            printLoggerInfo()

            return logger
        }

        /**
         * A null filter is accepted and stored as is. The builder is returned in every case so
         * calls can be chained.
         */
        fun collectCrash(filter: NeloCrashFilter?): Builder {
            try {
                innerLogger.i("Builder.collectCrash")
                neloCrashFilter = filter
                return this
            } catch (e: Exception) {
                innerLogger.e("collectCrash error", e)
            }
            return this
        }

        /**
         * Nothing is printed for a handler that is not a NeloLogHandler. In a debug app with
         * internal logging off, a one-line hint is printed. The full summary is printed only when
         * internal logging is enabled.
         */
        private fun printLoggerInfo() {
            if (logger.handler !is NeloLogHandler) {
                return
            }

            if (!innerLogger.isEnabled && AppLogger.isDebug) {
                android.util.Log.i("[NeloIn]", "A nelo logger is built, for more information, call enableInternalLog")
                return
            }

            if (innerLogger.isEnabled) {
                android.util.Log.i("[NeloIn]", getLoggerInfo())
            }
        }

        private fun getLoggerInfo(): String {
            // The cast depends on printLoggerInfo, its only caller, having already checked the
            // handler type.
            val handler = logger.handler as NeloLogHandler
            val loggerInfo = StringBuilder()
            loggerInfo.append("A nelo logger is built")

            // The suffix depends on two facts. Sessions plus a crash filter give "sessions and
            // some crashes", only sessions give "app sessions", only a filter gives "some
            // crashes", and neither adds nothing.
            if (handler.sessionMode != SessionMode.NONE && handler.crashFilter != null) {
                loggerInfo.append(", it will also collect app sessions and some crashes")
            } else if (handler.sessionMode != SessionMode.NONE) {
                loggerInfo.append(", it will also collect app sessions")
            } else if (handler.crashFilter != null) {
                loggerInfo.append(", it will also collect some crashes")
            }

            loggerInfo.append(". Detailed information:\n")
            loggerInfo.append("Logger: (txtToken: ${txtToken}, projectVersion: ${projectVersion})\n")
            // The "Built from" part is added only when getCallerFrame returns a value.
            getCallerFrame()?.run { loggerInfo.append("Built from: (${this})") }

            return loggerInfo.toString()
        }

        // First stack frame outside the Logger class, i.e. the code that built the logger
        private fun getCallerFrame():String? {
            // enclosingClass of Builder is Logger, so frames are matched against Logger's
            // canonical name.
            val loggerClassName: String? = Builder::class.java.enclosingClass.canonicalName
            if (loggerClassName == null) {
                innerLogger.i("getCallerName, loggerClassName is null")
                return null
            }

            // A new Throwable captures the current call stack, starting with this method's own
            // frame.
            val structTrace = Throwable().stackTrace
            var callerFrame: StackTraceElement? = null
            for (element in structTrace.asList()) {
                // contains also matches Builder and other nested classes, because their names
                // start with Logger's name.
                if (element.className.contains(loggerClassName)) {
                    continue
                }

                // The first element is the frame that created the Throwable. It is skipped even if
                // its class name did not match.
                if (element == structTrace[0]) {
                    continue
                }

                callerFrame = element
                break
            }

            return callerFrame.toString()
        }
    }
}
