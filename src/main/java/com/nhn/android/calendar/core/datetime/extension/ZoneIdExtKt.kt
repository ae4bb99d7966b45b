@file:JvmName("ZoneIdExtKt")

package com.nhn.android.calendar.core.datetime.extension

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * Returns the GMT string of the current time zone at the current time
 */
fun ZoneId.currentGmtString() = this.toGmtString(Instant.now(AppClock.clock))

/**
 * Returns the GMT string of the current time zone at the current time
 */
fun ZoneId.currentGmtLabel() = this.toGmtLabel(Instant.now(AppClock.clock))

/**
 * The raw format [+08:00] -> [(GMT+8:00)]
 */
fun ZoneId.toGmtLabel(instant: Instant): String {
    // Offsets with seconds split into three parts and land in the else branch.
    val rawString = offsetText(instant)
    val sign = rawString.substring(0, 1)
    val newStr = rawString.removePrefix(sign)
    val split = newStr.split(":")
    return if (split.size == 2) {
        // Only one leading zero is stripped: "08" becomes "8", "10" stays, "00" becomes "0". So
        // +08:00 gives "(GMT+8:00)".
        val hours = split[0].removePrefix("0")
        val minutes = split[1]
        "(GMT$sign$hours:$minutes)"
    } else {
        "(GMT$rawString)"
    }
}

// UTC's offset text is "Z", read as "+00:00".
private fun ZoneId.offsetText(instant: Instant) =
    rules.getOffset(instant).toString().let { if (it == "Z") "+00:00" else it }

fun ZoneId.currentOffset(): ZoneOffset {
    // Uses the system clock, not AppClock.clock like the functions above.
    return rules.getOffset(Instant.now())
}

/**
 * The raw format [+08:00] -> [GMT+8], [+05:30] -> [GMT+5:30]
 */
fun ZoneId.toGmtString(instant: Instant): String {
    val rawString = offsetText(instant)
    val sign = rawString.substring(0, 1)
    val newStr = rawString.removePrefix(sign)
    val split = newStr.split(":")

    return if (split.size == 2) {
        val hours = split[0].removePrefix("0")
        // Whole hours drop the minutes: "+09:00" gives "GMT+9", and "+05:30" gives "GMT+5:30".
        val minutes = if (split[1] == "00") {
            ""
        } else {
            ":" + split[1]
        }
        "GMT$sign$hours$minutes"
    } else {
        "GMT$rawString"
    }
}

fun ZoneId.isSupportedZone() = ZoneIdSupport.chinaZoneIds().any { it == this.id }

/**
 * Compares ids only, so "Asia/Seoul" and "+09:00" differ even when their offsets match.
 */
fun ZoneId.isSameZone(other: ZoneId): Boolean = this.id == other.id

fun ZoneId.isTokyo(): Boolean = this.id == "Asia/Tokyo"

fun ZoneId.isSeoul(): Boolean = this.id == "Asia/Seoul"

fun ZoneId.toTimeZone(): TimeZone = TimeZone.getTimeZone(this)
