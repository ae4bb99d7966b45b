/*
 * Tracks whether the app is in the foreground by counting started activities, leaving out the
 * crash report dialog. When the count goes from zero to one, it measures how long the app was in
 * the background. If that gap reaches NeloConfig.sessionExpirationMillis, it renews the session id
 * and queues a task that restarts the session on each still-live logger in
 * NeloConfig.sessionLoggerList, and then it schedules delayed flushes. When the count drops to
 * zero, it flushes and records the time that the next foreground start measures from.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.EventBufferManager
import com.naver.nelo.sdk.android.config.NeloConfig
import com.naver.nelo.sdk.android.flush.NeloMessages
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.innerLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

object ActivityDetector : Application.ActivityLifecycleCallbacks {
    /**
     * Number of started but not yet stopped activities, CrashReportDialog excluded; zero means the
     * app is in the background.
     */
    private var mActivityCount = 0
    var mTopActivity: WeakReference<Activity>? = null
    var mIsCrashDialogProcess = false
    /**
     * Time in milliseconds of the last foreground start or background entry; 0 means none yet, so
     * the very first start is never treated as an expired session.
     */
    private val lastUpdatedSession = AtomicLong(0L)

    private fun foregroundEnd() {
        AppLogger.flush()

        val updatedSession = System.currentTimeMillis()
        lastUpdatedSession.set(updatedSession)
    }

    private fun foregroundStart() {
        val currentSession = System.currentTimeMillis()
        val sessionCreationTime = lastUpdatedSession.get()
        // Example with the default 30_000 ms: backgrounded at 100_000 and restarted at 130_000
        // gives a gap of 30_000, which counts as expired because the comparison is inclusive.
        val isSessionExpired = sessionCreationTime != 0L && NeloConfig.sessionExpirationMillis <= currentSession - sessionCreationTime

        if (isSessionExpired) {
            BasicInfoManager.updateSessionId()
            EventBufferManager.addTrackEventTask {
                try {
                    // The list is a CopyOnWriteArrayList, so removing dead references inside this
                    // loop does not break the iterator, which walks a snapshot.
                    val iterator = NeloConfig.sessionLoggerList.iterator()
                    while (iterator.hasNext()) {
                        val softRef = iterator.next()
                        val logger = softRef.get()
                        logger?.startSession(isAppStart = false, timeStamp = currentSession)

                        if (logger == null) {
                            NeloConfig.sessionLoggerList.remove(softRef)
                        }
                    }
                } catch (throwable: Throwable) {
                    innerLogger.w("foregroundStart, in addTrackEventTask error", throwable)
                }
            }
        }
        lastUpdatedSession.set(currentSession)

        // schedule delayed flushes
        NeloMessages.apply {
            flushDelay()
            flushAllFilesDelay()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is CrashReportDialog) {
            // Held weakly so that tracking the latest activity does not keep it from being garbage
            // collected.
            mTopActivity = WeakReference<Activity>(activity)
        } else {
            mIsCrashDialogProcess = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            if (activity is CrashReportDialog) {
                innerLogger.i("onActivityStarted, ignoring CrashReportDialog")
                return
            }
            innerLogger.i("onActivityStarted")
            ++mActivityCount
            if (mActivityCount == 1) {
                innerLogger.i("Background -> Foreground")
                foregroundStart()
            }
        } catch (throwable: Throwable) {
            innerLogger.e("onActivityStarted error", throwable)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            if (activity is CrashReportDialog) {
                innerLogger.i("onActivityStopped, ignoring CrashReportDialog")
                return
            }
            innerLogger.i("onActivityStopped")
            --mActivityCount
            // Using <= 0 rather than == 0 means a count pushed below zero still ends the
            // foreground.
            if (mActivityCount <= 0) {
                innerLogger.i("Foreground -> Background")
                foregroundEnd()
            }
        } catch (throwable: Throwable) {
            innerLogger.e("onActivityStopped error", throwable)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
