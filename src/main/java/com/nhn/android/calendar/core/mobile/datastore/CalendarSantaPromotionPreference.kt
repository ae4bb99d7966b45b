/*
 * Keeps the Santa promotion's display state in preferences named by
 * BasePreferences.createUserPrefsName(): a hidden flag, the last appearance-motion date, a tooltip
 * exposure count with its last date, and a FAB-clicked flag. Dates are stored as
 * LocalDate.toString text and read back with LocalDate.parse, and several values are also exposed
 * as Flows through observe. Every write takes one companion-level lock, so writes from any
 * instance are serialized, while reads take no lock.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CalendarSantaPromotionPreference @Inject constructor(
    @ApplicationContext context: Context,
) : BasePreferences(context, BasePreferences.createUserPrefsName()) {

    fun isHidden(): Boolean = getBoolean(HIDDEN_KEY, false)

    val hiddenFlow: Flow<Boolean>
        get() = observe(HIDDEN_KEY, false as Boolean)

    /**
     * Returns null instead of throwing when the key is missing (read as an empty string) or the
     * stored text does not parse as a LocalDate.
     */
    fun getLastAppearanceMotionDate(): LocalDate? = getString(LAST_APPEARANCE_MOTION_DATE_KEY, "")
        .takeIf { it.isNotEmpty() }
        ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    /**
     * Each emitted raw string is mapped the same way as the appearance date: empty or unparsable
     * text becomes null.
     */
    val lastTooltipExposureDateFlow: Flow<LocalDate?>
        get() = observe(LAST_TOOLTIP_EXPOSURE_DATE_KEY, "" as String).map { raw ->
            raw.takeIf { it.isNotEmpty() }
                ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        }

    val tooltipExposureCountFlow: Flow<Int>
        get() = observe(TOOLTIP_EXPOSURE_COUNT_KEY, 0 as Int)

    val fabClickedFlow: Flow<Boolean>
        get() = observe(FAB_CLICKED_KEY, false as Boolean)

    fun setLastAppearanceMotionDate(date: LocalDate) {
        synchronized(LOCK) {
            putString(LAST_APPEARANCE_MOTION_DATE_KEY, date.toString())
        }
    }

    /**
     * The current count is read and count+1 is written with the date inside the lock, so two
     * concurrent calls cannot both read 2 and both write 3; starting from 2, two calls end at 4.
     */
    fun recordTooltipExposure(date: LocalDate) {
        synchronized(LOCK) {
            val newCount = getInt(TOOLTIP_EXPOSURE_COUNT_KEY, 0) + 1
            edit(sync = true) {
                putInt(TOOLTIP_EXPOSURE_COUNT_KEY, newCount)
                putString(LAST_TOOLTIP_EXPOSURE_DATE_KEY, date.toString())
            }
        }
    }

    /**
     * Overwrites the count as given and clears the last exposure date in the same edit.
     */
    fun setTooltipExposureCount(count: Int) {
        synchronized(LOCK) {
            edit(sync = true) {
                putInt(TOOLTIP_EXPOSURE_COUNT_KEY, count)
                putString(LAST_TOOLTIP_EXPOSURE_DATE_KEY, null as String?)
            }
        }
    }

    fun clearTooltipExposure() {
        synchronized(LOCK) {
            // LAST_APPEARANCE_MOTION_DATE_KEY는 초기화하지 않는다.
            edit(sync = true) {
                // The hidden flag is left untouched here as well; only clear() resets it.
                putInt(TOOLTIP_EXPOSURE_COUNT_KEY, 0)
                putString(LAST_TOOLTIP_EXPOSURE_DATE_KEY, null as String?)
                putBoolean(FAB_CLICKED_KEY, false)
            }
        }
    }

    fun markFabClicked() {
        synchronized(LOCK) {
            putBoolean(FAB_CLICKED_KEY, true)
        }
    }

    fun hide() {
        synchronized(LOCK) {
            putBoolean(HIDDEN_KEY, true)
        }
    }

    /**
     * Returns all five keys to their initial values, including showing the promotion again.
     */
    fun clear() {
        synchronized(LOCK) {
            edit(sync = true) {
                putBoolean(HIDDEN_KEY, false)
                putString(LAST_APPEARANCE_MOTION_DATE_KEY, null as String?)
                putInt(TOOLTIP_EXPOSURE_COUNT_KEY, 0)
                putString(LAST_TOOLTIP_EXPOSURE_DATE_KEY, null as String?)
                putBoolean(FAB_CLICKED_KEY, false)
            }
        }
    }

    companion object {
        private const val HIDDEN_KEY = "calendar_santa_promotion_hidden"
        private const val LAST_APPEARANCE_MOTION_DATE_KEY = "calendar_santa_promotion_last_appearance_motion_date"
        private const val TOOLTIP_EXPOSURE_COUNT_KEY = "calendar_santa_promotion_tooltip_exposure_count"
        private const val LAST_TOOLTIP_EXPOSURE_DATE_KEY = "calendar_santa_promotion_last_tooltip_exposure_date"
        private const val FAB_CLICKED_KEY = "calendar_santa_promotion_fab_clicked"

        // 모든 인스턴스가 공유하는 쓰기 잠금
        private val LOCK = Any()
    }
}
