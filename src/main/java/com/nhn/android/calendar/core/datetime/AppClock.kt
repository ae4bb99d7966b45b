/*
 * Holds the app-wide Clock in a StateFlow so that time-zone changes can be observed. The zone,
 * zone id, TimeZone and current UTC offset are all derived from it. setZone and setZoneId both go
 * through setClock, which also marks the clock as set. Reading clock before that logs a message
 * and stores the system default zone.
 */
package com.nhn.android.calendar.core.datetime

import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.jetbrains.annotations.VisibleForTesting
import timber.log.Timber

object AppClock {
    private val clockState: MutableStateFlow<Clock> = MutableStateFlow(Clock.systemDefaultZone())
    val clockFlow: StateFlow<Clock> = clockState.asStateFlow()
    /**
     * Tracks whether setClock has run. Reads of clockFlow skip this check; only the clock getter
     * acts on it.
     */
    private var clockSet = false

    @VisibleForTesting
    fun setClock(clock: Clock) {
        clockState.value = clock
        clockSet = true
    }

    @JvmStatic
    fun setZone(zoneId: ZoneId) {
        setClock(Clock.system(zoneId))
    }

    @JvmStatic
    fun setZoneId(zoneId: String?) {
        // A null or empty id falls back to the system default zone, and any other id must be valid
        // for ZoneId.of.
        setClock(if (zoneId.isNullOrEmpty()) Clock.systemDefaultZone() else Clock.system(ZoneId.of(zoneId)))
    }

    val clock: Clock
        @JvmName("currentClock") get() {
            if (!clockSet) {
                Timber.d("App Clock is used before setClock, so default timezone is used")
                setClock(Clock.systemDefaultZone())
            }
            return clockFlow.value
        }

    val zoneOffsetSecondsFlow: Flow<Int>
        get() = clockFlow.map { it.offsetSecondsOf() }.distinctUntilChanged()

    @JvmStatic
    val zoneOffsetSeconds: Int
        get() = clock.offsetSecondsOf()

    val timeZone: TimeZone
        /**
         * Resolves through the zone id string, so each read follows the current clock.
         */
        @JvmName("currentTimeZone") get() = TimeZone.getTimeZone(zoneId)

    val zone: ZoneId
        @JvmName("currentZone") get() = clock.zone

    val zoneId: String
        @JvmName("currentZoneId") get() = zone.id

    // Callers read these both as properties and as getter calls; the functions are the Java names.
    @JvmStatic
    fun getClock(): Clock = clock

    @JvmStatic
    fun getTimeZone(): TimeZone = timeZone

    @JvmStatic
    fun getZone(): ZoneId = zone

    @JvmStatic
    fun getZoneId(): String = zoneId

    // 현재 시각 기준 시간대의 UTC 오프셋(초)
    private fun Clock.offsetSecondsOf(): Int = zone.rules.getOffset(Instant.now(this)).totalSeconds
}
