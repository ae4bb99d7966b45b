/*
 * Collects per-screen timings for activities and turns them into SCREEN trace metrics passed to
 * PerformanceMonitor.invokeScreenTime. Lifecycle hooks store create, start and resume times in one
 * shared ScreenTimeRecoder. They are stored under a trace key looked up from the activity's simple
 * class name. sendScreenTimeCommon later reads these back as three spans that end at the moment it
 * runs. addCustomStart and addCustomEnd time named intervals under the key plus an underscore and
 * the custom name. The isDiscard flag, toggled by screenTimeOn and screenTimeOff, blocks custom
 * timing and common sending, and per-key skip flags block reports for single screens.
 */
package com.navercorp.performance.monitor.screentime

import android.app.Activity
import com.navercorp.performance.monitor.PerformanceMonitor
import com.navercorp.performance.monitor.ScreenTimeName
import com.navercorp.performance.monitor.SpanType
import com.navercorp.performance.monitor.TraceMetric
import com.navercorp.performance.monitor.TraceSpan
import com.navercorp.performance.monitor.TraceType
import com.navercorp.performance.monitor.log.PerformanceLogManager

/**
 * A singleton, so every caller shares the one recorder and the one discard flag.
 */
object ScreenTimeTraceMetricManager {
    private val TAG = ScreenTimeTraceMetricManager::class.java.simpleName
    private val screenTimeRecoder = ScreenTimeRecoder()

    /**
     * Called by sendScreenTimeCommon when any span is incomplete, so no partial timings are kept
     * for that screen.
     */
    private fun removeCommonData(activity: Activity) {
        val activityName = activity.javaClass.simpleName
        screenTimeRecoder.removeCommonData(screenTimeRecoder.getActivityTraceKey(activityName))
    }

    fun addCreateTime(activity: Activity, time: Long) {
        val traceKey = getActivityTraceKey(activity)
        screenTimeRecoder.addCreateTime(traceKey, time)
    }

    /**
     * Closes an interval opened by addCustomStart and reports it as a one-span metric. Nothing is
     * sent when the name is empty, sending is discarded, the screen is flagged to skip, or no
     * start was stored. For example, a start at 5000 and an end at 5350 gives a CUSTOM span from
     * 5000 to 5350.
     */
    fun addCustomEnd(activityName: String, customValue: String) {
        if (customValue.isEmpty() || isDiscard()) return

        val traceKey = screenTimeRecoder.getActivityTraceKey(activityName)
        if (isSkipSendMetric(traceKey)) return

        val time = System.currentTimeMillis()
        // The key is built as in addCustomStart and clearCustomName; if the formats differ, ends
        // never find their starts.
        val customStart =
            screenTimeRecoder.getCustomTime(traceKey + "_" + customValue) ?: return

        val traceSpans = mutableListOf<TraceSpan>()
        traceSpans.add(TraceSpan(customValue, customStart, time, SpanType.CUSTOM))
        // An empty trace key is passed as null rather than as an empty string.
        val traceMetric =
            TraceMetric(TraceType.SCREEN, activityName,
                traceSpans,
                if (traceKey.isNotEmpty()) traceKey else null)
        PerformanceMonitor.invokeScreenTime(traceMetric)
    }

    /**
     * Unlike addCustomEnd, this does not check the skip flag, so a start can be stored while the
     * screen is skipped.
     */
    fun addCustomStart(activityName: String, customValue: String) {
        if (isDiscard() || customValue.isEmpty()) return

        screenTimeRecoder.addCustomTime(screenTimeRecoder.getActivityTraceKey(activityName) + "_" + customValue,
            System.currentTimeMillis())
    }

    fun addResumeTime(activity: Activity, time: Long) {
        val traceKey = getActivityTraceKey(activity)
        screenTimeRecoder.addResumeTime(traceKey, time)
    }

    fun addStartTime(activity: Activity, time: Long) {
        val traceKey = getActivityTraceKey(activity)
        screenTimeRecoder.addStartTime(traceKey, time)
    }

    fun allSkipSendMetric() = screenTimeRecoder.allSkipSendMetric()

    /**
     * Forgets a pending custom start, so a later addCustomEnd with the same name finds nothing and
     * sends nothing.
     */
    fun clearCustomName(activityName: String, customValue: String) {
        screenTimeRecoder.removeCustomTime(screenTimeRecoder.getActivityTraceKey(activityName) + "_" + customValue)
    }

    /**
     * Lookups go by simple class name, so two live instances of the same activity class share one
     * key and one set of timings.
     */
    fun getActivityTraceKey(activity: Activity): String {
        val activityName = activity.javaClass.simpleName
        return screenTimeRecoder.getActivityTraceKey(activityName)
    }

    /**
     * When true, custom starts, custom ends and common reports are dropped, but the add*Time
     * methods still record lifecycle times.
     */
    private var isDiscard = false
    fun isDiscard() = isDiscard
    fun isSkipSendMetric(traceKey: String) = screenTimeRecoder.isSkipSendMetric(traceKey)
    fun remove(activity: Activity) {
        val activityName = activity.javaClass.simpleName
        screenTimeRecoder.remove(screenTimeRecoder.getActivityTraceKey(activityName))
    }

    fun removeAll() = screenTimeRecoder.removeAll()
    fun removeSkipSendMetric(activity: Activity) {
        val activityName = activity.javaClass.simpleName
        screenTimeRecoder.removeSkipSendMetric(screenTimeRecoder.getActivityTraceKey(activityName))
    }

    /**
     * Binds a trace key to an activity name; every other lookup here goes through that name.
     */
    fun saveTraceKey(activityName: String, traceKey: String) =
        screenTimeRecoder.addActivityTraceKey(activityName, traceKey)

    fun screenTimeOff() {
        setDiscard(true)
    }

    fun screenTimeOn() {
        setDiscard(false)
    }

    /**
     * Sends three spans or nothing. For example, create 1000 to post-create 1040, start 1050 to
     * post-start 1060 and resume 1070 to now 1300 give CREATE, START and RESUME_VIEWDRAWN spans of
     * 40, 10 and 230 ms. If any of the five stored times is null, the key's common data is removed
     * and no report is sent.
     */
    fun sendScreenTimeCommon(activity: Activity) {
        if (isDiscard()) return

        val traceSpans = mutableListOf<TraceSpan>()
        // This is read once at the top, so the resume span ends at the moment of this call.
        val endTime = System.currentTimeMillis()
        val activityName = activity.javaClass.simpleName
        val traceKey = screenTimeRecoder.getActivityTraceKey(activityName)

        var isDataLoss = false
        val createTime = screenTimeRecoder.getCreateTime(traceKey)
        val postCreateTime = screenTimeRecoder.getPostCreateTime(traceKey)
        if (createTime != null && postCreateTime != null) {
            traceSpans.add(TraceSpan(ScreenTimeName.CREATE.value, createTime, postCreateTime, SpanType.COMMON))
        } else {
            isDataLoss = true
        }

        val startTime = screenTimeRecoder.getStartTime(traceKey)
        val postStartTime = screenTimeRecoder.getPostStartTime(traceKey)
        if (startTime != null && postStartTime != null) {
            traceSpans.add(TraceSpan(ScreenTimeName.START.value, startTime, postStartTime, SpanType.COMMON))
        } else {
            isDataLoss = true
        }

        val resumeTime = screenTimeRecoder.getResumeTime(traceKey)
        if (resumeTime != null) {
            traceSpans.add(TraceSpan(ScreenTimeName.RESUME_VIEWDRAWN.value, resumeTime, endTime,
                SpanType.COMMON))
        } else {
            isDataLoss = true
        }

        if (isDataLoss) {
            removeCommonData(activity)
            return
        }

        PerformanceLogManager.d(TAG, "sendScreenTime=$traceSpans")
        val traceMetric = TraceMetric(TraceType.SCREEN, activityName,
            traceSpans,
            if (traceKey.isNotEmpty()) traceKey else null)
        PerformanceMonitor.invokeScreenTime(traceMetric)
    }

    fun setDiscard(discard: Boolean) {
        isDiscard = discard
    }

    /**
     * Sets or clears the per-screen flag that addCustomEnd checks, and that the lifecycle
     * callbacks check before recording start and resume times.
     */
    fun setSkipSendMetric(activity: Activity, isSkipSendMetric: Boolean) {
        val activityName = activity.javaClass.simpleName
        screenTimeRecoder.setSkipSendMetric(screenTimeRecoder.getActivityTraceKey(activityName), isSkipSendMetric)
    }
}
