/*
 * Holds the SDK's process-wide state. internalInit stores the application context once, then
 * starts the storage, buffering, message, activity-tracking and crash-handling parts in a fixed
 * order. Builder.build swaps the logger that get() returns. isAlreadyInit gates flush and isDebug,
 * so neither does anything until internalInit has run. A build whose result is the builder's own
 * logger also starts ANR detection when asked and sets up native integration; any other result
 * leaves the earlier default in place. The first watchdog is kept, so ANR detection starts at most
 * once per process.
 */
package com.naver.nelo.sdk.android

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.naver.nelo.sdk.android.anr.AnrManagerListener
import com.naver.nelo.sdk.android.anr.AnrWatchDog
import com.naver.nelo.sdk.android.buffer.EventBufferManager
import com.naver.nelo.sdk.android.buffer.NeloSecurity
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.config.CrashConfig
import com.naver.nelo.sdk.android.crash.ActivityDetector
import com.naver.nelo.sdk.android.crash.CrashHandler
import com.naver.nelo.sdk.android.crash.NeloCrashFilter
import com.naver.nelo.sdk.android.flush.NeloMessages
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.logger.BaseBuilder
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.persistent.PersistentLoader
import com.naver.nelo.sdk.android.utils.checkAndClearOldLocalData
import com.naver.nelo.sdk.android.utils.innerLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entry point of the SDK: NeloDataContentProvider initializes it before Application.onCreate, and
 * Builder makes the logger that get() hands out.
 */
@SuppressLint("StaticFieldLeak")
object AppLogger {
    private const val ANR_TIMEOUT_MILLIS = 5_000L

    lateinit var context: Context
        private set

    val isAlreadyInit = AtomicBoolean(false)
    val isAlreadyBuild = AtomicBoolean(false)

    /**
     * Set by NeloDataContentProvider when no install id was stored yet.
     */
    var isFirstInstalled = false

    /**
     * isAlreadyInit is checked first so that context, a lateinit, is never read before
     * internalInit sets it; the app counts as debug only when its application flags include
     * FLAG_DEBUGGABLE.
     */
    val isDebug: Boolean
        get() = isAlreadyInit.get() && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private var defaultLogger: Logger = Logger(NoOpLogHandler())
    private var anrWatchDog: AnrWatchDog? = null

    /**
     * Runs once per process; later calls do nothing.
     */
    @Synchronized
    fun internalInit(context: Context) {
        if (isAlreadyInit.get()) return
        try {
            this.context = context.applicationContext ?: context
            // The flag is set before the init steps run, so a step that throws still leaves init
            // marked done and later calls do not retry it.
            isAlreadyInit.set(true)
            // The steps run in this order, and a throw in any one skips every step below it,
            // CrashHandler.install included, with the error only logged.
            PersistentLoader.init(this.context)
            checkAndClearOldLocalData(this.context)
            NeloSecurity.init()
            StorageAdapter.init()
            BasicInfoManager.init()
            EventBufferManager.init()
            NeloMessages.init()
            (this.context as? Application)?.registerActivityLifecycleCallbacks(ActivityDetector)
            CrashHandler.install()
        } catch (t: Throwable) {
            innerLogger.e("AppLogger internalInit error", t)
        }
    }

    /**
     * The logger that Builder made last, or a no-op logger before any build.
     */
    @JvmStatic
    fun get(): Logger = defaultLogger

    @JvmStatic
    fun flush() {
        // Before internalInit nothing is set up, so a flush does nothing.
        if (!isAlreadyInit.get()) return
        NeloMessages.flush()
    }

    private fun startAnrDetection() {
        // A second build with ANR detection on finds the first watchdog here and starts no other.
        if (anrWatchDog != null) return
        anrWatchDog = AnrWatchDog(ANR_TIMEOUT_MILLIS, false, AnrManagerListener(), innerLogger, context).also { it.start() }
    }

    class Builder(
        reportServer: String?,
        txtToken: String?,
        projectVersion: String?,
    ) : BaseBuilder<Builder>(reportServer, txtToken, projectVersion) {
        private var anrDetection = false

        fun setCrashReportMode(crashReportMode: CrashReportMode): Builder {
            // This writes the global CrashConfig at once, not at build, so CrashHandler uses the
            // mode from this call on, whatever other builders set before.
            CrashConfig.crashReportMode = crashReportMode
            // A logger given a crash report mode collects the crashes that CrashHandler catches.
            if (crashReportMode != CrashReportMode.NONE) neloCrashFilter = NeloCrashFilter { true }
            return this
        }

        fun setAnrDetection(enabled: Boolean): Builder {
            anrDetection = enabled
            return this
        }

        override fun build(): Logger {
            val built = super.build()
            // A failed build hands back a new no-op logger instead of this builder's logger.
            if (built !== logger) return built
            // Only the builder's own logger becomes the default, and only then do ANR detection
            // and native integration start, so a failed build starts neither.
            defaultLogger = built
            isAlreadyBuild.set(true)
            if (anrDetection) startAnrDetection()
            NdkIntegration().init()
            return built
        }
    }
}
