/*
 * Builds a timeline of refresh rates for one activity. add stores the rate at startTime, then
 * listens on the main thread for changes to that activity's display. It appends an entry stamped
 * with the wall clock only when the rate differs from the last one. remove stops listening and
 * returns the timeline.
 */
package com.navercorp.performance.monitor.gauge.frame

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import com.navercorp.performance.monitor.gauge.frame.util.DisplayHelper
import com.navercorp.performance.monitor.gauge.frame.util.FrameRateHelper

/**
 * Records the display's refresh rate of an activity from startTime on, with a new entry each time
 * the rate changes, so play time can be counted in the frames the display really showed.
 */
internal class DisplayAggregator(private val startTime: Long) {
    data class DisplayMetrics(val timeStamp: Long, val refreshRate: Float)

    private val records = mutableListOf<DisplayMetrics>()
    private var displayManager: DisplayManager? = null
    private var listener: DisplayManager.DisplayListener? = null

    fun add(activity: Activity) {
        records.add(DisplayMetrics(startTime, FrameRateHelper.getFrameRate(activity)))
        // Without a display or a display service, the timeline keeps only the starting rate.
        val displayId = DisplayHelper.getDisplay(activity)?.displayId ?: return
        val manager = activity.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager ?: return
        val displayListener = object : DisplayManager.DisplayListener {
            override fun onDisplayChanged(id: Int) {
                // Changes to any other display are ignored.
                if (id != displayId) return
                val rate = manager.getDisplay(id)?.refreshRate ?: return
                synchronized(records) {
                    if (records.lastOrNull()?.refreshRate != rate) records.add(DisplayMetrics(System.currentTimeMillis(), rate))
                }
            }

            override fun onDisplayAdded(id: Int) = Unit
            override fun onDisplayRemoved(id: Int) = Unit
        }
        manager.registerDisplayListener(displayListener, Handler(Looper.getMainLooper()))
        displayManager = manager
        listener = displayListener
    }

    fun remove(activity: Activity): List<DisplayMetrics>? {
        listener?.let { displayManager?.unregisterDisplayListener(it) }
        listener = null
        // Returns a copy, or null when nothing was recorded; the records themselves are not
        // cleared.
        return synchronized(records) { records.toList().takeIf { it.isNotEmpty() } }
    }
}
