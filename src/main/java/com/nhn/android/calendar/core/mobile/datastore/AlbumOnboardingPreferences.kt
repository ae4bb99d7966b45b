/*
 * Keeps album onboarding state in the default preferences file: how often it was shown, whether it
 * was completed and whether a link was chosen. Each setter commits at once. reset writes the
 * defaults back rather than removing the keys, so later reads match a fresh install.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

class AlbumOnboardingPreferences(context: Context) : BasePreferences(context) {

    fun getShownCount(): Int {
        return getInt(SHOWN_COUNT_KEY, DEFAULT_SHOWN_COUNT)
    }

    fun incrementShownCount() {
        // Reads the stored count and commits it plus one, so 2 becomes 3; the read and the write
        // are separate steps.
        putInt(SHOWN_COUNT_KEY, getShownCount() + 1)
    }

    fun isCompleted(): Boolean {
        return getBoolean(COMPLETED_KEY, DEFAULT_COMPLETED)
    }

    fun setCompleted(completed: Boolean) {
        putBoolean(COMPLETED_KEY, completed)
    }

    fun isLinkChosen(): Boolean {
        return getBoolean(LINK_CHOSEN_KEY, DEFAULT_LINK_CHOSEN)
    }

    fun setLinkChosen(chosen: Boolean) {
        putBoolean(LINK_CHOSEN_KEY, chosen)
    }

    fun reset() {
        putInt(SHOWN_COUNT_KEY, DEFAULT_SHOWN_COUNT)
        putBoolean(COMPLETED_KEY, DEFAULT_COMPLETED)
        putBoolean(LINK_CHOSEN_KEY, DEFAULT_LINK_CHOSEN)
    }

    private companion object {
        const val SHOWN_COUNT_KEY = "albumOnboardingShownCount"
        const val COMPLETED_KEY = "albumOnboardingCompleted"
        const val LINK_CHOSEN_KEY = "albumOnboardingLinkChosen"

        const val DEFAULT_SHOWN_COUNT = 0
        const val DEFAULT_COMPLETED = false
        const val DEFAULT_LINK_CHOSEN = false
    }
}
