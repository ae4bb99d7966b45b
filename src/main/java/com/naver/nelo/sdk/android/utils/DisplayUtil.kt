/*
 * Builds a one-line text description of the display: pixel height and width from the resource
 * display metrics, the rotation of the first display found through reflection, and the orientation
 * from the resource configuration. Each private helper catches its own errors, logs them and
 * returns a fallback, so collectDisplay still fills the other fields when one lookup fails.
 */
package com.naver.nelo.sdk.android.utils

import android.content.Context
import android.content.res.Configuration
import android.view.Surface

object DisplayUtil {
    private fun getOrientation(context: Context): String {
        // Stays empty for any other configuration value, such as undefined, and when reading the
        // configuration throws.
        var orientation = ""
        try {
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    orientation = "LANDSCAPE"
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    orientation = "PORTRAIT"
                }
            }
        } catch (e: Throwable) {
            innerLogger.w("getOrientation error occur", e)
        }
        return orientation
    }

    private fun getRotation(context: Context): String {
        try {
            // Display service and rotation are looked up by reflection
            val displayServiceString = context.javaClass.getField("DISPLAY_SERVICE").get(null) as String
            val displayManager = context.getSystemService(displayServiceString)
            // Only the first display is read; a null or empty array falls through to the bare
            // ROTATION_UNKNOWN.
            val displayArray = displayManager!!.javaClass.getMethod("getDisplays").invoke(displayManager) as Array<Any?>?
            if (!displayArray.isNullOrEmpty()) {
                val display = displayArray[0]
                if (display != null) {
                    val rotation = display.javaClass.getMethod("getRotation").invoke(display) as Int
                    // An unmatched value keeps its number, so 5 becomes ROTATION_UNKNOWN_5.
                    return when (rotation) {
                        Surface.ROTATION_0 -> "ROTATION_0"
                        Surface.ROTATION_90 -> "ROTATION_90"
                        Surface.ROTATION_180 -> "ROTATION_180"
                        Surface.ROTATION_270 -> "ROTATION_270"
                        else -> "ROTATION_UNKNOWN_$rotation"
                    }
                }
            }
        } catch (e: Throwable) {
            innerLogger.w("getRotation error occur", e)
        }
        return "ROTATION_UNKNOWN"
    }

    private fun getScreenSize(context: Context): Pair<String, String> {
        try {
            val displayMetrics = context.resources.displayMetrics
            if (null != displayMetrics) {
                // Height comes first in the pair, and collectDisplay destructures it in that
                // order.
                return displayMetrics.heightPixels.toString() to displayMetrics.widthPixels.toString()
            }
        } catch (e: Throwable) {
            innerLogger.w("getScreenSize error occur", e)
        }
        return "" to ""
    }

    fun collectDisplay(androidContext: Context): String {
        // Defaults equal the helpers' fallbacks, so all four keys appear even if a call throws
        // past its own catch.
        var height: String = ""
        var rotation: String = "ROTATION_UNKNOWN"
        var width: String = ""
        var orientation: String = ""

        try {
            val (heightKey, widthKey) = getScreenSize(androidContext)
            height = heightKey
            width = widthKey
            rotation = getRotation(androidContext)
            orientation = getOrientation(androidContext)
        } catch (t: Throwable) {
            innerLogger.w("collectDisplay error occur", t)
        }

        val sb = StringBuilder()
        // Each key has a 0. prefix; a 1920 by 1080 portrait screen at rest gives 0.height: 1920,
        // 0.width: 1080, 0.rotation: ROTATION_0, 0.orientation: PORTRAIT.
        sb.append(0).append(".height: ").append(height).append(", ")
            .append(0).append(".width: ").append(width).append(", ")
            .append(0).append(".rotation: ").append(rotation).append(", ")
            .append(0).append(".orientation: ").append(orientation)
        return sb.toString()
    }
}
