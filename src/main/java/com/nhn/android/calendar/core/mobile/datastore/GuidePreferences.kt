/*
 * Stores one tooltip state under a single string key in user-scoped preferences, which moves among
 * three values: not yet, ready and finished. Callers set the state with the mark methods and test
 * it with isTooltipReady or isTooltipFinished. An absent key reads as not yet, so both tests
 * return false until a mark is made.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import javax.inject.Inject

class GuidePreferences @Inject constructor(
    context: Context,
) : BasePreferences(
    context = context,
    prefsName = BasePreferences.createUserPrefsName(),
) {

    fun markTooltipFinished() {
        putString(KEY_TOOLTIP, STATE_TOOLTIP_FINISH)
    }

    fun isTooltipFinished(): Boolean {
        return getString(KEY_TOOLTIP, STATE_TOOLTIP_NOT_YET) == STATE_TOOLTIP_FINISH
    }

    fun isTooltipReady(): Boolean {
        return getString(KEY_TOOLTIP, STATE_TOOLTIP_NOT_YET) == STATE_TOOLTIP_READY
    }

    /**
     * Stores the same value an absent key reads as, so both checks return false again.
     */
    fun markTooltipNotYet() {
        putString(KEY_TOOLTIP, STATE_TOOLTIP_NOT_YET)
    }

    fun markTooltipReady() {
        putString(KEY_TOOLTIP, STATE_TOOLTIP_READY)
    }

    companion object {

        private const val KEY_TOOLTIP = "needToDoubleTapTooltip"
        private const val STATE_TOOLTIP_NOT_YET = "tooltipNotYet"
        private const val STATE_TOOLTIP_READY = "tooltipReady"
        private const val STATE_TOOLTIP_FINISH = "tooltipFinish"
    }
}
