/*
 * Reads a Samsung platform integer from Build.VERSION by reflection and formats it as major.minor
 * text, returning null on every other manufacturer.
 */
package com.nhn.android.calendar.core.common.support.util

import android.content.Context
import android.os.Build

object SamsungUtils {

    private fun Context.isSamsungDevice(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

    fun getSamsungPlatformVersion(context: Context): String? {
        if (!context.isSamsungDevice()) {
            return null
        }
        val buildVersionClass: Class<*> = Build.VERSION::class.java
        val semPlatformIntField = buildVersionClass.getDeclaredField("SEM_PLATFORM_INT")
        // Example: a field value of 130500 gives 40500, so major 4 and minor 5, text 4.5; a minor
        // of 10 gives 4.10, which the round trip through Double shortens to 4.1.
        val version = semPlatformIntField.getInt(null) - 90000
        if (version >= 0) {
            return "${(version / 10000)}.${(version % 10000 / 100)}".toDouble().toString()
        }

        return null
    }
}
