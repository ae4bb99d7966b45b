/*
 * Sends app logs to NeloLogger, adding the app version, the login ID number and user ID, and an
 * extra map with the module name. log drops tags that contain "NRC" unless the remote config lists
 * them. logIfEnabled goes through log and then updates the signature in NeloPreferences.
 * sendErrorReport sends the user comment and three logcat dumps as one INFO entry, then flushes.
 * init builds the logger from MobileNeloConfig.
 */
package com.nhn.android.calendar.core.mobile.log

import android.util.Log
import com.nhn.android.calendar.core.common.nelo.NeloLogger
import com.nhn.android.calendar.core.common.nelo.NeloLoggerInitializer
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.common.MobileModuleFinder
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.datastore.NeloPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object MobileNeloLogger {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MobileNeloLoggerEntryPoint {
        fun getModuleFinder(): MobileModuleFinder
    }

    /**
     * Lazy, so the Hilt entry point is resolved on the first log call rather than when the object
     * loads.
     */
    private val moduleFinder: MobileModuleFinder by lazy {
        EntryPoints.get(
            ContextLocator.getApplicationContext(),
            MobileNeloLoggerEntryPoint::class.java,
        ).getModuleFinder()
    }

    private const val moduleNameKey = "ModuleName"
    private const val userCommentKey = "userComment"
    private const val logcatTag = "Logcat"
    private const val logcatEventsKey = "AppLogcatEvents"
    private const val logcatMainKey = "AppLogcatMain"
    private const val logcatRadioKey = "AppLogcatRadio"

    private const val defaultPriority = Log.INFO

    @JvmStatic
    fun init() {
        NeloLoggerInitializer.createLogger(MobileNeloConfig.INSTANCE)
    }

    @JvmStatic
    fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag, or one without "NRC", always passes this filter. For example, "NRC_SYNC" is
        // sent only if optionalNeloLogTagConfig contains it.
        if (tag != null && tag.contains("NRC")) {
            val check = MobileRemoteConfig.optionalNeloLogTagConfig.containsTag(tag)
            if (!check) return
        }

        // getModuleName receives 0 when a throwable is present and Log.INFO otherwise, together
        // with the throwable's stack trace. A null module name becomes an empty string.
        NeloLogger.log(
            ContextLocator.getApplicationContext(),
            AppBuildConfig.versionName,
            LoginSupport.getIdNo(),
            LoginSupport.userId,
            priority,
            tag,
            message,
            t,
            mapOf(moduleNameKey to moduleFinder.getModuleName(t?.let { 0 } ?: defaultPriority, t?.stackTrace).orEmpty()),
        )
    }

    /**
     * Goes on only when NeloPreferences.isSignatureSent returns true for this signature. It then
     * logs without a throwable and passes the signature to resetSignature.
     */
    fun logIfEnabled(priority: Int = defaultPriority, tag: String? = null, message: String, signature: String) {
        if (!isSignatureLogged(signature)) return
        logAndRecord(priority, tag, message, signature)
    }

    /**
     * Each logcat string goes under its own key in the extra map. The module name is looked up
     * with Log.INFO and no stack trace.
     */
    fun sendErrorReport(
        userComment: String,
        logcatEvents: String,
        logcatMain: String,
        logcatRadio: String,
    ) {
        val neloLogger = NeloLogger
        neloLogger.log(
            ContextLocator.getApplicationContext(),
            AppBuildConfig.versionName,
            LoginSupport.getIdNo(),
            LoginSupport.userId,
            Log.INFO,
            logcatTag,
            "sendErrorReport",
            null,
            mapOf(
                userCommentKey to userComment,
                logcatEventsKey to logcatEvents,
                logcatMainKey to logcatMain,
                logcatRadioKey to logcatRadio,
                moduleNameKey to moduleFinder.getModuleName(defaultPriority).orEmpty(),
            ),
        )
        // flushLogs is called right after this single entry, whereas log never flushes.
        neloLogger.flushLogs()
    }

    private fun logAndRecord(priority: Int, tag: String?, message: String, signature: String) {
        log(priority, tag, message, null)
        saveSignature(signature)
    }

    private fun saveSignature(signature: String) {
        NeloPreferences.get().resetSignature(signature)
    }

    private fun isSignatureLogged(signature: String): Boolean {
        return NeloPreferences.get().isSignatureSent(signature)
    }
}
