/*
 * Receives log calls and native crash reports for the NDK side and forwards them to a LogHandler.
 * Every log goes through handleLog, which filters the caller's attributes and then sets NeloSDK
 * and Platform to the native values before calling the handler, so callers cannot override those
 * two keys. getAttribute answers those same two keys itself. nativeCrash is called from native
 * code with a dump file path. It stops early unless AppLogger is built and consent is not
 * NOT_GRANTED, then sends the dump to the silent path, to the dialog path, or deletes it,
 * according to CrashConfig.crashReportMode.
 */
package com.naver.nelo.sdk.android.logger

import android.annotation.SuppressLint
import android.os.Build
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.config.CrashConfig
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.crash.CrashHandler
import com.naver.nelo.sdk.android.log.FileAttribute
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NeloLogHandler
import com.naver.nelo.sdk.android.utils.innerLogger
import java.io.File

class NativeLogger(handler: LogHandler) : Logger(handler) {
    @Suppress("PropertyName")
    private val TAG = NativeLogger::class.java.simpleName

    /**
     * JvmOverloads gives Java callers versions that leave out the trailing arguments; a null
     * message becomes the text "null" through toString().
     */
    @JvmOverloads
    fun f(
        message: String?,
        th: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        handleLog(LogLevel.FATAL, message.toString(), th, attributes)
    }

    override fun getAttribute(key: String?): String? {
        return try {
            if (key == null) {
                innerLogger.e("$TAG getAttribute, the key is null")
                return null
            }
            // The two native keys always come from the companion getters, so any value the handler
            // holds under them is not returned. A null handler makes !! throw, and the catch turns
            // that into null.
            if ("Platform" == key) nativePlatformValue else if ("NeloSDK" == key) nativeNeloSdkValue else handler!!.getAttribute(key)
        } catch (e: Exception) {
            innerLogger.w("$TAG getAttribute error", e)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any?>,
        logTimeMills: Long?,
        isNativeCrashLog: Boolean
    ) {
        try {
            if (localAttributes.isNotEmpty())
                innerLogger.i("$TAG handleLog, localAttributes = $localAttributes")
            // The two native keys are written after filtering, so they replace any caller values;
            // for example {"Platform":"x"} leaves with Platform set to "AndroidNDK(<release>)".
            val resultAttributes = filterLocalMap(localAttributes).toMutableMap()
            resultAttributes["NeloSDK"] = nativeNeloSdkValue
            resultAttributes["Platform"] = nativePlatformValue
            handler!!.handleLog(
                level,
                message,
                throwable,
                resultAttributes as Map<String, Any>,
                logTimeMills,
                isNativeCrashLog
            )
        } catch (e: Exception) {
            // Errors from the handler are logged and swallowed, so a log call never throws to its
            // caller.
            innerLogger.w("$TAG handle log error", e)
        }
    }

    // Called from native code with the path of the crash dump file.
    fun nativeCrash(nativeCrashPath: String) {
        try {
            innerLogger.i("$TAG, calling nativeCrash from native, nativeCrashPath = $nativeCrashPath")
            // This early return and the consent check below only log and return; the dump file is
            // left in place.
            if (!AppLogger.isAlreadyBuild.get()) {
                innerLogger.w("nativeCrash AppLogger not built yet, handing crash back")
                return
            }

            if (NeloConfig.trackingConsent == TrackingConsent.NOT_GRANTED) {
                innerLogger.w("nativeCrash trackingConsent is NOT_GRANTED, handing crash back")
                return
            }

            when(CrashConfig.crashReportMode) {
                CrashReportMode.SILENT -> {
                    innerLogger.i("nativeCrash CrashReportMode is SILENT.")
                    nativeCrashSilent(nativeCrashPath)
                }
                CrashReportMode.DIALOG -> {
                    innerLogger.i("nativeCrash CrashReportMode is DIALOG.")
                    nativeCrashDialog(nativeCrashPath)
                }
                // Only NONE removes the dump, and the Boolean result of delete() is ignored.
                CrashReportMode.NONE -> {
                    innerLogger.i("nativeCrash CrashReportMode is NONE. deleting $nativeCrashPath")
                    File(nativeCrashPath).delete()
                }
            }
        } catch (t: Throwable){
            // Catching Throwable, not just Exception, keeps any failure in crash handling from
            // reaching the native caller.
            innerLogger.w("nativeCrash error", t)
        }
    }

    /**
     * Attaches the dump path as a "DmpData" file attribute to a log built by the handler, then
     * passes that log to CrashHandler for the dialog flow instead of sending it here.
     */
    internal fun nativeCrashDialog(nativeCrashPath: String) {
        if (handler !is NeloLogHandler) {
            innerLogger.w("nativeCrashDialog, The Logger has no NeloLogHandler")
            return
        }

        val fileAttribute = FileAttribute("DmpData", nativeCrashPath)
        val nativeCrashLog = handler.generateNativeCrashLog("Android NDK Crash", fileAttribute)

        CrashHandler.handleDialogModeForNativeCrash(nativeCrashLog)
    }

    /**
     * Uses the same title and "DmpData" attribute as the dialog path, but passes them straight to
     * the handler's handleNativeCrash.
     */
    internal fun nativeCrashSilent(nativeCrashPath: String) {
        if (handler !is NeloLogHandler) {
            innerLogger.w("nativeCrashSilent, The Logger has no NeloLogHandler")
            return
        }

        val fileAttribute = FileAttribute("DmpData", nativeCrashPath)

        handler.handleNativeCrash("Android NDK Crash", fileAttribute)
    }

    /**
     * Takes a plain int so native callers can set the level; LogLevel.fromInt maps it.
     */
    fun setLogLevel(logLevelValue: Int) {
        super.setLogLevel(LogLevel.fromInt(logLevelValue))
    }

    companion object {
        /**
         * String.format without a Locale triggers the DefaultLocale lint warning, hence the
         * suppression. The value is built again on each read; for release "13" it gives
         * "AndroidNDK(13)".
         */
        @get:SuppressLint("DefaultLocale")
        internal val nativePlatformValue: String
            get() = String.format("AndroidNDK(%s)", Build.VERSION.RELEASE)

        internal val nativeNeloSdkValue: String
            get() {
                return "android-ndklite-sdk_1.11.1"
            }
    }

    class Builder(projectName: String?, projectVersion: String?, logType: String?) :
        BaseBuilder<Builder>(projectName, projectVersion, logType) {
        override fun build(): Logger {
            // The base build runs first, and the native logger is then taken from the result.
            super.build()
            return logger.getNativeLogger()
        }

        /**
         * Int version of the base setter, mapped through LogLevel.fromInt like the logger's own
         * setLogLevel.
         */
        fun setLogLevel(logLevelValue: Int): BaseBuilder<Builder> {
            return super.setLogLevel(LogLevel.fromInt(logLevelValue))
        }
    }
}
